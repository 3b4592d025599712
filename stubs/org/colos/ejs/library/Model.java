/* Stand-in for the simulation library's Model: the base of a model, which its simulation plays, pauses and resets. */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
	protected static TranslatorUtil __translatorUtil;
	protected String[] __theArguments;
	protected LauncherApplet __theApplet;
	protected boolean __shouldBreak;

	public abstract View _getView();
	public abstract Simulation _getSimulation();
	public abstract void _resetModel();
	public abstract void _initializeModel();
	public abstract void _stepModel();
	public abstract void _updateModel();
	public abstract void _freeMemory();
	public abstract HtmlPageInfo _getHtmlPageInfo(String className, LocaleItem localeItem);

	public Simulation getSimulation() { return _getSimulation(); }
	public void _play() { getSimulation().play(); }
	public void _pause() { getSimulation().pause(); }
	public void _reset() { getSimulation().reset(); }
	public void _initialize() { getSimulation().initialize(); }
	public boolean _isPlaying() { return getSimulation().isPlaying(); }
	public boolean _isPaused() { return !_isPlaying(); }
	public boolean _isApplet() { return __theApplet!=null; }
	public LauncherApplet _getApplet() { return __theApplet; }

	/** Shows a warning in a dialog that does not stop the simulation */
	public void _alert(Component parent, String title, String message) {
		final JDialog dialog = new JOptionPane(message, JOptionPane.WARNING_MESSAGE).createDialog(parent, title);
		dialog.setModal(false);
		dialog.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentHidden(ComponentEvent e) { dialog.dispose(); }
		});
		dialog.setVisible(true);
	}
}
