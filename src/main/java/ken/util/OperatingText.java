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

public class OperatingText {

	/*
	 * テキストファイルへの保存
	 */

	public static void saveAsText(String dat, File file) {
		try {

			BufferedWriter out = new BufferedWriter(new FileWriter(file));

			out.write(dat);

			out.close();

		} catch (IOException e) {

		}
	}

	/**
	 * An unknown charset name makes OutputStreamWriter throw after FileOutputStream has already
	 * created or emptied the file.
	 */
	public static void saveAsText(String dat, File file, String encoding) {
		try {

			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(
					new FileOutputStream(file), encoding));

			out.write(dat);

			out.close();

		} catch (IOException e) {

		}
	}
}
