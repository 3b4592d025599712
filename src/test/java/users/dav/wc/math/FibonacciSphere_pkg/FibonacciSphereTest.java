/*
 * Drives the model as a user would, clicking and typing into its view's components, then checks
 * the model's fields and what the components show. start runs the static initialization with no
 * options before building a model and takes the view it made; close disposes every window
 * afterwards so frames, pages and dialogs don't carry into the next test. The helpers type into
 * the count field, search a component tree depth-first, and launch the applet through AppletHost.
 * The play test relies on ten steps a second and on wall-clock sleeps.
 */
package users.dav.wc.math.FibonacciSphere_pkg;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.*;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import applethost.AppletHost;

public class FibonacciSphereTest {
	private FibonacciSphere model;
	private FibonacciSphereView view;

	@Before
	public void start() {
		// Static initialization must run before the constructor; null stands for no start options.
		FibonacciSphere._common_initialization(null);
		model = new FibonacciSphere(new String[0]);
		view = model._view;
	}

	@After
	public void close() {
		// Covers main frames, description pages, alert dialogs and applet host frames opened by
		// any test.
		for (Window window : Window.getWindows()) window.dispose();
	}

	private void enterN(String text) {
		view.nField.setText(text);
		// Fires the field's action listeners as pressing Enter would, so the view's act parses the
		// text.
		view.nField.postActionEvent();
	}

	private static double norm(double[] p) { return Math.sqrt(p[0]*p[0]+p[1]*p[1]+p[2]*p[2]); }

	/**
	 * Depth-first in getComponents order, testing each child before its descendants; returns the
	 * first match, or null when none.
	 */
	private static <T> T find(Container container, Class<T> type) {
		for (Component child : container.getComponents()) {
			if (type.isInstance(child)) return type.cast(child);
			T found = child instanceof Container ? find((Container) child, type) : null;
			if (found!=null) return found;
		}
		return null;
	}

	private static FibonacciSphereApplet host(String... args) {
		AppletHost.main(args);
		Frame[] frames = Frame.getFrames();
		// Assumes the host's frame is the newest one; AppletHost turns each name=value argument
		// into an applet parameter.
		return find(frames[frames.length-1], FibonacciSphereApplet.class);
	}

	@Test
	public void startShowsThreeHundredPointsOnTheUnitSphere() {
		JFrame frame = (JFrame) view.mainFrame;
		assertTrue(frame.isVisible());
		assertEquals("Fibonacci Sphere", frame.getTitle());
		assertEquals(new Dimension(543, 463), frame.getSize());
		assertEquals(300, view.points3D.points.length);
		for (double[] p : view.points3D.points) assertEquals(1, norm(p), 1e-9);
		assertEquals("300", view.nField.getText());
		assertNotNull(view.startStopButton.getSelectedIcon());
	}

	@Test
	public void playTurnsTheSphereTenStepsASecondAndPauseStops() throws Exception {
		long begin = System.nanoTime();
		view.startStopButton.doClick();
		assertFalse(view.nField.isEditable());
		Thread.sleep(550);
		view.startStopButton.doClick();
		double elapsed = (System.nanoTime()-begin)/1e9;
		// Lets any step already queued on the event thread run before t is read.
		Thread.sleep(200);
		assertFalse(model._isPlaying());
		assertTrue(view.nField.isEditable());
		// At ten steps a second and 0.01 a step, t allows one step of slack over the elapsed time:
		// 0.6 s gives at most seven steps, t at most 0.07.
		assertTrue(model.t>0 && model.t<=0.01*(elapsed*10+1));
		// t stays a whole number of hundredths, so only whole steps were taken.
		assertEquals(Math.round(model.t*100), model.t*100, 1e-9);
		assertEquals(model.t, view.drawingPanel3D.cameraAngle, 0);
	}

	@Test
	public void resetRestoresTheFirstValuesPaused() {
		enterN("50");
		model.t = 1;
		view.startStopButton.doClick();
		view.resetButton.doClick();
		assertFalse(model._isPlaying());
		assertEquals(300, model.n);
		assertEquals(0, model.t, 0);
		assertEquals(300, view.points3D.points.length);
	}

	@Test
	public void nFieldTakesNumbersClampedAndRefusesText() {
		enterN("1000");
		assertEquals(1000, view.points3D.points.length);
		enterN("0");
		assertEquals(1, model.n);
		enterN("20000");
		assertEquals(10000, view.points3D.points.length);
		enterN("abc");
		assertEquals(10000, model.n);
		assertEquals("10000", view.nField.getText());
	}

	@Test
	public void granularDrawsSpheresAndCutsNTo2000() {
		view.solidCheck.doClick();
		assertEquals(300, model.n);
		assertTrue(view.sphereSet3D.visible);
		assertFalse(view.points3D.visible);
		// The radius is pi over the square root of n: for 300, 3.1416/17.32 gives about 0.1814.
		assertEquals(Math.PI/Math.sqrt(300), view.sphereSet3D.radius, 1e-12);
		view.solidCheck.doClick();
		assertTrue(view.points3D.visible);
		assertFalse(view.sphereSet3D.visible);
		enterN("3000");
		// With 3000 points, switching granular on cuts the count to 2000 and opens a warning.
		view.solidCheck.doClick();
		assertEquals(2000, view.sphereSet3D.points.length);
		Dialog alert = null;
		// Takes the last visible dialog; if none is found alert stays null and the next line fails
		// with a NullPointerException.
		for (Window window : Window.getWindows()) {
			if (window instanceof Dialog && window.isVisible()) alert = (Dialog) window;
		}
		assertEquals("Too many points", alert.getTitle());
		assertFalse(alert.isModal());
	}

