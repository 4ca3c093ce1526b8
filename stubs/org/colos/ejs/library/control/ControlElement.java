/*
 * Stand-in for the EJS framework's ControlElement, which no registry serves. Written from the
 * calls of this project's view: an element takes its properties as text; a property given as a
 * variable's name, as %name% or as %target.method()% follows that value at every update. A child
 * names its container with "parent" and its place with "position".
 */
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.RootPaneContainer;

public abstract class ControlElement {
  private static final Set<String> TEXTS = Set.of("text", "title", "titleX", "titleY", "tooltip", "format", "image",
      "font", "layout", "position", "parent", "BRmessage");
  private static final String SECOND_ACTION = "_ejs_SecondAction_";

  protected EjsControl control;
  private String position;
  private final Map<String, String> bindings = new LinkedHashMap<>();
  private final Map<String, String> actions = new HashMap<>();

  /** The Swing component or drawable this element stands for. */
  public abstract Object getObject();

  /** Applies one property: a constant as text, or the value of its binding. */
  protected abstract void set(String property, Object value);

  /** Whether a property takes text, never a variable's value. */
  protected boolean isText(String property) { return TEXTS.contains(property); }

  public ControlElement setProperty(String property, String value) {
    bindings.remove(property);
    if (property.equals(SECOND_ACTION) || property.equals("onExit") || property.endsWith("action")) {
      actions.put(property, value);
    } else if (property.equals("position")) {
      position = value;
    } else if (property.equals("parent")) {
      control.getElement(value).addChild(this, position);
    } else if ((value.length() > 2 && value.startsWith("%") && value.endsWith("%"))
        || (!isText(property) && control.hasVariable(value))) {
      bindings.put(property, value);
      set(property, control.evaluate(value));
    } else {
      set(property, value);
    }
    return this;
  }

  /** Shows the current values of the bound properties. */
  void refresh() {
    for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.evaluate(binding.getValue()));
  }

  /** The element's part of a reset of the view. */
  protected void reset() { }

  /** Hands a user's change of a property on to the control, with the named action. */
  protected void userChanged(String property, Object value, String action) {
    String binding = property == null ? null : bindings.get(property);
    String variable = binding == null || binding.startsWith("%") ? null : binding;
    control.userChanged(variable, value, action == null ? null : actions.get(action), actions.get(SECOND_ACTION));
  }

  /** Runs the named action alone. */
  protected void runAction(String action) {
    if (actions.containsKey(action)) control.invoke(actions.get(action));
  }

  /** Puts a child in this element's container, in the place its position names. */
  protected void addChild(ControlElement child, String childPosition) {
    Object object = getObject();
    Component component = (Component) child.getObject();
    if (component instanceof JMenuBar && object instanceof JFrame) {
      ((JFrame) object).setJMenuBar((JMenuBar) component);
      return;
    }
    Container container = object instanceof RootPaneContainer ? ((RootPaneContainer) object).getContentPane() : (Container) object;
    if (childPosition == null) container.add(component);
    else container.add(component, borderPosition(childPosition));
    container.revalidate();
  }

  /** The properties that every Swing component takes; false when the property is not one. */
  protected boolean setCommon(Component component, String property, Object value) {
    switch (property) {
      case "size": component.setPreferredSize(toDimension(value)); break;
      case "tooltip": ((JComponent) component).setToolTipText(value.toString()); break;
      case "font": component.setFont(toFont(value)); break;
      case "background": component.setBackground(toColor(value)); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "layout": ((Container) component).setLayout(toLayout(value.toString())); break;
      default: return false;
    }
    component.revalidate();
    return true;
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static int toInt(Object value) { return (int) Math.round(toDouble(value)); }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A colour, a colour's name such as BLACK, or r,g,b[,alpha]. */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String[] parts = value.toString().trim().split(",");
    if (parts.length >= 3) {
      int alpha = parts.length > 3 ? Integer.parseInt(parts[3].trim()) : 255;
      return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()), alpha);
    }
    try {
      return (Color) Color.class.getField(parts[0].toUpperCase()).get(null);
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Not a colour: " + value);
    }
  }

  /** name,STYLE,size as in Times New Roman,BOLD,20. */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    int style = parts[1].contains("BOLD") ? Font.BOLD : Font.PLAIN;
    if (parts[1].contains("ITALIC")) style |= Font.ITALIC;
    return new Font(parts[0], style, Integer.parseInt(parts[2].trim()));
  }

  protected static Dimension toDimension(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  /** border, BORDER:h,v, GRID:rows,columns,h,v or FLOW:align,h,v. */
  protected static LayoutManager toLayout(String value) {
    String[] parts = value.contains(":") ? value.substring(value.indexOf(':') + 1).split(",") : new String[0];
    int[] n = new int[parts.length];
    String kind = value.split(":")[0].toUpperCase();
    for (int i = kind.equals("FLOW") ? 1 : 0; i < parts.length; i++) n[i] = Integer.parseInt(parts[i].trim());
    switch (kind) {
      case "GRID": return new GridLayout(n[0], n[1], n[2], n[3]);
      case "FLOW":
        int align = parts[0].equalsIgnoreCase("left") ? FlowLayout.LEFT : parts[0].equalsIgnoreCase("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(align, n[1], n[2]);
      default: return parts.length == 2 ? new BorderLayout(n[0], n[1]) : new BorderLayout();
    }
  }

  private static String borderPosition(String position) {
    switch (position.toLowerCase()) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }
}
