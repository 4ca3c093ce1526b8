/*
 * Stand-in for the EJS framework's ControlPanel, which no registry serves: a JPanel with its
 * layout.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel();

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void set(String property, Object value) { setCommon(panel, property, value); }
}
