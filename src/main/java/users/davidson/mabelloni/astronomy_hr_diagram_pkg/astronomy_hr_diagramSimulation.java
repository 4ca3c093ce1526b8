/*
 * Drives the HR diagram model. Its constructor links the model, a new view and the optional
 * applet, and sets the frame rate and steps per display. It then resets the simulation with
 * autoplay switched off and registers two description pages. It names the three windows the view
 * owns and which one is the main window. It also writes every piece of visible text, size, format
 * and tooltip onto view elements by name before handing off to the base class.
 */
package users.davidson.mabelloni.astronomy_hr_diagram_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtilClass;

class astronomy_hr_diagramSimulation extends Simulation {
 
   public astronomy_hr_diagramSimulation(astronomy_hr_diagram _model, String _viewName, Frame _frame, URL _codebase, boolean autoplayFirst) {

    videoUtil = new VideoUtilClass();
    try {
      // The property must be exactly "true" to count as running under EJS. A missing property, or
      // any exception while reading it, leaves the flag false.
      setUnderEjs( "true".equals ( System.getProperty("osp_ejs") ) );
    } catch (Exception exc) { setUnderEjs(false); }

    setCodebase(_codebase);

    setModel(_model);
    
    // The model's back-reference to this simulation is set before the view is built. The view also
    // receives this simulation directly.
    _model._simulation = this;
    setView ( _model._view = new astronomy_hr_diagramView(this,_viewName,_frame) );
    // Only an applet-hosted model has its main window captured by the applet, under the same name
    // the view uses.
    if(_model._isApplet() ) _model._getApplet().captureWindow(_model,"HRDiagramFrame");

    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and one reset. They differ only in whether autoplay is
    // switched off before or after the reset.
    if(autoplayFirst) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    
    // Add the description pages with a suggested size
    addDescriptionPage("HR Diagram",855,459);
    // These titles must match the names the applet passes to _addHtmlPageInfo, or the pages will
    // not be paired with their HTML files.
    addDescriptionPage("Star Properties",855,459);
    
    // Re-applying the current locale makes setViewLocale below run, which fills in the element
    // text.
    setLocaleItem ( getLocaleItem(),false);
  } 

  @Override
  public List<String> getWindowsList() {
    // The names listed here, and the main window name, must match element names that setViewLocale
    // looks up in the view.
    List<String> windows = new ArrayList<String>();
    windows.add("HRDiagramFrame");
windows.add("spectrumFrame");
windows.add("orbitFrame");
    return windows;
  }

  @Override
  public String getMainWindow() { return "HRDiagramFrame"; }

  @Override
  protected void setViewLocale () {
    // Size strings are "width,height" in pixels; for example, the main frame is 440 wide and 484
    // tall.
    getView().getElement("HRDiagramFrame").setProperty("title", "HR Diagram").setProperty("size", "440,484");
    getView().getElement("menuBar");
    getView().getElement("stars").setProperty("text", "Change Stars");
    getView().getElement("checkBoxNearbyItem").setProperty("text", "Show Nearby Stars");
    getView().getElement("checkBoxBrightItem").setProperty("text", "Show Bright Stars");
    getView().getElement("views").setProperty("text", "Additional Views");
    getView().getElement("checkBoxSpectrumItem").setProperty("text", "Show Blackbody Curve");
    getView().getElement("checkBoxStarItem").setProperty("text", "Show Star View");
    getView().getElement("plottingPanel").setProperty("titleX", "").setProperty("titleY", "");
    getView().getElement("titleText").setProperty("text", "HR Diagram");
    getView().getElement("tempText").setProperty("text", "T (K)");
    getView().getElement("Ltext").setProperty("text", "L/L_sun");
    getView().getElement("NearbyStarTrace");
    getView().getElement("BrightStarTrace");
    getView().getElement("smallStarMarker");
    getView().getElement("starTrace");
    getView().getElement("controlPanel");
    getView().getElement("radiusPanel");
    getView().getElement("radiusLabel").setProperty("text", "R/R_s: ").setProperty("size", "43,24").setProperty("tooltip", "Radius of star in terms of radius of Sun.");
    getView().getElement("radiusSlider").setProperty("tooltip", "Slide to change radius of star in terms of radius of Sun.");
    // Format patterns set the displayed precision. With "0.000", a radius of 1.5 shows as 1.500,
    // while the temperature's "0" pattern shows whole kelvins.
    getView().getElement("radiusValue").setProperty("format", "0.000").setProperty("size", "60,24").setProperty("tooltip", "Radius of star in terms of radius of Sun.");
    getView().getElement("tempPanel");
    getView().getElement("tempLabel").setProperty("text", "T (K): ").setProperty("size", "43,24").setProperty("tooltip", "Temperature of star in Kelvin.");
    getView().getElement("tempSlider").setProperty("tooltip", "Slide to change temperature of star in Kelvin.");
    getView().getElement("tempValue").setProperty("format", "0").setProperty("size", "60,24").setProperty("tooltip", "Temperature of star in Kelvin.");
    getView().getElement("panel").setProperty("size", "420,24");
    getView().getElement("luminosityPanel");
    getView().getElement("LuminosityLabel").setProperty("text", " L / Lsun: ").setProperty("tooltip", "Luminosity of the star / L_sun.");
    getView().getElement("luminosityValue").setProperty("format", "0.000").setProperty("size", "100,24").setProperty("tooltip", "Luminosity of star / L_sun.");
    getView().getElement("bottomCenterPanel").setProperty("size", "300,24");
    getView().getElement("spectralPanel").setProperty("size", "200,24");
    getView().getElement("SpectralLabel").setProperty("text", "Spectral Class: ").setProperty("size", "100,24").setProperty("tooltip", "Spectral class of the star.");
    getView().getElement("spectralClassValue").setProperty("size", "16,24").setProperty("tooltip", "Spectral class of the star.");
    getView().getElement("resetButton").setProperty("image", "/org/opensourcephysics/resources/controls/images/reset.gif").setProperty("size", "40,24");
    getView().getElement("spectrumFrame").setProperty("title", "Blackbody Radiation Curve").setProperty("size", "600,375");
    // Axis titles use the plotting panel's markup: a dollar-wrapped name for a Greek letter and
    // ^{...} for a superscript.
    getView().getElement("PlottingPanel").setProperty("title", "Power Density (Intensity / Wavelength) vs. Wavelength").setProperty("titleX", "$\\lamda$  wavelength (nm)").setProperty("titleY", "Power Density ( W / m^{2} / nm )");
    getView().getElement("InterpolatedPlot");
    getView().getElement("redcurve");
    getView().getElement("orbitFrame").setProperty("title", "Faraway Star View").setProperty("size", "400,400");
    getView().getElement("drawingPanel");
    getView().getElement("shape");
    getView().getElement("separationPanel");
    getView().getElement("separation").setProperty("text", " separation (AU): ").setProperty("tooltip", "Separation between star and observer.");
    getView().getElement("Aslider").setProperty("size", "0,24").setProperty("tooltip", "Separation between star and observer.");
    getView().getElement("semimajorValue").setProperty("format", "0.00").setProperty("size", "60,24").setProperty("tooltip", "Separation between star and observer.");
	// The base class runs only after every element here has its text and sizes set.
	super.setViewLocale();
  }

}
