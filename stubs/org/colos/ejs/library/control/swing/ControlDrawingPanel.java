/*
 * Stand-in for the EJS framework's ControlDrawingPanel, which no registry serves: sets the limits,
 * axis types, autoscale, squareness, titles and message of a DrawingPanel2D, and takes the
 * drawables that name it as their parent.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.Drawable;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D panel) { this.panel = panel; }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void addChild(ControlElement child, String position) { panel.addDrawable((Drawable) child.getObject()); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "autoscaleX": panel.autoscaleX = toBoolean(value); break;
      case "autoscaleY": panel.autoscaleY = toBoolean(value); break;
      case "minimumX": panel.minimumX = toDouble(value); break;
      case "maximumX": panel.maximumX = toDouble(value); break;
      case "minimumY": panel.minimumY = toDouble(value); break;
      case "maximumY": panel.maximumY = toDouble(value); break;
      case "xaxisType": panel.logX = isLog(value); break;
      case "yaxisType": panel.logY = isLog(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "title": panel.title = value.toString(); break;
      case "titleX": panel.titleX = value.toString(); break;
      case "titleY": panel.titleY = value.toString(); break;
      case "BRmessage": panel.message = value.toString(); break;
      default: setCommon(panel, property, value);
    }
    panel.repaint();
  }

  /** LOG10, or a variable's number: 0 for a linear axis, else logarithmic. */
  private static boolean isLog(Object value) {
    return value instanceof Number ? ((Number) value).intValue() != 0 : value.toString().toUpperCase().startsWith("LOG");
  }
}
