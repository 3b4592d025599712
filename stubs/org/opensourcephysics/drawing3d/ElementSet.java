/* Stand-in for a set of elements of the simulation library's 3D drawing: points in their colours, as dots or as discs of a radius. */
package org.opensourcephysics.drawing3d;

import java.awt.Color;

public class ElementSet {
	public double[][] points;
	public Color[] colors;
	/** The discs' radius; 0 draws dots */
	public double radius;
	public boolean visible = true;
}
