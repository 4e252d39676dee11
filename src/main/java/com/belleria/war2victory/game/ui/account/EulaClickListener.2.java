package com.belleria.war2victory.game.ui.account;

import android.view.View;

final class EulaClickListener implements View.OnClickListener {

    private final LoginBindingPage page;

    EulaClickListener(final LoginBindingPage owner) {
        super();
        page = owner;
    }

    // OnClickListener
    @Override
    public final void onClick(final View view) {
        // Opens the EULA view with this page as its parent.
        new EulaView(page.context, page).restore();
    }

}
