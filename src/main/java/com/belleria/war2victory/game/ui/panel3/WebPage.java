/*
 * Shows an intelligence report as HTML in a WebView, after rewriting the style sheet and image
 * references so they load from the app's bundled assets. When target info is present, a footer
 * offers report, attack and scout buttons whose visibility depends on the target's index and on
 * the hideActions flag. The attack and scout listeners store a request and an action type on this
 * page, and setHandler forwards that stored request for action types 70 and 89 only. The static
 * zoomEnabled flag, false by default, turns zoom support and built-in controls on or off for each
 * page built afterwards.
 */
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
    /**
     * May be null, in which case no footer is built.
     */
    UnitRecord targetInfo;
    /**
     * Written by the attack and scout listeners and read by setHandler; it stays null, with
     * actionType 0, until one of those buttons is pressed.
     */
    UnitDataMessage pendingRequest;
    int actionType;
    public static boolean zoomEnabled;
    /**
     * Passed to the dispatch action of an attack, and when true it also hides the report button.
     */
    boolean hideActions;
    private String htmlContent;
    
    static {
        WebPage.zoomEnabled = false;
    }
    
    public WebPage(final Context context, final BasePage basePage, final UnitRecord unitRecord, final String htmlContent) {
        // Delegates with hideActions set to false.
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
    private static int insertPrefix(final StringBuilder html, final String fileName, final int fromIndex, final int minIndex) {
        // With minIndex 19, a match at 40 gets the prefix inserted there, and the next search
        // starts past the prefix and the name, so the same match is not prefixed twice; a match at
        // or before minIndex, or -1 for none, ends the loop, and the return value is minIndex
        // unchanged.
        int found = html.indexOf(fileName, fromIndex);
        while (found > minIndex) {
            html.insert(found, "file:///android_asset/image/officer/");
            found = html.indexOf(fileName, found + fileName.length() + "file:///android_asset/image/officer/".length());
        }
        return minIndex;
    }
    
    @Override
    public final void setHandler(final MessageHandler messageHandler) {
        // Only action types 70 and 89 forward the stored request; when no button has been pressed,
        // the type is 0 and nothing is handled.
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
        View footer = null;
        if (this.targetInfo != null) {
            footer = View.inflate(this.getContext(), LayoutIds2.reportFooter, null);
            final Button reportButton = (Button)footer.findViewById(ViewIds.reportButton);
            reportButton.setOnClickListener(new ReportClickListener(this));
            final Button attackButton = (Button)footer.findViewById(ViewIds.attackButton);
            attackButton.setOnClickListener(new AttackClickListener(this));
            final Button scoutButton = (Button)footer.findViewById(ViewIds.scoutButton);
            scoutButton.setOnClickListener(new ScoutClickListener(this));
            // Index 20, 4, 5, -4 or -5 shows report and scout; 3 or -3 shows report only; anything
            // else hides both, and the attack button keeps the visibility its layout gives it.
            switch (this.targetInfo.index) {
                case 20:
                case 4:
                case 5:
                case -4:
                case -5:
                    reportButton.setVisibility(View.VISIBLE);
                    scoutButton.setVisibility(View.VISIBLE);
                    break;
                case 3:
                case -3:
                    reportButton.setVisibility(View.VISIBLE);
                    scoutButton.setVisibility(View.GONE);
                    break;
                default:
                    reportButton.setVisibility(View.GONE);
                    scoutButton.setVisibility(View.GONE);
                    break;
            }
            if (this.hideActions) {
                reportButton.setVisibility(View.GONE);
            }
        }
        return footer;
    }
    
    @Override
    public final void refresh() {
    }
    
    @Override
    public final View createContentView() {
        final View content = View.inflate(this.getContext(), LayoutIds2.webContent, null);
        final WebView webView = (WebView)content.findViewById(ViewIds.webView);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(false);
        // Read at build time, so changing the static flag affects only pages built afterwards.
        webView.getSettings().setSupportZoom(WebPage.zoomEnabled);
        webView.getSettings().setBuiltInZoomControls(WebPage.zoomEnabled);
        webView.getSettings().setLightTouchEnabled(true);
        webView.setLongClickable(true);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.setBackgroundColor(this.getContext().getResources().getColor(ColorIds.webBackground));
        webView.setOnLongClickListener(new WebPageLongClickListener(this));
        final StringBuilder html = new StringBuilder(this.htmlContent);
        // Only the first style.css occurrence gets the style asset folder in front of it.
        final int index = html.indexOf("style.css");
        if (index >= 0) {
            html.insert(index, "file:///android_asset/style/");
        }
        // Points the images at the bundled asset folders, just after the opening quote
        final int imgIndex = html.indexOf("img src=");
        // 8 is the length of img src= and the extra 1 steps over the quote, so a match at 10 gives
        // 19; only that first image gets the intelligence folder, while the named files after it
        // get the officer folder.
        final int pathStart = imgIndex + 8 + 1;
        if (imgIndex >= 0) {
            html.insert(pathStart, "file:///android_asset/image/intelligence/");
            // Each search starts at pathStart, where the inserted folder text begins, so earlier
            // insertions never move the search start.
            insertPrefix(html, "g_ls_s.png", pathStart, pathStart);
            insertPrefix(html, "g_gt_s.png", pathStart, pathStart);
            insertPrefix(html, "g_sy_s.png", pathStart, pathStart);
            insertPrefix(html, "g_xk_s.png", pathStart, pathStart);
            insertPrefix(html, "g_hj_s.png", pathStart, pathStart);
        }
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "utf-8", null);
        webView.setBackgroundColor(this.getContext().getResources().getColor(ColorIds.webBackground));
        return content;
    }
    
    @Override
    public final void onTransitionEnd() {
    }
}
