/*
 * Stand-in for the EJS framework's ControlCheckBoxMenuItem, which no registry serves: a
 * JCheckBoxMenuItem whose check follows its variable; a click stores the new state there.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBoxMenuItem;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBoxMenuItem extends ControlElement {
  private final JCheckBoxMenuItem item = new JCheckBoxMenuItem();

  public ControlCheckBoxMenuItem() {
    item.addActionListener(event -> userChanged("variable", item.isSelected(), "action"));
  }

  @Override
  public Object getObject() { return item; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": item.setText(value.toString()); break;
      case "variable": case "selected": item.setSelected(toBoolean(value)); break;
      default: setCommon(item, property, value);
    }
  }
}
