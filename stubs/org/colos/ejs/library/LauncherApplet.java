/* Stand-in for the simulation library's LauncherApplet: an applet that holds a model and shows its main window. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlWindow;

public abstract class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	/** The frame that holds this applet, or null */
	public Frame getParentFrame() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window instanceof Frame ? (Frame) window : null;
	}

	/** Shows the content of the model's window of that name in this applet, and keeps that window hidden */
	public void captureWindow(Model model, String name) {
		Component window = model._getView().getComponent(name);
		if (window instanceof JFrame) {
			ControlWindow.cancel((JFrame) window);
			window = ((JFrame) window).getContentPane();
		}
		setContentPane((Container) window);
	}

	public abstract void _reset();
	public abstract void _initialize();
}
