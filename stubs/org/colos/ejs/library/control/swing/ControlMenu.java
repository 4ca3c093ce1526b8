/*
 * Stand-in for the EJS framework's ControlMenu, which no registry serves: a JMenu with its text.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenu;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenu extends ControlElement {
  private final JMenu menu = new JMenu();

  @Override
  public Object getObject() { return menu; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("text")) menu.setText(value.toString());
    else setCommon(menu, property, value);
  }
}
