/* Stand-in for the simulation library's VideoUtil: the simulation only creates it, and the stand-in records no video. */
package org.colos.ejs.library.utils;

public class VideoUtil {
}
