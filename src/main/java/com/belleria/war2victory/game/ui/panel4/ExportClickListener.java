/*
 * Builds a type 2 VoiceRequest from the current unit and runs a ChatVoiceSender with it.
 * HeroTabView attaches this listener in modes 0, 1, 2, 4, 6 and 7.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.voice.send.ChatVoiceSender;
import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class ExportClickListener
	implements android.view.View.OnClickListener
{

	final HeroTabView owner;

	ExportClickListener( HeroTabView tabView )
	{
		owner = tabView;
	}

	@Override
	public final void onClick( View v )
	{
		UnitInfo gen = owner.heroState.unit;
		VoiceRequest req = new VoiceRequest();
		// The unit id goes into time and the unit level into count.
		req.time = gen.id;
		req.name = gen.name;
		req.type = 2;
		req.count = gen.level;
		( new ChatVoiceSender( req ) ).execute();
	}
}
