/*
 * Confirmation dialog that, on OK, builds a BuildingPacket for the choice made on the wheel and
 * passes it to handler 58. An index of -1 means the no-record option. Any other index picks an
 * entry from cached list 602 and uses that entry's rank. The dialog is its own HandlerSetter, so
 * setHandler just hands the stored request to the handler it is given.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.resource.EntryInfo;
import com.belleria.war2victory.message.resource.RecordListMessage;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class ReinforceDialog extends MessageDialog
        implements HandlerSetter {

    /**
     * The wheel position minus one. It must be -1 or a position within list.records.
     */
    private final int index;

    /**
     * Built in onConfirm just before setHandler reads it, so it is null until OK is pressed.
     */
    private BuildingPacket request;

    /**
     * Confirmation dialog for the entry chosen in the wheel.
     *
     * @param context the activity context.
     * @param selection the record index, or -1 for none.
     */
    public ReinforceDialog(final Context context,
            final int selection) {
        super(context);

        index = selection;

        String text = context.getString(StringIds2.reinforceMessage);

        String addon = context.getString(StringIds2.reinforceMessageDetail);

        setMessage(text + "\n" + addon);

        // set the submit and cancel text.
        setOkText(StringIds2.reinforceConfirm);
        setCancelText(StringIds2.cancel);
    }

    /**
     * handle the ok event.
     */
    @Override
    public final void onConfirm() {
        RecordListMessage list = (RecordListMessage) NetManager
                .getInstance().getPacket(602);

        // The event id is -1 when no record is chosen, and otherwise the chosen entry's rank
        // rather than its index.
        if (index == -1) {
            request = new BuildingPacket(Event
                    .createItemEvent(-1));
        } else {
            request = new BuildingPacket(Event
                    .createItemEvent(((EntryInfo) list.records.get(index)).rank));
        }

        // Must run after request is assigned, because setHandler passes request straight to the
        // handler.
        this.setHandler(HandlerRegistry
                .getInstance().getHandler(58));
    }

    @Override
    public final void setHandler(final MessageHandler handler) {
        handler.handle(request);
    }
}
