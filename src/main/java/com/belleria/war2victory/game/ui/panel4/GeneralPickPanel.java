/*
 * Lets the player choose a general on a wheel before dispatching from a city. The wheel lists a
 * default entry first, then each general from the member list (packet 1821) with a rank looked up
 * in the unit roster (packet 715). WheelSelectListener updates the name, description and picture
 * as the wheel turns. PickConfirmClickListener reads the wheel position and the generals field to
 * open the dispatch confirmation. Both listeners index generals directly, so loadGenerals must
 * have filled the wheel from that same list.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.MemberList;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.util.BitmapLoader;

public final class GeneralPickPanel extends BottomBarPage implements
		BitmapCallback, HandlerSetter {

	/**
	 * These fields are package-private so that the wheel and confirm listeners can reach them.
	 */
	Context context;
	WheelView wheel;
	ImageView generalImage;
	MemberList generals;
	long cityId;

	public GeneralPickPanel(Context context, long cityId, BasePage parent) {
		super(context, parent);
		this.context = context;
		this.cityId = cityId;
		generals = (MemberList) NetManager.getInstance().getPacket(
				1821);

		super.setRecordId(167);
		super.setTitleRes(StringIds2.generalPickTitle);
		super.setResultCode(10);
		build();
	}

	@Override
	public final View createContentView() {
		BitmapCache imageCache = BitmapCache.getInstance();
		FriendlyScrollView sv = (FriendlyScrollView) View.inflate(context,
				LayoutIds2.generalPick, null);
		TextView nameText = (TextView) sv.findViewById(ViewIds.generalName);
		TextView rankText = (TextView) sv.findViewById(ViewIds.generalDesc);
		generalImage = (ImageView) sv.findViewById(ViewIds.generalImage);
		wheel = (WheelView) sv
				.findViewById(ViewIds.generalWheel);
		wheel.setScrollView(sv);
		// loadGenerals writes the wheel's model, so the wheel lookup and setScrollView above must
		// come first.
		loadGenerals();
		wheel.setOnItemChangedListener(new WheelSelectListener(this, nameText, rankText, imageCache));
		String fmtRank = context.getString(StringIds2.defaultDescFormat);
		// This matches the text WheelSelectListener shows for item 0, so the panel opens in the
		// default state.
		nameText.setText(StringIds2.defaultGeneralName);
		rankText.setText(String.format(fmtRank, Integer
				.valueOf(generals.page)));
		generalImage.setImageBitmap(BitmapLoader
				.loadBitmapById(DrawableIds.generalDefault));
		return sv;
	}

	@Override
	public final View createFooterView() {
		ViewGroup footer = (ViewGroup) View.inflate(context,
				LayoutIds2.pickFooter, null);
		footer.findViewById(ViewIds.footerLeftView).setVisibility(View.GONE);
		footer.findViewById(ViewIds.footerRightView).setVisibility(View.GONE);
		Button confirmBtn = (Button) footer.findViewById(ViewIds.okButton);
		confirmBtn.setOnClickListener(new PickConfirmClickListener(this));
		return footer;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
	}

	@Override
	public final void onTransitionEnd() {
	}

	@Override
	public final void refresh() {
		loadGenerals();
	}

	@Override
	public final void setHandler(MessageHandler handler) {
	}

	private void loadGenerals() {
		generals = (MemberList) NetManager.getInstance().getPacket(
				1821);
		CityDetailPacket cityDetailPacket = (CityDetailPacket) NetManager.getInstance()
				.getPacket(513);
		UnitRosterPacket rosterPacket = (UnitRosterPacket) NetManager.getInstance().getPacket(
				715);
		// The extra slot holds the default entry. With 3 members, items has length 4: items[0] is
		// the default and general i goes to items[i + 1], matching the idx - 1 lookup in the
		// listeners.
		String[] items = new String[generals.memberCount + 1];
		int[] rankArray = new int[generals.memberCount];

		items[0] = String.format(context
				.getString(StringIds2.wheelDefaultItemFormat), Integer
				.valueOf(cityDetailPacket.speed));
		for (int i = 0; i < rankArray.length; i++) {
			Unit currentGeneral = (Unit) generals.members
					.get(i);
			// A general absent from the roster keeps rank -1, and its quality is left unchanged.
			// With duplicate ids, only the first roster match counts because of the break.
			rankArray[i] = -1;
			for (int j = 0; j < rosterPacket.units.size(); j++) {
				Unit rosterGeneral = (Unit) rosterPacket.units.get(j);
				if (rosterGeneral.id == currentGeneral.id) {
					rankArray[i] = rosterGeneral.rank;
					// Copying quality onto the member list entry lets WheelSelectListener use it
					// as the image key without consulting the roster.
					currentGeneral.quality = rosterGeneral.quality;
					break;
				}
			}
			items[(i + 1)] = String
					.format(
							context.getString(StringIds2.wheelGeneralItemFormat),
							new Object[] {
									((Unit) generals.members.get(i)).name,
									Integer.valueOf(rankArray[i]) });
		}
		StringWheelModel wheelModel = new StringWheelModel(items, (byte) 0);
		wheel.setModel(wheelModel);
		wheel.refreshItems();
	}

}
