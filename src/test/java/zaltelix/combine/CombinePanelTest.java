/*
 * Drives the combining tab through its buttons and dialogs and checks the bytes it writes. Files
 * are joined in list order, or in path order after sorting. An empty list or an empty output name
 * writes nothing. A closed overwrite question keeps the old file, and a write into a missing
 * folder reports failure. Clearing the list mid-run does not change what that run joins. Each case
 * answers, through Gui and in the order shown, every dialog the handler opens.
 */
package zaltelix.combine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zaltelix.Gui;

public class CombinePanelTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private CombinePanel panel;
	private File out;

	@Before
	public void build() {
		// Each call builds a new MainFrame, so every test starts from an empty list.
		panel = (CombinePanel) Gui.tab(0);
		out = new File(dir.getRoot(), "out.bin");
	}

	private File file(String name, String text) throws Exception {
		File f = new File(dir.getRoot(), name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f;
	}

	private String combine() throws Exception {
		// This is checked before pressing: once the output exists, the handler asks a second
		// yes/no question about overwriting, and that question must be answered too.
		boolean overwrite = out.exists();
		Gui.press(Gui.button(panel, "結合"));
		assertEquals("結合します。\nよろしいですか？", Gui.answer(JOptionPane.YES_OPTION));
		if (overwrite) Gui.answer(JOptionPane.YES_OPTION);
		assertEquals("結合完了！", Gui.answer(JOptionPane.OK_OPTION));
		Thread.sleep(200); // lets the run end, since the button waits for it
		return new String(Files.readAllBytes(out.toPath()), "UTF-8");
	}

	@Test
	public void joinsInListOrderThenInPathOrderAfterSort() throws Exception {
		panel.contents.add(file("c.txt", "333"));
		panel.contents.add(file("a.txt", "1"));
		panel.contents.add(file("b.txt", "22"));
		panel.afterFileName.setText(out.getPath());
		// The files are joined in the order they were added, c then a then b, giving 333 + 1 + 22.
		assertEquals("333122", combine());
		Gui.button(panel, "ソート").doClick();
		// After sorting, the order is a, b, c by path, and the second run overwrites the first
		// output.
		assertEquals("122333", combine());
	}

	@Test
	public void emptyListOrEmptyNameWritesNothing() throws Exception {
		panel.afterFileName.setText(out.getPath());
		Gui.press(Gui.button(panel, "結合"));
		assertEquals("結合するファイルがありません。（x_x；）", Gui.answer(JOptionPane.OK_OPTION));
		panel.contents.add(file("a.txt", "1"));
		panel.afterFileName.setText("");
		Gui.press(Gui.button(panel, "結合"));
		assertEquals("結合後のファイルを入力してにょ～", Gui.answer(JOptionPane.OK_OPTION));
		assertFalse(out.exists());
	}

	@Test
	public void closedOverwriteDialogKeepsFileAndFailureIsShown() throws Exception {
		panel.contents.add(file("a.txt", "1"));
		panel.afterFileName.setText(file("out.bin", "old").getPath());
		Gui.press(Gui.button(panel, "結合"));
		Gui.answer(JOptionPane.YES_OPTION);
		// Closing the overwrite question, rather than answering yes, leaves the old content in
		// place.
		Gui.answer(JOptionPane.CLOSED_OPTION);
		Thread.sleep(500);
		assertEquals("old", new String(Files.readAllBytes(out.toPath()), "UTF-8"));

		// Here the output does not exist, so no overwrite question is asked and the failure
		// message follows the single confirmation.
		panel.afterFileName.setText(new File(dir.getRoot(), "none/out.bin").getPath());
		Gui.press(Gui.button(panel, "結合"));
		Gui.answer(JOptionPane.YES_OPTION);
		assertEquals("結合失敗", Gui.answer(JOptionPane.OK_OPTION));
	}

	@Test
	public void clearingWhileCombiningJoinsTheFilesOfThatRun() throws Exception {
		panel.contents.add(file("a.txt", "1"));
		panel.contents.add(file("b.txt", "22"));
		panel.afterFileName.setText(file("out.bin", "old").getPath());
		Gui.press(Gui.button(panel, "結合"));
		Gui.answer(JOptionPane.YES_OPTION);
		// The run now waits on the overwrite question.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() { Gui.button(panel, "クリア").doClick(); }
		});
		Gui.answer(JOptionPane.YES_OPTION);
		assertEquals("結合完了！", Gui.answer(JOptionPane.OK_OPTION));
		assertEquals("122", new String(Files.readAllBytes(out.toPath()), "UTF-8"));
	}
}
