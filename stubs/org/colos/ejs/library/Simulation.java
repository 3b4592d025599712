/* Stand-in for the simulation library's Simulation: plays a model on a Swing timer, and keeps its view, description pages and locale. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
	private static String pathToLibrary;
	public VideoUtil videoUtil;
	public MoodleConnection eMersion;
	private Model model;
	private View view;
	private URL codebase;
	private boolean underEjs, autoplay;
	private int stepsPerDisplay = 1;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
	private final Map<String, Dimension> descriptionPages = new LinkedHashMap<String, Dimension>();
	private JFrame descriptionWindow;
	private final Timer timer = new Timer(100, new ActionListener() {
		public void actionPerformed(ActionEvent e) { step(); }
	});

	public static void setPathToLibrary(String path) { pathToLibrary = path; }

	public abstract List<String> getWindowsList();
	public abstract String getMainWindow();

	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public View getView() { return view; }
	public void setFPS(int fps) { timer.setDelay(1000/fps); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	/** Whether a reset starts playing */
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	/** The start options are read by the model's own initialization; nothing is left to take here */
	public void processArguments(String[] args) { }

	public boolean isPlaying() { return timer.isRunning(); }
	public void play() { timer.start(); view.update(); }
	public void pause() { timer.stop(); view.update(); }

	private void step() {
		for (int i=0; i<stepsPerDisplay; i++) model._stepModel();
		model._updateModel();
		view.update();
	}

	public void reset() {
		timer.stop();
		model._resetModel();
		model._initializeModel();
		view.update();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		view.update();
	}

	/** Stops for good and closes the simulation's windows */
	public void setEnded() {
		timer.stop();
		for (String name : getWindowsList()) {
			Component window = view.getComponent(name);
			if (window instanceof Window) ((Window) window).dispose();
		}
		if (descriptionWindow!=null) descriptionWindow.dispose();
	}

	public void onExit() {
		pause();
		model._freeMemory();
	}

	/** Returns the model's applet, or null outside an applet */
	public LauncherApplet initEmersion() { return model._getApplet(); }

	/** Registers a page of the model's; with an entry, the main window offers it */
	public void addDescriptionPage(String name, int width, int height, boolean withEntry) {
		if (withEntry) descriptionPages.put(name, new Dimension(width, height));
	}

	/** Puts a "Description" menu on the main window, one entry a page found for the locale */
	public void recreateDescriptionPanel() {
		JRootPane root = SwingUtilities.getRootPane(view.getComponent(getMainWindow()));
		if (root==null) return;
		JMenu menu = new JMenu("Description");
		for (Map.Entry<String, Dimension> entry : descriptionPages.entrySet()) {
			final HtmlPageInfo page = model._getHtmlPageInfo(entry.getKey(), localeItem);
			final Dimension size = entry.getValue();
			if (page==null) continue;
			JMenuItem item = new JMenuItem(page.getTitle());
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) { showPage(page, size); }
			});
			menu.add(item);
		}
		JMenuBar bar = new JMenuBar();
		bar.add(menu);
		root.setJMenuBar(bar);
	}

	private void showPage(HtmlPageInfo page, Dimension size) {
		if (descriptionWindow!=null) descriptionWindow.dispose();
		JEditorPane pane = new JEditorPane();
		pane.setEditable(false);
		try { pane.setPage(ResourceLoader.getResource(page.getLink())); }
		catch (IOException exc) { pane.setText("Page not found: "+page.getLink()); }
		descriptionWindow = new JFrame(page.getTitle());
		descriptionWindow.add(new JScrollPane(pane));
		descriptionWindow.setSize(size);
		descriptionWindow.setVisible(true);
	}

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean flag) {
		localeItem = item;
		setViewLocale();
	}

	/** The library's own texts for the locale: the description entries */
	protected void setViewLocale() { recreateDescriptionPanel(); }
}
