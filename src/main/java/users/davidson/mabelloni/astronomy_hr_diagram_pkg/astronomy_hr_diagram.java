package users.davidson.mabelloni.astronomy_hr_diagram_pkg;

import java.awt.Color;
import java.awt.Frame;
import java.net.URL;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

/**
 * Model of the HR diagram: a star of radius Rs (in solar radii) and temperature Temperature (in K)
 * among real nearby and bright stars, its luminosity, spectral class and colour, its blackbody
 * curve, and its apparent size seen from a separation newA (in AU).
 */
public class astronomy_hr_diagram extends Model {

  static final double SUN_TEMPERATURE = 5780; // K
  static final double SUN_RADIUS_IN_AU = 6.957e8 / 1.495978707e11;
  static final double WIEN = 4.965114231744276; // x of the peak of x^5/(e^x - 1)

  astronomy_hr_diagramSimulation _simulation;
  astronomy_hr_diagramView _view;

  // The star
  public double Rstar, Rs, Ts, Temperature, luminosity, intensity;
  public String classStr;
  public double[] TS;
  public int n;
  public double r, g, b;
  public Object color;
  public boolean showMe, showSpectrum, showStar, showBright, showNearby;
  // Real stars: temperature (K) and luminosity (L_sun)
  public int NstarsN, NstarsB;
  public double[] TstarN, LstarN, TstarB, LstarB;
  // Blackbody curve, wavelengths in nm
  public double c, h, h4, k, twopihcc, cst, lambdaMax, rmin, rmax, range, Imin, Imax, T1, T2;
  public String fT, fT2;
  public int np, nz, scale;
  public double[][] z;
  // Star view
  public double a, newA, Dstar, size;
  public double t, dt;

  public static void main(String[] args) {
    _addHtmlPageInfo("HR Diagram", "_default_", "HR Diagram", "/users/example/author/HRdiagram/HRdiagram.html");
    _addHtmlPageInfo("Star Properties", "_default_", "Star Properties", "/users/example/author/HRdiagram/star_props.html");
    new astronomy_hr_diagram(null, null, null, null, args, true);
  }

  public astronomy_hr_diagram(String mainWindowName, Frame parentFrame, URL codebase, LauncherApplet applet, String[] args, boolean autoplay) {
    _applet = applet;
    new astronomy_hr_diagramSimulation(this, mainWindowName, parentFrame, codebase, autoplay);
  }

  @Override
  public Simulation _getSimulation() { return _simulation; }

  @Override
  public View _getView() { return _view; }

  public int _getPreferredStepsPerDisplay() { return 1; }

  public void _reset() { _simulation.reset(); }

  public void _initialize() { _simulation.initialize(); }

  public void _onExit() { _simulation.onExit(); }

  @Override
  public void _resetModel() {
    Rstar = 0; Rs = 1; Ts = 1; Temperature = SUN_TEMPERATURE; luminosity = 1; intensity = 0;
    classStr = "G";
    TS = new double[] { 30000, 10000, 7500, 6000, 5200, 3700 }; // lower bounds of O, B, A, F, G, K
    n = TS.length;
    r = g = b = 1; color = Color.WHITE;
    showMe = true; showSpectrum = false; showStar = false; showBright = true; showNearby = true;
    // Stars within about 5 pc
    TstarN = new double[] { 3042, 5790, 5260, 3134, 2800, 3547, 9940, 25200, 2670, 2650, 3248, 2799, 5084, 3626, 3192,
        4526, 4077, 6530, 7740, 3441, 3700, 4630, 5344, 2953, 3150, 2904, 3550, 3800, 3180, 6220, 5300, 16500, 7700 };
    LstarN = new double[] { 0.0017, 1.519, 0.5, 0.0035, 0.0011, 0.0195, 25.4, 0.056, 0.00006, 0.00004, 0.0038, 0.0018, 0.34, 0.033, 0.0036,
        0.15, 0.085, 6.93, 0.00049, 0.018, 0.0064, 0.22, 0.52, 0.0017, 0.0088, 0.00073, 0.012, 0.072, 0.010, 0.00017, 0.46, 0.013, 10.6 };
    NstarsN = TstarN.length;
    // The brightest stars of the night sky
    TstarB = new double[] { 7350, 4286, 9602, 4970, 12100, 15000, 3600, 25000, 28000, 3910, 3570, 25300, 4666, 8590, 8525,
        27000, 12460, 22200, 10286, 25000, 22000, 13600, 27500, 29000, 6015, 8866, 9020, 3626 };
    LstarB = new double[] { 10700, 170, 40, 78.7, 120000, 3150, 126000, 41700, 25000, 439, 75900, 20500, 43, 16.6, 196000,
        34000, 288, 38700, 30, 36300, 9211, 700, 537000, 250000, 1260, 210, 102, 1500 };
    NstarsB = TstarB.length;
    c = 2.99792458e8; h = 6.62607015e-34; k = 1.380649e-23; h4 = 0;
    twopihcc = 2 * Math.PI * h * c * c;
    cst = h * c / k;
    lambdaMax = 0; rmin = 10; rmax = 1000; range = 4; Imin = 0; Imax = 1; T1 = 0; T2 = 0;
    fT = "0"; fT2 = "";
    np = 300; scale = 0;
    nz = 30;
    z = new double[nz][2];
    for (int i = 0; i < nz; i++) z[i][0] = z[i][1] = i; // rises with wavelength
    a = 0; newA = 1; Dstar = 2 * SUN_RADIUS_IN_AU; size = 0;
    t = 0; dt = 0.1;
  }