	@Test
	public void j3dBoxHandsTheModeToThePanel() {
		view.j3dBox.doClick();
		assertEquals(1, view.drawingPanel3D.mode3D);
		view.j3dBox.doClick();
		assertEquals(0, view.drawingPanel3D.mode3D);
	}

	@Test
	public void descriptionEntryShowsThePage() {
		((JFrame) view.mainFrame).getJMenuBar().getMenu(0).getItem(0).doClick();
		// The description page opens in a new frame, the newest one.
		JFrame page = (JFrame) Frame.getFrames()[Frame.getFrames().length-1];
		assertEquals(new Dimension(647, 300), page.getSize());
		String url = find(page, JEditorPane.class).getPage().toString();
		assertTrue(url.endsWith("/users/dav/wc/math/FibonacciSphere/FibonacciSphere.html"));
	}

	@Test
	public void pagesAreFoundForTheLocaleOrTheDefault() {
		FibonacciSphere._addHtmlPageInfo("P", "es", "Pagina", "/es.html");
		// xx is no ISO language, so no locale item exists for it and its page is dropped.
		FibonacciSphere._addHtmlPageInfo("P", "xx", "Dropped", "/xx.html");
		FibonacciSphere._addHtmlPageInfo("P", "_default_", "Page", "/page.html");
		assertNull(LocaleItem.getLocaleItem("xx"));
		assertEquals("/es.html", model._getHtmlPageInfo("P", LocaleItem.getLocaleItem("es")).getLink());
		// en_US has no page of its own and falls back to the _default_ one; an unregistered name
		// gives null.
		assertEquals("/page.html", model._getHtmlPageInfo("P", LocaleItem.getLocaleItem("en_US")).getLink());
		assertNull(model._getHtmlPageInfo("Q", LocaleItem.getLocaleItem("es")));
	}

	@Test
	public void lookAndFeelOptionSetsTheLookAndFeel() throws Exception {
		try {
			FibonacciSphere._common_initialization(new String[] {"-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel", "-_decorateWindows"});
			assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
			assertTrue(JFrame.isDefaultLookAndFeelDecorated());
		} finally {
			// Restores Metal and undecorated windows so later tests in the same JVM are not
			// affected.
			UIManager.setLookAndFeel(new MetalLookAndFeel());
			JFrame.setDefaultLookAndFeelDecorated(false);
			JDialog.setDefaultLookAndFeelDecorated(false);
		}
	}

	@Test
	public void pageSwitchesStopEvolutionAndInitialization() {
		// With the evolution page off, stepping leaves t at 0; with the initialization page off,
		// R=2 has no effect and the points keep length 1.
		model._setPageEnabled("Evol Page", false);
		model._stepModel();
		assertEquals(0, model.t, 0);
		model._setPageEnabled("Init Page", false);
		model.R = 2;
		model._initialize();
		assertEquals(1, norm(model.points[7]), 1e-9);
		model._reset(); // enables both pages again
		model._stepModel();
		assertEquals(0.01, model.t, 1e-12);
	}

	@Test
	public void modelPaneInAnotherFrameDrivesTheModel() {
		JFrame frame = new JFrame();
		JComponent pane = FibonacciSphere.getModelPane(null, frame);
		frame.add(pane);
		JFormattedTextField field = find(pane, JFormattedTextField.class);
		field.setText("500");
		field.postActionEvent();
		assertEquals(500, find(pane, org.opensourcephysics.drawing3d.DrawingPanel3D.class).elements.get(0).points.length);
		find(pane, JToggleButton.class).doClick();
		assertFalse(field.isEditable());
		// JToggleButton does not extend JButton, so this search finds the reset button rather than
		// the start/stop toggle.
		find(pane, JButton.class).doClick();
		assertTrue(field.isEditable());
		assertEquals("300", field.getText());
	}

	@Test
	public void appletShowsThePanelAndStopEndsTheSimulation() {
		// locale=es reaches the applet as a parameter and sets the simulation's locale.
		FibonacciSphereApplet applet = host("locale=es");
		FibonacciSphere appletModel = (FibonacciSphere) applet._model;
		assertSame(appletModel._view.mainFrame, applet.getContentPane());
		assertEquals(LocaleItem.getLocaleItem("es"), appletModel._simulation.getLocaleItem());
		assertEquals("Fibonacci Sphere", applet.getJMenuBar().getMenu(0).getItem(0).getText());
		appletModel._play();
		applet.stop();
		assertFalse(appletModel._isPlaying());
		assertNull(appletModel.points);
	}

	@Test
	public void moodleLinkNeedsAllSixParameters() {
		String[] six = {"ejsapp_id=1", "user_id=2", "context_id=3", "language=en", "username=u", "moodle_upload_file=f"};
		assertNotNull(((FibonacciSphere) host(six)._model)._simulation.eMersion);
		// Keeps the first five, dropping moodle_upload_file, so no connection is made.
		String[] five = java.util.Arrays.copyOf(six, 5);
		assertNull(((FibonacciSphere) host(five)._model)._simulation.eMersion);
	}

	@Test
	public void closingTheWindowEndsTheSimulation() {
		JFrame frame = (JFrame) view.mainFrame;
		view.startStopButton.doClick();
		// Goes to the frame's listener, which calls onExit; afterwards the model is paused, its
		// points freed and the frame disposed.
		frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		assertFalse(model._isPlaying());
		assertNull(model.points);
		assertFalse(frame.isDisplayable());
	}
}
