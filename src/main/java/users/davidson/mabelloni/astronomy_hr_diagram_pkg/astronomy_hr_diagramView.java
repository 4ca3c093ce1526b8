/*
 * Builds and runs the Swing interface for an HR-diagram simulation on the EJS control library.
 * There is a main frame with a log-log temperature–luminosity plot and three rows of controls, and
 * two more frames whose visibility follows menu check boxes: one holds a spectrum plot and one
 * draws a single star. The constructor links itself to the model, resets it, builds every element
 * on the Swing event thread and registers one listener per model variable. Values move both ways:
 * read(String) copies a named control value into the model field of the same name, and
 * propagateValues pushes model fields back to the controls. A per-variable flag, cleared by
 * blockVariable and set again by read or reset, decides whether propagateValues may overwrite that
 * variable.
 */
package users.davidson.mabelloni.astronomy_hr_diagram_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlZInterpolatedPlot;
import org.colos.ejs.library.control.drawables.Plot2DWrapper;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.drawing2d.ControlText2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlMenu;
import org.colos.ejs.library.control.swing.ControlMenuBar;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;
import org.opensourcephysics.drawing2d.ElementText;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * Acts as the View for astronomy_hr_diagramSimulation. Each public component field is filled in
 * createControl from the object its control element returns, so every one of them is null until
 * the constructor has run createControl.
 */
class astronomy_hr_diagramView extends EjsControl implements View {

	/**
	 * Set once in the constructor. It is also used in propagateValues to report the play and pause
	 * state.
	 */
	private astronomy_hr_diagramSimulation _simulation=null;
	/**
	 * The model whose public fields read(String) writes and propagateValues reads. The constructor
	 * gets it by casting the simulation's model, so that model must be an astronomy_hr_diagram or
	 * the constructor throws ClassCastException.
	 */
	private astronomy_hr_diagram _model=null;
	/**
	 * Typed only as Component because the frame element's object is used for nothing here but
	 * holding a reference.
	 */
	public Component HRDiagramFrame;
	public JMenuBar menuBar;
	public JMenu stars;
	public JCheckBoxMenuItem checkBoxNearbyItem;
	public JCheckBoxMenuItem checkBoxBrightItem;
	public JMenu views;
	public JCheckBoxMenuItem checkBoxSpectrumItem;
	public JCheckBoxMenuItem checkBoxStarItem;
	/**
	 * The HR plot. Its x axis is temperature and its y axis is luminosity, both LOG10, with limits
	 * set in createControl and set again in reset.
	 */
	public PlottingPanel2D plottingPanel;
	public ElementText titleText;
	public ElementText tempText;
	public ElementText Ltext;
	/**
	 * Drawn from the TstarN and LstarN arrays. BrightStarTrace does the same with TstarB and
	 * LstarB.
	 */
	public InteractiveTrace NearbyStarTrace;
	public InteractiveTrace BrightStarTrace;
	public InteractiveTrace smallStarMarker;
	public InteractiveTrace starTrace;
	public JPanel controlPanel;
	public JPanel radiusPanel;
	public JLabel radiusLabel;
	public JSliderDouble radiusSlider;
	public JTextField radiusValue;
	public JPanel tempPanel;
	public JLabel tempLabel;
	public JSliderDouble tempSlider;
	public JTextField tempValue;
	public JPanel panel;
	public JPanel luminosityPanel;
	public JLabel LuminosityLabel;
	public JTextField luminosityValue;
	public JPanel bottomCenterPanel;
	public JPanel spectralPanel;
	public JLabel SpectralLabel;
	public JLabel spectralClassValue;
	public JButton resetButton;
	public Component spectrumFrame;
	/**
	 * Differs from plottingPanel only by the case of its first letter. Element names are
	 * case-sensitive strings, so "PlottingPanel" and "plottingPanel" are two separate elements,
	 * and a rename must keep them apart.
	 */
	public PlottingPanel2D PlottingPanel;
	/**
	 * Colour map drawn from the model's two-dimensional z array inside the spectrum plot.
	 */
	public Plot2DWrapper InterpolatedPlot;
	public InteractivePoligon redcurve;
	public Component orbitFrame;
	public DrawingPanel2D drawingPanel;
	public ElementShape shape;
	public JPanel separationPanel;
	public JLabel separation;
	/**
	 * Slider for the model variable a, shown in the star-view frame next to a field that displays
	 * newA.
	 */
	public JSliderDouble Aslider;
	public JTextField semimajorValue;

	/**
	 * One propagation flag per model variable exchanged with the controls. When a flag is true,
	 * propagateValues may push that model value to its control. blockVariable clears a flag, and
	 * read(String) or reset sets it again. Adding a model variable means adding a flag here plus
	 * matching entries in read, propagateValues, blockVariable, reset and the constructor's
	 * listener list.
	 */
	private boolean __Rs_canBeChanged__ = true,
			__Ts_canBeChanged__ = true,
			__luminosity_canBeChanged__ = true,
			__intensity_canBeChanged__ = true,
			__showMe_canBeChanged__ = true,
			__showSpectrum_canBeChanged__ = true,
			__showStar_canBeChanged__ = true,
			__showBright_canBeChanged__ = true,
			__showNearby_canBeChanged__ = true,
			__color_canBeChanged__ = true,
			__r_canBeChanged__ = true,
			__g_canBeChanged__ = true,
			__b_canBeChanged__ = true,
			__classStr_canBeChanged__ = true,
			__Temperature_canBeChanged__ = true,
			__NstarsB_canBeChanged__ = true,
			__TstarB_canBeChanged__ = true,
			__LstarB_canBeChanged__ = true,
			__NstarsN_canBeChanged__ = true,
			__TstarN_canBeChanged__ = true,
			__LstarN_canBeChanged__ = true,
			__Dstar_canBeChanged__ = true,
			__t_canBeChanged__ = true,
			__dt_canBeChanged__ = true,
			__nz_canBeChanged__ = true,
			__z_canBeChanged__ = true,
			__T1_canBeChanged__ = true,
			__T2_canBeChanged__ = true,
			__range_canBeChanged__ = true,
			__size_canBeChanged__ = true,
			__c_canBeChanged__ = true,
			__h_canBeChanged__ = true,
			__h4_canBeChanged__ = true,
			__twopihcc_canBeChanged__ = true,
			__k_canBeChanged__ = true,
			__cst_canBeChanged__ = true,
			__fT_canBeChanged__ = true,
			__fT2_canBeChanged__ = true,
			__rmin_canBeChanged__ = true,
			__rmax_canBeChanged__ = true,
			__np_canBeChanged__ = true,
			__Imin_canBeChanged__ = true,
			__Imax_canBeChanged__ = true,
			__n_canBeChanged__ = true,
			__TS_canBeChanged__ = true,
			__scale_canBeChanged__ = true,
			__lambdaMax_canBeChanged__ = true,
			__Rstar_canBeChanged__ = true,
			__a_canBeChanged__ = true,
			__newA_canBeChanged__ = true;

