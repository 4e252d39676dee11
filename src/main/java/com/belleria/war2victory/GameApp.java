/*
 * At startup it installs the crash handler first. It then stores NetworkHelper.getMacAddress2 in
 * GameConfig.imei and the package name in GlobalConfig.packageName.
 */
package com.belleria.war2victory;

import android.app.Application;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.util.NetworkHelper;

public class GameApp extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler.getInstance().init(getApplicationContext());
		
		GameConfig.imei = NetworkHelper.getInstance(this).getMacAddress2();
		// 获取包名
		GlobalConfig.packageName = getPackageName();
	}
	
}
