/*
 * Shows a confirmation prompt for the UnitProfilePage's unit; accepting it runs
 * SubmitClickListener, which sends request 1064.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 使用点击处理器
 */
final class UseClickListener implements View.OnClickListener {

    final UnitProfilePage host;

    UseClickListener(UnitProfilePage host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        DialogUtils.showClickableRes(StringIds2.submitConfirmPrompt, new SubmitClickListener(this));
    }

}
