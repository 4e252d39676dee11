/*
 * Callbacks that ResourcesManager delivers on its handler's thread.
 */
package com.belleria.war2victory.resources;

public interface ResourcesListener {
  void onDownloadFinished()
  ;
  void onProgress(long downloaded, long total)
  ;
  void onError()
  ;
  void onReady()
  ;
}
