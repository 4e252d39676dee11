/*
 * Runnable that BitmapCache posts to the UI thread when a UI image file yields no bitmap. It
 * clears the resource directory through connectionManager, then shows a notice with the
 * resource-load-failed message. Its confirm button dismisses the dialog, and any dismissal exits
 * the game through NoticeDismissListener.
 */
package com.belleria.war2victory.util;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

final class ShowNoticeTask implements Runnable {
	private final String path;

	ShowNoticeTask(String path) {
		super();
		this.path = path;
	}

	/**
	 * 显示错误提示弹窗。
	 */
	@Override
	public final void run() {
		// 清空资源目录
		GameActivity.activeInstance.connectionManager.clearResourceDir();

		// 显示错误提示界面
		String errorPath = path;
		Dialog dialog = new Dialog(GameActivity.activeInstance,
				ThemeIds.crashDialogTheme);
		View dialogView = View.inflate(GameActivity.activeInstance,
				LayoutIds2.noticeDialog, null);
		((TextView) dialogView.findViewById(ViewIds.noticeText))
				.setText(GameActivity.activeInstance.getString(StringIds2.resourceLoadFailed));
		Button confirmButton = (Button) dialogView.findViewById(ViewIds.noticeConfirm);
		confirmButton.setOnClickListener(new DismissDialogClickListener(dialog));
		dialog.setContentView(dialogView);
		// Dismissal from the confirm button or from a back-key cancel both reach this listener, so
		// every way of closing the notice ends the game.
		dialog.setOnDismissListener(new NoticeDismissListener());
		dialog.show();
	}
}
