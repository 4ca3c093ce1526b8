/*
 * Stand-in for the Open Source Physics trace, which no registry serves: one marker for each (x, y)
 * pair, an ellipse or a rectangle as wide as the marker size in pixels, filled with the secondary colour.
 */
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements Drawable {
  public double[] x = new double[0], y = new double[0];
  public boolean visible = true, ellipse = true;
  public int markerSize = 5;
  public Color secondaryColor = Color.BLUE;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    for (int i = 0; i < Math.min(x.length, y.length); i++) {
      int size = markerSize, px = panel.xToPix(x[i]) - size / 2, py = panel.yToPix(y[i]) - size / 2;
      g.setColor(secondaryColor);
      if (ellipse) g.fillOval(px, py, size, size);
      else g.fillRect(px, py, size, size);
      g.setColor(Color.BLACK);
      if (ellipse) g.drawOval(px, py, size, size);
      else g.drawRect(px, py, size, size);
    }
  }
}
