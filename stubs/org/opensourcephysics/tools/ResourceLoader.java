/*
 * Stand-in for the Open Source Physics resource loader, which no registry serves. This project's
 * resources are found on the class path by their absolute names, so the search paths that the
 * applet adds are only kept.
 */
package org.opensourcephysics.tools;

import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static void addAppletSearchPath(String path) { searchPaths.add(path); }

  public static void addSearchPath(String path) { searchPaths.add(path); }
}
