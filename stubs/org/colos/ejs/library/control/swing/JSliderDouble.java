/*
 * Stand-in for the EJS framework's JSliderDouble, which no registry serves: a JSlider over a
 * range of doubles, in a thousand steps.
 */
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private static final int STEPS = 1000;
  private double minimum = 0, maximum = 1, value;

  public JSliderDouble() { super(0, STEPS, 0); }

  public double getDoubleValue() { return value; }

  /** Moves the knob to this value and tells the listeners, as a drag does. */
  public void setDoubleValue(double newValue) {
    value = newValue;
    int step = (int) Math.round((newValue - minimum) / (maximum - minimum) * STEPS);
    if (step == getValue()) fireStateChanged();
    else super.setValue(step);
  }

  /** A step set by the knob's drag. */
  @Override
  public void setValue(int step) {
    value = minimum + (maximum - minimum) * step / STEPS;
    super.setValue(step);
  }

  void setRange(double newMinimum, double newMaximum) {
    minimum = newMinimum;
    maximum = newMaximum;
  }
}
