/*
 * Reads and writes files under the external storage root. Contents are encrypted through
 * EncryptDecryptUtil on write, and decrypted on read when the bytes do not look like plain account
 * JSON. Both directions normalize dir and file so that one separator joins them, and both wrap I/O
 * failures in the project's exception types. The static encrypted flag is shared state, updated by
 * every read that gets the file's bytes.
 */
package com.belleria.account.storage;

import android.os.Environment;

import com.belleria.WSPlugin.EncryptDecryptUtil;
import com.belleria.error.CodeException;
import com.belleria.error.FailureException;
import com.belleria.error.IoWrapException;
import com.belleria.error.StreamException;
import com.belleria.error.WrapException;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class SdCardFile {
	// Set when the last file read was stored encrypted.
	public static boolean encrypted = false;

	/**
	 * Closing the reader also closes the wrapped input stream. The stream is then closed directly
	 * too, and any IOException is only printed, never rethrown.
	 */
	private static void closeStreams(BufferedReader bufferedReader,
			InputStream inputStream) {
		try {
			bufferedReader.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				inputStream.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		try {
			inputStream.close();
		} catch (IOException e2) {
			e2.printStackTrace();
		}
	}

	private static void closeOutput(FileOutputStream fileOutputStream)
			throws IoWrapException {
		try {
			fileOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
			throwWrapped(e);
		}
	}

	private static void throwWrapped(Exception exception)
			throws IoWrapException {
		throw new IoWrapException(exception);
	}

	public static String readFile(String dir, String file)
			throws FailureException, WrapException, FileNotFoundException {
		InputStream inputStream;
		// When storage is not mounted, these stay empty and null, so the method returns an empty
		// string without reading or touching the flag.
		String str = "";
		byte[] data = null;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			
			// Example: dir ".belleria" and file "a.dat" become "/.belleria" and "/a.dat". With dir
			// "/x/" and file "/a.dat", the file loses its leading slash instead.
			if (!dir.startsWith(File.separator)) {
				dir = File.separator + dir;
			}
			if (dir.endsWith(File.separator) && file.startsWith(File.separator)) {
				file = file.substring(1);
			} else if (!dir.endsWith(File.separator)
					&& !file.startsWith(File.separator)) {
				file = File.separator + file;
			}

			String fullPath = new StringBuilder(String.valueOf(Environment
					.getExternalStorageDirectory().toString())).append(dir)
					.append(file).toString();

			File fileRead = new File(fullPath);
			inputStream = new BufferedInputStream(new FileInputStream(fileRead));
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(inputStream));

			byte[] buffer;
			try {
				// The raw bytes are read once for the encryption check, then reset rewinds the
				// stream so the reader can read the same content again as text.
				int available = inputStream.available();
				buffer = new byte[available];
				inputStream.mark(available);
				inputStream.read(buffer, 0, available);
				inputStream.reset();
				data = buffer;
			} catch (IOException e) {
				closeStreams(bufferedReader, inputStream);
				throw new WrapException(e);
			}

			try {
				while (true) {
					String strLine = bufferedReader.readLine();
					if (strLine == null)
						break;

					// Lines are joined with no separator, so line breaks are dropped from the
					// returned text.
					str += strLine;
				}
				
				closeStreams(bufferedReader, inputStream);
			} catch (IOException e) {
				closeStreams(bufferedReader, inputStream);
				throw new WrapException(e);
			}

		}

		// In the check below, offset 2 skips the opening brace and quote of a JSON object, and
		// true ^ x is simply the negation of x.
		if (data != null) {

			// A plain file starts with the JSON key; anything else is encrypted.
			encrypted = true ^ new String(data).startsWith("belleria_id", 2);

			if (encrypted) {
				ByteArrayOutputStream store = new ByteArrayOutputStream();
				// decrypt reports success with 1. On success the decrypted text replaces the lines
				// read above; any other result throws FailureException.
				if (1 == EncryptDecryptUtil.decrypt(data, "", "", store)) {

					str = store.toString();
				} else {
					throw new FailureException();
				}
			}
		}
		LogUtil.logInfo("storage", "Get file from SDCard successful.");
		return str;

	}

	public static void writeFile(String claimBytes, String dir, String file)
			throws StreamException, IoWrapException {

		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			throw new StreamException();
		}

		if (!dir.startsWith(File.separator)) {
			dir = File.separator + dir;
		}
		if (dir.endsWith(File.separator) && file.startsWith(File.separator)) {
			file = file.substring(1);
		} else if (!dir.endsWith(File.separator)
				&& !file.startsWith(File.separator)) {
			file = File.separator + file;
		}

		// Only the directory goes into fullPath; the file name is joined by the File constructor
		// below.
		String fullPath = new StringBuilder(String.valueOf(Environment
				.getExternalStorageDirectory().toString())).append(dir)
				.toString();

		File fileFolder = new File(fullPath);
		File fileSave = new File(fullPath, file);

		if (!fileFolder.exists()) {
			fileFolder.mkdirs();
		}
		// An existing file is removed and recreated, so the append-mode stream below starts from
		// an empty file.
		if (fileSave.exists()) {
			fileSave.delete();
		}

		FileOutputStream fileOutputStream;
		try {
			fileSave.createNewFile();
			fileOutputStream = new FileOutputStream(fileSave, true);
		} catch (IOException e) {
			e.printStackTrace();
			// throwWrapped always throws. The return only tells Java that fileOutputStream is
			// assigned whenever the next block runs.
			throwWrapped(e);
			return;
		}

		try {
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

			int result = EncryptDecryptUtil.encrypt(claimBytes,
					"", "", byteArrayOutputStream);
			// encrypt also signals success with 1. Any other code becomes a CodeException, which
			// the catch below wraps in IoWrapException after closing the stream.
			if (1 != result) {
				throw new CodeException(result);
			}

			fileOutputStream.write(byteArrayOutputStream.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			closeOutput(fileOutputStream);
			throwWrapped(e);
			return;
		}

		closeOutput(fileOutputStream);
		LogUtil.logInfo("storage", "Save file to SDCard successful.");

	}

}
