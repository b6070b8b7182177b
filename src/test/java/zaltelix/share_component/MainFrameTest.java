/*
 * Checks the main window's title, its four tab titles and its help menu. It also checks the
 * numbered-text tab, which writes one prefix-number-suffix line for each number from a start to an
 * end.
 */
package zaltelix.share_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;

import org.junit.Test;

import zaltelix.Gui;

public class MainFrameTest {

	@Test
	public void buildsFourTabsAndHelpMenu() throws Exception {
		MainFrame frame = new MainFrame();
		assertEquals("がらくた", frame.getTitle());
		JTabbedPane tabs = Gui.find(frame.getContentPane(), JTabbedPane.class).get(0);
		assertEquals(4, tabs.getTabCount());
		String[] titles = {"単純結合", "単純分割", "ファイル名連番化", "連番テキスト"};
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], tabs.getTitleAt(i));
		assertEquals("へるぷ", frame.getJMenuBar().getMenu(0).getText());
		Gui.press(frame.getJMenuBar().getMenu(0).getItem(0));
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("がらくた ver0.1.1_5"));
		frame.dispose();
	}

	/**
	 * Set by fill to the one read-only area, where the generated lines appear.
	 */
	private JTextArea output;

	/** Types into the editable areas in their order (prefix, start, end, suffix). */
	private TextCreater fill(String... input) {
		TextCreater panel = (TextCreater) Gui.tab(3);
		int n = 0;
		for (JTextArea area : Gui.find(panel, JTextArea.class)) {
			if (area.isEditable()) area.setText(input[n++]);
			else output = area;
		}
		return panel;
	}

	@Test
	public void numberedTextCountsUpAndDown() throws Exception {
		// A start of 01 keeps its two-digit width through 03, giving one line per number, each
		// ending in a newline.
		Gui.button(fill("img", "01", "03", ".jpg"), "生成").doClick();
		assertEquals("img01.jpg\nimg02.jpg\nimg03.jpg\n", output.getText());
		// A start above the end counts down.
		Gui.button(fill("p", "3", "1", ""), "生成").doClick();
		assertEquals("p3\np2\np1\n", output.getText());
	}

	@Test
	public void numberedTextRejectsNonNumberStart() throws Exception {
		// Pressed later on the event thread, since a start that is not a number opens a modal
		// message and generates nothing.
		Gui.press(Gui.button(fill("img", "a", "03", ".jpg"), "生成"));
		assertEquals("真中のヤツは半角数字でね。", Gui.answer(JOptionPane.OK_OPTION));
		assertEquals("", output.getText());
	}
}
