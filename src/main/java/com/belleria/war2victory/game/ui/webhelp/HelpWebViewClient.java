/*
 * Resets the HelpDialog's progress bar to 0 and shows it when a page starts, and hides it when the
 * page finishes. Followed links load in the same WebView.
 */
package com.belleria.war2victory.game.ui.webhelp;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpWebViewClient extends WebViewClient
{
  final HelpDialog dialog;

  private HelpWebViewClient(HelpDialog paramHelpDialog)
  {
    this.dialog = paramHelpDialog;
  }

  HelpWebViewClient(HelpDialog paramHelpDialog, byte paramByte)
  {
    this(paramHelpDialog);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    this.dialog.progressBar.setVisibility(View.GONE);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    this.dialog.progressBar.setProgress(0);
    this.dialog.progressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Returning true after loading the link here keeps navigation inside the help WebView rather
    // than passing the link to another app.
    paramWebView.loadUrl(paramString);
    return true;
  }
}
