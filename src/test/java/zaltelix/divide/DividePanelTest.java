/*
 * Runs the dividing tab on real files and checks three results: the pieces it writes, the rows it
 * adds to its table and the batch file that rejoins them. A 25000-byte source split at a spinner
 * value of 10 must yield three numbered chunks whose bytes match consecutive ranges of the source.
 * A missing source or a closed confirmation must leave the folder and the table unchanged.
 */
package zaltelix.divide;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import zaltelix.Gui;

public class DividePanelTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private DividePanel panel;

	@Before
	public void build() {
		panel = (DividePanel) Gui.tab(1);
	}

	@Test
	public void splitsIntoNumberedChunksWithBatch() throws Exception {
		File source = dir.newFile("movie.avi");
		byte[] data = new byte[25000];
		for (int i = 0; i < data.length; i++) data[i] = (byte) i;
		Files.write(source.toPath(), data);
		panel.fileText.setText(source.getPath());
		panel.dividingText.setText("movie");
		// A value of 10 gives 10000-byte chunks here, so 25000 bytes split into 10000, 10000 and
		// 5000.
		panel.sizeSpinner.setValue(10);
		panel.batFileCheckBox.setSelected(true);

		Gui.press(Gui.button(panel, "分割"));
		assertEquals("分割します。よろしいですか？", Gui.answer(JOptionPane.YES_OPTION));
		assertEquals("分割完了！", Gui.answer(JOptionPane.OK_OPTION));

		// Chunks are named from the dividing text plus a zero-based index and .dat, in the
		// source's folder.
		String[] names = {"movie0.dat", "movie1.dat", "movie2.dat"};
		int[] sizes = {10000, 10000, 5000};
		assertEquals(3, panel.tableModel.getRowCount());
		for (int i = 0; i < 3; i++) {
			byte[] chunk = Files.readAllBytes(new File(dir.getRoot(), names[i]).toPath());
			assertArrayEquals(Arrays.copyOfRange(data, i * 10000, i * 10000 + sizes[i]), chunk);
			assertEquals(names[i], panel.tableModel.getValueAt(i, 0));
			assertEquals(String.valueOf(sizes[i]), panel.tableModel.getValueAt(i, 1));
			assertEquals("OK", panel.tableModel.getValueAt(i, 2));
		}

		List<String> bat = Files.readAllLines(new File(dir.getRoot(), "movie.bat").toPath(), Charset.defaultCharset());
		// The first copy starts the rejoined file from chunk 0, and each later line appends the
		// next chunk, so running the batch file rebuilds movie.avi.
		assertEquals("COPY /B \"movie0.dat\" \"movie.avi\"", bat.get(3));
		assertEquals("COPY /B \"movie.avi\" + \"movie1.dat\" \"movie.avi\"", bat.get(4));
		assertEquals("COPY /B \"movie.avi\" + \"movie2.dat\" \"movie.avi\"", bat.get(5));
		assertEquals("ECHO Finished!", bat.get(7));
	}

	@Test
	public void missingSourceOrClosedDialogWritesNothing() throws Exception {
		panel.fileText.setText(new File(dir.getRoot(), "none.avi").getPath());
		panel.dividingText.setText("none");
		Gui.press(Gui.button(panel, "分割"));
		assertEquals("分割もとのファイルがありません(・o+)", Gui.answer(JOptionPane.OK_OPTION));
		assertEquals(0, dir.getRoot().list().length);
		assertEquals(0, panel.tableModel.getRowCount());

		Thread.sleep(200); // lets the run end, since the button waits for it
		panel.fileText.setText(dir.newFile("movie.avi").getPath());
		Gui.press(Gui.button(panel, "分割"));
		Gui.answer(JOptionPane.CLOSED_OPTION);
		Thread.sleep(500);
		// Only the empty source file is left once the dialog is closed.
		assertEquals(1, dir.getRoot().list().length);
	}
}
