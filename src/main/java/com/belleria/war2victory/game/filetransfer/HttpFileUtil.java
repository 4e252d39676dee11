/*
 * Static helpers for moving files over HTTP, sharing no state. voiceFile makes sure a named file
 * exists under the voice cache directory. postMultipart sends string form fields and an optional
 * file as a multipart/form-data POST and returns the first response line, or an empty string when
 * any step throws. downloadFile streams a URL's body to a local file. Failures come back as a null
 * file, an empty string or false rather than as exceptions.
 */
package com.belleria.war2victory.game.filetransfer;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class HttpFileUtil {
    
    /**
     * Returns null if the file cannot be created; an existing file is returned untouched, so its
     * old contents remain.
     */
    public static File voiceFile(String fileName) { 
        File dirFile = new File(VoiceConfig.cacheDir + "/voice/");
        File returnFile = new File(VoiceConfig.cacheDir + "/voice/" , fileName);
        try {
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            if (!returnFile.exists()) {
                returnFile.createNewFile();
            }
        } catch (IOException e) {
            returnFile = null;
        }
        return returnFile;
    }
    public static String postMultipart(String url, Map params, MultipartFile multipartFile) {
        String resultStr = "";
        // Each part starts with "--" plus this boundary, and the body ends with the same line
        // followed by "--".
        String boundary = "---------7d4a6d158c9"; // 数据分隔线
        String MPboundary = "--" + boundary;
        String endMPboundary = MPboundary + "--";
        StringBuilder sb;
        HttpURLConnection con = null;

        try {
            URL uri = new URL(url);
            con = (HttpURLConnection) uri.openConnection();

            con.setDoInput(true); // allow inputs
            con.setDoOutput(true); // allow outputs
            con.setUseCaches(false); // don't use a cached copy
            con.setConnectTimeout(30 * 1000); // 30秒
            con.setReadTimeout(30 * 1000); // 30秒

            con.setRequestMethod("POST");
            con.setRequestProperty("Connection", "Keep-Alive"); // 维持长连接
            con.setRequestProperty("Charset", "UTF-8");
            String MULTIPART_FROM_DATA = "multipart/form-data";
            con.setRequestProperty("Content-Type", MULTIPART_FROM_DATA + "; boundary=" + boundary);

            sb = new StringBuilder();
            // Keys and values are cast to String, so params must map String to String and must not
            // be null. For {a=1} this writes --boundary, CRLF, Content-Disposition: form-data;
            // name="a", a blank line, 1, then CRLF.
            for (Iterator iter = params.entrySet().iterator(); iter.hasNext();) {
                Entry entry = (Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();

                sb.append("--");
                sb.append(boundary);
                sb.append("\r\n");
                sb.append("Content-Disposition: form-data; name=\"" + key + "\"" + "\r\n\r\n");
                sb.append(value);
                sb.append("\r\n");
            }
            // The opening boundary line of the file part goes into the text buffer, so it is sent
            // together with the fields.
            if (multipartFile != null) {
                sb.append(MPboundary).append("\r\n");
            }
            DataOutputStream ds = new DataOutputStream(con.getOutputStream());
            // getBytes without a charset uses the platform default, while the file header below is
            // encoded as UTF-8.
            ds.write(sb.toString().getBytes());

            if (multipartFile != null) {
                ds.write(("Content-Disposition: form-data; name=\"" + multipartFile.getFieldName() + "\"; filename=\""
                        + multipartFile.getFileName() + "\"" + "\r\n").getBytes("UTF-8"));
                // writeBytes writes only the low byte of each char, so the content type must be
                // ASCII.
                ds.writeBytes("Content-Type: " + multipartFile.getContentType() + "\r\n");
                ds.writeBytes("\r\n");

                InputStream fis = multipartFile.openStream();
                try {
                    int bytes = 0;
                    byte[] bufferOut = new byte[1024];
                    while ((bytes = fis.read(bufferOut)) != -1) {
                        ds.write(bufferOut, 0, bytes);
                    }
                } finally {
                    fis.close();
                }

                ds.writeBytes("\r\n");
            }

            // The closing boundary is written even when there are no fields and no file.
            ds.writeBytes(endMPboundary + "\r\n");
            ds.flush();

            InputStream is = con.getInputStream();
            InputStreamReader isr = new InputStreamReader(is, "utf-8");
            BufferedReader br = new BufferedReader(isr);
            // Only the first line of the response is kept; further lines are discarded.
            String lineStr = br.readLine();
            resultStr = lineStr;
            br.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return resultStr;
    }

    /**
     * The connection is opened before the local file is touched, so an unreachable URL leaves any
     * existing file in place.
     */
    public static boolean downloadFile(String urlStr, String fileDir, String fileName) {

        try {

            URL url = new URL(urlStr);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            InputStream input = conn.getInputStream();
            File Dir = new File(fileDir);
            File file = new File(fileDir, fileName);
            boolean done = false;
            OutputStream output = null;
            try {
                if (!Dir.exists()) {
                    Dir.mkdirs();
                }
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
                output = new FileOutputStream(file);
                final int size = 1024 * 4;
                byte[] buf = new byte[size];
                for (int len = 0; (len = input.read(buf)) != -1;) {
                    output.write(buf, 0, len);
                }
                output.flush();
                output.close();
                // done is set only after the full copy; otherwise the finally block deletes the
                // partial file.
                done = true;
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                } finally {
                    // The input stream is closed even when closing output throws.
                    input.close();
                    if (!done) {
                        file.delete();
                    }
                }
            }
            // true means the body was copied completely; any exception, including the IOException
            // getInputStream throws for an HTTP error status, is printed and yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
}
