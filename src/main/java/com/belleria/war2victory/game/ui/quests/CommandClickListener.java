/*
 * Click handler for the share button in DetailTab's top bar: builds a type 2 VoiceRequest from the
 * tab's unit and sends it through ChatVoiceSender.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.voice.send.ChatVoiceSender;

final class CommandClickListener implements View.OnClickListener {

	final DetailTab owner;

	CommandClickListener(DetailTab detailTab) {
		owner = detailTab;
	}

	@Override
	public final void onClick(View view) {
		VoiceRequest request = new VoiceRequest();
		// The unit id goes into the time field and its level into count.
		request.time = owner.unit.id;
		request.name = owner.unit.name;
		request.type = 2;
		request.count = owner.unit.level;
		new ChatVoiceSender(request).execute();
	}
}
