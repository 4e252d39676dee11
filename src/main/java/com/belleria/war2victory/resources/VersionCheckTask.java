/*
 * Background job queued by ResourcesManager.start. It decides how resources become available and
 * reports through the manager's handler. If resources are current, it signals ready at once. If
 * they are missing or outdated, it tries the bundled assets, probes the remote file, reuses a
 * complete local copy, or asks the user to download.
 */
package com.belleria.war2victory.resources;

final class VersionCheckTask implements Runnable {
  final ResourcesManager manager;
  VersionCheckTask(ResourcesManager manager) {
    this.manager = manager;
  }

  public final void run() {
    int state = ResourcesManager.resolveVersionState();
    if(state == 2721) {
      this.manager.handler.sendEmptyMessage(4081);
    } else if(state == 2722) {
      if(this.manager.extractFromAssets()) {
        this.manager.handler.sendEmptyMessage(4081);
      } else if(!this.manager.probeRemoteSize(ResourcesManager.packUrl)) {
        this.manager.handler.sendEmptyMessage(4083);
      } else if(this.manager.isPackIntact(ResourcesManager.packFileName)) {
        this.manager.handler.sendEmptyMessage(4081);
      } else {
        // Here 2721 is a handler code that opens the full-pack prompt, not a version state; in the
        // branch below, 2722 opens the booster prompt.
        this.manager.handler.sendEmptyMessage(2721);
      }
    } else if(state == 2723) {
      if(this.manager.extractFromAssets()) {
        this.manager.handler.sendEmptyMessage(4081);
      } else if(!this.manager.probeRemoteSize(ResourcesManager.boosterUrl)) {
        this.manager.handler.sendEmptyMessage(4083);
      } else if(this.manager.isPackIntact(ResourcesManager.boosterFileName)) {
        this.manager.handler.sendEmptyMessage(4081);
      } else {
        this.manager.handler.sendEmptyMessage(2722);
      }
    }

  }
}
