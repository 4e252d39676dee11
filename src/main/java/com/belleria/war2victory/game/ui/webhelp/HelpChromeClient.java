/*
 * Copies each load progress value, 0 to 100, from the help WebView into the HelpDialog's progress
 * bar.
 */
package com.belleria.war2victory.game.ui.webhelp;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class HelpChromeClient extends WebChromeClient
{
  final HelpDialog dialog;

  HelpChromeClient(HelpDialog paramHelpDialog)
  {
    this.dialog = paramHelpDialog;
  }

  @Override
  public final void onProgressChanged(WebView paramWebView, int paramInt)
  {
    this.dialog.progressBar.setProgress(paramInt);
  }
}
