/*
 * Stand-in for the EJS framework's ControlLabel, which no registry serves: a JLabel with its
 * text and alignment.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel label = new JLabel();

  @Override
  public Object getObject() { return label; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": label.setText(value.toString()); break;
      case "alignment": label.setHorizontalAlignment(alignment(value.toString())); break;
      default: setCommon(label, property, value);
    }
  }

  static int alignment(String value) {
    switch (value.toUpperCase()) {
      case "RIGHT": return SwingConstants.RIGHT;
      case "LEFT": return SwingConstants.LEFT;
      default: return SwingConstants.CENTER;
    }
  }
}
