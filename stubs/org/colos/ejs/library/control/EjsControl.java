/* Stand-in for the simulation library's EjsControl: the elements of a view, by name. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

public class EjsControl {
	private static int defaultScreen;
	private final Map<String, ConfigurableElement> elements = new HashMap<String, ConfigurableElement>();

	/** The screen that windows open on */
	public static void setDefaultScreen(int screen) { defaultScreen = screen; }
	public static int getDefaultScreen() { return defaultScreen; }

	/** Keeps the element under that name, and returns it */
	protected <T> T addElement(String name, T element) {
		elements.put(name, new ConfigurableElement(element));
		return element;
	}

	public ConfigurableElement getConfigurableElement(String name) { return elements.get(name); }

	public Component getComponent(String name) {
		Object element = elements.get(name).element;
		return element instanceof Component ? (Component) element : null;
	}
}
