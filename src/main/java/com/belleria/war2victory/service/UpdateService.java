/*
 * Downloads an APK from the URL passed in the start intent, shows progress in a notification and
 * hands the finished file to the installer. onStartCommand prepares the directory, an empty target
 * file and a 0% notification, then starts a DownloadTask thread. That thread calls downloadFile,
 * which updates the same notification, and then messages UpdateHandler. The package-visible fields
 * are the state these classes share, so they must be set before the thread starts.
 */
package com.belleria.war2victory.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.belleria.framework.widget.ToastHelper;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.StorageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新服务组件
 */
public class UpdateService extends Service {

	/**
	 * 下载地址
	 */
	String downloadUrl;
	
	/**
	 * 通知标题
	 */
	String appName;

	/**
	 * 下载目录
	 */
	File downloadDir = null;
	
	/**
	 * apk文件路径
	 */
	File apkFile = null;
	
	/**
	 * 通知服务
	 */
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent = null;
	/**
	 * Created while the service is constructed, so it binds to the main thread's looper and its
	 * messages run there.
	 */
	Handler handler = new UpdateHandler(this);

	/**
	 * Set from StorageManager; when false, the handler changes the APK's file mode before
	 * installing.
	 */
	boolean externalStorage;

	/**
	 * 修改文件权限
	 *
	 * @param mode 权限
	 * @param path 文件路径
	 */
	static void changeFileMode(String mode, String path) {
		
		Runtime runtime;		
		try {
			runtime = Runtime.getRuntime();
			// Launches chmod as a separate process without waiting for it to finish; only a
			// failure to launch is caught.
			runtime.exec(new String[] { "chmod", mode, path });
		
		} catch (IOException e) {
			
			e.printStackTrace();
		}
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}

	/**
	 * 服务被开启
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// 进程被杀后系统重启粘性服务时intent为空，下载地址已随进程丢失
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		try {
			Bundle bundle = intent.getExtras();
			
			// The URL is not checked here; a null URL makes new URL throw in downloadFile, which
			// DownloadTask reports as failure.
			downloadUrl = bundle.getString("URL");
			
			appName = getString(StringIds2.update_title);
			
			StorageManager storage = StorageManager.getInstance(this); 

			downloadDir = new File(storage.getDataPath());
			
			externalStorage = storage.isExternalStorage();
			
			if (!downloadDir.exists()){
				downloadDir.mkdirs();
			}

			apkFile = new File(downloadDir.getPath(), "war2victory.apk");
			if (apkFile.exists()){
				// 删除同名文件
				apkFile.delete();
			} 
			apkFile.createNewFile();

			notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			notification = new Notification();
			// The progress notification cannot be swiped away while downloading; the failure path
			// later switches it to auto-cancel.
			notification.flags = Notification.FLAG_NO_CLEAR;
			notification.icon = DrawableIds.update_icon;
			pendingIntent = PendingIntent.getActivity(this, 0, new Intent(), 0x10000000);
			notification.setLatestEventInfo(this, appName, "0%", pendingIntent);
			notificationManager.notify(113685, notification);

			// 下载文件
			new Thread(new DownloadTask(this)).start();
			
			ToastHelper.makeToast(this, StringIds2.download_started).show();
		} catch (IOException e) {
			
		}

		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 根据url下载文件，并在通知栏显示下载进度
	 * 
	 * @param url 下载地址
	 * @param toFile 目标文件位置
	 * @return 已下载的字节数
	 * @throws Exception 下载失败时抛出
	 */
	public final long downloadFile(String url, File toFile) throws Exception {
		InputStream inputStream = null;
		OutputStream outputStream = null;
		HttpURLConnection httpURLConnection = null; 
		
		long downloadSize = 0;
		String downloadResult = null;
		
		try {
			
			downloadResult = "downloadUrl == " + url;
			
			URL requestUrl = new URL(url);
			
			httpURLConnection = (HttpURLConnection) requestUrl.openConnection();
			
			httpURLConnection.setConnectTimeout(10 * 1000);
			httpURLConnection.setReadTimeout(20 * 1000);
			
			int total = httpURLConnection.getContentLength();
			
			int responseCode = httpURLConnection.getResponseCode();
			// Any status other than 200 counts as failure, so redirects and partial responses are
			// rejected.
			if(responseCode != HttpURLConnection.HTTP_OK) {
				throw new Exception("fail!");
			}
	
			inputStream = httpURLConnection.getInputStream();
			
			outputStream = new FileOutputStream(toFile, false);
			
			byte[] buffer = new byte[4096];
			
			// read returns -1 at end of stream; the loop also stops on 0.
			for (int nRead; (nRead = inputStream.read(buffer)) > 0; ) {
				
				outputStream.write(buffer, 0 , nRead);
				downloadSize += nRead;
					
				// Example: 2048 bytes of an 8192-byte file gives 100*2048/8192 = 25; multiplying
				// first keeps integer division from yielding 0 until completion.
				long percent = (100 * downloadSize) / total;
				notification.setLatestEventInfo(this, appName, new StringBuilder().append(percent).append("%").toString(), pendingIntent);
				// Posting again under the same id updates the existing notification instead of
				// adding another.
				notificationManager.notify(113685, notification);
			} 

		} finally {
			if (null != httpURLConnection) {
				httpURLConnection.disconnect();
			}
			if (null != inputStream) {
				inputStream.close();
			}
			if (null != outputStream) {
				outputStream.close();
			}
		}

		// Returns the bytes written; an empty body gives 0, which DownloadTask treats as failure.
		return downloadSize;
	}
}
