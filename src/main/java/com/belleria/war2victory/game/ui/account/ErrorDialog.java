/*
 * Builds an error dialog that shows GameConfig.token, with Retry and Exit buttons wired to
 * RetryClickListener and ExitClickListener. Retry dismisses the dialog and resends through
 * sendRequest, with this dialog as the ResultListener. When a result arrives, onResult asks the
 * active GameActivity to show dialog 8. The Back key is ignored, so only the two buttons leave the
 * dialog.
 */
package com.belleria.war2victory.game.ui.account;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ThemeIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * Error dialog (17) that shows GameConfig.token with Retry and Exit buttons. It is also the listener
 * for the resent request.
 */
public final class ErrorDialog extends Dialog implements ResultListener {

    public ErrorDialog(final Context context) {
        super(context, ThemeIds.crashDialogTheme);
        final View contentView = View.inflate(context, LayoutIds2.noticeDialog, null);

        TextView tokenView = (TextView) contentView.findViewById(ViewIds.dialogText);
        tokenView.setText(GameConfig.token);
        // Scrolling movement lets a token longer than the view's height be scrolled inside the
        // text view.
        tokenView.setMovementMethod(ScrollingMovementMethod.getInstance());

        Button retryButton = (Button) contentView.findViewById(ViewIds.dialogRetryButton);
        Button exitButton = (Button) contentView.findViewById(ViewIds.dialogExitButton);
        ((Button) contentView.findViewById(ViewIds.dialogExtraButton)).setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        exitButton.setText(StringIds2.exitText);
        exitButton.setOnClickListener(new ExitClickListener(this));
        retryButton.setText(StringIds2.retryText);
        retryButton.setOnClickListener(new RetryClickListener(this));
        setContentView(contentView);
    }

    /**
     * Sends request 10011 to the server again.
     */
    protected final void sendRequest() {
        // The response dispatcher comes from the menu factory of GameActivity.activeInstance, so
        // an active activity must be set when Retry is pressed.
        NetManager.getInstance().send(this, GameActivity.activeInstance.menuFactory.getResponseDispatcher(),
                new int[] {10011});
    }

    // ResultListener
    @Override
    public final void onResult(final NetRequest packet) {
        // Any result for the resent request leads to dialog 8, whatever its result code.
        GameActivity.activeInstance.showDialog(8);
    }

    // Prevent closing
    @Override
    public final void onBackPressed() {
    }

}
