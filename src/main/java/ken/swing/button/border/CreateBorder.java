/*
 * Attaches a hover listener to a button that swaps its border while the mouse is over it. Each
 * call adds one more listener.
 */
package ken.swing.button.border;

import java.awt.event.MouseAdapter;

import javax.swing.JButton;

/**
 * ラップ用クラス
 *
 ***********************************
 */
public class CreateBorder extends MouseAdapter
{
	public static void createRaisedBorder(JButton b) {
		b.addMouseListener(new RaisedAction(b));
	}
	public static void createEtchedBorder(JButton b) {
		b.addMouseListener(new EtchedAction(b));
	}
}
