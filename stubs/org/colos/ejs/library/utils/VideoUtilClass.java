/*
 * Stand-in for the EJS framework's video utility, which no registry serves. The simulation only
 * creates one; this project records no video.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
