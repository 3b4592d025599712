/* Stand-in for the simulation library's TranslatorUtil: the model only creates it, and the stand-in translates nothing. */
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
