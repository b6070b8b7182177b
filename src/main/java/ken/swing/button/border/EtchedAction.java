/*
 * Mouse listener that gives its button an etched border while the cursor is over it and a blank
 * 2-pixel border once it leaves, whether or not the button is enabled.
 */
package ken.swing.button.border;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * マウスカーソルが乗った時にボタンにエッチングボーダーをつけるクラス
 *
 ***********************************
 */
public class EtchedAction extends MouseAdapter
{

	/** JButton */
	private JButton button;

	/**
	 * コンストラクタ
	 *
	 * @param b JButton
	 */
	public EtchedAction(JButton b) {
		this.button = b;
	}

	/**
	 * マウスカーソルが乗った時の処理
	 *
	 * @param e
	 */
	public void mouseEntered(MouseEvent e)
	{
		this.button.setBorder(BorderFactory.createEtchedBorder());
	}

	/**
	 * マウスカーソルが外れた時の処理
	 *
	 * @param e
	 */
	public void mouseExited(MouseEvent e)
	{
		this.button.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
	}
}
