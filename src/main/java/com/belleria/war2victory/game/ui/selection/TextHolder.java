/*
 * Keeps one ChoiceAdapter row's text view so the row can be reused.
 */
package com.belleria.war2victory.game.ui.selection;

import android.widget.TextView;

final class TextHolder {
    TextView text;
    final SelectDialog dialog;

    TextHolder(SelectDialog dialog) {
        this.dialog = dialog;
    }
}
