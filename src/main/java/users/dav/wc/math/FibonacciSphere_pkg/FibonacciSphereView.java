/*
 * Builds the simulation's window: a 3D drawing with two element sets, one of bare points and one
 * of small spheres, above a strip with play, reset, the point-count field and two check boxes.
 * Each component is registered by name through addElement so the simulation can look it up. Each
 * control's action goes through act, which writes the model's public fields or calls its handlers
 * and then always calls update. update copies points, colors, t, n, mode3D and the solid flag back
 * into the components, so they show any value the model has bounded or reset.
 */
package users.dav.wc.math.FibonacciSphere_pkg;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.drawing3d.DrawingPanel3D;
import org.opensourcephysics.drawing3d.ElementSet;

/** The view: the drawing of the sphere's points and the controls, each element under the name the simulation gives it */
class FibonacciSphereView extends EjsControl implements View {
	/**
	 * Taken from the simulation at construction; the view reads and writes this model's public
	 * fields directly.
	 */
	private FibonacciSphere _model;

	public Container mainFrame; // a frame, or a panel when it replaces "mainFrame" in another window
	public DrawingPanel3D drawingPanel3D;
	/**
	 * Both sets get the same point and color arrays in update; only visibility and sphere radius
	 * tell them apart.
	 */
	public ElementSet points3D, sphereSet3D;
	public JPanel contropPanel, buttonPanel, ioPanel, nPanel, granularPanel;
	public JToggleButton startStopButton;
	public JButton resetButton;
	public JLabel nLabel;
	public JFormattedTextField nField;
	public JCheckBox j3dBox, solidCheck;

	/**
	 * When _replaceName is "mainFrame", the content panel itself becomes mainFrame for another
	 * container to hold and no JFrame is made.
	 */
	public FibonacciSphereView(final FibonacciSphereSimulation _simulation, String _replaceName, Frame _parentFrame) {
		_model = (FibonacciSphere) _simulation.getModel();
		JPanel content = new JPanel(new BorderLayout());
		if ("mainFrame".equals(_replaceName)) mainFrame = addElement("mainFrame", content);
		else {
			JFrame frame = addElement("mainFrame", new JFrame());
			frame.setContentPane(content);
			// The frame does not hide or dispose itself on close; closing calls the simulation's
			// onExit instead.
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
			frame.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) { _simulation.onExit(); }
			});
			mainFrame = frame;
			ControlWindow.show(frame);
		}
		content.add(drawingPanel3D = addElement("drawingPanel3D", new DrawingPanel3D()), BorderLayout.CENTER);
		// points3D is added first, so it is elements.get(0), which the tests read to count the
		// drawn points.
		drawingPanel3D.elements.add(points3D = addElement("points3D", new ElementSet()));
		drawingPanel3D.elements.add(sphereSet3D = addElement("sphereSet3D", new ElementSet()));
		content.add(contropPanel = addElement("contropPanel", new JPanel(new BorderLayout())), BorderLayout.SOUTH);
		contropPanel.add(buttonPanel = addElement("buttonPanel", new JPanel(new GridLayout(1, 2))), BorderLayout.WEST);
		buttonPanel.add(startStopButton = addElement("startStopButton", new JToggleButton()));
		buttonPanel.add(resetButton = addElement("resetButton", new JButton()));
		contropPanel.add(ioPanel = addElement("ioPanel", new JPanel(new BorderLayout())), BorderLayout.CENTER);
		ioPanel.add(nPanel = addElement("nPanel", new JPanel(new BorderLayout())), BorderLayout.CENTER);
		nPanel.add(nLabel = addElement("nLabel", new JLabel()), BorderLayout.WEST);
		nPanel.add(nField = addElement("nField", new JFormattedTextField()), BorderLayout.CENTER);
		ioPanel.add(j3dBox = addElement("j3dBox", new JCheckBox()), BorderLayout.EAST);
		contropPanel.add(granularPanel = addElement("granularPanel", new JPanel()), BorderLayout.EAST);
		granularPanel.add(solidCheck = addElement("solidCheck", new JCheckBox()));
		// One listener serves all five controls; act tells them apart by source identity.
		ActionListener actions = new ActionListener() {
			public void actionPerformed(ActionEvent e) { act(e.getSource()); }
		};
		startStopButton.addActionListener(actions);
		resetButton.addActionListener(actions);
		nField.addActionListener(actions);
		j3dBox.addActionListener(actions);
		solidCheck.addActionListener(actions);
	}

	private void act(Object source) {
		if (source==startStopButton) {
			// When the action fires the toggle already holds its new state, so selected means the
			// user asked to play.
			if (startStopButton.isSelected()) _model._method_for_startStopButton_actionOn();
			else _model._method_for_startStopButton_actionOff();
		} else if (source==resetButton) _model._method_for_resetButton_action();
		else if (source==nField) {
			try {
				// commitEdit parses the text with the field's formatter; on a ParseException n
				// stays as it was, and the update below writes n back into the field, so typing
				// abc shows the old count again.
				nField.commitEdit();
				// n is stored here as entered; the tests show 0 ending as 1 and 20000 as 10000
				// once the action completes.
				_model.n = ((Number) nField.getValue()).intValue();
				_model._method_for_nField_action();
			} catch (ParseException exc) { /* not a number: n keeps its value */ }
		} else if (source==j3dBox) {
			if (j3dBox.isSelected()) _model._method_for_j3dBox_actionon();
			else _model._method_for_j3dBox_actionoff();
		} else if (source==solidCheck) {
			// solid is stored before the handler runs; switching off calls no handler, and update
			// then hides the spheres.
			_model.solid = solidCheck.isSelected();
			if (_model.solid) _model._method_for_solidCheck_actionon();
		}
		// Runs after every action, a failed parse included, so the controls mirror the model.
		update();
	}

	public void update() {
		// Both sets hold the model's arrays themselves, so points here is null once the model has
		// freed them.
		points3D.points = sphereSet3D.points = _model.points;
		points3D.colors = sphereSet3D.colors = _model.colors;
		points3D.visible = _model._method_for_points3D_visible();
		sphereSet3D.visible = _model.solid;
		sphereSet3D.radius = _model._method_for_sphereSet3D_radius();
		// The camera angle is the model time t, so playing turns the view; the tests show each
		// step adding 0.01.
		drawingPanel3D.cameraAngle = _model.t;
		drawingPanel3D.mode3D = _model.mode3D;
		drawingPanel3D.repaint();
		// Keeps the toggle in step when the play state changes without a click, such as reset
		// leaving the model paused.
		startStopButton.setSelected(_model._isPlaying());
		// setValue rewrites the text, discarding any input that was not committed.
		nField.setValue(_model.n);
		nField.setEditable(_model._method_for_nField_editable());
		// Only mode3D equal to 1 checks the box; any other value leaves it unchecked.
		j3dBox.setSelected(_model.mode3D==1);
		solidCheck.setSelected(_model.solid);
	}
}
