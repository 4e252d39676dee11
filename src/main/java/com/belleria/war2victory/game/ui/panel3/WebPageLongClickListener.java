/*
 * Returns false for every long click on the web view, leaving the event unconsumed so the default
 * handling still runs.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

final class WebPageLongClickListener implements View.OnLongClickListener
{
    final WebPage page;
    
    WebPageLongClickListener(final WebPage page) {
        this.page = page;
    }
    
    public final boolean onLongClick(final View view) {
        return false;
    }
}
