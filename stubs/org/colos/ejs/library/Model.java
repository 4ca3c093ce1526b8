/*
 * Stand-in for the EJS framework's Model base class, which no registry serves. Written from the
 * calls of this project's classes: it keeps the registered description pages and the applet,
 * and names the hooks the simulation runs on the model.
 */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public abstract class Model {
  private static final Map<String, String> htmlPages = new HashMap<>();

  /** The applet that runs this model, or null for the desktop program. */
  protected LauncherApplet _applet;

  /** Registers the resource of a description page under its title. */
  public static void _addHtmlPageInfo(String page, String locale, String title, String path) {
    htmlPages.put(title, path);
  }

  static String _getHtmlPagePath(String title) { return htmlPages.get(title); }

  public boolean _isApplet() { return _applet != null; }

  public LauncherApplet _getApplet() { return _applet; }

  public abstract Simulation _getSimulation();

  public abstract View _getView();

  /** Puts every variable back to its start value. */
  public abstract void _resetModel();

  /** The model's initialization: derived values from the start values. */
  public abstract void _initialization();

  /** The model's fixed relations, run after every action. */
  public abstract void _fixedRelations();
}
