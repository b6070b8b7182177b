/*
 * Defines a Metal look-and-feel theme that replaces the three primary and three secondary colours
 * and the text fonts. Control, menu and user text choose a font by operating system on each call.
 * System text always uses the plain 12-point Serif font.
 */
package ken.swing;

import java.awt.Font;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * テーマを定義したクラス。
 ********************************************************
 */
public class ThemeKai extends DefaultMetalTheme
{

	/**
	 * DefaultMetalTheme reads its colours through the getPrimary and getSecondary methods below,
	 * so these six fields feed the Metal colours derived from them.
	 */
	private final ColorUIResource primary1		= new ColorUIResource( 10, 10, 30 );
	private final ColorUIResource primary2		= new ColorUIResource( 57, 149, 217 );
	private final ColorUIResource primary3		= new ColorUIResource( 165, 201, 217 );

	private final ColorUIResource secondary1	= new ColorUIResource( 102, 102, 102 );
	private final ColorUIResource secondary2	= new ColorUIResource( 135, 143, 153 );
	private final ColorUIResource secondary3	= new ColorUIResource( 240, 242, 245 );

	/** Windows用フォント */
	private final FontUIResource fontForWin = new FontUIResource(
		new Font("ＭＳ ゴシック", Font.PLAIN, 12));

	/** 非Windows用フォント */
	private final FontUIResource font = new FontUIResource(
		new Font("Serif", Font.PLAIN, 12));

	/** テーマ名を返す */
	public String getName() { return "This theme is Kai"; }

	// 色を返す各メソッドをオーバーライド
	protected ColorUIResource getPrimary1()		{ return primary1; }
	protected ColorUIResource getPrimary2()		{ return primary2; }
	protected ColorUIResource getPrimary3()		{ return primary3; }

	protected ColorUIResource getSecondary1()	{ return secondary1; }
	protected ColorUIResource getSecondary2()	{ return secondary2; }
	protected ColorUIResource getSecondary3()	{ return secondary3; }

	public FontUIResource getControlTextFont() {
		return getFontForOS();
	}

	public FontUIResource getMenuTextFont() {
		return getFontForOS();
	}

	public FontUIResource getUserTextFont() {
		return getFontForOS();
	}

	/**
	 * System text skips the operating-system check and always gets Serif.
	 */
	public FontUIResource getSystemTextFont() {
		return font;
	}

	/**
	 * WindowsはMS ゴシックに、それ以外はSerifにする。
	 *
	 * @return フォント(UIRes)
	 */
	private FontUIResource getFontForOS() {
		// Only the first three characters of os.name are compared, so any name beginning "Win"
		// selects the Windows font. Every other name gets Serif.
		String osName = System.getProperty("os.name").substring(0, 3);
		if (osName.equals("Win")) {
			return fontForWin;
		} else {
			return font;
		}

	}
}