  @Override
  public void _initialization() {
    Rs = Math.pow(10, Rstar);
    Temperature = SUN_TEMPERATURE * Ts;
    starProperties();
  }

  @Override
  public void _fixedRelations() {
    newA = Math.pow(10, a);
    Dstar = 2 * Rs * SUN_RADIUS_IN_AU;
    size = Math.toDegrees(2 * Math.atan(Dstar / 2 / newA));
  }

  /** Luminosity, spectral class, colour and blackbody curve of the star's radius and temperature. */
  private void starProperties() {
    luminosity = Rs * Rs * Math.pow(Ts, 4);
    int i = 0;
    while (i < TS.length && Temperature < TS[i]) i++;
    classStr = "OBAFGKM".substring(i, i + 1);
    // Colour: the star's light at red, green and blue wavelengths against the Sun's
    r = exitance(700, Temperature) / exitance(700, SUN_TEMPERATURE);
    g = exitance(546, Temperature) / exitance(546, SUN_TEMPERATURE);
    b = exitance(436, Temperature) / exitance(436, SUN_TEMPERATURE);
    double brightest = Math.max(r, Math.max(g, b));
    r = unit(r / brightest); g = unit(g / brightest); b = unit(b / brightest);
    color = new Color((float) r, (float) g, (float) b);
    lambdaMax = cst / (WIEN * Temperature) * 1e9;
    rmax = Math.max(1000, range * lambdaMax);
    Imax = exitance(lambdaMax, Temperature);
    fT = twopihcc + "/Math.pow(r*1e-9,5)/(Math.exp(" + cst / Temperature + "/(r*1e-9))-1)*1e-9";
  }

  /** Planck's spectral exitance in W/m^2/nm at a wavelength in nm. */
  double exitance(double wavelength, double temperature) {
    double meters = wavelength * 1e-9;
    return twopihcc / Math.pow(meters, 5) / (Math.exp(cst / (meters * temperature)) - 1) * 1e-9;
  }

  private static double unit(double value) { return value > 0 ? Math.min(1, value) : 0; }

  public double _method_for_smallStarMarker_x() { return Temperature; }

  public double _method_for_starTrace_x() { return Temperature; }

  public int _method_for_starTrace_markersize() { return (int) Math.max(1, Math.round(13 + 4 * Rstar)); }

  public void _method_for_radiusSlider_dragaction() {
    Rs = Math.pow(10, Rstar);
    starProperties();
  }

  public void _method_for_radiusValue_action() {
    Rstar = Math.log10(Rs);
    starProperties();
  }

  public void _method_for_tempSlider_dragaction() {
    Temperature = SUN_TEMPERATURE * Ts;
    starProperties();
  }

  public double _method_for_tempValue_variable() { return Temperature; }

  public void _method_for_tempValue_action() {
    Temperature = Double.parseDouble(_view.tempValue.getText().trim());
    Ts = Temperature / SUN_TEMPERATURE;
    starProperties();
  }

  public void _method_for_resetButton_action() { _reset(); }

  public String _method_for_PlottingPanel_BRmessage() { return String.format("Peak: %.0f nm", lambdaMax); }

  public int _method_for_InterpolatedPlot_levels() { return nz; }

  /** Apparent diameter, in degrees, of the star seen from newA AU. */
  public double _method_for_shape_sizeX() { return size; }

  public double _method_for_shape_sizeY() { return size; }
}
