/*
 * Shows the game activity's overlay when a notice page starts loading and hides it when the page
 * finishes. Every followed link goes to a new LinkDialog whose parent is the notice.
 */
package com.belleria.war2victory.game.ui.notice;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belleria.war2victory.activity.GameActivity;

final class NoticeWebViewClient extends WebViewClient
{
  final NoticeDialog dialog;

  private NoticeWebViewClient(NoticeDialog paramNoticeDialog)
  {
    this.dialog = paramNoticeDialog;
  }

  NoticeWebViewClient(NoticeDialog paramNoticeDialog, byte paramByte)
  {
    this(paramNoticeDialog);
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    GameActivity.activeInstance.hideOverlay();
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    GameActivity.activeInstance.showOverlay();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // Links open in a separate page stacked on the notice
    new LinkDialog(this.dialog.getContext(), this.dialog, paramString).restore();
    // Returning true keeps the notice WebView on its current page.
    return true;
  }
}
