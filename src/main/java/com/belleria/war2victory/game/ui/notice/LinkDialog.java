/*
 * Shows one web address in a page stacked on a parent page, with a loading label above a WebView
 * that loads the address passed to the constructor. LinkWebViewClient shows the label while a page
 * loads and hides it when the page finishes. It also opens each followed link in another
 * LinkDialog stacked on this one, so following links builds a chain of pages. The WebView cache is
 * cleared when the page's transition ends.
 */
package com.belleria.war2victory.game.ui.notice;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class LinkDialog extends BottomBarPage
{
  private WebView webView;
  /**
   * Package-private so LinkWebViewClient can show and hide it around each load.
   */
  TextView textView;
  private String url;

  public LinkDialog(Context paramContext, BasePage paramBasePage, String paramString)
  {
    super(paramContext, paramBasePage);
    // url must be assigned before build(), because createContentView loads this.url into the
    // WebView.
    this.url = paramString;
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
    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.VERTICAL);
    this.textView = ((TextView)View.inflate(getContext(), LayoutIds2.textLabel, null));
    this.textView.setText(StringIds2.pageLoading);
    this.textView.setTextColor(getContext().getResources().getColor(ColorIds.textColor));
    layout.addView(this.textView);
    this.webView = new WebView(getContext());
    this.webView.getSettings().setJavaScriptEnabled(true);
    WebSettings settings = this.webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setSupportZoom(false);
    this.webView.setWebViewClient(new LinkWebViewClient(this, (byte)0));
    this.webView.loadUrl(this.url);
    layout.addView(this.webView);
    return layout;
  }

  @Override
  public final void onTransitionEnd()
  {
    this.webView.clearCache(true);
  }
}
