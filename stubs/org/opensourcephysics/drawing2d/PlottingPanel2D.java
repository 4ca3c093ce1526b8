/*
 * Stand-in for the Open Source Physics plotting panel, which no registry serves: a drawing panel
 * with a framed area, labelled ticks on both axes (decades on a LOG10 axis), the axis titles and
 * the plot's title.
 */
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat LABEL = new DecimalFormat("0.###"), LARGE = new DecimalFormat("0.##E0");

  @Override
  protected Insets margins() { return new Insets(title.isEmpty() ? 12 : 28, titleY.isEmpty() ? 48 : 66, titleX.isEmpty() ? 26 : 42, 16); }

  @Override
  protected void paintAxes(Graphics2D g) {
    g.setColor(Color.BLACK);
    g.drawRect(area.x, area.y, area.width, area.height);
    FontMetrics fm = g.getFontMetrics();
    for (double t : ticks(x0, x1, logX)) {
      int px = xToPix(logX ? Math.pow(10, t) : t), py = area.y + area.height;
      g.drawLine(px, py, px, py - 5);
      label(g, t, logX, px, py + fm.getAscent() + 3, true);
    }
    for (double t : ticks(y0, y1, logY)) {
      int py = yToPix(logY ? Math.pow(10, t) : t);
      g.drawLine(area.x, py, area.x + 5, py);
      label(g, t, logY, area.x - 4, py + fm.getAscent() / 2 - 1, false);
    }
    g.drawString(titleX, area.x + (area.width - fm.stringWidth(titleX)) / 2, getHeight() - 6);
    Font font = g.getFont();
    g.setFont(font.deriveFont(Font.BOLD));
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, 18);
    g.setFont(font);
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -area.y - (area.height + fm.stringWidth(titleY)) / 2, fm.getAscent() + 2);
    g.rotate(Math.PI / 2);
  }

  /** Tick positions in axis units: decades on a log axis, steps of 1, 2 or 5 times ten to a power else. */
  private static List<Double> ticks(double a, double b, boolean log) {
    double low = Math.min(a, b), high = Math.max(a, b);
    double step = log ? Math.max(1, Math.ceil((high - low) / 8)) : Math.pow(10, Math.floor(Math.log10((high - low) / 5)));
    if (!log && (high - low) / step > 10) step *= (high - low) / step > 25 ? 5 : 2;
    List<Double> ticks = new ArrayList<>();
    for (double t = Math.ceil(low / step - 1e-9) * step; t <= high + step * 1e-9; t += step) ticks.add(t);
    return ticks;
  }

  /** Draws a tick's label: 10 with the exponent raised on a log axis, centred below or right-aligned. */
  private static void label(Graphics2D g, double t, boolean log, int x, int y, boolean centred) {
    FontMetrics fm = g.getFontMetrics();
    String base = log ? "10" : Math.abs(t) < 1e-12 ? "0" : (Math.abs(t) >= 1e5 ? LARGE : LABEL).format(t);
    String power = log ? String.valueOf(Math.round(t)) : "";
    Font small = g.getFont().deriveFont(g.getFont().getSize2D() * 0.75f);
    int width = fm.stringWidth(base) + g.getFontMetrics(small).stringWidth(power);
    int left = centred ? x - width / 2 : x - width;
    g.drawString(base, left, y);
    Font font = g.getFont();
    g.setFont(small);
    g.drawString(power, left + fm.stringWidth(base), y - fm.getAscent() / 2);
    g.setFont(font);
  }
}
