/*
 * Writes a whole string to a file in one call, with the platform default encoding or with a named
 * charset.
 */
package ken.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;

public class OperatingText {

	/*
	 * テキストファイルへの保存
	 */

	public static void saveAsText(String dat, File file) {
		try (BufferedWriter out = new BufferedWriter(new FileWriter(file))) {

			out.write(dat);

		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * An unknown charset name makes OutputStreamWriter throw after FileOutputStream has already
	 * created or emptied the file; like a failed write, it reaches the caller as an
	 * UncheckedIOException.
	 */
	public static void saveAsText(String dat, File file, String encoding) {
		try (FileOutputStream stream = new FileOutputStream(file);
				BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					stream, encoding))) {

			out.write(dat);

		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
