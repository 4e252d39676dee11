/*
 * Forwards the WebView's load progress, 0 to 100, to the DetailDialog's progress bar.
 */
package com.belleria.war2victory.game.ui.webhelp;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class DetailChromeClient extends WebChromeClient
{
  final DetailDialog dialog;

  DetailChromeClient(DetailDialog paramDetailDialog)
  {
    this.dialog = paramDetailDialog;
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.dialog.progressBar.setProgress(paramInt);
  }
}
