/*
 * Makes the game's resource files available. A background check reads the installed version file.
 * When resources are missing or outdated, the code extracts the pack bundled in the app assets, or
 * downloads a full or booster zip and resumes any partial file. Zip contents are unpacked into the
 * image directory, and the installed version must then match the current one. Work runs on
 * TaskExecutor threads and reports through a Handler, which reaches the listener and shows the
 * dialog on the thread that created this manager. probeRemoteSize must set totalSize before
 * isPackIntact or the prompt rely on it.
 */
package com.belleria.war2victory.resources;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.TaskExecutor;
import com.belleria.war2victory.util.StorageManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ResourcesManager {
  /**
   * These version strings are compared with the version property of the installed res.ver file.
   */
  private static String previousVersion = "1.0";
  private static String currentVersion = "2.0";
  public static String boosterUrl;
  public static String packUrl;
  static String boosterFileName;
  static String packFileName;
  ResourcesListener listener;
  Context context;
  Handler handler;
  /**
   * Remote content length in bytes, taken from probeRemoteSize; it is -1 when the server sends no
   * length.
   */
  long totalSize;
  /**
   * Bytes of the pack on disk during a download, counting any resumed part; the handler reads it
   * for progress.
   */
  long downloadedSize;
  TextView progressText;

  static {
    // Both the URLs and the local file names embed currentVersion, so changing it renames the
    // downloads and the files that are looked up.
    boosterUrl = "http://downloads.example/ResBoosterPack_" + currentVersion + ".zip";
    packUrl = "http://downloads.example/ResPack_" + currentVersion + ".zip";
    boosterFileName = "ww2res.booster_" + currentVersion;
    packFileName = ("ww2res_" + currentVersion);
  }

  public ResourcesManager(Context context, ResourcesListener listener) {
    this.listener = listener;
    this.context = context;
    // Handler() binds to the Looper of the constructing thread, so the manager must be built on a
    // Looper thread, normally the UI thread, where the dialog and listener calls run.
    this.handler = new ResourcesHandler(this);
  }

  final void showDownloadPrompt(String url, String fileName) {
    String format = this.context.getString(StringIds2.downloadPackPrompt);
    Dialog dialog = new Dialog(this.context, ThemeIds.crashDialogTheme);
    View view = View.inflate(this.context, LayoutIds2.downloadDialog, null);
    this.progressText = (TextView)view.findViewById(ViewIds.downloadPromptText);
    Button downloadButton = (Button)view.findViewById(ViewIds.downloadButton);
    Button exitButton = (Button)view.findViewById(ViewIds.exitButton);
    exitButton.setOnClickListener(new DismissClickListener(this, dialog));
    downloadButton.setOnClickListener(new RetryClickListener(this, dialog, url, fileName));
    // Example: a totalSize of 5242880 gives 5242880/1024/1024 = "5.00", which fills the single
    // placeholder of the prompt text.
    String sizeInMegabytes = String.format("%.2f", new Object[]{Float.valueOf((float)this.totalSize / 1024.0F / 1024.0F)});
    this.progressText.setText(String.format(format, new Object[]{sizeInMegabytes}));
    dialog.setContentView(view);
    dialog.show();
  }

  private static void closeQuietly(Closeable closeable) {
    try {
      if(closeable != null) {
        closeable.close();
      }
    } catch (Exception e) {
      // ignored
    }

  }

  /**
   * Canonical paths resolve ".." and links, so an entry name cannot climb out of base. The
   * separator is appended before the prefix test, so /data/img does not accept /data/img2/x.
   * Equality admits base itself.
   */
  private static boolean isWithinDir(File base, File target) throws IOException {
    String basePath = base.getCanonicalPath();
    String targetPath = target.getCanonicalPath();
    if(targetPath.equals(basePath)) {
      return true;
    }
    if(!basePath.endsWith(File.separator)) {
      basePath = basePath + File.separator;
    }
    return targetPath.startsWith(basePath);
  }

  /**
   * A local pack counts only if its length equals totalSize and it unpacks. A same-size file that
   * fails to unpack is deleted, so a later downloadPack does not resume onto it. Any exception
   * gives false.
   */
  final boolean isPackIntact(String fileName) {
    boolean intact = false;

    try {
      String dataPath = StorageManager.getInstance().getDataPath();
      File packFile = new File(dataPath + fileName);
      if(packFile.exists() && packFile.length() == this.totalSize) {
        if(!unzip(fileName)) {
          packFile.delete();
        } else {
          intact = true;
        }
      }
    } catch (Exception e) {
      intact = false;
    }

    return intact;
  }

  // 2721: current version, 2723: previous version, 2722: missing or unknown
  public static int checkVersion() {
    int defaultState = 2722;
    Properties props = null;
    FileInputStream stream = null;

    int result = defaultState;
    try {
      String value = StorageManager.getInstance().getUiPath();
      value = value + "res.ver";
      props = new Properties();
      stream = new FileInputStream(value);
      props.load(stream);
      // A missing property yields the text "null", which matches neither version and so keeps
      // 2722.
      value = props.getProperty("version", "null");
      if(currentVersion.equals(value)) {
        result = 2721;
      } else if(previousVersion.equals(value)) {
        Log.i("ResourcesManager", "On Shit! Current Resources Pack\'s Version Need Update!");
        result = 2723;
      } else {
        Log.i("ResourcesManager", "On No! Current Resources Pack Have A Shit Version!");
      }
    } catch (Exception e) {
      // A missing or unreadable version file also reports 2722, meaning missing.
      result = defaultState;
    } finally {
      closeQuietly(stream);
      if(props != null && !props.isEmpty()) {
        props.clear();
      }

    }

    return result;
  }

  /**
   * Called on a worker thread. It reports only through handler messages, ending in 4081 after a
   * verified install or in 4083 when any step throws.
   */
  final void downloadPack(String url, String fileName) {
    HttpURLConnection connection = null;
    InputStream input = null;
    FileOutputStream output = null;
    File dataDir;
    File packFile;
    try {
      String path = StorageManager.getInstance().getDataPath();
      URL remoteUrl = new URL(url);
      connection = (HttpURLConnection)remoteUrl.openConnection();
      long existingLength = 0L;
      dataDir = new File(path);
      packFile = new File(path, fileName);

      if(!dataDir.exists()) {
         if(!dataDir.mkdirs()) {
            throw new NullPointerException("Create Download File Fail!");
         }
      }

      // resume a partially downloaded pack
      if(packFile.exists()) {
         existingLength = packFile.length();
         // Example: a 300000-byte partial file requests "bytes=300000-", so the server sends only
         // the remainder.
         connection.setRequestProperty("RANGE", "bytes=" + existingLength + "-");
      } else {
         packFile.createNewFile();
      }

      connection.connect();
      int status = connection.getResponseCode();
      if(status != 200 && status != 206) {
         throw new NullPointerException("CAN NOT Download The Resources Pack! Connection Error: " + status);
      }
      // A 200 response carries the whole file, so the count restarts at zero and the file is
      // overwritten. A 206 response honoured the range, and the file is appended to.
      if(status == 200) {
         existingLength = 0L;
      }

      input = connection.getInputStream();
      if(input != null) {
          output = new FileOutputStream(path + fileName, status == 206);
          byte[] buf = new byte[1024];
          // Starting the count at the resumed length keeps progress comparable to totalSize, which
          // comes from a full request.
          this.downloadedSize = existingLength;
          this.handler.sendEmptyMessage(4084);

          int size;
          while((size = input.read(buf)) != -1) {
             output.write(buf, 0, size);
             this.downloadedSize += (long)size;
             // One progress message is sent per read of up to 1024 bytes.
             this.handler.sendEmptyMessage(4085);
          }

          // Sent when the transfer ends but before unpacking and verification, so 4083 can still
          // follow.
          this.handler.sendEmptyMessage(4086);
          if(!unzip(fileName)) {
             throw new NullPointerException("Unzip Download Resource Pack Error!");
          }
          // The zip is removed only after a successful unpack; if unpacking fails, the file stays
          // and a later call resumes it.
          packFile.delete();
          // The UI directory must now exist and hold a version file that reads as current.
          if((status = resolveVersionState()) != 2721) {
             throw new NullPointerException("Download Resource Pack Version Error! (" + status + ")");
          }
          this.handler.sendEmptyMessage(4081);
      } else {
        throw new NullPointerException("CAN NOT Download The Resources Pack! Connection Stream Error!");
      }
    } catch (Exception e) {
        this.handler.sendEmptyMessage(4083);
    } finally {
        if(connection != null) {
           connection.disconnect();
        }

        closeQuietly(output);
        closeQuietly(input);
    }
  }

  /**
   * Unpacks the file at data path + fileName into the image directory. It returns false on any
   * error, including an entry path outside that directory or a version other than current once
   * every entry is written. Entry names are lowercased, and directory entries lose their trailing
   * slash.
   */
  static boolean unzip(String fileName) {
    boolean result = true;

    String imagePath;
    FileInputStream fileInput;
    ZipInputStream zipInput = null;
    String path = null;
    FileOutputStream entryOutput = null;

    try {
      path = StorageManager.getInstance().getDataPath();
      path = path + fileName;
      imagePath = StorageManager.getInstance().getImagePath();
      fileInput = new FileInputStream(path);
      zipInput = new ZipInputStream(fileInput);
      File dir = new File(imagePath);
      if(dir.exists()) {
        // File.delete removes only an empty directory, so existing files usually remain, and only
        // entries with matching names replace them.
        dir.delete();
      }

      dir.mkdirs();
      File baseDir = new File(imagePath + File.separator);

      while(true) {
        ZipEntry entry;
        if((entry = zipInput.getNextEntry()) != null) {
          path = entry.getName().toLowerCase();
          if(entry.isDirectory()) {
            path = path.substring(0, path.length() - 1);
            dir = new File(imagePath + File.separator + path);
            if(!isWithinDir(baseDir, dir)) {
              throw new NullPointerException("Resource Pack Entry Path Error!");
            }
            dir.mkdirs();
            continue;
          }

          // images are stored without their extension
          try {
            // replace strips every ".png" in the name, so "a/b.png" becomes "a/b".
            path = path.replace(".png", "");
          } catch (NullPointerException e) {
            ;
          }

          File entryFile = new File(imagePath + File.separator + path);
          // The check runs before any file is created, so an entry such as "../x" writes nothing.
          if(!isWithinDir(baseDir, entryFile)) {
            throw new NullPointerException("Resource Pack Entry Path Error!");
          }
          if(entryFile.exists()) {
              entryFile.delete();
          }

          entryFile.createNewFile();
          entryOutput = new FileOutputStream(entryFile);
          byte[] buf = new byte[1024];

          int size;
          while((size = zipInput.read(buf)) != -1) {
             entryOutput.write(buf, 0, size);
             entryOutput.flush();
          }

          // Each entry's stream is closed before the next one opens; the finally block closes the
          // last stream only if an error cut it off.
          entryOutput.close();
          continue;
        }

        // Verification comes after the whole archive is written, and checkVersion must then report
        // the current version.
        if(checkVersion() != 2721) {
          throw new NullPointerException("Resource Pack Version Error!");
        }
        break;
      }
    } catch (Exception e) {
      result = false;
    } finally {
      closeQuietly(zipInput);
      closeQuietly(entryOutput);
    }

    return result;
  }

  /**
   * Installs the pack bundled in the app's root assets under packFileName. It copies the pack to
   * the data directory, unpacks it and then deletes the copy. It returns false when the asset is
   * absent or any step fails, so the caller can fall back to downloading. Only packFileName is
   * looked up here, never the booster name.
   */
  final boolean extractFromAssets() {
      FileOutputStream output = null;
      InputStream input = null;
      AssetManager assets = this.context.getAssets();
      boolean bRetOK = true;
      File file;

      try {
          String[] names = assets.list("");
          if(names == null || names.length <= 0)
          {
              throw new NullPointerException("Assets Is Empty");
          }

          boolean bFound = false;
          // assets.list returns names only, so the pack is matched by exact name before it is
          // opened.
          for(int i=0; i<names.length; ++i) {
              if(packFileName.equals(names[i])) {
                  bFound = true;
                  break;
              }
          }

          if(!bFound) {
              throw new NullPointerException("Assets NOT Have Resource Pack!");
          }

          input = assets.open(packFileName);
          if(input == null) {
              throw new NullPointerException("Open Assets Resource Pack Error!");
          }

          String path = StorageManager.getInstance().getDataPath();
          File outdir = new File(path);
          if(!outdir.exists() && !outdir.mkdirs()) {
              throw new NullPointerException("Create Assets Resource Pack Output Dir Error!");
          }

          file = new File(outdir, packFileName);
          // A leftover copy is removed so that createNewFile can return true.
          if(file.exists()) {
              file.delete();
          }

          if(!file.createNewFile()) {
              throw new NullPointerException("Create Assets Resource Pack Output File Error!");
          }

          output = new FileOutputStream(file);
          byte[] buff = new byte[1024];
          int length;
          while((length = input.read(buff)) > 0) {
              output.write(buff, 0, length);
          }

          if(!unzip(packFileName)) {
              file.delete();
              throw new NullPointerException("Unzip Assets Resource Pack Output File Error!");
          }

          file.delete();
      } catch (Exception e) {
          bRetOK = false;
      } finally {
          closeQuietly(input);
          closeQuietly(output);
      }

      return bRetOK;
  }

  /**
   * Returns 2722 without reading any file when the UI directory is absent or cannot be listed;
   * otherwise it defers to checkVersion.
   */
  static int resolveVersionState() {
    String path = StorageManager.getInstance().getUiPath();
    File file = new File(path);
    return file.exists() && file.list() != null?checkVersion():2722;
  }

  /**
   * Returns at once; the outcome arrives later through the listener on the handler's thread.
   */
  public final void start() {
      VersionCheckTask task = new VersionCheckTask(this);
      TaskExecutor.getInstance().execute(task);
  }

  /**
   * On status 200 it stores the content length in totalSize and returns true. Any other status or
   * an exception returns false and leaves totalSize unchanged.
   */
  final boolean probeRemoteSize(String url) {
      URL remoteUrl = null;
      boolean available = false;
      HttpURLConnection connection = null;
      try {
          remoteUrl = new URL(url);
          connection = (HttpURLConnection)remoteUrl.openConnection();
          connection.connect();
          if(connection.getResponseCode() == 200) {
              int length = connection.getContentLength();
              this.totalSize = (long)length;
              available = true;
          }
      } catch (Exception e) {
          // treated as unavailable
      } finally {
          if(connection != null) {
            connection.disconnect();
          }

      }

      return available;
  }

  /**
   * Deletes the plain files directly inside the UI directory and leaves subdirectories alone.
   * Paths are joined by concatenation, as in checkVersion, so the UI path is expected to end with
   * a separator.
   */
  public static void clearResourceDir() {
    String path = StorageManager.getInstance().getUiPath();
    File file = new File(path);
    if(file.exists()) {
      String[] names = file.list();

      for(int i = 0; i < names.length; ++i) {
        File entry;
        if((entry = new File(path + names[i])).isFile()) {
            entry.delete();
        }
      }
    }
  }
}
