/*
 * Shows the option rows for the city at cityIndex and turns a tap into a handler call.
 * TabItemClickListener fills position, then calls setHandler, which passes that packet to the
 * handler. A call to setHandler before any tap passes null.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.PositionPacket;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class TabPanel extends BottomBarPage implements HandlerSetter {
	
	Context context;
	/**
	 * Set by TabItemClickListener just before each handler call; it holds the last tapped option.
	 */
	PositionPacket position;
	
	/**
	 * titleIds and subtitleIds are parallel arrays, and TabAdapter reads both at the same
	 * position.
	 */
	final int[] titleIds = {StringIds2.firstOptionTitle, StringIds2.secondOptionTitle};
	final int[] subtitleIds = {StringIds2.firstOptionDescription, StringIds2.secondOptionDescription};
	
	/**
	 * Index into packet 812's soldiers list, used by TabItemClickListener to pick the city id.
	 */
	int cityIndex;
	
	public TabPanel(final Context context, final BasePage parent, final int index) {
		
		super(context, parent);
		this.context = context;
		this.cityIndex = index;
		setTitleRes(StringIds2.optionsTitle);
		setResultCode(8);
		build();
		
	}
	
	@Override
	public final void setHandler(final MessageHandler handler) {
		
		handler.handle(this.position);
		
	}
	
	@Override
	public final View createFooterView() {
		
		return null;
		
	}
	
	@Override
	public final void refresh() {
		
	}
	
	@Override
	public final View createContentView() {
		
		final RelativeLayout container = new RelativeLayout(this.context);
		container.setLayoutParams(fillParams);
		final ListView list = ListViewFactory.createListView(new TabAdapter(this));
		list.setDividerHeight(8);
		list.setOnItemClickListener(new TabItemClickListener(this));
		container.addView(list);
		
		return container;
		
	}
	
	@Override
	public final void onTransitionEnd() {
		
	}
	
}
