/*
 * On click, opens a SingleRatioTab built from the owning DetailTab's context and model.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class CloseClickListener implements View.OnClickListener
{
    final DetailTab tab;
    
    CloseClickListener(final DetailTab tab) {
        this.tab = tab;
    }
    
    @Override
    public final void onClick(final View view) {
        new SingleRatioTab(this.tab.context, this.tab.model).restore();
    }
}
