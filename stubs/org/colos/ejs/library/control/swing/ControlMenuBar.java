/*
 * Stand-in for the EJS framework's ControlMenuBar, which no registry serves: a JMenuBar, which
 * becomes its parent frame's menu bar.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JMenuBar;

import org.colos.ejs.library.control.ControlElement;

public class ControlMenuBar extends ControlElement {
  private final JMenuBar menuBar = new JMenuBar();

  @Override
  public Object getObject() { return menuBar; }

  @Override
  protected void set(String property, Object value) { setCommon(menuBar, property, value); }
}
