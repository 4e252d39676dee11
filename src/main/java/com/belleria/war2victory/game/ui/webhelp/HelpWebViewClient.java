package com.belleria.war2victory.game.ui.webhelp;

import android.graphics.Bitmap;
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
    this.dialog.progressBar.setVisibility(8);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    this.dialog.progressBar.setProgress(0);
    this.dialog.progressBar.setVisibility(0);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    paramWebView.loadUrl(paramString);
    return true;
  }
}
