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
  ProgressBar progressBar;
  private StringBuilder urlBuilder;

  public DetailDialog(int paramInt, Context paramContext, BasePage paramBasePage)
  {
    super(paramContext, paramBasePage);
    setTitleRes(StringIds2.helpTitle);
    if (paramInt < 0)
      throw new IllegalArgumentException("dialogId 值不能为负");
    if (paramBasePage == null)
      throw new NullPointerException("IHelp parent 不能为空");
    this.urlBuilder = new StringBuilder("http://help.example/android/detail.php?aid=").append(paramInt);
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
    ViewGroup localViewGroup = (ViewGroup)View.inflate(getContext(), LayoutIds2.webHelpPage, null);
    this.progressBar = ((ProgressBar)localViewGroup.findViewById(ViewIds.progressBar));
    WebView localWebView = (WebView)localViewGroup.findViewById(ViewIds.webView);
    localWebView.loadUrl(this.urlBuilder.toString());
    localWebView.setScrollBarStyle(0);
    localWebView.getSettings().setSupportZoom(false);
    localWebView.getSettings().setBuiltInZoomControls(false);
    localWebView.getSettings().setJavaScriptEnabled(true);
    localWebView.setHorizontalScrollBarEnabled(false);
    localWebView.setInitialScale(100);
    localWebView.requestFocus();
    localWebView.setWebViewClient(new DetailWebViewClient(this, (byte)0));
    localWebView.setWebChromeClient(new DetailChromeClient(this));
    return localViewGroup;
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
