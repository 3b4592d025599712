/*
 * Starts the sphere model as an applet: the static block clears four OSP tool-loading flags once
 * at class load, then init registers resource search paths and the default html page before
 * building the model, whose simulation and view it keeps. Reset, initialize and stop are passed on
 * to that model.
 */
package users.dav.wc.math.FibonacciSphere_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.tools.ResourceLoader;

public class FibonacciSphereApplet extends LauncherApplet {
	static {
		org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
		org.opensourcephysics.display.OSPRuntime.loadVideoTool = false;
		org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
		org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}

	@Override
	@SuppressWarnings("nls")
	public void init() {
		super.init();
		// Gives some hints on where to find the resources
		ResourceLoader.addAppletSearchPath("/users/dav/wc/math/");
		// Adds a search path relative to the applet's code base, alongside the classpath-style
		// paths.
		ResourceLoader.addSearchPath(getCodeBase()+"users/dav/wc/math/");
		ResourceLoader.addSearchPath("users/dav/wc/math/");
		// Add all html pages that correspond to this class.
		// Use "_default_" for default language or if translations are not available.
		FibonacciSphere._addHtmlPageInfo("Fibonacci Sphere","_default_","Fibonacci Sphere","/users/dav/wc/math/FibonacciSphere/FibonacciSphere.html");
		// With a parent frame the view is built under the name "mainFrame"; without one, the view
		// name and frame are null.
		if (getParentFrame() != null) {
			_model = new FibonacciSphere("mainFrame",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		} else {
			_model = new FibonacciSphere(null,null,getCodeBase(),this,null,true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		// Runs only after either branch has set _simulation.
		_simulation.initEmersion();
	}
	@Override
	public void _reset() { _model._reset(); }

	@Override
	public void _initialize() { _model._initialize(); }

	@Override
	public void stop() { _model.getSimulation().onExit(); }
}
