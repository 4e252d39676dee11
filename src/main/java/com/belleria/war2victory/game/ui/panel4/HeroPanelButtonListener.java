/*
 * Click listener for the HeroPanelTab button. It shows a confirmation prompt whose confirm click
 * runs HeroPanelConfirmListener, which reaches the tab through this listener's tab field.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class HeroPanelButtonListener implements android.view.View.OnClickListener {
    final HeroPanelTab tab;

    HeroPanelButtonListener(HeroPanelTab panelTab) {
        tab = panelTab;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.showClickableRes(StringIds2.confirmPrompt, new HeroPanelConfirmListener(this));
    }
}
