/*
 * Click handler on a TradePanel. It looks up a unit level from RequirementChecks, builds a
 * ResourceStatsView with the panel, that level, the panel's total troops and the reward bonus, and
 * calls restore on it.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.game.ui.deploy.ResourceStatsView;

final class OpenDialogListener2 implements View.OnClickListener
{
    final TradePanel owner;

    OpenDialogListener2( TradePanel tradePanel )
    {
        owner = tradePanel;
    }

    @Override()
    public final void onClick( View view )
    {
        int unitLevel = RequirementChecks.findUnitLevel(13);
        new ResourceStatsView( this.owner.getContext(), this.owner, unitLevel, this.owner.getTotalTroops(), TradePanel.getRewardBonus() ).restore();
    }
}
