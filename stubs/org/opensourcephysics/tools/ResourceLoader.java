/* Stand-in for the simulation library's ResourceLoader: finds a resource on the class path, or under the search paths it was given. */
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<String>();

	/** A folder, relative or absolute, or a URL to look under */
	public static void addSearchPath(String path) {
		if (!searchPaths.contains(path)) searchPaths.add(path);
	}

	/** A folder on the class path to look under */
	public static void addAppletSearchPath(String path) { addSearchPath(path); }

	/** The resource as named, else under the first search path that has it; null if none has */
	public static URL getResource(String name) {
		URL url = find(name);
		for (int i=0; url==null && i<searchPaths.size(); i++) url = find(searchPaths.get(i)+"/"+name);
		return url;
	}

	private static URL find(String path) {
		path = path.replaceAll("(?<!:)/+", "/");
		URL url = ResourceLoader.class.getResource(path.startsWith("/") ? path : "/"+path);
		if (url!=null) return url;
		try { // a URL, or a file from the working folder
			url = new URL(new File(".").toURI().toURL(), path);
			url.openStream().close();
			return url;
		} catch (IOException exc) { return null; }
	}
}
