/*
 * Stand-in for the Open Source Physics runtime settings, which no registry serves: the tool
 * flags the applet switches off. This stand-in loads none of those tools.
 */
package org.opensourcephysics.display;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadDataTool = true;
  public static boolean loadFourierTool = true;
  public static boolean loadExportTool = true;
}
