/*
 * Decompresses one gzip file into another file in the same directory. unzip returns true only when
 * the whole stream was copied without an IOException; on any IOException it returns false.
 */
package com.belleria.war2victory.game.filetransfer;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

final public class GzipFileUtil {
    public static boolean unzip(String gzipFileDir, String gzipFileName, String fileName) {
        boolean result = false;
        FileInputStream fis = null;
        GZIPInputStream gis = null;
        FileOutputStream fos = null;
        try {
            // The directory string is joined directly to the name, so gzipFileDir must end with a
            // separator.
            fis = new FileInputStream(gzipFileDir + gzipFileName);
            gis = new GZIPInputStream(fis);
            File Dir = new File(gzipFileDir);
            File file = new File(gzipFileDir, fileName);
            if (!Dir.exists()) {
                Dir.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }

            fos = new FileOutputStream(file.getAbsolutePath());
            int count;
            byte data[] = new byte[1024];
            // Copies in 1 KB chunks until read returns no more bytes.
            while ((count = gis.read(data)) > 0) {
                fos.write(data, 0, count);
            }
            gis.close();
            fos.close();
            result = true;

        } catch (IOException ex) {
        } finally {
            // Streams are closed again here so they are released on the failure path too; each
            // close is tried even if an earlier one throws.
            closeQuietly(gis);
            closeQuietly(fis);
            closeQuietly(fos);
        }
        return result;
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
