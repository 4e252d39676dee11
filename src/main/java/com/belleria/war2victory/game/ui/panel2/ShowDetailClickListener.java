/*
 * Opens an UpgradeConfirmDialog for the picker's selected index, but only when it differs from the
 * current index. Clicking while the current image is still selected does nothing.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ShowDetailClickListener implements View.OnClickListener {
    final ImagePickerDialog page;

    ShowDetailClickListener(ImagePickerDialog pickerDialog) {
        page = pickerDialog;
    }

    @Override
    public final void onClick(View view) {
        if (page.currentIndex != page.selectedIndex) {
            UpgradeConfirmDialog dialog = new UpgradeConfirmDialog(page.context, page.selectedIndex);
            PanelManager.show(page.context, dialog);
        }
    }
}
