/*
 * Runnable that hands a URL and file name to the manager's downloadPack so that the blocking
 * download runs on a TaskExecutor thread.
 */
package com.belleria.war2victory.resources;

final class DownloadTask implements Runnable {
  final RetryClickListener clickListener;
  private final String url;
  private final String fileName;

  DownloadTask(RetryClickListener clickListener, String url, String fileName) {
    this.clickListener = clickListener;
    this.url = url;
    this.fileName = fileName;
  }

  public final void run() {
    this.clickListener.manager.downloadPack(this.url, fileName);
  }
}
