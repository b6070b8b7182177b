/*
 * Mouse listener that shows a raised bevel border on its button while the cursor is over it and a
 * blank 2-pixel border after it leaves.
 */
package ken.swing.button.border;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * ボタンのフラット化のクラス
 *
 ***********************************
 */
public class RaisedAction extends MouseAdapter
{
	/** JButton */
	JButton button;

	/**
	 * コンストラクタ
	 *
	 * @param b JButton
	 */
	public RaisedAction(JButton b)
	{
		this.button = b;
	}

	/**
	 * マウスカーソルが入ってきた時の処理
	 *
	 * @param e
	 */
	public synchronized void mouseEntered(MouseEvent e)
	{
		// Events on a disabled button are ignored, so the border it had when disabled stays until
		// it is enabled and the mouse crosses it again.
		if (!this.button.isEnabled())
			return;
		this.button.setBorder(BorderFactory.createRaisedBevelBorder());
	}

	 /**
	 * マウスカーソルが外れた時
	 *
	 * @param e
	 */
	public synchronized void mouseExited(MouseEvent e)
	{
		if (!this.button.isEnabled())
			return;
		this.button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}
}
