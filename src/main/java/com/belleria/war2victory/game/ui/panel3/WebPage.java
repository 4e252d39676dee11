package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class WebPage extends BottomBarPage implements HandlerSetter
{
    UnitRecord targetInfo;
    UnitDataMessage pendingRequest;
    int actionType;
    public static boolean zoomEnabled;
    boolean hideActions;
    private String htmlContent;
    
    static {
        WebPage.zoomEnabled = false;
    }
    
    public WebPage(final Context context, final BasePage basePage, final UnitRecord unitRecord, final String htmlContent) {
        this(context, basePage, unitRecord, false, htmlContent);
    }
    
    public WebPage(final Context context, final BasePage basePage, final UnitRecord targetInfo, final boolean hideActions, final String htmlContent) {
        super(context, basePage);
        this.setTitleRes(StringIds2.intelligenceTitle);
        this.targetInfo = targetInfo;
        this.hideActions = hideActions;
        this.htmlContent = htmlContent;
        this.build();
    }
    
    // Prefixes every occurrence of the file name after the given start with the officer image folder
    private static int insertPrefix(final StringBuilder sb, final String s, final int n, final int n2) {
        int n3 = sb.indexOf(s, n);
        while (n3 > n2) {
            sb.insert(n3, "file:///android_asset/image/officer/");
            n3 = sb.indexOf(s, n3 + s.length() + "file:///android_asset/image/officer/".length());
        }
        return n2;
    }
    
    @Override
    public final void setHandler(final MessageHandler messageHandler) {
        switch (this.actionType) {
            case 70:
                messageHandler.handle(this.pendingRequest);
                break;
            case 89:
                messageHandler.handle(this.pendingRequest);
                break;
        }
    }
    
    @Override
    public final View createFooterView() {
        View inflate = null;
        if (this.targetInfo != null) {
            inflate = View.inflate(this.getContext(), LayoutIds2.reportFooter, null);
            final Button button = (Button)inflate.findViewById(ViewIds.reportButton);
            button.setOnClickListener(new ReportClickListener(this));
            final Button button2 = (Button)inflate.findViewById(ViewIds.attackButton);
            button2.setOnClickListener(new AttackClickListener(this));
            final Button button3 = (Button)inflate.findViewById(ViewIds.scoutButton);
            button3.setOnClickListener(new ScoutClickListener(this));
            switch (this.targetInfo.index) {
                case 20:
                case 4:
                case 5:
                case -4:
                case -5:
                    button.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case -3:
                    button.setVisibility(View.VISIBLE);
                    button3.setVisibility(View.GONE);
                    break;
                default:
                    button.setVisibility(View.GONE);
                    button3.setVisibility(View.GONE);
                    break;
            }
            if (this.hideActions) {
                button.setVisibility(View.GONE);
            }
        }
        return inflate;
    }
    
    @Override
    public final void refresh() {
    }
    
    @Override
    public final View createContentView() {
        final View inflate = View.inflate(this.getContext(), LayoutIds2.webContent, null);
        final WebView webView = (WebView)inflate.findViewById(ViewIds.webView);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setSupportZoom(WebPage.zoomEnabled);
        webView.getSettings().setBuiltInZoomControls(WebPage.zoomEnabled);
        webView.getSettings().setLightTouchEnabled(true);
        webView.setLongClickable(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setBackgroundColor(this.getContext().getResources().getColor(ColorIds.webBackground));
        webView.setOnLongClickListener(new WebPageLongClickListener(this));
        final StringBuilder sb = new StringBuilder(this.htmlContent);
        final int index = sb.indexOf("style.css");
        if (index >= 0) {
            sb.insert(index, "file:///android_asset/style/");
        }
        // Points the images at the bundled asset folders, just after the opening quote
        final int imgIndex = sb.indexOf("img src=");
        final int n = imgIndex + 8 + 1;
        if (imgIndex >= 0) {
            sb.insert(n, "file:///android_asset/image/intelligence/");
            insertPrefix(sb, "g_ls_s.png", n, n);
            insertPrefix(sb, "g_gt_s.png", n, n);
            insertPrefix(sb, "g_sy_s.png", n, n);
            insertPrefix(sb, "g_xk_s.png", n, n);
            insertPrefix(sb, "g_hj_s.png", n, n);
        }
        webView.loadDataWithBaseURL(null, sb.toString(), "text/html", "utf-8", null);
        webView.setBackgroundColor(this.getContext().getResources().getColor(ColorIds.webBackground));
        return inflate;
    }
    
    @Override
    public final void onTransitionEnd() {
    }
}
