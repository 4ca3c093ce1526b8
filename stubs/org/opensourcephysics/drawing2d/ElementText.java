/*
 * Stand-in for the Open Source Physics text element, which no registry serves: a text centred at
 * a point in data coordinates, in its font, turned by an angle.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.display.Drawable;

public class ElementText implements Drawable {
  public double x, y, angle;
  public String text = "";
  public java.awt.Font font;

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    Graphics2D g2 = (Graphics2D) g.create();
    if (font != null) g2.setFont(font);
    g2.setColor(Color.BLACK);
    g2.translate(panel.xToPix(x), panel.yToPix(y));
    g2.rotate(-angle);
    FontMetrics fm = g2.getFontMetrics();
    g2.drawString(text, -fm.stringWidth(text) / 2, fm.getAscent() / 2);
    g2.dispose();
  }
}
