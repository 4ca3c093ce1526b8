/*
 * Stand-in for a web browser's applet host, which Java no longer ships: it loads the applet class
 * named on its command line, gives it a stub whose code base is the folder it runs in, puts it in
 * a frame, calls init and start, and calls stop and destroy when the frame is closed.
 * Usage: AppletHost className [width height]
 */
package applethost;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings({ "deprecation", "removal" })
public class AppletHost implements AppletStub {
  private final URL codeBase;

  AppletHost(URL codeBase) { this.codeBase = codeBase; }

  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    int width = args.length > 2 ? Integer.parseInt(args[1]) : 440, height = args.length > 2 ? Integer.parseInt(args[2]) : 484;
    start(applet, width, height);
  }

  /** Runs the applet in a new frame of that size, as a browser's page would. */
  public static JFrame start(Applet applet, int width, int height) throws MalformedURLException {
    applet.setStub(new AppletHost(new File(".").getAbsoluteFile().toURI().toURL()));
    JFrame frame = new JFrame(applet.getClass().getSimpleName());
    frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override
      public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
      }
    });
    try {
      SwingUtilities.invokeAndWait(() -> {
        frame.add(applet);
        frame.setSize(width, height);
        frame.setVisible(true);
      });
    } catch (InterruptedException | InvocationTargetException exc) {
      throw new IllegalStateException(exc);
    }
    applet.init();
    applet.start();
    SwingUtilities.invokeLater(frame::validate);
    return frame;
  }

  @Override
  public boolean isActive() { return true; }

  @Override
  public URL getDocumentBase() { return codeBase; }

  @Override
  public URL getCodeBase() { return codeBase; }

  @Override
  public String getParameter(String name) { return null; }

  @Override
  public AppletContext getAppletContext() { return null; }

  @Override
  public void appletResize(int width, int height) { }
}
