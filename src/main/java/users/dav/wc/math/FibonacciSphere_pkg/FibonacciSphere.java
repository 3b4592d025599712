package users.dav.wc.math.FibonacciSphere_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.opensourcephysics.tools.ResourceLoader;

public class FibonacciSphere extends Model {
	static {
		/** The translator utility */
		__translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
		/** A map to store the HTML pages information */
		__htmlPagesMap = new HashMap<String, Set<HtmlPageInfo>>();
	}

	/** A function to add HTML info pages for a given class, used in translator version */
	public static void _addHtmlPageInfo(String className, String localeStr, String title, String targetUrl) {
		// Creates the class entry on first use, so a class whose locale string is not recognised
		// still ends up with an empty set.
		Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(className);
		if(localeSet==null){
			localeSet = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(className, localeSet);
		}
		LocaleItem localeItem = LocaleItem.getLocaleItem(localeStr);
		// An unrecognised locale string yields no LocaleItem, and the page is then dropped without
		// notice.
		if(localeItem!=null) localeSet.add(new HtmlPageInfo(localeItem,title,targetUrl));
	}

	/** A function to search for an HTML info page that matches a given className and locale, used in translator version */
	public static HtmlPageInfo _getHtmlPageClassInfo(String className, LocaleItem localeItem) {
		// An exact locale match returns at once; otherwise the default-locale page is returned, or
		// null if the class was never registered. With several default pages, set iteration order
		// decides which one is returned.
		Set<HtmlPageInfo> localeSet = __htmlPagesMap.get(className);
		if(localeSet==null) return null;
		HtmlPageInfo defaultPage = null;
		Iterator<HtmlPageInfo> iter = localeSet.iterator();
		while(iter.hasNext()) {
			HtmlPageInfo page = iter.next();
			if(page.getLocaleItem().isDefaultItem()) defaultPage = page;
			if(page.getLocaleItem().equals(localeItem)) return page;
		}
		return defaultPage;
	}

