/*
 * Loads game images by type and id, looking first in a shared memory cache, then in a file under
 * the storage data path, and finally, when a callback is given, downloading in the background. A
 * DownloadTask run by TaskExecutor saves the bytes to disk, caches the bitmap and posts it through
 * a CallbackHandler on the main looper. pendingRequests, shared with those tasks, stops loadImage
 * from queuing a name that is already pending.
 */
package com.belleria.war2victory.io;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.util.BitmapCache2;
import com.belleria.war2victory.util.StorageManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Vector;

public final class BitmapCache {
	private static BitmapCache instance;
	public static boolean retinaEnabled = false;

	final Vector pendingRequests;
	
	private static final BitmapCache2 memoryCache = new BitmapCache2();

	private BitmapCache() {
		this.pendingRequests = new Vector(16);
	}
	
	private static String resolvePath(String relativePath) {
		return StorageManager.getInstance().getDataPath() + relativePath;
	}
	
	/**
	 * Creates missing parent folders; returns true only after the bytes are written, and false
	 * when the path is a folder or any step throws.
	 */
	private static boolean saveFile(String path, byte[] data) {
		boolean b = false;
		try {
			File file = new File(path);
			if (!file.exists()) {
				File fpath = new File(file.getParent()); 
				fpath.mkdirs();
			}
			if (!file.isDirectory()) {
				FileOutputStream out = new FileOutputStream(file);
				try {
					out.write(data);
					out.flush();
				} finally {
					out.close();
				}
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return b;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		byte[] b = new byte[1024];
		while (true) {
			int len = in.read(b);
			if (len == -1)
				break;
			bo.write(b, 0, len);
		}
		bo.close();
		in.close();
		return bo.toByteArray();
	}
	
	/**
	 * Only a 200 response is decoded and saved under the relative name; any other status or any
	 * exception yields null.
	 */
	static Bitmap downloadBitmap(final String urlString, final String fileName) {
        Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(urlString).openConnection();
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(6 * 1000);
			if (conn.getResponseCode() == 200) {
				byte[] b = readAll(conn.getInputStream());
				bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);
				saveFile(resolvePath(fileName), b);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return bitmap;
    }

	public static BitmapCache getInstance() {
		if (instance == null)
			instance = new BitmapCache();
		return instance;
	}
	
	public static BitmapCache getSharedInstance() {
		if (instance == null) {
			instance = new BitmapCache();
		}
		return instance;
	}
	
	/**
	 * An existing entry is kept, so the first bitmap stored under a name wins.
	 */
	static void cacheBitmap(String rawName, Bitmap bitmap) {
		if (!memoryCache.containsBitmap(rawName)) {
			memoryCache.putBitmap(rawName, bitmap);
		}
	}

	public final Bitmap loadImageByKey(int id, int type, BitmapCallback cb) {
		return loadImage(id + "", type, cb);
	}

	public final Bitmap loadImage(String id, int type, final BitmapCallback callback) {
		Bitmap bitmap;
		StringBuilder sb = new StringBuilder();
		// The name is prefix, id, then @2x, which types 10 and 12 always get and other types only
		// with retinaEnabled; type 10 with id 7 gives city_7@2x.
		switch (type) {
		case 0: sb.append("oi_photo"); break;
		case 2: sb.append("cm_"); break;
		case 4: sb.append("flag_d"); break; 
		case 10: sb.append("city_"); break;
		case 11: sb.append("g_jc"); break; 
		case 12: sb.append("map_nuclear_"); break;
		case 5: sb.append("chat_"); break;
		default: sb.append("cm_");
		}
		sb.append(id);
		switch (type) {
		case 10: sb.append("@2x"); break;
		case 12: sb.append("@2x"); break;
		default:
			if (retinaEnabled) {
				sb.append("@2x");
			}
		}
		String rawName = sb.toString();
		sb.delete(0, sb.length());
		sb.append("image/");
		// The relative path is image/, a folder picked by type, then the name, e.g.
		// image/cityicon/city_7@2x; types 1 and 3 keep the cm_ prefix but get their own folders.
		switch (type) {
		case 0: sb.append("officer"); break;
		case 1: sb.append("equip"); break;
		case 2: sb.append("cimelia"); break;
		case 3: sb.append("instance"); break;
		case 4: sb.append("payicon"); break;
		case 10: sb.append("cityicon"); break;
		case 11: sb.append("stratagem"); break;
		case 12: sb.append("nuclear"); break;
		case 5: sb.append("chaticon");break;
		default: sb.append("other");
		}
		sb.append("/").append(rawName);
		String fileName = sb.toString();
		if (memoryCache.containsBitmap(rawName)) {
			bitmap = memoryCache.getBitmap(rawName);
		} else {
			bitmap = BitmapFactory.decodeFile(resolvePath(fileName));
			// Without a callback only memory and disk are tried. With one, a miss queues a
			// download and null is returned now; the bitmap reaches the callback later, or never
			// if the download fails.
			if (bitmap == null && callback != null) {
				// The URL adds .png, while the saved file keeps the bare relative name read above.
				String urlString = GameConfig.model + "/" + fileName + ".png";
				if (!pendingRequests.contains(rawName)) {
					pendingRequests.add(rawName);
					CallbackHandler handler = new CallbackHandler(this, GameActivity.activeInstance.getMainLooper(), callback, urlString);
					TaskExecutor.getInstance().execute(new DownloadTask(this, urlString, rawName, fileName, type, handler));
				}
			}
			if (bitmap != null) {
				cacheBitmap(rawName, bitmap);
			}
		}
		return bitmap;
	}
}
