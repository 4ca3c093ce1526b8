/*
 * Stand-in for the Open Source Physics drawable, which no registry serves: what a drawing panel
 * paints, in its data coordinates.
 */
package org.opensourcephysics.display;

import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public interface Drawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** {minX, maxX, minY, maxY} of what is drawn, for autoscale; null when nothing is. */
  default double[] getExtent() { return null; }
}
