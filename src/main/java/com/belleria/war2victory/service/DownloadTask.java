/*
 * Runs the APK download on a background thread and reports the outcome to the service's handler as
 * what 0 for success or 1 for failure.
 */
package com.belleria.war2victory.service;

import android.os.Message;

final class DownloadTask implements Runnable {

	private final UpdateService service;
	
	Message m;
	
	@Override
	public final void run() {
		
		// The message is obtained once in the constructor; success keeps 0, while zero bytes or
		// any exception switch it to 1.
		m.what = 0;
		try {
			if (!service.downloadDir.exists())
				service.downloadDir.mkdirs();
			if (!service.apkFile.exists())
				service.apkFile.createNewFile();
			// 下载文件
			long downloadSize = service.downloadFile(service.downloadUrl, service.apkFile);
			String result = "downloadSize == " + downloadSize;
			if (downloadSize > 0) {
				// 下载成功
				
				service.handler.sendMessage(m);
			} else {
				m.what = 1;
				service.handler.sendMessage(m);
			}
		} catch (Exception ex) {
			// 下载失败
			
			m.what = 1;
			service.handler.sendMessage(m);
		}
		
	}

	DownloadTask(UpdateService service) {
		
		this.service = service;
		m = service.handler.obtainMessage();
	}

}
