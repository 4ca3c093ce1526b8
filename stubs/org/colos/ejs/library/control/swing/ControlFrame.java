/*
 * Stand-in for the EJS framework's ControlFrame, which no registry serves. Written from the calls
 * of this project's view: a JFrame whose "visible" may follow a variable (closing the window sets
 * it false), shown only after the view's first reset when it waits for one, and whose closing
 * runs its onExit action and ends the program when "exit" is set.
 */
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean visible, exit, waitForReset, resetDone, captured;

  public ControlFrame() {
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        visible = false;
        frame.setVisible(false);
        if (exit) {
          runAction("onExit");
          System.exit(0);
        }
        userChanged("visible", Boolean.FALSE, null);
      }
    });
  }

  @Override
  public Object getObject() { return frame; }

  /** The window's content now lives elsewhere (in an applet): the frame is never shown. */
  public void capture() {
    captured = true;
    showIfWanted();
  }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "visible": visible = toBoolean(value); showIfWanted(); break;
      case "exit": exit = toBoolean(value); break;
      case "waitForReset": waitForReset = toBoolean(value); break;
      case "location": frame.setLocation(toDimension(value).width, toDimension(value).height); break;
      case "size": frame.setSize(toDimension(value)); break;
      case "layout": case "background": setCommon(frame.getContentPane(), property, value); break;
      default: break;
    }
  }

  @Override
  protected void reset() {
    resetDone = true;
    showIfWanted();
  }

  private void showIfWanted() {
    boolean show = visible && !captured && (resetDone || !waitForReset);
    if (frame.isVisible() != show) frame.setVisible(show);
  }
}
