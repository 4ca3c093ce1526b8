/*
 * Stand-in for the EJS framework's ControlShape2D, which no registry serves: sets the sizes, style
 * and fill colour of an ElementShape.
 */
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  @Override
  public Object getObject() { return shape; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "sizeX": shape.sizeX = toDouble(value); break;
      case "sizeY": shape.sizeY = toDouble(value); break;
      case "style": shape.ellipse = !"RECTANGLE".equalsIgnoreCase(value.toString()); break;
      case "fillColor": shape.fillColor = toColor(value); break;
      default: break;
    }
  }
}
