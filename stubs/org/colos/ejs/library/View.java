/* Stand-in for the simulation library's View: what a simulation asks of its view. */
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ConfigurableElement;

public interface View {
	/** The Swing component of the element of that name, or null if it has none */
	Component getComponent(String name);
	ConfigurableElement getConfigurableElement(String name);
	/** Shows the model's current values */
	void update();
}
