/*
 * Stand-in for the EJS framework's ControlSlider, which no registry serves: a JSliderDouble whose
 * value follows its variable; a drag stores the new value there and runs the drag action.
 */
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();
  private double minimum = 0, maximum = 1;
  private boolean showing;

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (!showing) userChanged("variable", slider.getDoubleValue(), "dragaction");
    });
  }

  @Override
  public Object getObject() { return slider; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimum": minimum = toDouble(value); slider.setRange(minimum, maximum); break;
      case "maximum": maximum = toDouble(value); slider.setRange(minimum, maximum); break;
      case "variable": case "value":
        showing = true;
        slider.setDoubleValue(toDouble(value));
        showing = false;
        break;
      default: setCommon(slider, property, value);
    }
  }
}
