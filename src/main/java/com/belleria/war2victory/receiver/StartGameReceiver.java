/*
 * Starts the game activity on any received broadcast, ignoring the intent's contents.
 */
package com.belleria.war2victory.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belleria.war2victory.GameActivityBelleria;

/**
 * 开始游戏广播接收器
 */
public class StartGameReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		// 启动游戏主程序
		Intent game = new Intent(context,GameActivityBelleria.class);
		// Starting an activity from a non-activity context requires the new-task flag.
		game.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(game);
	}
}
