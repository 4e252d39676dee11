/*
 * Forwards a checkbox click in the image grid to ImagePickerDialog.onImageChecked, passing the
 * dialog, the adapter and the stored value, which is the image's table index, not its grid
 * position.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class ImageCheckClickListener implements View.OnClickListener {
    final ImageGridAdapter adapter;
    private final int position;

    ImageCheckClickListener(ImageGridAdapter imageAdapter, int imagePosition) {
        adapter = imageAdapter;
        position = imagePosition;
    }

    @Override
    public final void onClick(View view) {
        ImagePickerDialog.onImageChecked(adapter.outer, position, adapter);
    }
}