	/** Gets the HtmlPageInfo for the html page associated with the given class in the given locale,
	 *  falling back to the default locale page, or null if the class has no pages.
	 */
	public HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem) {
		return _getHtmlPageClassInfo(className,localeItem);
	}

	/** Gets the model file path */
	public static String _getEjsModel() {
		return "/users/dav/wc/math/FibonacciSphere.xml";
	}

	 /**
	 * Returns the directory that contains the model and its resources, used to set the search path for resources
	 */
	public static String _getModelDirectory(){
		return "users/dav/wc/math/";
	}

	/** Gets the preferred applet size */
	public static Dimension _getEjsAppletDimension() {
		return new Dimension(543,486);
	}

	/** Gets the resources needed to run */
	@SuppressWarnings("nls")
    public static Set<String> _getEjsResources() {
		Set<String> resourceSet = new HashSet<String>();
		resourceSet.add("/users/dav/wc/math/FibonacciSphere/FibonacciSpheere.jpg");
        resourceSet.add("/users/dav/wc/math/FibonacciSphere/FibonacciSphere.html");
		return resourceSet;
	}

	/** Common tasks to initialize all classes */
	@SuppressWarnings("nls")
	public static boolean _common_initialization(String[] _args) {
		String _initialLookAndFeelClassName = null;
		boolean _decorateFrames = true;
		if(_args!=null) {
			for(int i=0; i<_args.length; i++) {
				if(_args[i].equals("-_lookAndFeel")){
					// The argument after -_lookAndFeel is taken as the class name, and the loop
					// skips past it.
					_initialLookAndFeelClassName = _args[++i];
				} else if(_args[i].equals("-_decorateWindows")){
					// If both decoration flags are given, the last one wins.
					_decorateFrames = true;
				} else if(_args[i].equals("-_doNotDecorateWindows")){
					_decorateFrames = false;
				}
			}
		}
        // The look and feel changes only when a class name was given; a decoration flag on its own
        // has no effect.
        if(_initialLookAndFeelClassName!=null) org.opensourcephysics.display.OSPRuntime.setLookAndFeel(_decorateFrames, _initialLookAndFeelClassName);
        // Gives some hints on where to find the resources
        ResourceLoader.addSearchPath("users/dav/wc/math/");
        boolean updateLibrary = false; // Whether the library path has already been set
        // If we are running under a launcher, switch to launcher mode
        try { if("true".equals(System.getProperty("org.osp.launcher"))) org.opensourcephysics.display.OSPRuntime.setLauncherMode(true); }
        catch(Exception exc){ /** ignore */ }
        // Under EJS the library path is set here and updateLibrary records it, so the fallback
        // below does not set it a second time. If the property read throws, the fallback runs
        // instead.
        try { 
        	// If the property is set, the simulation runs under EJS
        	if(System.getProperty("osp_ejs")!=null){
        		updateLibrary = true;
        		Simulation.setPathToLibrary("C:/Users/ejsuser/EJS/EJS_4.3.7/bin/config/");
        	}
        }
        catch(Exception exc){ updateLibrary = false; }
        // A missing or non-numeric "screen" property makes parseInt throw, which leaves the
        // default screen in place.
        try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); }
        catch(Exception exc){ /** ignore */ }
		if(!updateLibrary) Simulation.setPathToLibrary("C:/Users/ejsuser/EJS/EJS_4.3.7/bin/config/");
        // Add all html pages that correspond to this class.
        // Use "_default_" for default language or if translations are not available.
		_addHtmlPageInfo("Fibonacci Sphere","_default_","Fibonacci Sphere","/users/dav/wc/math/FibonacciSphere/FibonacciSphere.html");
		return true;
	}

	/** The main method: creates a simulation and passes its view to a simulation control */
	public static void main(String[] _argmts) {
		if(!_common_initialization(_argmts)) {
			// In launcher mode a failed start returns instead of exiting the process.
			if(org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new FibonacciSphere(_argmts);
	}

	/** A static method to obtain the model user panel */
	public static javax.swing.JComponent getModelPane(String[] _argmts, javax.swing.JFrame topWindow) {
		if(!_common_initialization(_argmts)) return null;
		// Builds the view inside topWindow and returns its mainFrame component. Returns null if
		// initialization fails.
		FibonacciSphere _model = new FibonacciSphere("mainFrame",topWindow,null,null,_argmts,true);
		return (javax.swing.JComponent) _model._getView().getComponent("mainFrame");
	}

	/** The default constructor: creates a simulation and its main control */
	@SuppressWarnings("nls")
	public FibonacciSphere() {
		this(null,null,null,null,null,false);
	}

	/** The constructor with arguments. This allows to capture command line arguments and define the locale after its creation */
	@SuppressWarnings("nls")
	public FibonacciSphere(String[] _argmts) {
		this(null,null,null,null,_argmts,true);
	}

	/** The complex constructor with many arguments.
	 *  The parent frame and the applet may be null.
	 */
	@SuppressWarnings("nls")
	public FibonacciSphere(String _simulationView, java.awt.Frame _parentFrame, URL _codeBase, LauncherApplet _theApplet,
							      String[] _argmts, boolean _doResetFirst) {
		// Windows stay hidden while the view is built and the arguments are processed. They are
		// released only at the end.
		ControlWindow.setKeepHidden(true);
		__theArguments = _argmts;
		__theApplet = _theApplet;
		java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
		if(_numberFormat instanceof java.text.DecimalFormat) {
			((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The simulation constructor already stores itself and the view in this model, before the
		// view is built and before the first reset.
		_simulation = new FibonacciSphereSimulation(this, _simulationView, _parentFrame, _codeBase, _doResetFirst);
		_view = (FibonacciSphereView) _simulation.getView();
		_simulation.processArguments(_argmts);
		ControlWindow.setKeepHidden(false);
	}

	/** Gets the model file path */
	public String _getClassEjsModel() {
		return _getEjsModel();
	}

	/** Gets the resources needed to run */
	public Set<String> _getClassEjsResources() {
		return _getEjsResources();
	}

	public String _getClassModelDirectory() {
		return _getModelDirectory();
	}


	/**
	 *	Returns the main view
	 */
	public View _getView() {
		return _view;
	}

	/** Gets the associated simulation */
	public Simulation _getSimulation() {
		return _simulation;
	}

	/** A method to obtain a suggested value for the stepsPerDisplay for this simulation. */
	public int _getPreferredStepsPerDisplay() {
		return 1;
	}

	/** Resets the model */
	public void _resetModel() {
		// The arrays must be sized to n before the initialization page runs initSphere, which
		// writes indexes 0..n-1. The red colours are placeholders that initSphere replaces.
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		n = 300;
		R = 1;
		a = 0.02;
		// Golden angle: about 2.39996 rad, roughly 137.5 degrees.
		gAngle = Math.PI*(3-Math.sqrt(5));
		points = new double[n][3];
		colors = new Color[n];
		for (int i=0; i<n; i++) colors[i] = Color.RED;
		t = 0;
	}

	public void _initializeSolvers() {
	}

	public void _initializeModel() {
		// Cleared on every call, so a break from an earlier pass does not stop this one.
		__shouldBreak = false;
		if(_isEnabled_initialization1) _initialization1();
		// breaks the execution if any of the initialization pages has a ParentBreak or a SimulationBreak
		if(__shouldBreak) return;
		_initializeSolvers();
	}

	public void _automaticResetSolvers() {
	}

	public void _resetSolvers() {
	}

	public void _stepModel() {
		__shouldBreak = false;
		if(_isEnabled_evolution1) _evolution1();
		// breaks the execution if any of the evolution pages has a ParentBreak or a SimulationBreak
		if(__shouldBreak) return;
	}


	public void _updateModel() {
		__shouldBreak = false;
	}

	public void _freeMemory() {
		// points and colors are null afterwards, so changeN or _resetModel must reallocate them
		// before initSphere runs again.
		getSimulation().setEnded();
		// free memory reference
		points = null;
		colors = null;
		System.gc();
	}

	// Declaration of variables
	public int n  = 300;
	public double R  = 1;
	public double a  = 0.02;
	public double gAngle  = Math.PI * (3 - Math.sqrt(5));
	public double[][] points ;
	public Color[] colors ;
	public double t  = 0;
	public int mode3D ;
	public boolean solid ;

	// Initialization pages and evolution pages have associated boolean variables
	private boolean _isEnabled_initialization1 = true; // Initial Page
	private boolean _isEnabled_evolution1 = true; // Evolution Page
	// A reference to the simulation
	public FibonacciSphereSimulation _simulation = null;
	// A reference to the view
	public FibonacciSphereView _view = null;
	// A reference to this model
	public FibonacciSphere _model = this;
	// A map that stores the locale associated to each html-page
	private static Map<String, Set<HtmlPageInfo>> __htmlPagesMap;

	// Enables or disables the initialization or evolution page with the given name
	public void _setPageEnabled(String _id, boolean _enabled) {
		boolean _found = false;
		// The ids must match the page names "Init Page" and "Evol Page". Any other id only prints
		// a warning and changes nothing.
		if("Init Page".equals(_id)) { //NON-NLS
			_found = true;
			_isEnabled_initialization1 = _enabled;
		}
		if("Evol Page".equals(_id)) { //NON-NLS
			_found = true;
			_isEnabled_evolution1 = _enabled;
		}
		if(!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_id); //NON-NLS
	}

	public void _initialization1() { // Generated by EJS
			initSphere();
	}

	public void _evolution1() { // Generated by EJS

		// With one step per display at 10 frames per second, t grows by about 0.1 per second of
		// play.
		t = t + 0.01;
	}


	// More Methods
	void initSphere(){
		for (int i=0; i<n; i++){
			// Turning by the golden angle each time keeps successive points from lining up along
			// meridians.
			double phi = gAngle*i;
			// z = R*sin(lambda) = R*(-1+2i/n), which is evenly spaced. For n=4, z/R is -1, -0.5,
			// 0, 0.5. The top pole is never reached because i stops at n-1.
			double lambda = Math.asin(-1+(2d*i/n));
			double rL = R*Math.cos(lambda);
			points[i][0] = rL*Math.cos(phi);
			points[i][1] = rL*Math.sin(phi);
			points[i][2] = R*Math.sin(lambda);
			// Hue i/n runs from 0 to just under 1, so the colour goes once around the hue wheel
			// from bottom to top.
			colors[i] = Color.getHSBColor((float)i/n, 1f, 0.75f);
		}
	}

	public void changeN(){
		// Clamps n to [1,10000], which also keeps the radius pi/sqrt(n) finite.
		n = Math.max(1,n);
		n = Math.min(10000,n);
		// The arrays are reallocated because initSphere indexes up to n-1, and the old arrays may
		// be shorter.
		points = new double[n][3];
		colors = new Color[n];
		initSphere();
	}

	// Custom Methods

	
	public boolean _method_for_points3D_visible(){
		return !solid;
	}         
	public double _method_for_sphereSet3D_radius(){
		// Sphere size shrinks as points get denser. For n=300 the radius is about 0.181; for
		// n=2000 it is about 0.070.
		return (Math.PI/Math.sqrt(n)); 
	}

		
	public void _method_for_startStopButton_actionOn(){
		_play(); 
	}
		   
	public void _method_for_startStopButton_actionOff(){
		_pause(); 
	}
		    
	public void _method_for_resetButton_action(){
		_reset(); 
	}
  	     
	public boolean _method_for_nField_editable(){
		// n can be edited only while paused.
		return _isPaused();
	}
	      
	public void _method_for_nField_action(){
		changeN(); 
	}
	   	 
	public void _method_for_j3dBox_actionon(){
		mode3D = 1;
	}  
	   
	public void _method_for_j3dBox_actionoff(){
		mode3D = 0;
	}  
	    
	public void _method_for_solidCheck_actionon(){
		// Granular mode allows at most 2000 spheres. A larger n is cut to 2000 and the sphere is
		// rebuilt.
		if(n>2000){
			_alert(null,"Too many points", "Cannot render more than 2000 spheres.");
			n = 2000;
			changeN();
		}
	}  
}
