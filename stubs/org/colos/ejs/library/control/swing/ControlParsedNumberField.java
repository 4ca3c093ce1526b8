/*
 * Stand-in for the EJS framework's ControlParsedNumberField, which no registry serves: a
 * JTextField that shows its variable in its format; Enter on a number stores it and runs the
 * action, while text that is not a number is refused and changes nothing.
 */
package org.colos.ejs.library.control.swing;

import java.awt.Toolkit;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private DecimalFormat format = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(Locale.US));
  private double value;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      try {
        value = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException exc) {
        Toolkit.getDefaultToolkit().beep();
        show();
        return;
      }
      userChanged("variable", value, "action");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": case "value": this.value = toDouble(value); show(); break;
      case "format": format = new DecimalFormat(value.toString(), DecimalFormatSymbols.getInstance(Locale.US)); show(); break;
      case "editable": field.setEditable(toBoolean(value)); break;
      case "columns": field.setColumns(toInt(value)); break;
      default: setCommon(field, property, value);
    }
  }

  private void show() { field.setText(format.format(value)); }
}
