/*
 * Exercises the HR diagram through its real Swing widgets: each test builds the model, which
 * builds its simulation and view, then moves sliders, types into fields or clicks menu items and
 * checks the texts, traces and frames that result. Every widget change goes through onEdt, so the
 * model's actions and the view's update have finished before the assertions read anything. The
 * helpers find and shownFrame search the live component tree and window list. The window list is
 * shared by all tests, which is why closeWindows disposes every window after each one.
 */
package users.davidson.mabelloni.astronomy_hr_diagram_pkg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import applethost.AppletHost;

/** Drives the real widgets of the HR diagram, as a user would, under a display (Xvfb). */
class astronomy_hr_diagramTest {

  /**
   * Without this, frames left by one test would still be in Window.getWindows() and could be
   * picked up by shownFrame in the next.
   */
  @AfterEach
  void closeWindows() throws Exception {
    onEdt(() -> { for (Window window : Window.getWindows()) window.dispose(); });
  }

  /**
   * invokeAndWait blocks until the action has run; an exception thrown inside it reaches the
   * caller wrapped in InvocationTargetException.
   */
  static void onEdt(Runnable action) throws Exception { SwingUtilities.invokeAndWait(action); }

  /**
   * Same constructor that main uses, with no window name, parent frame, code base or applet, and
   * autoplay on.
   */
  static astronomy_hr_diagram start() {
    return new astronomy_hr_diagram(null, null, null, null, new String[0], true);
  }

  /**
   * postActionEvent fires the field's action listeners as pressing Enter would, so the model's
   * action for that field runs.
   */
  static void type(JTextField field, String text) throws Exception {
    onEdt(() -> { field.setText(text); field.postActionEvent(); });
  }

