/*
 * Hides the owning EulaView's progress bar once the WebView reports that a page finished loading;
 * GONE also frees the bar's layout space.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * EULA页面的网页客户端：页面加载完成后隐藏进度条。
 */
final class EulaWebViewClient extends WebViewClient {
    private final EulaView page;

    EulaWebViewClient(final EulaView page) {
        this.page = page;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        page.progressBar.setVisibility(View.GONE);
    }
}
