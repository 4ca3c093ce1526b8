/*
 * Stand-in for the EJS framework's Simulation base class, which no registry serves. Written from
 * the calls of this project's classes: it joins the model and the view, resets and updates them,
 * applies the view's locale and keeps the description pages.
 */
package org.colos.ejs.library;

import java.awt.Window;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.VideoUtilClass;

public abstract class Simulation {
  protected VideoUtilClass videoUtil;
  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int fps, stepsPerDisplay;
  private Locale localeItem = Locale.getDefault();

  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }

  public void setCodebase(URL codebase) { this.codebase = codebase; }

  public void setModel(Model model) { this.model = model; }

  public Model getModel() { return model; }

  public void setView(View view) { this.view = view; }

  public View getView() { return view; }

  public void setFPS(int fps) { this.fps = fps; }

  public void setStepsPerDisplay(int steps) { this.stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  /** No control starts a run: the simulation is always paused. */
  public boolean isPlaying() { return false; }

  public boolean isPaused() { return true; }

  /** Puts the model back to its start, resets the view and shows the new values. */
  public void reset() {
    model._resetModel();
    model._initialization();
    if (view != null) view.reset();
    model._fixedRelations();
    update();
  }

  /** Runs the model's initialization again on the current values and shows them. */
  public void initialize() {
    model._initialization();
    model._fixedRelations();
    update();
  }

  public void update() { if (view != null) view.update(); }

  public abstract List<String> getWindowsList();

  public abstract String getMainWindow();

  public Locale getLocaleItem() { return localeItem; }

  public void setLocaleItem(Locale item, boolean keep) {
    localeItem = item;
    setViewLocale();
  }

  /** Sets the view's texts for the current locale; a subclass sets its own. */
  protected void setViewLocale() { }

  /** Embedding in a page is not supported by this stand-in. */
  public void initEmersion() { }

  /** Closes the simulation's windows. */
  public void onExit() {
    for (String name : getWindowsList()) {
      ControlElement element = view.getElement(name);
      if (element != null) ((Window) element.getObject()).dispose();
    }
  }

  /** Adds the page registered under this title to the elements' menu, to open at that size. */
  public void addDescriptionPage(String title, int width, int height) {
    String path = Model._getHtmlPagePath(title);
    URL url = path == null ? null : Simulation.class.getResource(path);
    if (url == null) return;
    JMenuItem item = new JMenuItem(title);
    item.addActionListener(e -> showDescriptionPage(title, url, width, height));
    ((EjsControl) view).getElementsMenu().add(item);
  }

  private static void showDescriptionPage(String title, URL url, int width, int height) {
    JEditorPane pane = new JEditorPane();
    pane.setEditable(false);
    pane.setContentType("text/html");
    try (InputStream in = url.openStream()) {
      pane.setText(new String(in.readAllBytes(), StandardCharsets.UTF_8));
    } catch (IOException exc) {
      pane.setText(exc.toString());
    }
    JFrame frame = new JFrame(title);
    frame.add(new JScrollPane(pane));
    frame.setSize(width, height);
    frame.setVisible(true);
  }
}
