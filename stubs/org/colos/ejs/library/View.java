/*
 * Stand-in for the EJS framework's View interface, which no registry serves: the calls the
 * simulation makes on its view.
 */
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  void reset();

  void update();

  void read();

  void read(String variable);

  void propagateValues();

  void blockVariable(String variable);

  ControlElement getElement(String name);
}
