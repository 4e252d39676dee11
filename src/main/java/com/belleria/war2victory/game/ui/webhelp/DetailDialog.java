/*
 * Shows one help article. The constructor builds a detail.php address with the dialog id as aid
 * and hides the back button. createContentView loads that address in a WebView from the
 * webHelpPage layout. DetailWebViewClient and DetailChromeClient share the progressBar field: it
 * is reset and shown when a load starts, updated as the load progresses and hidden when it
 * finishes.
 */
package com.belleria.war2victory.game.ui.webhelp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class DetailDialog extends BottomBarPage
{
  /**
   * Package-private so both web clients can drive it.
   */
  ProgressBar progressBar;
  private StringBuilder urlBuilder;

  public DetailDialog(int dialogId, Context context, BasePage parent)
  {
    super(context, parent);
    setTitleRes(StringIds2.helpTitle);
    // A negative id throws IllegalArgumentException and a null parent throws NullPointerException,
    // both before build(). For id 42 the address ends in aid=42.
    if (dialogId < 0)
      throw new IllegalArgumentException("dialogId 值不能为负");
    if (parent == null)
      throw new NullPointerException("IHelp parent 不能为空");
    this.urlBuilder = new StringBuilder("http://help.example/android/detail.php?aid=").append(dialogId);
    getBackButton().setVisibility(View.INVISIBLE);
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
    WebView webView = (WebView)content.findViewById(ViewIds.webView);
    webView.loadUrl(this.urlBuilder.toString());
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.getSettings().setSupportZoom(false);
    webView.getSettings().setBuiltInZoomControls(false);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setInitialScale(100);
    webView.requestFocus();
    webView.setWebViewClient(new DetailWebViewClient(this, (byte)0));
    webView.setWebChromeClient(new DetailChromeClient(this));
    return content;
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
