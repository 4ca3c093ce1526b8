/*
 * Stand-in for the EJS framework's LauncherApplet, which no registry serves. Written from the
 * calls of this project's applet: a JApplet that finds its parent frame and takes a simulation
 * window's content into itself.
 */
package org.colos.ejs.library;

import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  /** The frame the applet sits in, or null. */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /** Moves the content and menu bar of the model's named window into this applet. */
  public void captureWindow(Model model, String windowName) {
    ControlFrame element = (ControlFrame) model._getView().getElement(windowName);
    JFrame frame = (JFrame) element.getObject();
    element.capture();
    setJMenuBar(frame.getJMenuBar());
    setContentPane(frame.getContentPane());
    frame.setJMenuBar(null);
    frame.setContentPane(new JPanel());
    validate();
  }

  /** Resets the simulation; the applet of a model sets what this does. */
  public void _reset() { }

  /** Initializes the simulation; the applet of a model sets what this does. */
  public void _initialize() { }
}
