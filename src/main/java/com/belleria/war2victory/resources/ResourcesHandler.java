/*
 * Runs on the manager's Looper thread and turns worker messages into UI work. Codes 2721 and 2722
 * open the download prompt for the full pack or for the booster. The 408x codes forward ready,
 * error, progress and finished events to the listener.
 */
package com.belleria.war2victory.resources;

import android.os.Handler;
import android.os.Message;

final class ResourcesHandler extends Handler {
  final ResourcesManager manager;
  ResourcesHandler(ResourcesManager manager) {
    this.manager = manager;
  }

  public final void handleMessage(Message message) {
    switch (message.what) {
      case 2721:
        this.manager.showDownloadPrompt(ResourcesManager.packUrl, ResourcesManager.packFileName);
        break;
      case 2722:
        this.manager.showDownloadPrompt(ResourcesManager.boosterUrl, ResourcesManager.boosterFileName);
        break;
      case 4081:
        this.manager.listener.onReady();
        break;
      default:
        break;
      case 4083:
        this.manager.listener.onError();
        break;
      case 4084:
        // download started; the listener is not notified
        break;
      case 4085:
        // The sizes are read when the message is handled, so several queued progress messages can
        // all report the same latest count.
        this.manager.listener.onProgress(this.manager.downloadedSize, this.manager.totalSize);
        break;
      case 4086:
        this.manager.listener.onDownloadFinished();
    }

  }
}
