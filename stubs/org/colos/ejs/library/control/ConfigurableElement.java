/* Stand-in for an element of the simulation library's view: setProperty applies a property to the Swing component it holds. */
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Window;
import java.net.URL;
import java.text.DecimalFormat;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import org.opensourcephysics.tools.ResourceLoader;

public class ConfigurableElement {
	final Object element;

	ConfigurableElement(Object element) { this.element = element; }

	/** Applies title, size ("width,height"), tooltip, text, image, imageOn, imageOff (a two-state button's images) or format */
	public ConfigurableElement setProperty(String property, String value) {
		if ("title".equals(property) && element instanceof Frame) ((Frame) element).setTitle(value);
		else if ("size".equals(property)) {
			String[] size = value.split(",");
			Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
			if (element instanceof Window) ((Window) element).setSize(dimension);
			else ((Component) element).setPreferredSize(dimension);
		}
		else if ("tooltip".equals(property)) ((JComponent) element).setToolTipText(value);
		else if ("text".equals(property) && element instanceof JLabel) ((JLabel) element).setText(value);
		else if ("text".equals(property)) ((AbstractButton) element).setText(value);
		else if ("image".equals(property) || "imageOn".equals(property)) ((AbstractButton) element).setIcon(icon(value));
		else if ("imageOff".equals(property)) ((AbstractButton) element).setSelectedIcon(icon(value));
		else if ("format".equals(property)) {
			((JFormattedTextField) element).setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(value))));
		}
		return this;
	}

	private static Icon icon(String path) {
		URL url = ResourceLoader.getResource(path);
		return url==null ? null : new ImageIcon(url);
	}
}
