/*
 * Stand-in for the EJS framework's ControlText2D, which no registry serves: sets the point, text,
 * font and turn ("ro:90d") of an ElementText.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementText;

public class ControlText2D extends ControlElement {
  private final ElementText text = new ElementText();

  @Override
  public Object getObject() { return text; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": text.x = toDouble(value); break;
      case "y": text.y = toDouble(value); break;
      case "text": text.text = value.toString(); break;
      case "font": text.font = toFont(value); break;
      case "transformation":
        String turn = value.toString();
        if (turn.startsWith("ro:")) text.angle = Math.toRadians(Double.parseDouble(turn.substring(3).replace("d", "")));
        break;
      default: break;
    }
  }
}
