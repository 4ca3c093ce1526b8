/*
 * Stand-in for the Open Source Physics shape element, which no registry serves: an ellipse (or a
 * rectangle) of given sizes in data coordinates, centred at its point and filled with its colour.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;

public class ElementShape implements Drawable {
  public double x, y, sizeX = 1, sizeY = 1;
  public boolean ellipse = true;
  public Color fillColor = Color.BLUE;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    int left = panel.xToPix(x - sizeX / 2), right = panel.xToPix(x + sizeX / 2);
    int top = panel.yToPix(y + sizeY / 2), bottom = panel.yToPix(y - sizeY / 2);
    g.setColor(fillColor);
    if (ellipse) g.fillOval(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
    else g.fillRect(Math.min(left, right), Math.min(top, bottom), Math.abs(right - left), Math.abs(bottom - top));
  }
}
