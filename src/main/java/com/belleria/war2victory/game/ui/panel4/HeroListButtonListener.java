/*
 * Click listener for the selected-hero button in HeroListPanel. It shows a confirmation prompt
 * whose confirm click runs HeroListConfirmListener, which reaches the panel through this
 * listener's panel field.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class HeroListButtonListener implements android.view.View.OnClickListener {
    final HeroListPanel panel;

    HeroListButtonListener(HeroListPanel p) {
        panel = p;
    }

    @Override
    public final void onClick(View view) {
        DialogUtils.showClickableRes(StringIds2.confirmPrompt, new HeroListConfirmListener(this));
    }
}
