/*
 * Stand-in for the EJS framework's EjsControl, which no registry serves. Written from the calls
 * of this project's view: it keeps the variables, the named elements and targets, binds element
 * properties to variables and model methods, and runs the chain of a user's change:
 * store, block, listeners, the element's action, then its second action.
 */
package org.colos.ejs.library.control;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.value.Value;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {
  private static final Pattern CALL = Pattern.compile("(?:(\\w+)\\.)?(\\w+)\\((?:\"(.*)\")?\\)");

  private final Simulation simulation;
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private final JPopupMenu elementsMenu = new JPopupMenu();
  private boolean updateSimulation = true;
  private URL userCodebase;

  public EjsControl(Simulation simulation, String mainWindowName, Frame parentFrame) {
    this.simulation = simulation;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  /** Runs the model's initialization. */
  public void initialize() { simulation.getModel()._initialization(); }

  /** While false, a user's change is not handed on to the model. */
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }

  public void setUserCodebase(URL codebase) { userCodebase = codebase; }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    elements.put(name, element);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  public void addListener(String variable, String action) {
    listeners.computeIfAbsent(variable, v -> new ArrayList<>()).add(action);
  }

  public void setValue(String variable, Object value) { variables.put(variable, value); }

  public Value getValue(String variable) { return new Value(variables.get(variable)); }

  public Object getObject(String variable) { return variables.get(variable); }

  public double getDouble(String variable) { return ((Number) variables.get(variable)).doubleValue(); }

  public int getInt(String variable) { return ((Number) variables.get(variable)).intValue(); }

  public boolean getBoolean(String variable) { return (Boolean) variables.get(variable); }

  public String getString(String variable) { return String.valueOf(variables.get(variable)); }

  /** Copies the model's values in; the view of a model sets what this does. */
  public void propagateValues() { }

  /** Copies one variable to the model; the view of a model sets what this does. */
  public void read(String variable) { }

  /** Stops one variable from being overwritten by the model; the view of a model sets this. */
  public void blockVariable(String variable) { }

  /** The action of a variable's listener: hands the variable on to the model. */
  public void apply(String variable) { read(variable); }

  /** Takes the model's values and shows them in every element. */
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) {
      element.refresh();
      if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
    }
  }

  /** The second action of every element: the model's fixed relations, then an update. */
  public void updateAfterModelAction() {
    simulation.getModel()._fixedRelations();
    update();
  }

  /** The elements' own part of a reset: frames that wait for it may be shown now. */
  public void reset() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Gives every element on screen the menu of the description pages. */
  public void addElementsMenuEntries() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setComponentPopupMenu(elementsMenu);
    }
  }

  public JPopupMenu getElementsMenu() { return elementsMenu; }

  boolean hasVariable(String name) { return variables.containsKey(name); }

  /** The value of a binding: a variable's name, %name% or %target.method()%. */
  Object evaluate(String binding) {
    String name = binding.startsWith("%") ? binding.substring(1, binding.length() - 1) : binding;
    return name.endsWith(")") ? invoke(name) : variables.get(name);
  }

  /** Runs a call such as _model.m(), _simulation.m() or apply("x") on this control. */
  Object invoke(String call) {
    Matcher matcher = CALL.matcher(call.trim());
    if (!matcher.matches()) throw new IllegalArgumentException("Not a call: " + call);
    Object target = matcher.group(1) == null ? this : targets.get(matcher.group(1));
    Object[] args = matcher.group(3) == null ? new Object[0] : new Object[] { matcher.group(3) };
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(matcher.group(2)) && method.getParameterCount() == args.length) {
        try {
          method.setAccessible(true);
          return method.invoke(target, args);
        } catch (InvocationTargetException exc) {
          throw new RuntimeException(exc.getCause());
        } catch (IllegalAccessException exc) {
          throw new RuntimeException(exc);
        }
      }
    }
    throw new IllegalArgumentException("No method for " + call);
  }

  /** A user's change: stores and blocks the variable, runs its listeners, then the actions. */
  void userChanged(String variable, Object value, String action, String secondAction) {
    if (!updateSimulation) return;
    if (variable != null) {
      setValue(variable, value);
      blockVariable(variable);
      for (String listener : listeners.getOrDefault(variable, List.of())) invoke(listener);
    }
    if (action != null) invoke(action);
    if (secondAction != null) invoke(secondAction);
  }
}
