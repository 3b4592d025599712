/* Stand-in for the simulation library's OSPRuntime: the tool flags, launcher mode and the look and feel. */
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadExportTool = true;
	private static boolean launcherMode;

	public static void setLauncherMode(boolean mode) { launcherMode = mode; }
	public static boolean isLauncherMode() { return launcherMode; }

	/** Sets whether frames and dialogs are decorated by the look and feel, and the look and feel of that class */
	public static void setLookAndFeel(boolean decorate, String className) {
		JFrame.setDefaultLookAndFeelDecorated(decorate);
		JDialog.setDefaultLookAndFeelDecorated(decorate);
		try { UIManager.setLookAndFeel(className); }
		catch (Exception exc) { System.err.println("Cannot use the look and feel "+className+": "+exc); }
	}
}
