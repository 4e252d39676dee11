/*
 * Handles the target info button by looking up the type name for the record's level and starting a
 * CountdownTask with the record id, the destination name built by the page and the record's
 * coordinates.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.timer.CountdownTask;
import com.belleria.war2victory.game.units.UnitIdTables;

final class TargetInfoClickListener implements View.OnClickListener
{
    final TargetDetailPage page;
    
    TargetInfoClickListener(final TargetDetailPage page) {
        this.page = page;
    }
    
    public final void onClick(final View view) {
        final String string = this.page.getContext().getText(UnitIdTables.portIds[this.page.record.level]).toString();
        new CountdownTask(this.page.getContext(), TargetDetailPage.getCurrent(), this.page.recordId, this.page.name, this.page.record.x, this.page.record.y, string).execute();
    }
}
