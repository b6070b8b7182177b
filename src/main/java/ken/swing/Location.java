/*
 * Returns the top-left point that centres a child of one size over a parent placed at location.
 * For example, a parent of 800x600 and a child of 200x100 at (50,40) give (350,290).
 */
package ken.swing;

import java.awt.Dimension;
import java.awt.Point;

/**
 * ダイアログ生成時のロケーション設定用スタティッククラス。
 *
 ********************************************************
 */
public class Location
{

	public static Point adjustLocation(Point location, Dimension parent, Dimension children) {
		Point adj = new Point(
				(int)(parent.getWidth() - children.getWidth()) / 2,
				(int)(parent.getHeight() - children.getHeight()) / 2
		);
		return new Point(
				(int)(location.getX() + adj.getX()),
				(int)(location.getY() + adj.getY())
		);
	}
}