  static void close(Window window) throws Exception {
    onEdt(() -> window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)));
  }

  /**
   * Depth-first and in component order, so the order of the returned list follows the layout;
   * nested containers are searched as well.
   */
  static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<>();
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      if (child instanceof Container) found.addAll(find((Container) child, type));
    }
    return found;
  }

  /**
   * Returns null when no showing frame has that title, which the callers turn into a failed
   * assertion.
   */
  static JFrame shownFrame(String title) {
    return (JFrame) Arrays.stream(Window.getWindows())
        .filter(w -> w.isShowing() && w instanceof JFrame && title.equals(((JFrame) w).getTitle())).findFirst().orElse(null);
  }

  @Test
  void mainOpensTheHrDiagramWindowWithTheSun() throws Exception {
    astronomy_hr_diagram.main(new String[0]);
    JFrame frame = shownFrame("HR Diagram");
    assertNotNull(frame);
    assertEquals("Change Stars", frame.getJMenuBar().getMenu(0).getText());
    assertEquals("Additional Views", frame.getJMenuBar().getMenu(1).getText());
    List<String> fields = new ArrayList<>();
    for (JTextField field : find(frame.getContentPane(), JTextField.class)) fields.add(field.getText());
    // The three text fields hold the Sun's radius, temperature and luminosity in component order.
    assertEquals(List.of("1.000", "5780", "1.000"), fields);
  }

  @Test
  void appletShowsTheDiagramInsideTheHostAndStopClosesTheWindows() throws Exception {
    astronomy_hr_diagramApplet applet = new astronomy_hr_diagramApplet();
    JFrame host = AppletHost.start(applet, 440, 484);
    astronomy_hr_diagramView view = ((astronomy_hr_diagram) applet._model)._view;
    assertTrue(SwingUtilities.isDescendingFrom(view.plottingPanel, applet));
    assertEquals("Change Stars", applet.getJMenuBar().getMenu(0).getText());
    // The main frame stays hidden because its content is shown inside the applet instead.
    assertFalse(view.HRDiagramFrame.isShowing());
    onEdt(view.checkBoxSpectrumItem::doClick);
    assertTrue(view.spectrumFrame.isShowing());
    // Closing the host frame calls the applet's stop and destroy, after which the spectrum window
    // is expected to be disposed.
    close(host);
    assertFalse(view.spectrumFrame.isDisplayable());
  }

  @Test
  void radiusSliderSetsRadiusLuminosityAndMarkerSize() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    // Rstar = 1 gives Rs = 10^1 = 10 and luminosity = 10 * 10 * 1^4 = 100; the marker size is
    // round(13 + 4 * 1) = 17.
    onEdt(() -> view.radiusSlider.setDoubleValue(1));
    assertEquals("10.000", view.radiusValue.getText());
    assertEquals("100.000", view.luminosityValue.getText());
    assertEquals(100, view.starTrace.y[0], 1e-9);
    assertEquals(17, view.starTrace.markerSize);
  }

  @Test
  void temperatureSliderSetsTemperatureLuminosityClassAndColour() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    // Ts = 2 gives 5780 * 2 = 11560 K and luminosity 1 * 2^4 = 16; 11560 is below 30000 but not
    // below 10000, so the class index stops at 1, which is B.
    onEdt(() -> view.tempSlider.setDoubleValue(2));
    assertEquals("11560", view.tempValue.getText());
    assertEquals("16.000", view.luminosityValue.getText());
    assertEquals("B", view.spectralClassValue.getText());
    assertEquals(11560, view.starTrace.x[0], 1e-9);
    Color colour = view.starTrace.secondaryColor;
    // A hotter star gives more light at 436 nm relative to the Sun than at 700 nm, so blue ends up
    // above red after scaling.
    assertTrue(colour.getBlue() > colour.getRed(), colour.toString());
    assertEquals(colour, view.shape.fillColor);
  }

  @Test
  void typedTemperatureSetsTheStar() throws Exception {
    astronomy_hr_diagram model = start();
    // 3000 / 5780 = 0.519, and 0.519^4 = 0.0726, shown as 0.073; 3000 is below every bound, so the
    // class is the last one, M.
    type(model._view.tempValue, "3000");
    assertEquals(3000 / 5780.0, model.Ts, 1e-12);
    assertEquals("0.073", model._view.luminosityValue.getText());
    assertEquals("M", model._view.spectralClassValue.getText());
    assertEquals(3000 / 5780.0, model._view.tempSlider.getDoubleValue(), 1e-12);
  }

  @Test
  void textThatIsNotANumberIsRefused() throws Exception {
    astronomy_hr_diagram model = start();
    // Double.parseDouble throws on this text, and the test expects the field and the model to keep
    // the Sun's values.
    type(model._view.tempValue, "hot");
    assertEquals("5780", model._view.tempValue.getText());
    assertEquals(5780, model.Temperature, 1e-9);
    assertEquals("G", model.classStr);
  }

  @Test
  void spectralClassFollowsTheTemperatureBounds() throws Exception {
    astronomy_hr_diagram model = start();
    // A temperature equal to a bound belongs to the hotter class, because the search only moves on
    // while the temperature is strictly below the bound.
    String[][] cases = { { "30000", "O" }, { "29999", "B" }, { "10000", "B" }, { "9999", "A" }, { "7500", "A" },
        { "7499", "F" }, { "6000", "F" }, { "5999", "G" }, { "5200", "G" }, { "5199", "K" }, { "3700", "K" }, { "3699", "M" } };
    for (String[] c : cases) {
      type(model._view.tempValue, c[0]);
      assertEquals(c[1], model._view.spectralClassValue.getText(), c[0] + " K");
    }
  }

  @Test
  void resetButtonPutsTheSunBack() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    // Radius, temperature and the spectrum window are all changed so that the reset has something
    // to undo in each.
    onEdt(() -> { view.radiusSlider.setDoubleValue(2); view.tempSlider.setDoubleValue(3); view.checkBoxSpectrumItem.doClick(); });
    onEdt(view.resetButton::doClick);
    assertEquals("1.000", view.radiusValue.getText());
    assertEquals("5780", view.tempValue.getText());
    assertEquals("1.000", view.luminosityValue.getText());
    assertEquals("G", view.spectralClassValue.getText());
    assertEquals(0, view.radiusSlider.getDoubleValue(), 1e-12);
    assertFalse(view.spectrumFrame.isShowing());
    assertFalse(view.checkBoxSpectrumItem.isSelected());
  }

  @Test
  void changeStarsMenuShowsAndHidesTheGroups() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    onEdt(view.checkBoxNearbyItem::doClick);
    assertFalse(model.showNearby);
    assertFalse(view.NearbyStarTrace.visible);
    assertTrue(view.BrightStarTrace.visible);
    onEdt(view.checkBoxBrightItem::doClick);
    assertFalse(view.BrightStarTrace.visible);
    onEdt(view.checkBoxNearbyItem::doClick);
    assertTrue(view.NearbyStarTrace.visible);
    // The nearby trace holds one point per entry of TstarN, which is 33.
    assertEquals(model.NstarsN, view.NearbyStarTrace.x.length);
  }

  @Test
  void blackbodyCurvePeaksAtLambdaMaxAndFollowsTheTemperature() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    onEdt(view.checkBoxSpectrumItem::doClick);
    assertTrue(view.spectrumFrame.isShowing());
    for (double ts : new double[] { 1, 2 }) {
      onEdt(() -> view.tempSlider.setDoubleValue(ts));
      double[][] curve = view.redcurve.getPoints();
      int peak = 0;
      for (int i = 1; i < curve[1].length; i++) if (curve[1][i] > curve[1][peak]) peak = i;
      // lambdaMax = hc / (k * WIEN * T), which works out to about 2897.77 / T in micrometres; at
      // 5780 K this is about 501.3 nm, and at ts = 2 about 250.7 nm.
      assertEquals(2897.77 / ts / 5.78, model.lambdaMax, 0.1);
      // The curve is sampled at np points between rmin and rmax, here 990 / 299 = 3.3 nm apart, so
      // the sampled peak can miss lambdaMax by at most one step.
      assertEquals(model.lambdaMax, curve[0][peak], (model.rmax - model.rmin) / (model.np - 1));
      assertEquals(model.Imax, curve[1][peak], model.Imax * 1e-3);
      assertEquals(model.Imax, view.InterpolatedPlot.maximumY, 1e-9);
    }
    close((Window) view.spectrumFrame);
    assertFalse(view.checkBoxSpectrumItem.isSelected());
    assertFalse(model.showSpectrum);
  }

  @Test
  void separationSliderSetsSeparationAndApparentSize() throws Exception {
    astronomy_hr_diagram model = start();
    astronomy_hr_diagramView view = model._view;
    onEdt(view.checkBoxStarItem::doClick);
    assertTrue(view.orbitFrame.isShowing());
    // Dstar is 2 * 6.957e8 / 1.495978707e11 = 0.0093 AU; seen from 1 AU, 2 * atan(0.00465) is
    // 0.0093 rad, about 0.533 degrees.
    assertEquals(0.533, view.shape.sizeX, 0.001);
    // a = 2 gives newA = 10^2 = 100 AU, and the apparent size shrinks in proportion, to about
    // 0.00533 degrees.
    onEdt(() -> view.Aslider.setDoubleValue(2));
    assertEquals("100.00", view.semimajorValue.getText());
    assertEquals(0.00533, view.shape.sizeY, 0.00001);
  }

  @Test
  void descriptionPagesOpenFromTheElementsMenu() throws Exception {
    astronomy_hr_diagram.main(new String[0]);
    JFrame frame = shownFrame("HR Diagram");
    Component panel = find(frame.getContentPane(), org.opensourcephysics.drawing2d.PlottingPanel2D.class).get(0);
    Component[] items = ((javax.swing.JComponent) panel).getComponentPopupMenu().getComponents();
    // One item per page registered in main; addDescriptionPage adds no item when a page's resource
    // is not found.
    assertEquals(2, items.length);
    for (Component item : items) {
      String title = ((JMenuItem) item).getText();
      onEdt(((JMenuItem) item)::doClick);
      JFrame page = Arrays.stream(Window.getWindows()).filter(w -> w.isShowing() && w instanceof JFrame
          && !find(((JFrame) w).getContentPane(), JEditorPane.class).isEmpty() && title.equals(((JFrame) w).getTitle()))
          .map(w -> (JFrame) w).findFirst().orElseThrow();
      assertTrue(find(page.getContentPane(), JEditorPane.class).get(0).getText().contains(title), title);
      assertEquals(855, page.getWidth());
    }
  }

  @Test
  void closingTheMainWindowRunsOnExitAndEndsTheProgram() throws Exception {
    astronomy_hr_diagram model = start();
    onEdt(model._view.checkBoxStarItem::doClick);
    List<Integer> exits = new ArrayList<>();
    // checkExit records the status and throws, so System.exit does not end the test run.
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkExit(int status) {
        exits.add(status);
        throw new SecurityException("exit stopped by the test");
      }

      @Override
      public void checkPermission(java.security.Permission permission) { }
    });
    try {
      // The SecurityException is thrown on the event thread during the close, so invokeAndWait
      // hands it back wrapped.
      InvocationTargetException thrown = assertThrows(InvocationTargetException.class, () -> close((Window) model._view.HRDiagramFrame));
      assertTrue(thrown.getCause() instanceof SecurityException);
    } finally {
      System.setSecurityManager(null);
    }
    assertEquals(List.of(0), exits);
    // The star window has to be disposed as well, which shows that onExit ran when the main window
    // was closed.
    assertFalse(model._view.orbitFrame.isDisplayable());
  }

  @Test
  void pageScriptCallsOnTheAppletReachTheModel() throws Exception {
    astronomy_hr_diagramApplet applet = new astronomy_hr_diagramApplet();
    AppletHost.start(applet, 440, 484);
    astronomy_hr_diagram model = (astronomy_hr_diagram) applet._model;
    onEdt(() -> model._view.radiusSlider.setDoubleValue(2));
    // Reset puts Rstar back to 0, and Rs = 10^0 = 1 is shown as 1.000.
    onEdt(applet::_reset);
    assertEquals("1.000", model._view.radiusValue.getText());
    model.Rstar = 1;
    // _initialize recomputes Rs from the Rstar set directly on the model: 10^1 = 10.
    onEdt(applet::_initialize);
    assertEquals("10.000", model._view.radiusValue.getText());
  }
}
