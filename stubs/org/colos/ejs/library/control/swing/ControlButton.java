/*
 * Stand-in for the EJS framework's ControlButton, which no registry serves: a JButton with its
 * text or image (a resource on the class path) that runs its action when pressed.
 */
package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userChanged(null, null, "action"));
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "text": button.setText(value.toString()); break;
      case "image":
        URL url = ControlButton.class.getResource(value.toString());
        button.setIcon(url == null ? null : new ImageIcon(url));
        break;
      default: setCommon(button, property, value);
    }
  }
}
