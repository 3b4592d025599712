/* Stand-in for the simulation library's ControlWindow: shows the view's windows, holding them back while a view is built. */
package org.colos.ejs.library.control.swing;

import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.EjsControl;

public class ControlWindow {
	private static boolean keepHidden;
	private static final List<Window> waiting = new ArrayList<Window>();

	/** While true, windows asked to show wait; set back to false, they show */
	public static void setKeepHidden(boolean hidden) {
		keepHidden = hidden;
		if (hidden) return;
		for (Window window : waiting) show(window);
		waiting.clear();
	}

	/** Shows the window on the default screen, where that screen exists */
	public static void show(Window window) {
		if (keepHidden) {
			waiting.add(window);
			return;
		}
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		int screen = EjsControl.getDefaultScreen();
		if (screen>=0 && screen<screens.length) window.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
		window.setVisible(true);
	}

	/** The window will not be shown by a release */
	public static void cancel(Window window) { waiting.remove(window); }
}
