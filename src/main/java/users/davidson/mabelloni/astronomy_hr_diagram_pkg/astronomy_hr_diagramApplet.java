/*
 * Embeds the HR diagram simulation as an applet. It registers resource search paths and two
 * description pages, then builds the model with or without the applet's parent frame. It keeps the
 * model, simulation and view in inherited fields, and sends reset, initialize and stop calls to
 * the model.
 */
package users.davidson.mabelloni.astronomy_hr_diagram_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class astronomy_hr_diagramApplet extends LauncherApplet{

  static {
    // A static block sets these runtime flags once, when the class loads, before init runs for any
    // applet instance.
    OSPRuntime.loadTranslatorTool    = false;
    OSPRuntime.loadDataTool          = false;
    OSPRuntime.loadFourierTool       = false;
    OSPRuntime.loadExportTool        = false;
  }

  @Override
  public void init () {
    super.init();
    ResourceLoader.addAppletSearchPath (  "/users/example/author/"             );
    ResourceLoader.addSearchPath       ( getCodeBase ()+"users/example/author/");
    ResourceLoader.addSearchPath       (               "users/example/author/");
    astronomy_hr_diagram._addHtmlPageInfo ( "HR Diagram", "_default_", "HR Diagram",    "/users/example/author/HRdiagram/HRdiagram.html" );
     astronomy_hr_diagram._addHtmlPageInfo ( "Star Properties", "_default_", "Star Properties",    "/users/example/author/HRdiagram/star_props.html" );
    // With a parent frame, the model gets the main window name and that frame. Without one, both
    // are null.
    if (this.getParentFrame()!=null) {
      _model = new astronomy_hr_diagram("HRDiagramFrame",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view       = _model._getView();
    }
    else {
      _model = new astronomy_hr_diagram(null,null,getCodeBase(),this,null,true);
      _simulation = _model._getSimulation();
      _view       = _model._getView();
    }
   // This runs after either branch, because both branches must first assign _simulation.
   _simulation.initEmersion( );
  }

  @Override
  public void _reset () { ((astronomy_hr_diagram)_model)._reset(); }

  @Override
  public void _initialize() { ((astronomy_hr_diagram)_model)._initialize(); }
  
  /**
   * Stopping the applet calls the model's exit routine instead of the default stop behaviour.
   */
  @Override
  public void stop () { ((astronomy_hr_diagram)_model)._onExit(); }
}
