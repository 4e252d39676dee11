/*
 * Shows a confirmation dialog built from the login-cancel layout with three buttons: exit the
 * game, re-open activity dialog 14, or give up. Each button's listener dismisses this dialog and
 * calls into GameActivity.activeInstance.
 */
package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

public final class ConfirmDialog extends Dialog {
    
    public ConfirmDialog(final Context context) {
        super(context, ThemeIds.crashDialogTheme);
        final View rootView = View.inflate(context, LayoutIds2.loginCancelDialog, null);
        final Button okBtn = (Button) rootView.findViewById(ViewIds.exitButton);
        final Button showBtn = (Button) rootView.findViewById(ViewIds.retryButton);
        final Button giveupBtn = (Button) rootView.findViewById(ViewIds.giveUpButton);
        
        // Only the give-up button's visibility is forced here; the other two keep whatever
        // visibility the layout gives them.
        giveupBtn.setVisibility(View.VISIBLE);
        giveupBtn.setOnClickListener(new ConfirmGiveUpListener(this));
        
        showBtn.setOnClickListener(new ConfirmShowListener(this));
        okBtn.setOnClickListener(new ConfirmExitListener(this));
        
        setContentView(rootView);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back closes this dialog through the default handling and then re-opens dialog 14, the
        // same result as the retry button.
        GameActivity.activeInstance.showDialog(14);
    }
}
