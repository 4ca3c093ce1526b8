/*
 * Stand-in for the Open Source Physics polygon of an analytic curve, which no registry serves:
 * its points are the values of two Java-syntax expressions of one parameter, which run from a
 * minimum to a maximum; a JavaScript engine (nashorn-core) evaluates them as written.
 */
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

import javax.script.Invocable;
import javax.script.ScriptEngine;
import javax.script.ScriptException;

import org.openjdk.nashorn.api.scripting.NashornScriptEngineFactory;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractivePoligon implements Drawable {
  private static ScriptEngine engine;
  public String variable = "x", functionX = "x", functionY = "0";
  public double minimum = 0, maximum = 1;
  public int points = 100;
  public Color color = Color.BLACK;
  public float stroke = 1;
  private String computedFor;
  private double[][] computed;

  /** {x values, y values} of the curve for the current expressions and range. */
  public double[][] getPoints() {
    String key = variable + ';' + functionX + ';' + functionY + ';' + minimum + ';' + maximum + ';' + points;
    if (key.equals(computedFor)) return computed;
    if (engine == null) engine = new NashornScriptEngineFactory().getScriptEngine();
    double[][] values = new double[2][points];
    try {
      engine.eval("function __x(" + variable + ") { return " + functionX + "; }\n"
          + "function __y(" + variable + ") { return " + functionY + "; }");
      Invocable invocable = (Invocable) engine;
      for (int i = 0; i < points; i++) {
        double parameter = points == 1 ? minimum : minimum + (maximum - minimum) * i / (points - 1);
        values[0][i] = ((Number) invocable.invokeFunction("__x", parameter)).doubleValue();
        values[1][i] = ((Number) invocable.invokeFunction("__y", parameter)).doubleValue();
      }
    } catch (ScriptException | NoSuchMethodException exc) {
      throw new IllegalArgumentException("Cannot evaluate the curve " + functionY, exc);
    }
    computedFor = key;
    computed = values;
    return values;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    double[][] xy = getPoints();
    Path2D.Double path = new Path2D.Double();
    boolean started = false;
    for (int i = 0; i < points; i++) {
      if (!Double.isFinite(xy[0][i]) || !Double.isFinite(xy[1][i])) { started = false; continue; }
      if (started) path.lineTo(panel.xToPix(xy[0][i]), panel.yToPix(xy[1][i]));
      else path.moveTo(panel.xToPix(xy[0][i]), panel.yToPix(xy[1][i]));
      started = true;
    }
    g.setColor(color);
    g.setStroke(new BasicStroke(stroke));
    g.draw(path);
  }

  @Override
  public double[] getExtent() {
    double[][] xy = getPoints();
    double[] extent = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (int i = 0; i < points; i++) {
      if (!Double.isFinite(xy[0][i]) || !Double.isFinite(xy[1][i])) continue;
      extent[0] = Math.min(extent[0], xy[0][i]); extent[1] = Math.max(extent[1], xy[0][i]);
      extent[2] = Math.min(extent[2], xy[1][i]); extent[3] = Math.max(extent[3], xy[1][i]);
    }
    return extent[0] > extent[1] ? null : extent;
  }
}
