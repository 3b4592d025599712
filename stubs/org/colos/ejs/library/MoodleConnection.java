/* Stand-in for the link to a course server: it keeps the applet, the simulation and the six parameters, and connects nowhere. */
package org.colos.ejs.library;

public class MoodleConnection {
	private final LauncherApplet applet;
	private final Simulation simulation;
	private final String uploadFile, ejsappId, userId, contextId, language, username;

	public MoodleConnection(LauncherApplet applet, Simulation simulation) {
		this.applet = applet;
		this.simulation = simulation;
		uploadFile = applet.getParameter("moodle_upload_file");
		ejsappId = applet.getParameter("ejsapp_id");
		userId = applet.getParameter("user_id");
		contextId = applet.getParameter("context_id");
		language = applet.getParameter("language");
		username = applet.getParameter("username");
	}
}
