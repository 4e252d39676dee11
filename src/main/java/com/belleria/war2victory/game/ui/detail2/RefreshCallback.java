/*
 * After a successful DataLoader reload, navigates the detail panel back.
 */
package com.belleria.war2victory.game.ui.detail2;

final class RefreshCallback implements LoadCallback {
    final DetailPanel panel;

    RefreshCallback(DetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onDone() {
        this.panel.navigateBack();
    }
}
