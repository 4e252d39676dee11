/*
 * Keeps the five child views of one slot row; QuestSlotAdapter.getView fills them and stores the
 * holder as the row's tag for reuse.
 */
package com.belleria.war2victory.game.ui.quests;

import android.widget.Button;
import android.widget.TextView;

final class QuestSlotViewHolder {

    final QuestSlotAdapter owner;
    
    TextView    nameText;
    TextView    indexText;
    TextView    detailText;
    Button      cancelButton;
    Button      actionButton;
    
    QuestSlotViewHolder(final QuestSlotAdapter owner) {
        this.owner  = owner;
    }
    
}
