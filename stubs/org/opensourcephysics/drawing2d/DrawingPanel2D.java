/*
 * Stand-in for the Open Source Physics drawing panel, which no registry serves: a JPanel that
 * paints its drawables in data coordinates, on LINEAR or LOG10 axes whose limits may be given
 * either way round, autoscaled where asked, square where asked, with a message bottom right.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.display.Drawable;

public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean autoscaleX, autoscaleY, logX, logY, square;
  public String title = "", titleX = "", titleY = "", message = "";
  private final List<Drawable> drawables = new ArrayList<>();
  /** The shown limits, in axis units (log10 of the value on a log axis), and where they are. */
  protected double x0, x1, y0, y1;
  protected Rectangle area = new Rectangle();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  public int xToPix(double x) { return area.x + (int) Math.round((axis(x, logX) - x0) / (x1 - x0) * area.width); }

  public int yToPix(double y) { return area.y + area.height - (int) Math.round((axis(y, logY) - y0) / (y1 - y0) * area.height); }

  protected static double axis(double value, boolean log) { return log ? Math.log10(value) : value; }

  /** Room around the drawing area. */
  protected Insets margins() { return new Insets(0, 0, 0, 0); }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    Insets m = margins();
    area = new Rectangle(m.left, m.top, getWidth() - m.left - m.right, getHeight() - m.top - m.bottom);
    findLimits();
    Shape clip = g.getClip();
    g.clip(area);
    for (Drawable drawable : drawables) drawable.draw(this, g);
    g.setClip(clip);
    paintAxes(g);
    if (message != null && !message.isEmpty()) {
      int width = g.getFontMetrics().stringWidth(message), height = g.getFontMetrics().getHeight();
      int x = area.x + area.width - width - 6, y = area.y + area.height - 6;
      g.setColor(Color.YELLOW);
      g.fillRect(x - 2, y - height + 3, width + 4, height);
      g.setColor(Color.BLACK);
      g.drawString(message, x, y);
    }
    g.dispose();
  }

  /** Axes, ticks and titles; a plotting panel draws them. */
  protected void paintAxes(Graphics2D g) { }

  private void findLimits() {
    double xa = minimumX, xb = maximumX, ya = minimumY, yb = maximumY;
    double[] all = null;
    for (Drawable drawable : drawables) {
      double[] e = drawable.getExtent();
      if (e == null) continue;
      if (all == null) all = e.clone();
      else all = new double[] { Math.min(all[0], e[0]), Math.max(all[1], e[1]), Math.min(all[2], e[2]), Math.max(all[3], e[3]) };
    }
    if (all != null && autoscaleX && all[1] > all[0]) { xa = all[0]; xb = all[1]; }
    if (all != null && autoscaleY && all[3] > all[2]) { ya = all[2]; yb = all[3] + 0.05 * (all[3] - all[2]); }
    x0 = axis(xa, logX); x1 = axis(xb, logX); y0 = axis(ya, logY); y1 = axis(yb, logY);
    if (square) {
      double ux = Math.abs(x1 - x0) / area.width, uy = Math.abs(y1 - y0) / area.height;
      if (ux > uy) {
        double c = (y0 + y1) / 2, half = Math.signum(y1 - y0) * ux * area.height / 2;
        y0 = c - half; y1 = c + half;
      } else {
        double c = (x0 + x1) / 2, half = Math.signum(x1 - x0) * uy * area.width / 2;
        x0 = c - half; x1 = c + half;
      }
    }
  }
}
