package com.belleria.war2victory.game.ui.quests;

import android.view.View;

import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.voice.send.ChatVoiceSender;

/**
 * Share action that sends a voice request naming the detail tab's unit.
 */
final class CommandClickListener implements View.OnClickListener {

	final DetailTab owner;

	CommandClickListener(DetailTab detailTab) {
		owner = detailTab;
	}

	@Override
	public final void onClick(View view) {
		VoiceRequest request = new VoiceRequest();
		request.targetId = owner.unit.id;
		request.targetName = owner.unit.name;
		// Type 2 goes with a unit target, carrying its id, name and level.
		request.type = 2;
		request.targetLevel = owner.unit.level;
		new ChatVoiceSender(request).send();
	}
}
