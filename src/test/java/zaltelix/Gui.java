/*
 * Test helper: finds components by type or button text, presses buttons off the calling thread,
 * and answers the JOptionPane dialogs that the handlers show.
 */
package zaltelix;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import zaltelix.share_component.MainFrame;

public class Gui {

	/** All components of the given type under root, in tree order. */
	public static <T> List<T> find(Container root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) found.add(type.cast(c));
			if (c instanceof Container) found.addAll(find((Container) c, type));
		}
		return found;
	}

	/** The panel of the given tab, as a new MainFrame builds it. */
	public static Component tab(int index) {
		return find(new MainFrame().getContentPane(), JTabbedPane.class).get(0).getComponentAt(index);
	}

	public static AbstractButton button(Container root, String text) {
		for (AbstractButton b : find(root, AbstractButton.class))
			if (text.equals(b.getText())) return b;
		throw new AssertionError("no button " + text);
	}

	/** Clicks later on the event thread, so a modal dialog the handler opens does not block. */
	public static void press(final AbstractButton b) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() { b.doClick(); }
		});
	}

	/** Waits for a showing option pane, gives it the value and returns its message. */
	public static String answer(final Object value) throws Exception {
		final JOptionPane[] pane = new JOptionPane[1];
		for (int tries = 0; pane[0] == null; tries++) {
			if (tries == 200) throw new AssertionError("no dialog shown");
			Thread.sleep(50);
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
					for (Window w : Window.getWindows())
						if (w instanceof JDialog && w.isShowing()) {
							List<JOptionPane> p = find(w, JOptionPane.class);
							if (!p.isEmpty()) pane[0] = p.get(0);
						}
				}
			});
		}
		// Lets the dialog's own shown event run first, since it resets the pane's value.
		Thread.sleep(200);
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { pane[0].setValue(value); }
		});
		return String.valueOf(pane[0].getMessage());
	}
}
