/*
 * Message dialog for a stage node whose text is chosen by the node state's rank and level. On
 * confirm it has the node fill its bonuses, shows the overlay, and sends request 508 built from
 * the state together with id 530, with the node as the handler.
 */
package com.belleria.war2victory.game.map;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemRecord;
import com.belleria.war2victory.net.packet.game.ResourcePacket;

final class ResultDialog
    extends MessageDialog {
    final StageNode owner;

    public ResultDialog(final StageNode owner) {
        super(GameActivity.activeInstance);
        this.owner = owner;
        String name = owner.state.label;
        int level = owner.state.level;
        // Rank 1 with level 0 joins three fixed strings; with any other level, two strings form a
        // format filled with the name, the level and the next level, so level 3 gives 3 and 4.
        // Ranks other than 1 and 2 set no message.
        switch(owner.state.rank) {
            case 1: {
                if(level == 0) {
                    this.setMessage (new StringBuilder(String.valueOf(GameActivity.activeInstance.
                            getString(StringIds.stage_level_first_1))).append(GameActivity.activeInstance.getString(StringIds.stage_level_first_2)).
                            append(GameActivity.activeInstance.getString(StringIds.stage_level_first_3)).toString());
                }
                else {
                    this.setMessage (String.format(new StringBuilder(String.valueOf(GameActivity.activeInstance.getString(StringIds.stage_level_up_1)
                            )).append(GameActivity.activeInstance.getString(StringIds.stage_level_up_2)).toString(), name, level, level + 1));
                }

                break;
            }
            // The format gets the name, the level and one less, so level 3 gives 3 and 2.
            case 2: {
                this.setMessage (String.format(GameActivity.activeInstance.getString(StringIds.stage_level_down), name, level, level -
                        1));
                break;
            }
        }
    }

    @Override
    public final void onConfirm() {
        // fillBonuses must run before the overlay is shown and the request goes out.
        this.owner.fillBonuses();
        GameActivity.activeInstance.showOverlay();
        ResourcePacket packet = (ResourcePacket)NetManager.getInstance().create(508);
        // The state's key, kind and count go into total, extraA and extraB; both ids 508 and 530
        // are passed to send.
        ItemRecord record = this.owner.state;
        packet.total = record.key;
        packet.extraA = record.kind;
        packet.extraB = record.count;
        NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                 new int[]{508, 530});
    }
}
