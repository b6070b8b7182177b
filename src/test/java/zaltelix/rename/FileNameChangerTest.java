/*
 * Drives the numbering tab over twelve one-byte files and checks the names and contents it leaves
 * behind. Each file's single byte is its list index, so a numbered name holding the wrong byte
 * shows that the order was lost. Copy mode must fill the target folder and keep the sources, with
 * or without a new extension. In-place mode must rename the sources themselves. A closed
 * confirmation must change nothing, and a missing target folder must report failure.
 */
package zaltelix.rename;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zaltelix.Gui;

public class FileNameChangerTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private FileNameChanger panel;
	private File source;

	@Before
	public void build() throws Exception {
		panel = (FileNameChanger) Gui.tab(2);
		source = dir.newFolder("source");
		// The names run photo_a to photo_l in the order they are added, so list order and name
		// order agree.
		for (int i = 0; i < 12; i++) {
			File f = new File(source, "photo_" + (char) ('a' + i) + ".jpg");
			Files.write(f.toPath(), new byte[] {(byte) i});
			panel.contents.add(f);
		}
		panel.newNameText.setText("img");
	}

	private void run() throws Exception {
		Gui.press(Gui.button(panel, "実行"));
		assertEquals("連番化を開始します", Gui.answer(JOptionPane.YES_OPTION));
		assertEquals("かんりょー", Gui.answer(JOptionPane.OK_OPTION));
		Thread.sleep(200); // lets the run end, since the button waits for it
	}

	/** Checks that folder holds img00 to img11 with the extension, each with its source's byte. */
	private void assertNumbered(File folder, String extension) throws Exception {
		String[] names = folder.list();
		// File.list gives no set order, so the names are sorted before they are matched to index
		// i.
		Arrays.sort(names);
		assertEquals(12, names.length);
		for (int i = 0; i < 12; i++) {
			// Numbers are zero-padded to two digits here, from img00 to img11.
			assertEquals(String.format("img%02d.%s", i, extension), names[i]);
			assertEquals(i, Files.readAllBytes(new File(folder, names[i]).toPath())[0]);
		}
	}

	@Test
	public void copiesIntoFolderKeepingOrChangingExtension() throws Exception {
		File copies = dir.newFolder("copies");
		panel.copiedDirectoryText.setText(copies.getPath());
		run();
		assertNumbered(copies, "jpg");
		// Copy mode leaves all twelve sources in place.
		assertEquals(12, source.list().length);

		File png = dir.newFolder("png");
		panel.copiedDirectoryText.setText(png.getPath());
		Gui.button(panel, "拡張子変換").doClick();
		panel.kakuchosiText.setText("png");
		run();
		assertNumbered(png, "png");
	}

	@Test
	public void renamesFilesInPlace() throws Exception {
		Gui.button(panel, "選択されたファイルを連番化").doClick();
		run();
		assertNumbered(source, "jpg");
	}

	@Test
	public void closedDialogRenamesNothingAndFailedCopyIsShown() throws Exception {
		Gui.button(panel, "選択されたファイルを連番化").doClick();
		Gui.press(Gui.button(panel, "実行"));
		Gui.answer(JOptionPane.CLOSED_OPTION);
		Thread.sleep(500);
		assertTrue(new File(source, "photo_a.jpg").exists());

		Gui.button(panel, "連番化してコピー").doClick();
		panel.copiedDirectoryText.setText(new File(dir.getRoot(), "none").getPath());
		Gui.press(Gui.button(panel, "実行"));
		Gui.answer(JOptionPane.YES_OPTION);
		assertEquals("変換失敗", Gui.answer(JOptionPane.OK_OPTION));
	}
}
