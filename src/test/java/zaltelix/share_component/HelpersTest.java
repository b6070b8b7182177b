/*
 * Checks the shared helpers. These are the list operators that move, delete and clear Vector
 * entries in place, text saving with the default or a named encoding, and the centring of a child
 * window on its parent.
 */
package zaltelix.share_component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;

import ken.swing.Location;
import ken.util.OperatingText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpersTest {

	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private static Vector abc() {
		return new Vector(Arrays.asList("a", "b", "c"));
	}

	@Test
	public void listOperatorsEditInPlaceAndIgnoreEdges() {
		Vector v = abc();
		// Moving index 2 up swaps it with index 1, giving a, c, b; moving index 0 down then swaps
		// the first two.
		ListContentsOperator.moveUp(v, 2);
		assertEquals(Arrays.asList("a", "c", "b"), v);
		ListContentsOperator.moveDown(v, 0);
		assertEquals(Arrays.asList("c", "a", "b"), v);
		ListContentsOperator.delete(v, 1);
		assertEquals(Arrays.asList("c", "b"), v);

		v = abc();
		// Up on the first row, down on the last row and any index of -1 all leave the list
		// unchanged.
		ListContentsOperator.moveUp(v, 0);
		ListContentsOperator.moveUp(v, -1);
		ListContentsOperator.moveDown(v, 2);
		ListContentsOperator.moveDown(v, -1);
		ListContentsOperator.delete(v, -1);
		assertEquals(abc(), v);

		ListContentsOperator.clear(v);
		assertEquals(0, v.size());
		// On an empty list the same calls, even with index 0, change nothing and throw nothing.
		ListContentsOperator.moveUp(v, 1);
		ListContentsOperator.moveDown(v, 0);
		ListContentsOperator.delete(v, 0);
		assertEquals(0, v.size());
	}

	@Test
	public void saveAsTextWritesDefaultAndGivenEncoding() throws Exception {
		File plain = dir.newFile();
		OperatingText.saveAsText("abc\n", plain);
		assertEquals("abc\n", new String(Files.readAllBytes(plain.toPath())));
		File sjis = dir.newFile();
		OperatingText.saveAsText("がらくた", sjis, "Shift_JIS");
		assertEquals("がらくた", new String(Files.readAllBytes(sjis.toPath()), "Shift_JIS"));
		// Each of the four characters takes two bytes in Shift_JIS, so the file is 8 bytes long.
		assertEquals(8, sjis.length());
	}

	@Test
	public void saveAsTextReportsFailedWrites() throws Exception {
		try {
			OperatingText.saveAsText("abc", new File(dir.getRoot(), "none/a.txt"));
			fail();
		} catch (UncheckedIOException e) {
		}
		try {
			OperatingText.saveAsText("abc", dir.newFile(), "no-such-charset");
			fail();
		} catch (UncheckedIOException e) {
		}
	}

	@Test
	public void adjustLocationCentresChildOnParent() {
		// The parent is at (50, 40) and sized 800x600, the child is 200x100: 50 + (800 - 200) / 2
		// = 350 and 40 + (600 - 100) / 2 = 290.
		assertEquals(new Point(350, 290), Location.adjustLocation(new Point(50, 40),
				new Dimension(800, 600), new Dimension(200, 100)));
	}
}
