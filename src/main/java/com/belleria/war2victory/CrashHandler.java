/*
 * Installs itself as the default uncaught exception handler for all threads. On any uncaught
 * throwable it prints the trace, opens CrashActivity, logs a Flurry crash event, ends the Flurry
 * session and kills the process.
 */
package com.belleria.war2victory;

import android.content.Context;
import android.content.Intent;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.CrashActivity;

/**
 * 未捕获异常处理：打开崩溃界面并结束进程
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

	// CrashHandler实例
	private static CrashHandler instance;

	// 程序的Context对象
	private Context context;

	/**
	 * 保证只有一个CrashHandler实例
	 */
	private CrashHandler() {
	}

	/**
	 * 获取CrashHandler实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/** * 初始化 * * @param context */
	public final void init(Context context) {
		this.context = context;
		// 设置该CrashHandler为程序的默认处理器
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable exception) {
		exception.printStackTrace();
		try {
			Intent crashIntent = new Intent(context, CrashActivity.class);
			// A new task is needed because GameApp passes init the application context, not an
			// Activity.
			crashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(crashIntent);
			FlurryAgent.logEvent("crash_exit_game");
			FlurryAgent.onEndSession(context);
			android.os.Process.killProcess(android.os.Process.myPid());
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only when a step above threw, for example when init was never called and context
		// is null.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
