/*
 * Report click that builds a VoiceRequest of type 4, with the queued match id in its time field
 * and count 0, and hands it to a ChatVoiceSender to execute. This path sends nothing through
 * NetManager and shows no overlay.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.voice.send.ChatVoiceSender;
import com.belleria.war2victory.io.net.game.MatchData;

final class ReportListener implements View.OnClickListener
{
    private final MatchData bean;
    final DetailPage owner;

    ReportListener( DetailPage detailPage, MatchData data )
    {
        super();
        owner = detailPage;
        bean = data;
    }

    @Override()
    public final void onClick( View view )
    {
        VoiceRequest item = new VoiceRequest();
        String name = "";
        item.name = name;
        item.time = bean.id;
        item.count = 0;
        item.type = 4;
        new ChatVoiceSender( item ).execute();
    }
}
