/*
 * Shows a LinkDialog's loading label when a page load starts and hides it when the load finishes.
 * Each followed link goes to a new LinkDialog stacked on this one instead of loading in place.
 */
package com.belleria.war2victory.game.ui.notice;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class LinkWebViewClient extends WebViewClient
{
  final LinkDialog dialog;

  private LinkWebViewClient(LinkDialog paramLinkDialog)
  {
    this.dialog = paramLinkDialog;
  }

  LinkWebViewClient(LinkDialog paramLinkDialog, byte paramByte)
  {
    this(paramLinkDialog);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    this.dialog.textView.setVisibility(View.GONE);
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    this.dialog.textView.setVisibility(View.VISIBLE);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    new LinkDialog(this.dialog.getContext(), this.dialog, paramString).restore();
    // Returning true stops the WebView itself from loading the link.
    return true;
  }
}
