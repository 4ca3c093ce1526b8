/*
 * Stand-in for the EJS framework's ControlZInterpolatedPlot, which no registry serves: sets the
 * grid, its extent, its z range and levels on a Plot2DWrapper.
 */
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlZInterpolatedPlot extends ControlElement {
  private final Plot2DWrapper plot = new Plot2DWrapper();

  @Override
  public Object getObject() { return plot; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "z": plot.z = (double[][]) value; break;
      case "autoscaleZ": plot.autoscaleZ = toBoolean(value); break;
      case "minimumZ": plot.minimumZ = toDouble(value); break;
      case "maximumZ": plot.maximumZ = toDouble(value); break;
      case "minimumX": plot.minimumX = toDouble(value); break;
      case "maximumX": plot.maximumX = toDouble(value); break;
      case "minimumY": plot.minimumY = toDouble(value); break;
      case "maximumY": plot.maximumY = toDouble(value); break;
      case "levels": plot.levels = toInt(value); break;
      default: break;
    }
  }
}
