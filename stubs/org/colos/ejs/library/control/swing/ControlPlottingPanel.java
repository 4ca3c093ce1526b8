/*
 * Stand-in for the EJS framework's ControlPlottingPanel, which no registry serves: a drawing panel
 * element whose panel is a PlottingPanel2D, with axes and titles.
 */
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlDrawingPanel {
  public ControlPlottingPanel() { super(new PlottingPanel2D()); }
}
