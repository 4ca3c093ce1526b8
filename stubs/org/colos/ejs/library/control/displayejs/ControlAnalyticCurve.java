/*
 * Stand-in for the EJS framework's ControlAnalyticCurve, which no registry serves: sets the
 * parameter, its range and number of points, the two expressions, the colour and the stroke of
 * an InteractivePoligon.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractivePoligon;

public class ControlAnalyticCurve extends ControlElement {
  private final InteractivePoligon curve = new InteractivePoligon();

  @Override
  public Object getObject() { return curve; }

  @Override
  protected boolean isText(String property) {
    return property.equals("variable") || property.startsWith("function") || super.isText(property);
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "points": curve.points = toInt(value); break;
      case "min": curve.minimum = toDouble(value); break;
      case "max": curve.maximum = toDouble(value); break;
      case "variable": curve.variable = value.toString(); break;
      case "functionx": curve.functionX = value.toString(); break;
      case "functiony": curve.functionY = value.toString(); break;
      case "color": curve.color = toColor(value); break;
      case "stroke": curve.stroke = (float) toDouble(value); break;
      default: break;
    }
  }
}
