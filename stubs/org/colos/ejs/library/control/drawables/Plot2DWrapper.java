/*
 * Stand-in for the EJS framework's 2D plot of a grid, which no registry serves: the grid z spread
 * over its x and y extent, each cell in a SPECTRUM colour (violet for the lowest value, red for
 * the highest) in the given number of levels; the z range is the data's own under autoscaleZ.
 */
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class Plot2DWrapper implements Drawable {
  public double[][] z = new double[0][0];
  public double minimumX, maximumX = 1, minimumY, maximumY = 1, minimumZ, maximumZ = 1;
  public boolean autoscaleZ;
  public int levels;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (z.length == 0 || z[0].length == 0) return;
    double low = minimumZ, high = maximumZ;
    if (autoscaleZ) {
      low = Double.MAX_VALUE;
      high = -Double.MAX_VALUE;
      for (double[] row : z) for (double value : row) { low = Math.min(low, value); high = Math.max(high, value); }
    }
    int nx = z.length, ny = z[0].length;
    for (int i = 0; i < nx; i++) {
      int left = panel.xToPix(minimumX + (maximumX - minimumX) * i / nx), right = panel.xToPix(minimumX + (maximumX - minimumX) * (i + 1) / nx);
      for (int j = 0; j < ny; j++) {
        int top = panel.yToPix(minimumY + (maximumY - minimumY) * (j + 1) / ny), bottom = panel.yToPix(minimumY + (maximumY - minimumY) * j / ny);
        double f = high > low ? Math.max(0, Math.min(1, (z[i][j] - low) / (high - low))) : 0;
        if (levels > 1) f = Math.min(levels - 1, Math.floor(f * levels)) / (levels - 1);
        g.setColor(Color.getHSBColor((float) (0.75 * (1 - f)), 1f, 1f));
        g.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left) + 1, Math.abs(bottom - top) + 1);
      }
    }
  }

  @Override
  public double[] getExtent() { return new double[] { minimumX, maximumX, minimumY, maximumY }; }
}
