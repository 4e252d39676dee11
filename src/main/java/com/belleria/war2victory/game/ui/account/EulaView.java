/*
 * Bottom-bar page that shows the end-user license agreement in a WebView loaded from a fixed
 * address, with a loading progress bar and no footer. The page passes itself to both
 * EulaWebViewClient and EulaChromeClient and keeps progressBar package-private, within reach of
 * those classes.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

/**
 * EULA协议页面视图组件类。
 */
public final class EulaView extends BottomBarPage {
    /**
     * Activity环境。
     */
    private Context context;
    /**
     * 进度条。
     */
    ProgressBar progressBar;

    /**
     * 初始化{@link EulaView}的新实例。
     * 
     * @param context
     *            上下文对象
     * @param parent
     *            父页面
     */
    public EulaView(final Context context, final BasePage parent) {
        super(context, parent);
        // createContentView inflates its layout with this field, so it is assigned before build().
        this.context = context;
        setTitleRes(StringIds2.eula_title);
        build();
    }

    @Override
    public View createContentView() {
        final LinearLayout layout = (LinearLayout) View.inflate(context, LayoutIds2.eula_content, null);
        progressBar = (ProgressBar) layout.findViewById(ViewIds.loading_progress);
        WebView view = (WebView) layout.findViewById(ViewIds.web_view);
        view.setWebViewClient(new EulaWebViewClient(this));
        view.setWebChromeClient(new EulaChromeClient(this));

        view.loadUrl("http://eula.example/about/android_eula_cn.html");
        // Color value 0 has zero alpha, so the WebView is transparent and the page background
        // shows through; zoom is switched off as well.
        view.setBackgroundColor(0);
        view.getSettings().setSupportZoom(false);
        return layout;
    }

    @Override
    public View createFooterView() {
        // Returning null leaves the page without footer controls.
        return null;
    }

    @Override
    public void onTransitionEnd() {
        // Do nothing.
    }

    @Override
    public void refresh() {
        // Do nothing.
    }

}
