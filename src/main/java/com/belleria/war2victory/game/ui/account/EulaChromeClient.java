/*
 * Mirrors WebView load progress, 0 to 100, onto the owning EulaView's progress bar.
 */
package com.belleria.war2victory.game.ui.account;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * EULA页面的浏览器客户端：进度条跟随加载进度。
 */
final class EulaChromeClient extends WebChromeClient {
    private final EulaView page;

    EulaChromeClient(final EulaView page) {
        this.page = page;
    }

    @Override
    public void onProgressChanged(final WebView view, final int newProgress) {
        // Called repeatedly while loading; hiding the bar is left to EulaWebViewClient.
        page.progressBar.setProgress(newProgress);
    }
}
