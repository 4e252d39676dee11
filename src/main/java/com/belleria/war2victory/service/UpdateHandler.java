/*
 * Handles the download result on the thread that created the service's handler. What 0 makes the
 * APK readable when needed and opens the system installer, and what 1 shows a failure notification
 * and a toast. Both paths use the progress notification's id 113685, so they replace or remove it,
 * and the service stops after any message.
 */
package com.belleria.war2victory.service;

import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.belleria.framework.widget.ToastHelper;
import com.belleria.war2victory.StringIds2;

/**
 * 消息处理
 */
final class UpdateHandler extends Handler {

	private final UpdateService service;

	UpdateHandler(UpdateService service) {
		this.service = service;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch(paramMessage.what) {
			case 0: {
				// 下载完成，启动安装
				// 必要时先改变下载文件的权限，使安装器能够读取到
				if(!service.externalStorage) { 
					// Internal-storage files are private by default, and mode 644 lets the
					// installer process read the APK.
					UpdateService.changeFileMode("644", service.apkFile.getAbsolutePath());
				}
				Uri uri = Uri.fromFile(service.apkFile);
				Intent installIntent = new Intent(Intent.ACTION_VIEW);
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
	
				service.notificationManager.cancel(113685);
				
				service.startActivity(installIntent);
				break;
			}
	
			case 1: {
				String updateResult = service.getString(StringIds2.download_failed);
				service.notification.flags = Notification.FLAG_AUTO_CANCEL;
				service.notification.setLatestEventInfo(service, service.appName, updateResult, service.pendingIntent);
				service.notificationManager.notify(113685, service.notification);
				
				ToastHelper.makeToast(service, StringIds2.download_failed_toast).show();
				break;
			}
		}
		
		// 结束掉当前的服务  
		service.stopSelf();
	}
}
