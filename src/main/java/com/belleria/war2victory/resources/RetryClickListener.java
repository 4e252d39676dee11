/*
 * Handles the prompt's download button. It closes the dialog and queues a DownloadTask on the
 * shared TaskExecutor, so downloadPack runs off the UI thread with the same URL and file name that
 * the prompt was built for.
 */
package com.belleria.war2victory.resources;

import android.app.Dialog;
import android.view.View;

import com.belleria.war2victory.io.TaskExecutor;

final class RetryClickListener implements View.OnClickListener {
  final ResourcesManager manager;
  private final String url;
  private final Dialog dialog;
  private final String fileName;

  RetryClickListener(ResourcesManager manager, Dialog dialog, String url, String fileName) {
    this.manager = manager;
    this.dialog = dialog;
    this.url = url;
    this.fileName = fileName;
  }

  public final void onClick(View view) {
    this.dialog.dismiss();
    TaskExecutor.getInstance().execute(new DownloadTask(this, this.url, this.fileName));
  }
}
