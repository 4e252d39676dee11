/*
 * Handles the panel's accept button. When the panel holds a cloned game view and the selected
 * entry's enabledA flag is false, it clones another game view from PrototypeFactory and passes it
 * to PanelManager.show with the panel's context. Otherwise it exits the panel and calls the
 * listener's requestUse with true and the panel's selectedId. RejectClickListener follows the same
 * path but passes false.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;

import com.belleria.war2victory.game.AbstractGameView;
import com.belleria.war2victory.game.control.PrototypeFactory;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.game.HeroInfo;

final class AcceptClickListener implements android.view.View.OnClickListener{
    final DetailPanel2 panel;

    AcceptClickListener(DetailPanel2 detailPanel2)
    {
        panel = detailPanel2;
    }

    @Override
    public final void onClick(View v)
    {
        // gameState is final and set once in the DetailPanel2 constructor, so only enabledA can
        // change which branch runs; panel.index must be a valid position in unitList.
        if(panel.gameState != null && !((SystemNotice)panel.unitList.get(panel.index)).enabledA)
        {
            int rank = ((HeroInfo)panel.items.get(panel.index)).rank;
            int attack = ((HeroInfo)panel.items.get(panel.index)).attack;
            int speed = ((HeroInfo)panel.items.get(panel.index)).speed;
            int luck = ((HeroInfo)panel.items.get(panel.index)).luck;
            AbstractGameView gameView = PrototypeFactory.getInstance().clonePrototype();
            int selected = panel.selectedId;
            StageNode stageListener = panel.listener;
            PanelManager.show(panel.context, gameView);
        } else
        {
            // The panel is exited before the listener is told, so requestUse runs after this page
            // has been left.
            panel.exit();
            panel.listener.requestUse(true, panel.selectedId);
        }
    }
}
