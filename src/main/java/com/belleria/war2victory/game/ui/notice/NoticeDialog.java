/*
 * Shows the notice page: the HTML text of packet 1901 from NetManager gets a stylesheet link in
 * front and is rendered in a transparent WebView from the noticePage layout. NoticeWebViewClient
 * shows the game activity's overlay while a page loads and hides it afterward. It opens followed
 * links in a LinkDialog stacked on this page.
 */
package com.belleria.war2victory.game.ui.notice;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.text.TextPacket;

public final class NoticeDialog extends BottomBarPage
{
  private WebView webView;
  private Context context;

  public NoticeDialog(Context paramContext, BasePage paramBasePage)
  {
    super(paramContext, paramBasePage);
    this.context = paramContext;
    setRecordId(23000);
    setTitleRes(StringIds2.noticeTitle);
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
    View view = View.inflate(this.context, LayoutIds2.noticePage, null);
    this.webView = ((WebView)view.findViewById(ViewIds.webView));
    TextPacket noticePacket = (TextPacket)NetManager.getInstance().getPacket(1901);
    this.webView.setBackgroundColor(Color.TRANSPARENT);
    // If the packet text is empty, nothing is loaded and the WebView stays blank; the stylesheet
    // is only added to non-empty text.
    StringBuilder html = new StringBuilder(noticePacket.text);
    if (!TextUtils.isEmpty(html))
    {
      html.insert(0, "<link href=\"file:///android_asset/style/style.css\" type=\"text/css\" rel=\"stylesheet\" />");
      // The data is loaded as text/html in UTF-8 with a null base URL, so the stylesheet is
      // referenced by its full asset path.
      this.webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
    }
    this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setSupportZoom(false);
    this.webView.setWebViewClient(new NoticeWebViewClient(this, (byte)0));
    this.webView.getSettings().setLightTouchEnabled(true);
    this.webView.setLongClickable(true);
    this.webView.setFocusable(true);
    this.webView.setFocusableInTouchMode(true);
    return view;
  }

  @Override
  public final void onTransitionEnd()
  {
  }
}
