/*
 * Stand-in for the EJS framework's ControlTrace, which no registry serves: sets the points (arrays,
 * or one point from two numbers), the style, marker size, secondary colour and visibility of an
 * InteractiveTrace.
 */
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();

  @Override
  public Object getObject() { return trace; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": trace.x = value instanceof double[] ? (double[]) value : new double[] { toDouble(value) }; break;
      case "y": trace.y = value instanceof double[] ? (double[]) value : new double[] { toDouble(value) }; break;
      case "visible": trace.visible = toBoolean(value); break;
      case "style": trace.ellipse = !"RECTANGLE".equalsIgnoreCase(value.toString()); break;
      case "markersize": trace.markerSize = toInt(value); break;
      case "secondaryColor": trace.secondaryColor = toColor(value); break;
      default: break;
    }
  }
}
