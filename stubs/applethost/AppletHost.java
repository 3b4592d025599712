/* Stand-in for an applet host: shows FibonacciSphereApplet in a frame, with the arguments name=value as its parameters,
 * and stops it when the frame closes. */
package applethost;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import users.dav.wc.math.FibonacciSphere_pkg.FibonacciSphere;
import users.dav.wc.math.FibonacciSphere_pkg.FibonacciSphereApplet;

public class AppletHost {
	public static void main(String[] args) {
		final Map<String, String> parameters = new HashMap<String, String>();
		for (String arg : args) {
			int equals = arg.indexOf('=');
			if (equals>0) parameters.put(arg.substring(0, equals), arg.substring(equals+1));
		}
		final URL codeBase = FibonacciSphereApplet.class.getProtectionDomain().getCodeSource().getLocation();
		final FibonacciSphereApplet applet = new FibonacciSphereApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() { return true; }
			// The document base here is just the code base, and getAppletContext below returns
			// null; a browser's applet host gives the page's address and a real context.
			public URL getDocumentBase() { return codeBase; }
			public URL getCodeBase() { return codeBase; }
			public String getParameter(String name) { return parameters.get(name); }
			public AppletContext getAppletContext() { return null; }
			public void appletResize(int width, int height) { applet.setSize(width, height); }
		});
		JFrame frame = new JFrame("Applet host");
		frame.add(applet);
		frame.setSize(FibonacciSphere._getEjsAppletDimension());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) { applet.stop(); }
		});
		applet.init();
		applet.start();
		frame.setVisible(true);
	}
}
