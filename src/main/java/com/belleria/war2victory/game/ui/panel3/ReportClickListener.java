/*
 * Handles the report button by reading the score from packet 10004 and sending it as the time of a
 * type-3 voice request, with an empty name and a count of zero, through ChatVoiceSender. A new
 * request is built on every click.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.StringInfoPacket;
import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.voice.send.ChatVoiceSender;

final class ReportClickListener implements View.OnClickListener
{
    final WebPage page;
    
    ReportClickListener(final WebPage page) {
        this.page = page;
    }
    
    public final void onClick(final View view) {
        final StringInfoPacket stringInfoPacket = (StringInfoPacket)NetManager.getInstance().getPacket(10004);
        final VoiceRequest voiceRequest = new VoiceRequest();
        voiceRequest.name = "";
        voiceRequest.time = stringInfoPacket.score;
        voiceRequest.count = 0;
        voiceRequest.type = 3;
        new ChatVoiceSender(voiceRequest).execute();
    }
}
