/*
 * Shows the help home page in a transparent WebView from the webHelpPage layout, on the active
 * game activity with no parent page. HelpWebViewClient resets, shows and hides the shared
 * progressBar around each load and keeps followed links in this WebView. HelpChromeClient updates
 * the bar's progress. When the page's transition ends, the WebView loses focus and pageLoaded is
 * reset to false.
 */
package com.belleria.war2victory.game.ui.webhelp;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class HelpDialog extends BottomBarPage
{
  /**
   * Kept as a field, unlike DetailDialog's local WebView, because onTransitionEnd clears its
   * focus.
   */
  protected WebView webView;
  ProgressBar progressBar;
  private boolean pageLoaded;

  public HelpDialog()
  {
    super(GameActivity.activeInstance, null);
    setTitleRes(StringIds2.helpTitle);
    setRecordId(16000);
    build();
  }

  @Override
  public final View createFooterView()
  {
    return null;
  }

  @Override
  public final void refresh()
  {
  }

  @Override
  public final View createContentView()
  {
    ViewGroup content = (ViewGroup)View.inflate(getContext(), LayoutIds2.webHelpPage, null);
    this.progressBar = ((ProgressBar)content.findViewById(ViewIds.progressBar));
    this.webView = ((WebView)content.findViewById(ViewIds.webView));
    this.webView.setBackgroundColor(Color.TRANSPARENT);
    this.webView.loadUrl("http://help.example/android");
    this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.webView.setWebViewClient(new HelpWebViewClient(this, (byte)0));
    this.webView.getSettings().setSupportZoom(false);
    this.webView.getSettings().setBuiltInZoomControls(false);
    this.webView.setHorizontalScrollBarEnabled(false);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.requestFocus();
    this.webView.setInitialScale(100);
    this.webView.setWebChromeClient(new HelpChromeClient(this));
    return content;
  }

  @Override
  public final void onTransitionEnd()
  {
    this.webView.clearFocus();
    this.pageLoaded = false;
  }
}
