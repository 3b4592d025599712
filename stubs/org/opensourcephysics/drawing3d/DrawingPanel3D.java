/* Stand-in for the simulation library's 3D drawing panel, and not a renderer: it turns the points of its element sets
 * about the vertical axis by the camera angle, looks at them from a little above, and paints them back to front.
 * It keeps the choice of Java 3D (mode3D) but always draws this way. */
package org.opensourcephysics.drawing3d;

import java.awt.Color;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel3D extends JPanel {
	private static final double RANGE = 1.2, TILT = 0.4;
	public final List<ElementSet> elements = new ArrayList<ElementSet>();
	public double cameraAngle;
	public int mode3D;

	public DrawingPanel3D() { setBackground(Color.WHITE); }

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		double scale = Math.min(getWidth(), getHeight())/(2*RANGE);
		double cos = Math.cos(cameraAngle), sin = Math.sin(cameraAngle);
		List<double[]> marks = new ArrayList<double[]>(); // depth, x, y, radius, colour
		for (ElementSet set : elements) {
			if (!set.visible || set.points==null) continue;
			for (int i=0; i<set.points.length; i++) {
				double[] p = set.points[i];
				double x = p[0]*cos+p[1]*sin, y = p[1]*cos-p[0]*sin;
				marks.add(new double[] { p[2]*Math.sin(TILT)-y*Math.cos(TILT), x, y*Math.sin(TILT)+p[2]*Math.cos(TILT),
					set.radius, set.colors[i].getRGB() });
			}
		}
		Collections.sort(marks, new Comparator<double[]>() {
			public int compare(double[] a, double[] b) { return Double.compare(a[0], b[0]); }
		});
		for (double[] mark : marks) {
			int r = Math.max(2, (int) (mark[3]*scale));
			g.setColor(new Color((int) mark[4]));
			g.fillOval((int) (getWidth()/2+mark[1]*scale)-r, (int) (getHeight()/2-mark[2]*scale)-r, 2*r, 2*r);
		}
	}
}