	/**
	 * Calls in the constructor are ordered: the model is linked and reset before initialize and
	 * before any element exists, and the elements are built before the first full update that
	 * includes them and before the listeners are added.
	 */
	public astronomy_hr_diagramView(astronomy_hr_diagramSimulation simulation, String _name, Frame _frame) {
		super(simulation,_name,_frame);
		_simulation = simulation;
		// The view writes straight into this model's public fields, so it keeps the typed
		// reference rather than going through the simulation.
		_model = (astronomy_hr_diagram) _simulation.getModel();
		// Links the model back to this view before the model is reset, so the model can reach the
		// view during _resetModel if it needs to.
		_model._view = this;
		// Registers named targets so that action strings given to elements, such as
		// "_model._onExit()" or "_model._method_for_resetButton_action()", can refer to
		// _simulation and _model by these names.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Resets the model first, so the update calls below copy freshly reset values into the
		// controls.
		_model._resetModel();
		initialize();

		// Turns off simulation updating while the interface is being built. The switch is turned
		// back on only after the second update, once every element exists.
		setUpdateSimulation(false);
		// Takes the codebase from the jnlp.codebase system property. When the property is unset,
		// new URL(null) throws, the empty catch swallows it, and the user codebase is left as it
		// was.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
		// This first update runs before createControl, so only values already registered in the
		// control are moved at this point.
		update();
		// Swing components must be created on the event dispatch thread. When the constructor is
		// already on that thread, createControl runs directly. Otherwise invokeAndWait blocks
		// until it finishes, so the component fields are set before the next lines use the
		// elements.
		if (SwingUtilities.isEventDispatchThread()) createControl();
		else {
			// If createControl throws, or the waiting thread is interrupted, the exception is only
			// printed and construction goes on, possibly with some elements missing.
			try { SwingUtilities.invokeAndWait(new Runnable() { public void run() { createControl(); } });}
			catch (InvocationTargetException e) {e.printStackTrace();}
			catch (InterruptedException ie) {ie.printStackTrace();}
		}
		// Called after createControl because the menu entries can only cover elements that already
		// exist.
		addElementsMenuEntries();
		update();
		// Simulation updating is turned back on here, before the listeners are added.
		setUpdateSimulation(true);
		// Adds one listener per exchanged variable, each with the action string apply("name"). The
		// name in the string must exactly match the case-sensitive name tested in read(String), or
		// a change to that variable never reaches the model.
		addListener("Rs","apply(\"Rs\")");
		addListener("Ts","apply(\"Ts\")");
		addListener("luminosity","apply(\"luminosity\")");
		addListener("intensity","apply(\"intensity\")");
		addListener("showMe","apply(\"showMe\")");
		addListener("showSpectrum","apply(\"showSpectrum\")");
		addListener("showStar","apply(\"showStar\")");
		addListener("showBright","apply(\"showBright\")");
		addListener("showNearby","apply(\"showNearby\")");
		addListener("color","apply(\"color\")");
		addListener("r","apply(\"r\")");
		addListener("g","apply(\"g\")");
		addListener("b","apply(\"b\")");
		addListener("classStr","apply(\"classStr\")");
		addListener("Temperature","apply(\"Temperature\")");
		addListener("NstarsB","apply(\"NstarsB\")");
		addListener("TstarB","apply(\"TstarB\")");
		addListener("LstarB","apply(\"LstarB\")");
		addListener("NstarsN","apply(\"NstarsN\")");
		addListener("TstarN","apply(\"TstarN\")");
		addListener("LstarN","apply(\"LstarN\")");
		addListener("Dstar","apply(\"Dstar\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("nz","apply(\"nz\")");
		addListener("z","apply(\"z\")");
		addListener("T1","apply(\"T1\")");
		addListener("T2","apply(\"T2\")");
		addListener("range","apply(\"range\")");
		addListener("size","apply(\"size\")");
		addListener("c","apply(\"c\")");
		addListener("h","apply(\"h\")");
		addListener("h4","apply(\"h4\")");
		addListener("twopihcc","apply(\"twopihcc\")");
		addListener("k","apply(\"k\")");
		addListener("cst","apply(\"cst\")");
		addListener("fT","apply(\"fT\")");
		addListener("fT2","apply(\"fT2\")");
		addListener("rmin","apply(\"rmin\")");
		addListener("rmax","apply(\"rmax\")");
		addListener("np","apply(\"np\")");
		addListener("Imin","apply(\"Imin\")");
		addListener("Imax","apply(\"Imax\")");
		addListener("n","apply(\"n\")");
		addListener("TS","apply(\"TS\")");
		addListener("scale","apply(\"scale\")");
		addListener("lambdaMax","apply(\"lambdaMax\")");
		addListener("Rstar","apply(\"Rstar\")");
		addListener("a","apply(\"a\")");
		addListener("newA","apply(\"newA\")");
	}

	/**
	 * Does nothing. All copying into the model happens in read(String), one variable at a time.
	 */
	public void read() { }

	/**
	 * Copies the control value named _n into the model field of the same name and sets that
	 * variable's propagation flag back to true, undoing any blockVariable on it. The names are
	 * distinct strings, so at most one branch matches. An unknown name, or null, matches none and
	 * changes nothing. Scalars are read with the getter matching the field's type: getDouble,
	 * getInt, getBoolean, getString or getObject.
	 */
	public void read(String _n  ) {
		// Sets the flag back to true together with the assignment, so after a control change the
		// next propagateValues sends the model's value to the control again.
		if ("Rs".equals(_n)) { _model.Rs = getDouble("Rs"); __Rs_canBeChanged__ = true; }
		if ("Ts".equals(_n)) { _model.Ts = getDouble("Ts"); __Ts_canBeChanged__ = true; }
		if ("luminosity".equals(_n)) { _model.luminosity = getDouble("luminosity"); __luminosity_canBeChanged__ = true; }
		if ("intensity".equals(_n)) { _model.intensity = getDouble("intensity"); __intensity_canBeChanged__ = true; }
		if ("showMe".equals(_n)) { _model.showMe = getBoolean("showMe"); __showMe_canBeChanged__ = true; }
		if ("showSpectrum".equals(_n)) { _model.showSpectrum = getBoolean("showSpectrum"); __showSpectrum_canBeChanged__ = true; }
		if ("showStar".equals(_n)) { _model.showStar = getBoolean("showStar"); __showStar_canBeChanged__ = true; }
		if ("showBright".equals(_n)) { _model.showBright = getBoolean("showBright"); __showBright_canBeChanged__ = true; }
		if ("showNearby".equals(_n)) { _model.showNearby = getBoolean("showNearby"); __showNearby_canBeChanged__ = true; }
		// The colour travels as a plain Object with no cast, so whatever object the control holds
		// becomes the model's color as it is.
		if ("color".equals(_n)) { _model.color = getObject("color"); __color_canBeChanged__ = true; }
		if ("r".equals(_n)) { _model.r = getDouble("r"); __r_canBeChanged__ = true; }
		if ("g".equals(_n)) { _model.g = getDouble("g"); __g_canBeChanged__ = true; }
		if ("b".equals(_n)) { _model.b = getDouble("b"); __b_canBeChanged__ = true; }
		if ("classStr".equals(_n)) { _model.classStr = getString("classStr"); __classStr_canBeChanged__ = true; }
		if ("Temperature".equals(_n)) { _model.Temperature = getDouble("Temperature"); __Temperature_canBeChanged__ = true; }
		// A count read with getInt. The TstarB and LstarB arrays are copied on their own branches,
		// so nothing here checks that this count matches their lengths.
		if ("NstarsB".equals(_n)) { _model.NstarsB = getInt("NstarsB"); __NstarsB_canBeChanged__ = true; }
		// Copies element by element into the model's existing array instead of replacing it, so
		// the model keeps its own array object. The copy length is the shorter of the two arrays.
		// For example, 120 incoming values into a 100-element TstarB copy only indices 0 to 99,
		// and 80 incoming values overwrite indices 0 to 79 and leave 80 to 99 as they were. A
		// value that is not a double[] throws ClassCastException.
		if ("TstarB".equals(_n)) { double _value[] = (double[]) getValue("TstarB").getObject(); int _size = _value.length; if ( _size > _model.TstarB.length) _size =  _model.TstarB.length; for (int _i=0; _i<_size; _i++) _model.TstarB[_i] = _value[_i]; __TstarB_canBeChanged__ = true; }
		if ("LstarB".equals(_n)) { double _value[] = (double[]) getValue("LstarB").getObject(); int _size = _value.length; if ( _size > _model.LstarB.length) _size =  _model.LstarB.length; for (int _i=0; _i<_size; _i++) _model.LstarB[_i] = _value[_i]; __LstarB_canBeChanged__ = true; }
		if ("NstarsN".equals(_n)) { _model.NstarsN = getInt("NstarsN"); __NstarsN_canBeChanged__ = true; }
		if ("TstarN".equals(_n)) { double _value[] = (double[]) getValue("TstarN").getObject(); int _size = _value.length; if ( _size > _model.TstarN.length) _size =  _model.TstarN.length; for (int _i=0; _i<_size; _i++) _model.TstarN[_i] = _value[_i]; __TstarN_canBeChanged__ = true; }
		if ("LstarN".equals(_n)) { double _value[] = (double[]) getValue("LstarN").getObject(); int _size = _value.length; if ( _size > _model.LstarN.length) _size =  _model.LstarN.length; for (int _i=0; _i<_size; _i++) _model.LstarN[_i] = _value[_i]; __LstarN_canBeChanged__ = true; }
		if ("Dstar".equals(_n)) { _model.Dstar = getDouble("Dstar"); __Dstar_canBeChanged__ = true; }
		if ("t".equals(_n)) { _model.t = getDouble("t"); __t_canBeChanged__ = true; }
		if ("dt".equals(_n)) { _model.dt = getDouble("dt"); __dt_canBeChanged__ = true; }
		if ("nz".equals(_n)) { _model.nz = getInt("nz"); __nz_canBeChanged__ = true; }
		// The two-dimensional version of the truncating copy. The row count is the smaller of the
		// two outer lengths, and each row is then cut to the smaller of its own two lengths. With
		// an incoming 3×5 array and a model z of 2×4, only the top-left 2×4 block is written. Rows
		// of different lengths are handled row by row.
		if ("z".equals(_n)) { double _value[][] = (double[][]) getValue("z").getObject(); int _size = _value.length; if ( _size > _model.z.length) _size =  _model.z.length; for (int _i=0; _i<_size; _i++) { int _size2 = _value[_i].length; if ( _size2 > _model.z[_i].length) _size2 =  _model.z[_i].length; for (int _j=0; _j<_size2; _j++) _model.z[_i][_j] = _value[_i][_j]; } __z_canBeChanged__ = true; }
		if ("T1".equals(_n)) { _model.T1 = getDouble("T1"); __T1_canBeChanged__ = true; }
		if ("T2".equals(_n)) { _model.T2 = getDouble("T2"); __T2_canBeChanged__ = true; }
		if ("range".equals(_n)) { _model.range = getDouble("range"); __range_canBeChanged__ = true; }
		if ("size".equals(_n)) { _model.size = getDouble("size"); __size_canBeChanged__ = true; }
		if ("c".equals(_n)) { _model.c = getDouble("c"); __c_canBeChanged__ = true; }
		if ("h".equals(_n)) { _model.h = getDouble("h"); __h_canBeChanged__ = true; }
		if ("h4".equals(_n)) { _model.h4 = getDouble("h4"); __h4_canBeChanged__ = true; }
		if ("twopihcc".equals(_n)) { _model.twopihcc = getDouble("twopihcc"); __twopihcc_canBeChanged__ = true; }
		if ("k".equals(_n)) { _model.k = getDouble("k"); __k_canBeChanged__ = true; }
		if ("cst".equals(_n)) { _model.cst = getDouble("cst"); __cst_canBeChanged__ = true; }
		// fT and fT2 are strings. fT is also used as the y function of redcurve in createControl,
		// so changing it here changes that curve's formula as well.
		if ("fT".equals(_n)) { _model.fT = getString("fT"); __fT_canBeChanged__ = true; }
		if ("fT2".equals(_n)) { _model.fT2 = getString("fT2"); __fT2_canBeChanged__ = true; }
		if ("rmin".equals(_n)) { _model.rmin = getDouble("rmin"); __rmin_canBeChanged__ = true; }
		if ("rmax".equals(_n)) { _model.rmax = getDouble("rmax"); __rmax_canBeChanged__ = true; }
		if ("np".equals(_n)) { _model.np = getInt("np"); __np_canBeChanged__ = true; }
		if ("Imin".equals(_n)) { _model.Imin = getDouble("Imin"); __Imin_canBeChanged__ = true; }
		if ("Imax".equals(_n)) { _model.Imax = getDouble("Imax"); __Imax_canBeChanged__ = true; }
		if ("n".equals(_n)) { _model.n = getInt("n"); __n_canBeChanged__ = true; }
		if ("TS".equals(_n)) { double _value[] = (double[]) getValue("TS").getObject(); int _size = _value.length; if ( _size > _model.TS.length) _size =  _model.TS.length; for (int _i=0; _i<_size; _i++) _model.TS[_i] = _value[_i]; __TS_canBeChanged__ = true; }
		if ("scale".equals(_n)) { _model.scale = getInt("scale"); __scale_canBeChanged__ = true; }
		if ("lambdaMax".equals(_n)) { _model.lambdaMax = getDouble("lambdaMax"); __lambdaMax_canBeChanged__ = true; }
		if ("Rstar".equals(_n)) { _model.Rstar = getDouble("Rstar"); __Rstar_canBeChanged__ = true; }
		if ("a".equals(_n)) { _model.a = getDouble("a"); __a_canBeChanged__ = true; }
		if ("newA".equals(_n)) { _model.newA = getDouble("newA"); __newA_canBeChanged__ = true; }
	}

	/**
	 * Pushes model state to the controls. Play and pause state are always sent. Every other
	 * variable is sent only while its flag is true, so a variable blocked by blockVariable keeps
	 * its control value until read(String) or reset sets the flag again.
	 */
	public void propagateValues() {
		// These two entries have no flag and are not listed in read or blockVariable, so they go
		// only from the simulation to the controls and are never copied into the model.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// Each setValue passes the model's current value. The flag check comes first, so a blocked
		// variable is skipped entirely, not sent with an old value.
		if (__Rs_canBeChanged__) { setValue("Rs",_model.Rs); }
		if (__Ts_canBeChanged__) { setValue("Ts",_model.Ts); }
		if (__luminosity_canBeChanged__) { setValue("luminosity",_model.luminosity); }
		if (__intensity_canBeChanged__) { setValue("intensity",_model.intensity); }
		if (__showMe_canBeChanged__) { setValue("showMe",_model.showMe); }
		if (__showSpectrum_canBeChanged__) { setValue("showSpectrum",_model.showSpectrum); }
		if (__showStar_canBeChanged__) { setValue("showStar",_model.showStar); }
		if (__showBright_canBeChanged__) { setValue("showBright",_model.showBright); }
		if (__showNearby_canBeChanged__) { setValue("showNearby",_model.showNearby); }
		if (__color_canBeChanged__) { setValue("color",_model.color); }
		if (__r_canBeChanged__) { setValue("r",_model.r); }
		if (__g_canBeChanged__) { setValue("g",_model.g); }
		if (__b_canBeChanged__) { setValue("b",_model.b); }
		if (__classStr_canBeChanged__) { setValue("classStr",_model.classStr); }
		if (__Temperature_canBeChanged__) { setValue("Temperature",_model.Temperature); }
		if (__NstarsB_canBeChanged__) { setValue("NstarsB",_model.NstarsB); }
		// Arrays are handed over as the model's own array references. Any change to those array
		// objects therefore shows up on both sides, without a copy.
		if (__TstarB_canBeChanged__) { setValue("TstarB",_model.TstarB); }
		if (__LstarB_canBeChanged__) { setValue("LstarB",_model.LstarB); }
		if (__NstarsN_canBeChanged__) { setValue("NstarsN",_model.NstarsN); }
		if (__TstarN_canBeChanged__) { setValue("TstarN",_model.TstarN); }
		if (__LstarN_canBeChanged__) { setValue("LstarN",_model.LstarN); }
		if (__Dstar_canBeChanged__) { setValue("Dstar",_model.Dstar); }
		if (__t_canBeChanged__) { setValue("t",_model.t); }
		if (__dt_canBeChanged__) { setValue("dt",_model.dt); }
		if (__nz_canBeChanged__) { setValue("nz",_model.nz); }
		if (__z_canBeChanged__) { setValue("z",_model.z); }
		if (__T1_canBeChanged__) { setValue("T1",_model.T1); }
		if (__T2_canBeChanged__) { setValue("T2",_model.T2); }
		if (__range_canBeChanged__) { setValue("range",_model.range); }
		if (__size_canBeChanged__) { setValue("size",_model.size); }
		if (__c_canBeChanged__) { setValue("c",_model.c); }
		if (__h_canBeChanged__) { setValue("h",_model.h); }
		if (__h4_canBeChanged__) { setValue("h4",_model.h4); }
		if (__twopihcc_canBeChanged__) { setValue("twopihcc",_model.twopihcc); }
		if (__k_canBeChanged__) { setValue("k",_model.k); }
		if (__cst_canBeChanged__) { setValue("cst",_model.cst); }
		if (__fT_canBeChanged__) { setValue("fT",_model.fT); }
		if (__fT2_canBeChanged__) { setValue("fT2",_model.fT2); }
		if (__rmin_canBeChanged__) { setValue("rmin",_model.rmin); }
		if (__rmax_canBeChanged__) { setValue("rmax",_model.rmax); }
		if (__np_canBeChanged__) { setValue("np",_model.np); }
		if (__Imin_canBeChanged__) { setValue("Imin",_model.Imin); }
		if (__Imax_canBeChanged__) { setValue("Imax",_model.Imax); }
		if (__n_canBeChanged__) { setValue("n",_model.n); }
		if (__TS_canBeChanged__) { setValue("TS",_model.TS); }
		if (__scale_canBeChanged__) { setValue("scale",_model.scale); }
		if (__lambdaMax_canBeChanged__) { setValue("lambdaMax",_model.lambdaMax); }
		if (__Rstar_canBeChanged__) { setValue("Rstar",_model.Rstar); }
		if (__a_canBeChanged__) { setValue("a",_model.a); }
		if (__newA_canBeChanged__) { setValue("newA",_model.newA); }
	}

	/**
	 * Clears the propagation flag for the named variable, so propagateValues stops sending it. At
	 * most one branch matches, and an unknown or null name changes nothing. Blocking an already
	 * blocked variable has no further effect.
	 */
	public void blockVariable(String _v) {
		if ("Rs".equals(_v)) { __Rs_canBeChanged__ = false; }
		if ("Ts".equals(_v)) { __Ts_canBeChanged__ = false; }
		if ("luminosity".equals(_v)) { __luminosity_canBeChanged__ = false; }
		if ("intensity".equals(_v)) { __intensity_canBeChanged__ = false; }
		if ("showMe".equals(_v)) { __showMe_canBeChanged__ = false; }
		if ("showSpectrum".equals(_v)) { __showSpectrum_canBeChanged__ = false; }
		if ("showStar".equals(_v)) { __showStar_canBeChanged__ = false; }
		if ("showBright".equals(_v)) { __showBright_canBeChanged__ = false; }
		if ("showNearby".equals(_v)) { __showNearby_canBeChanged__ = false; }
		if ("color".equals(_v)) { __color_canBeChanged__ = false; }
		if ("r".equals(_v)) { __r_canBeChanged__ = false; }
		if ("g".equals(_v)) { __g_canBeChanged__ = false; }
		if ("b".equals(_v)) { __b_canBeChanged__ = false; }
		if ("classStr".equals(_v)) { __classStr_canBeChanged__ = false; }
		if ("Temperature".equals(_v)) { __Temperature_canBeChanged__ = false; }
		if ("NstarsB".equals(_v)) { __NstarsB_canBeChanged__ = false; }
		if ("TstarB".equals(_v)) { __TstarB_canBeChanged__ = false; }
		if ("LstarB".equals(_v)) { __LstarB_canBeChanged__ = false; }
		if ("NstarsN".equals(_v)) { __NstarsN_canBeChanged__ = false; }
		if ("TstarN".equals(_v)) { __TstarN_canBeChanged__ = false; }
		if ("LstarN".equals(_v)) { __LstarN_canBeChanged__ = false; }
		if ("Dstar".equals(_v)) { __Dstar_canBeChanged__ = false; }
		if ("t".equals(_v)) { __t_canBeChanged__ = false; }
		if ("dt".equals(_v)) { __dt_canBeChanged__ = false; }
		if ("nz".equals(_v)) { __nz_canBeChanged__ = false; }
		if ("z".equals(_v)) { __z_canBeChanged__ = false; }
		if ("T1".equals(_v)) { __T1_canBeChanged__ = false; }
		if ("T2".equals(_v)) { __T2_canBeChanged__ = false; }
		if ("range".equals(_v)) { __range_canBeChanged__ = false; }
		if ("size".equals(_v)) { __size_canBeChanged__ = false; }
		if ("c".equals(_v)) { __c_canBeChanged__ = false; }
		if ("h".equals(_v)) { __h_canBeChanged__ = false; }
		if ("h4".equals(_v)) { __h4_canBeChanged__ = false; }
		if ("twopihcc".equals(_v)) { __twopihcc_canBeChanged__ = false; }
		if ("k".equals(_v)) { __k_canBeChanged__ = false; }
		if ("cst".equals(_v)) { __cst_canBeChanged__ = false; }
		if ("fT".equals(_v)) { __fT_canBeChanged__ = false; }
		if ("fT2".equals(_v)) { __fT2_canBeChanged__ = false; }
		if ("rmin".equals(_v)) { __rmin_canBeChanged__ = false; }
		if ("rmax".equals(_v)) { __rmax_canBeChanged__ = false; }
		if ("np".equals(_v)) { __np_canBeChanged__ = false; }
		if ("Imin".equals(_v)) { __Imin_canBeChanged__ = false; }
		if ("Imax".equals(_v)) { __Imax_canBeChanged__ = false; }
		if ("n".equals(_v)) { __n_canBeChanged__ = false; }
		if ("TS".equals(_v)) { __TS_canBeChanged__ = false; }
		if ("scale".equals(_v)) { __scale_canBeChanged__ = false; }
		if ("lambdaMax".equals(_v)) { __lambdaMax_canBeChanged__ = false; }
		if ("Rstar".equals(_v)) { __Rstar_canBeChanged__ = false; }
		if ("a".equals(_v)) { __a_canBeChanged__ = false; }
		if ("newA".equals(_v)) { __newA_canBeChanged__ = false; }
	}

	/**
	 * Builds every element in order. Each element gets a name, its properties and, where shown, a
	 * parent element given by name. Every parent named here is added earlier in this method, so
	 * moving an element above its parent breaks that ordering. Each element except the first is
	 * given the same second action, updateAfterModelAction(). A property value that is a model
	 * variable name, such as "showNearby" or "Rstar", ties that property to the variable. A value
	 * between percent signs takes the result of the named model method.
	 */
	private void createControl() {
		// An invisible 100×100 frame with no parent and no component field. It is not touched
		// again in reset.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main frame. Exiting calls the model's _onExit method through the "_model" target
		// registered in the constructor. Its border layout places the menu bar west, the HR plot
		// in the center and the control panel south.
		HRDiagramFrame = (Component) addElement(new ControlFrame(),"HRDiagramFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title","HR Diagram")
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","20,10")
			.setProperty("size","440,484")
			.getObject();
		// The menu bar is placed at the west position of the frame's border layout, not through a
		// frame menu-bar slot.
		menuBar = (JMenuBar) addElement(new ControlMenuBar(),"menuBar")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","HRDiagramFrame")
			.getObject();
		stars = (JMenu) addElement(new ControlMenu(),"stars")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuBar")
			.setProperty("text","Change Stars")
			.getObject();
		// Tied to the model variable showNearby, which also sets the visible property of
		// NearbyStarTrace, so ticking this item shows or hides that trace. The constant selected
		// value of "true" is set here and again in reset.
		checkBoxNearbyItem = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxNearbyItem")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","stars")
			.setProperty("variable","showNearby")
			.setProperty("selected","true")
			.setProperty("text","Show Nearby Stars")
			.getObject();
		checkBoxBrightItem = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxBrightItem")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","stars")
			.setProperty("variable","showBright")
			.setProperty("selected","true")
			.setProperty("text","Show Bright Stars")
			.getObject();
		views = (JMenu) addElement(new ControlMenu(),"views")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","menuBar")
			.setProperty("text","Additional Views")
			.getObject();
		checkBoxSpectrumItem = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxSpectrumItem")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","views")
			.setProperty("variable","showSpectrum")
			.setProperty("text","Show Blackbody Curve")
			.getObject();
		checkBoxStarItem = (JCheckBoxMenuItem) addElement(new ControlCheckBoxMenuItem(),"checkBoxStarItem")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","views")
			.setProperty("variable","showStar")
			.setProperty("text","Show Star View")
			.getObject();
		// Both axes use LOG10 with autoscale off. minimumX (100000) is set above maximumX (1000),
		// so the temperature range is given from high to low. The y range 0.00001 to 1000000
		// covers eleven powers of ten.
		plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","HRDiagramFrame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","100000")
			.setProperty("maximumX","1000")
			.setProperty("minimumY","0.00001")
			.setProperty("maximumY","1000000")
			.setProperty("showAxes","true")
			.setProperty("axesType","CARTESIAN2")
			.setProperty("titleX","")
			.setProperty("xaxisType","LOG10")
			.setProperty("majorTicksX","true")
			.setProperty("titleY","")
			.setProperty("yaxisType","LOG10")
			.setProperty("majorTicksY","true")
			.setProperty("showCoordinates","true")
			.getObject();
		// The text positions are in the plot's data coordinates: x=10000 lies between the x limits
		// and y=255000 lies near the top of the log y range, so the title moves if the axis limits
		// change.
		titleText = (ElementText) addElement(new ControlText2D(),"titleText")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","10000")
			.setProperty("y","255000")
			.setProperty("pixelSize","true")
			.setProperty("scalex","10")
			.setProperty("scaley","10")
			.setProperty("text","HR Diagram")
			.setProperty("font","Times New Roman,BOLD,20")
			.getObject();
		tempText = (ElementText) addElement(new ControlText2D(),"tempText")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","10000")
			.setProperty("y","0.00002")
			.setProperty("pixelSize","true")
			.setProperty("text","T (K)")
			.setProperty("font","Times New Roman,BOLD,16")
			.getObject();
		// Placed at x=80000 near the high-temperature end, with a transformation of ro:90d so the
		// y-axis label reads vertically.
		Ltext = (ElementText) addElement(new ControlText2D(),"Ltext")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","80000")
			.setProperty("y","3")
			.setProperty("pixelSize","true")
			.setProperty("scalex","20")
			.setProperty("scaley","20")
			.setProperty("transformation","ro:90d")
			.setProperty("text","L/L_sun")
			.setProperty("font","Times New Roman,BOLD,16")
			.getObject();
		// x and y come from the whole TstarN and LstarN arrays, one point per index. With
		// connected set to false, only markers are drawn. Visibility follows showNearby, which is
		// set by checkBoxNearbyItem.
		NearbyStarTrace = (InteractiveTrace) addElement(new ControlTrace(),"NearbyStarTrace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","TstarN")
			.setProperty("y","LstarN")
			.setProperty("visible","showNearby")
			.setProperty("connected","false")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","6")
			.setProperty("secondaryColor","212,212,212,255")
			.getObject();
		BrightStarTrace = (InteractiveTrace) addElement(new ControlTrace(),"BrightStarTrace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","TstarB")
			.setProperty("y","LstarB")
			.setProperty("visible","showBright")
			.setProperty("connected","false")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","6")
			.setProperty("secondaryColor","212,212,212,255")
			.getObject();
		// Marks the current star: x comes from a model method, y comes from luminosity, and the
		// fill colour comes from the model's color. With norepeat set to true, repeated identical
		// points are not added again. Visibility follows showMe.
		smallStarMarker = (InteractiveTrace) addElement(new ControlTrace(),"smallStarMarker")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","%_model._method_for_smallStarMarker_x()%")
			.setProperty("y","luminosity")
			.setProperty("visible","showMe")
			.setProperty("norepeat","true")
			.setProperty("connected","false")
			.setProperty("style","RECTANGLE")
			.setProperty("markersize","13")
			.setProperty("secondaryColor","color")
			.getObject();
		// Unlike smallStarMarker, this trace joins its points and takes its marker size from a
		// model method. It has no visible binding, so it stays visible.
		starTrace = (InteractiveTrace) addElement(new ControlTrace(),"starTrace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","plottingPanel")
			.setProperty("x","%_model._method_for_starTrace_x()%")
			.setProperty("y","luminosity")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","%_model._method_for_starTrace_markersize()%")
			.setProperty("secondaryColor","color")
			.getObject();
		// Grid of three rows and one column. Swing grid layout fills cells in the order children
		// are added, so the radius, temperature and bottom panels appear in that order from top to
		// bottom.
		controlPanel = (JPanel) addElement(new ControlPanel(),"controlPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","HRDiagramFrame")
			.setProperty("layout","GRID:3,1,0,0")
			.getObject();
		radiusPanel = (JPanel) addElement(new ControlPanel(),"radiusPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","border")
			.getObject();
		radiusLabel = (JLabel) addElement(new ControlLabel(),"radiusLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","radiusPanel")
			.setProperty("text","R/R_s: ")
			.setProperty("alignment","RIGHT")
			.setProperty("size","43,24")
			.setProperty("tooltip","Radius of star in terms of radius of Sun.")
			.getObject();
		// The slider changes Rstar within −3 to 3, while the field beside it displays Rs, a
		// separate variable. Any relation between the two comes from the model's drag-action
		// method.
		radiusSlider = (JSliderDouble) addElement(new ControlSlider(),"radiusSlider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","radiusPanel")
			.setProperty("variable","Rstar")
			.setProperty("value","0.0")
			.setProperty("minimum","-3")
			.setProperty("maximum","3")
			.setProperty("dragaction","_model._method_for_radiusSlider_dragaction()")
			.setProperty("tooltip","Slide to change radius of star in terms of radius of Sun.")
			.getObject();
		// Read-only display of Rs formatted to three decimals. It still has an action bound to a
		// model method.
		radiusValue = (JTextField) addElement(new ControlParsedNumberField(),"radiusValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","radiusPanel")
			.setProperty("variable","Rs")
			.setProperty("value","1.0")
			.setProperty("format","0.000")
			.setProperty("editable","false")
			.setProperty("action","_model._method_for_radiusValue_action()")
			.setProperty("columns","5")
			.setProperty("size","60,24")
			.setProperty("tooltip","Radius of star in terms of radius of Sun.")
			.getObject();
		tempPanel = (JPanel) addElement(new ControlPanel(),"tempPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","border")
			.getObject();
		tempLabel = (JLabel) addElement(new ControlLabel(),"tempLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","tempPanel")
			.setProperty("text","T (K): ")
			.setProperty("alignment","RIGHT")
			.setProperty("size","43,24")
			.setProperty("tooltip","Temperature of star in Kelvin.")
			.getObject();
		// Moves Ts between 0.5 and 6.5. The number shown beside it comes from a separate model
		// method, so the slider value and the displayed temperature are different quantities.
		tempSlider = (JSliderDouble) addElement(new ControlSlider(),"tempSlider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","tempPanel")
			.setProperty("variable","Ts")
			.setProperty("value","0.99998")
			.setProperty("minimum","0.5")
			.setProperty("maximum","6.5")
			.setProperty("dragaction","_model._method_for_tempSlider_dragaction()")
			.setProperty("tooltip","Slide to change temperature of star in Kelvin.")
			.getObject();
		// The field's variable is given as a model method result, and its value 5780 is only the
		// starting text. Unlike radiusValue, this field is editable, and its action calls a model
		// method.
		tempValue = (JTextField) addElement(new ControlParsedNumberField(),"tempValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","tempPanel")
			.setProperty("variable","%_model._method_for_tempValue_variable()%")
			.setProperty("value","5780")
			.setProperty("format","0")
			.setProperty("action","_model._method_for_tempValue_action()")
			.setProperty("columns","5")
			.setProperty("size","60,24")
			.setProperty("tooltip","Temperature of star in Kelvin.")
			.getObject();
		// Third grid row, using a zero-gap border layout: luminosity at west, spectral class in
		// the center and the reset button at east.
		panel = (JPanel) addElement(new ControlPanel(),"panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","controlPanel")
			.setProperty("layout","BORDER:0,0")
			.setProperty("size","420,24")
			.getObject();
		luminosityPanel = (JPanel) addElement(new ControlPanel(),"luminosityPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","panel")
			.setProperty("layout","border")
			.getObject();
		LuminosityLabel = (JLabel) addElement(new ControlLabel(),"LuminosityLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","luminosityPanel")
			.setProperty("text"," L / Lsun: ")
			.setProperty("alignment","RIGHT")
			.setProperty("tooltip","Luminosity of the star / L_sun.")
			.getObject();
		luminosityValue = (JTextField) addElement(new ControlParsedNumberField(),"luminosityValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","luminosityPanel")
			.setProperty("variable","luminosity")
			.setProperty("value","1")
			.setProperty("format","0.000")
			.setProperty("editable","false")
			.setProperty("columns","10")
			.setProperty("size","100,24")
			.setProperty("tooltip","Luminosity of star / L_sun.")
			.getObject();
		// Nested panels place the spectral-class label and value at the west of the center area,
		// using a flow layout with no gaps.
		bottomCenterPanel = (JPanel) addElement(new ControlPanel(),"bottomCenterPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","panel")
			.setProperty("layout","border")
			.setProperty("size","300,24")
			.getObject();
		spectralPanel = (JPanel) addElement(new ControlPanel(),"spectralPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","bottomCenterPanel")
			.setProperty("layout","FLOW:center,0,0")
			.setProperty("size","200,24")
			.getObject();
		SpectralLabel = (JLabel) addElement(new ControlLabel(),"SpectralLabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","spectralPanel")
			.setProperty("text","Spectral Class: ")
			.setProperty("size","100,24")
			.setProperty("tooltip","Spectral class of the star.")
			.getObject();
		// Its text is the current classStr, so the label updates whenever classStr is pushed by
		// propagateValues.
		spectralClassValue = (JLabel) addElement(new ControlLabel(),"spectralClassValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","spectralPanel")
			.setProperty("text","%classStr%")
			.setProperty("size","16,24")
			.setProperty("font","Times New Roman,BOLD,16")
			.setProperty("tooltip","Spectral class of the star.")
			.getObject();
		// Clicking runs the model's reset-button method. The icon is a resource path on the Open
		// Source Physics classpath.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","panel")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("size","40,24")
			.getObject();
		// Visibility follows showSpectrum, which checkBoxSpectrumItem sets, so unticking the menu
		// item hides the whole frame.
		spectrumFrame = (Component) addElement(new ControlFrame(),"spectrumFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title","Blackbody Radiation Curve")
			.setProperty("layout","border")
			.setProperty("visible","showSpectrum")
			.setProperty("location","475,9")
			.setProperty("size","600,375")
			.getObject();
		// Unlike the HR plot, both axes autoscale and the x axis is LINEAR. The bottom-right
		// message comes from a model method.
		PlottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PlottingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","spectrumFrame")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","1000")
			.setProperty("minimumY","0")
			.setProperty("maximumY","1.2")
			.setProperty("title","Power Density (Intensity / Wavelength) vs. Wavelength")
			.setProperty("axesType","Cartesian1")
			.setProperty("titleX","$\\lamda$  wavelength (nm)")
			.setProperty("xaxisType","LINEAR")
			.setProperty("majorTicksX","true")
			.setProperty("titleY","Power Density ( W / m^{2} / nm )")
			.setProperty("yaxisType","scale")
			.setProperty("showCoordinates","true")
			.setProperty("BRmessage","%_model._method_for_PlottingPanel_BRmessage()%")
			.getObject();
		// Draws the model's z array as a spectrum-coloured map spanning x 400 to 700 and y from 0
		// to the model's Imax. Its level count comes from a model method. With autoscaleZ on, the
		// z range follows the data instead of staying at 0 to 1.
		InterpolatedPlot = (Plot2DWrapper) addElement(new ControlZInterpolatedPlot(),"InterpolatedPlot")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("z","z")
			.setProperty("autoscaleZ","true")
			.setProperty("minimumZ","0")
			.setProperty("maximumZ","1")
			.setProperty("minimumX","400")
			.setProperty("maximumX","700")
			.setProperty("minimumY","0")
			.setProperty("maximumY","Imax")
			.setProperty("levels","%_model._method_for_InterpolatedPlot_levels()%")
			.setProperty("colormode","SPECTRUM")
			.setProperty("showgrid","false")
			.getObject();
		// Plots np points with the parameter r running from rmin to rmax: x is r itself and y is
		// the expression held in the model string fT, in Java syntax. Because fT is read as a
		// bound variable, a new formula string changes the curve without any code change here.
		redcurve = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"redcurve")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","PlottingPanel")
			.setProperty("points","np")
			.setProperty("min","rmin")
			.setProperty("max","rmax")
			.setProperty("variable","r")
			.setProperty("functionx","r")
			.setProperty("functiony","%fT%")
			.setProperty("javaSyntax","true")
			.setProperty("color","BLACK")
			.setProperty("stroke","2")
			.setProperty("enabled","false")
			.getObject();
		// Visibility follows showStar, which checkBoxStarItem sets.
		orbitFrame = (Component) addElement(new ControlFrame(),"orbitFrame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title","Faraway Star View")
			.setProperty("layout","border")
			.setProperty("visible","showStar")
			.setProperty("location","576,440")
			.setProperty("size","400,400")
			.getObject();
		// A fixed, square −5 to 5 view with a black background, so the star shape's size on screen
		// changes only through its own size properties.
		drawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"drawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","orbitFrame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-5.0")
			.setProperty("maximumX","5.0")
			.setProperty("minimumY","-5.0")
			.setProperty("maximumY","5.0")
			.setProperty("square","true")
			.setProperty("background","BLACK")
			.getObject();
		// An ellipse whose two sizes each come from a model method and whose fill comes from the
		// model's color.
		shape = (ElementShape) addElement(new ControlShape2D(),"shape")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","drawingPanel")
			.setProperty("sizeX","%_model._method_for_shape_sizeX()%")
			.setProperty("sizeY","%_model._method_for_shape_sizeY()%")
			.setProperty("style","ELLIPSE")
			.setProperty("fillColor","color")
			.getObject();
		separationPanel = (JPanel) addElement(new ControlPanel(),"separationPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","orbitFrame")
			.setProperty("layout","BORDER:0,0")
			.getObject();
		separation = (JLabel) addElement(new ControlLabel(),"separation")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","separationPanel")
			.setProperty("text"," separation (AU): ")
			.setProperty("alignment","RIGHT")
			.setProperty("tooltip","Separation between star and observer.")
			.getObject();
		// Moves a between −2 and 6. The field beside it displays newA, not a, so the two values
		// differ unless the model keeps them equal.
		Aslider = (JSliderDouble) addElement(new ControlSlider(),"Aslider")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","separationPanel")
			.setProperty("variable","a")
			.setProperty("value","0")
			.setProperty("minimum","-2")
			.setProperty("maximum","6")
			.setProperty("size","0,24")
			.setProperty("tooltip","Separation between star and observer.")
			.getObject();
		// Read-only display of newA to two decimals, labelled in AU by the separation label.
		semimajorValue = (JTextField) addElement(new ControlParsedNumberField(),"semimajorValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","separationPanel")
			.setProperty("variable","newA")
			.setProperty("value","1.0")
			.setProperty("format","0.00")
			.setProperty("editable","false")
			.setProperty("columns","6")
			.setProperty("size","60,24")
			.setProperty("tooltip","Separation between star and observer.")
			.getObject();
	}

	/**
	 * Restores each element's constant properties to the values createControl gave them.
	 * Properties tied to model variables or model methods, such as x, y, visible, variable and
	 * action, are left alone because they follow the model. It then sets every propagation flag
	 * back to true and calls super.reset().
	 */
	public void reset() {
		// The main frame's visible property is the constant "true" and is restored. The spectrum
		// and star frames get back only their titles, because their visibility is tied to
		// showSpectrum and showStar.
		getElement("HRDiagramFrame")
			.setProperty("title","HR Diagram")
			.setProperty("visible","true");
		// getElement calls with no setProperty after them set nothing. They are lookups with no
		// visible effect on the element.
		getElement("menuBar");
		getElement("stars")
			.setProperty("text","Change Stars");
		getElement("checkBoxNearbyItem")
			.setProperty("selected","true")
			.setProperty("text","Show Nearby Stars");
		getElement("checkBoxBrightItem")
			.setProperty("selected","true")
			.setProperty("text","Show Bright Stars");
		getElement("views")
			.setProperty("text","Additional Views");
		getElement("checkBoxSpectrumItem")
			.setProperty("text","Show Blackbody Curve");
		getElement("checkBoxStarItem")
			.setProperty("text","Show Star View");
		getElement("plottingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","100000")
			.setProperty("maximumX","1000")
			.setProperty("minimumY","0.00001")
			.setProperty("maximumY","1000000")
			.setProperty("showAxes","true")
			.setProperty("axesType","CARTESIAN2")
			.setProperty("titleX","")
			.setProperty("xaxisType","LOG10")
			.setProperty("majorTicksX","true")
			.setProperty("titleY","")
			.setProperty("yaxisType","LOG10")
			.setProperty("majorTicksY","true")
			.setProperty("showCoordinates","true");
		getElement("titleText")
			.setProperty("x","10000")
			.setProperty("y","255000")
			.setProperty("pixelSize","true")
			.setProperty("scalex","10")
			.setProperty("scaley","10")
			.setProperty("text","HR Diagram")
			.setProperty("font","Times New Roman,BOLD,20");
		getElement("tempText")
			.setProperty("x","10000")
			.setProperty("y","0.00002")
			.setProperty("pixelSize","true")
			.setProperty("text","T (K)")
			.setProperty("font","Times New Roman,BOLD,16");
		getElement("Ltext")
			.setProperty("x","80000")
			.setProperty("y","3")
			.setProperty("pixelSize","true")
			.setProperty("scalex","20")
			.setProperty("scaley","20")
			.setProperty("transformation","ro:90d")
			.setProperty("text","L/L_sun")
			.setProperty("font","Times New Roman,BOLD,16");
		// Only the constant drawing properties are restored. The x, y and visible bindings to
		// TstarN, LstarN and showNearby stay as created.
		getElement("NearbyStarTrace")
			.setProperty("connected","false")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","6")
			.setProperty("secondaryColor","212,212,212,255");
		getElement("BrightStarTrace")
			.setProperty("connected","false")
			.setProperty("style","ELLIPSE")
			.setProperty("markersize","6")
			.setProperty("secondaryColor","212,212,212,255");
		// The secondaryColor property is not restored here because it is tied to the model's color
		// variable.
		getElement("smallStarMarker")
			.setProperty("norepeat","true")
			.setProperty("connected","false")
			.setProperty("style","RECTANGLE")
			.setProperty("markersize","13");
		getElement("starTrace")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("style","ELLIPSE");
		getElement("controlPanel");
		getElement("radiusPanel");
		getElement("radiusLabel")
			.setProperty("text","R/R_s: ")
			.setProperty("alignment","RIGHT")
			.setProperty("size","43,24")
			.setProperty("tooltip","Radius of star in terms of radius of Sun.");
		// Sets the slider's value property back to 0.0, which matches the constant given in
		// createControl. The variable Rstar it is tied to is not set here.
		getElement("radiusSlider")
			.setProperty("value","0.0")
			.setProperty("minimum","-3")
			.setProperty("maximum","3")
			.setProperty("tooltip","Slide to change radius of star in terms of radius of Sun.");
		getElement("radiusValue")
			.setProperty("value","1.0")
			.setProperty("format","0.000")
			.setProperty("editable","false")
			.setProperty("columns","5")
			.setProperty("size","60,24")
			.setProperty("tooltip","Radius of star in terms of radius of Sun.");
		getElement("tempPanel");
		getElement("tempLabel")
			.setProperty("text","T (K): ")
			.setProperty("alignment","RIGHT")
			.setProperty("size","43,24")
			.setProperty("tooltip","Temperature of star in Kelvin.");
		getElement("tempSlider")
			.setProperty("value","0.99998")
			.setProperty("minimum","0.5")
			.setProperty("maximum","6.5")
			.setProperty("tooltip","Slide to change temperature of star in Kelvin.");
		// The variable and action properties are not restored because they come from model
		// methods.
		getElement("tempValue")
			.setProperty("value","5780")
			.setProperty("format","0")
			.setProperty("columns","5")
			.setProperty("size","60,24")
			.setProperty("tooltip","Temperature of star in Kelvin.");
		getElement("panel")
			.setProperty("size","420,24");
		getElement("luminosityPanel");
		getElement("LuminosityLabel")
			.setProperty("text"," L / Lsun: ")
			.setProperty("alignment","RIGHT")
			.setProperty("tooltip","Luminosity of the star / L_sun.");
		getElement("luminosityValue")
			.setProperty("value","1")
			.setProperty("format","0.000")
			.setProperty("editable","false")
			.setProperty("columns","10")
			.setProperty("size","100,24")
			.setProperty("tooltip","Luminosity of star / L_sun.");
		getElement("bottomCenterPanel")
			.setProperty("size","300,24");
		getElement("spectralPanel")
			.setProperty("size","200,24");
		getElement("SpectralLabel")
			.setProperty("text","Spectral Class: ")
			.setProperty("size","100,24")
			.setProperty("tooltip","Spectral class of the star.");
		getElement("spectralClassValue")
			.setProperty("size","16,24")
			.setProperty("font","Times New Roman,BOLD,16")
			.setProperty("tooltip","Spectral class of the star.");
		getElement("resetButton")
			.setProperty("image","/org/opensourcephysics/resources/controls/images/reset.gif")
			.setProperty("size","40,24");
		// Only the title is set, for the reason given at the main frame: this frame's visibility
		// stays tied to showSpectrum.
		getElement("spectrumFrame")
			.setProperty("title","Blackbody Radiation Curve");
		getElement("PlottingPanel")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","true")
			.setProperty("minimumX","0")
			.setProperty("maximumX","1000")
			.setProperty("minimumY","0")
			.setProperty("maximumY","1.2")
			.setProperty("title","Power Density (Intensity / Wavelength) vs. Wavelength")
			.setProperty("axesType","Cartesian1")
			.setProperty("titleX","$\\lamda$  wavelength (nm)")
			.setProperty("xaxisType","LINEAR")
			.setProperty("majorTicksX","true")
			.setProperty("titleY","Power Density ( W / m^{2} / nm )")
			.setProperty("showCoordinates","true");
		// Restores the fixed z and x limits and the colour mode. The maximumY, which is tied to
		// Imax, and the levels, which come from a model method, are not touched.
		getElement("InterpolatedPlot")
			.setProperty("autoscaleZ","true")
			.setProperty("minimumZ","0")
			.setProperty("maximumZ","1")
			.setProperty("minimumX","400")
			.setProperty("maximumX","700")
			.setProperty("minimumY","0")
			.setProperty("colormode","SPECTRUM")
			.setProperty("showgrid","false");
		getElement("redcurve")
			.setProperty("javaSyntax","true")
			.setProperty("color","BLACK")
			.setProperty("stroke","2")
			.setProperty("enabled","false");
		getElement("orbitFrame")
			.setProperty("title","Faraway Star View");
		getElement("drawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-5.0")
			.setProperty("maximumX","5.0")
			.setProperty("minimumY","-5.0")
			.setProperty("maximumY","5.0")
			.setProperty("square","true")
			.setProperty("background","BLACK");
		// The sizes and fill colour come from model methods and the color variable, so only the
		// style is restored.
		getElement("shape")
			.setProperty("style","ELLIPSE");
		getElement("separationPanel");
		getElement("separation")
			.setProperty("text"," separation (AU): ")
			.setProperty("alignment","RIGHT")
			.setProperty("tooltip","Separation between star and observer.");
		getElement("Aslider")
			.setProperty("value","0")
			.setProperty("minimum","-2")
			.setProperty("maximum","6")
			.setProperty("size","0,24")
			.setProperty("tooltip","Separation between star and observer.");
		getElement("semimajorValue")
			.setProperty("value","1.0")
			.setProperty("format","0.00")
			.setProperty("editable","false")
			.setProperty("columns","6")
			.setProperty("size","60,24")
			.setProperty("tooltip","Separation between star and observer.");
		// Unblocks every variable, so after a reset propagateValues sends every model value to the
		// controls again, including any that blockVariable had held back.
		__Rs_canBeChanged__ = true;
		__Ts_canBeChanged__ = true;
		__luminosity_canBeChanged__ = true;
		__intensity_canBeChanged__ = true;
		__showMe_canBeChanged__ = true;
		__showSpectrum_canBeChanged__ = true;
		__showStar_canBeChanged__ = true;
		__showBright_canBeChanged__ = true;
		__showNearby_canBeChanged__ = true;
		__color_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__b_canBeChanged__ = true;
		__classStr_canBeChanged__ = true;
		__Temperature_canBeChanged__ = true;
		__NstarsB_canBeChanged__ = true;
		__TstarB_canBeChanged__ = true;
		__LstarB_canBeChanged__ = true;
		__NstarsN_canBeChanged__ = true;
		__TstarN_canBeChanged__ = true;
		__LstarN_canBeChanged__ = true;
		__Dstar_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__nz_canBeChanged__ = true;
		__z_canBeChanged__ = true;
		__T1_canBeChanged__ = true;
		__T2_canBeChanged__ = true;
		__range_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__c_canBeChanged__ = true;
		__h_canBeChanged__ = true;
		__h4_canBeChanged__ = true;
		__twopihcc_canBeChanged__ = true;
		__k_canBeChanged__ = true;
		__cst_canBeChanged__ = true;
		__fT_canBeChanged__ = true;
		__fT2_canBeChanged__ = true;
		__rmin_canBeChanged__ = true;
		__rmax_canBeChanged__ = true;
		__np_canBeChanged__ = true;
		__Imin_canBeChanged__ = true;
		__Imax_canBeChanged__ = true;
		__n_canBeChanged__ = true;
		__TS_canBeChanged__ = true;
		__scale_canBeChanged__ = true;
		__lambdaMax_canBeChanged__ = true;
		__Rstar_canBeChanged__ = true;
		__a_canBeChanged__ = true;
		__newA_canBeChanged__ = true;
		// Called last, after the element properties and all flags are restored, so the superclass
		// reset runs with nothing blocked.
		super.reset();
	}

}
