/*
 * Bottom-bar page that lets the player pick a record on a wheel and exchange it for the given
 * school. Records come from the packet NetManager returns for 1839, and the wheel shows one label
 * per record, or a single placeholder when there are none. The footer button goes through
 * ExchangeClickListener and ConfirmClickListener to exchangeItem, which registers
 * ExchangeResponseListener for 1840. That listener later calls refresh, which reloads the list and
 * rebuilds the wheel model. refresh uses the wheel field that createContentView sets, so it needs
 * that view created first.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelModel;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.LongPairStringPacket;
import com.belleria.war2victory.net.packet.world.RecordEntry;
import com.belleria.war2victory.net.packet.world.SyncedListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.util.List;

public final class ExchangeDialog extends BottomBarPage {
    WheelView wheel;
    /**
     * Raw list of RecordEntry objects. While it is non-empty, wheel positions map one to one onto
     * its indexes.
     */
    List itemList;
    private UnitInfo school;
	
	/**
	 * school and itemList are set before build(), since createContentView and createWheelAdapter
	 * read both.
	 */
	public ExchangeDialog(final Context context, final BasePage basePage, final UnitInfo school) {
		super(context, basePage);
		this.school = school;
		super.setTitleRes(StringIds2.fl);
		this.loadItems();
		super.build();
	}
	
	private void loadItems() {
		// Takes the records of the 1839 packet. refresh calls this again so the wheel follows the
		// list current at that time.
		this.itemList = ((SyncedListPacket)NetManager.getInstance().getPacket(1839)).getRecords();
	}
	
	private WheelModel createWheelAdapter() {
		String[] names;
		if (this.itemList.size() > 0) {
			names = new String[this.itemList.size()];
			for (int i = 0; i < this.itemList.size(); ++i) {
				final RecordEntry record = (RecordEntry)this.itemList.get(i);
				// For example, a record named Sword at level 3 gives the label "Sword\tx3".
				names[i] = record.getRecordName() + "\tx" + record.getRecordLevel();
			}
		}
		else {
			names = new String[] { super.getContext().getString(StringIds2.gm) };
		}
		return new StringWheelModel(names, (byte) 0);
	}

	protected final void exchangeItem(final RecordEntry record) {
		// The overlay stays up until ExchangeResponseListener hides it, either on failure or after
		// the follow-up reload finishes.
		GameActivity.activeInstance.showOverlay();
		final LongPairStringPacket request = (LongPairStringPacket)NetManager.getInstance().getPacket(1840);
		request.setPair(this.school.id, record.getRecordId());
		NetManager.getInstance().registerListener(new ExchangeResponseListener(this), GameActivity.activeInstance, new int[] { 1840 });
	}
	
	@Override
	public final View createFooterView() {
		final View view = View.inflate(this.getContext(), LayoutIds2.fs, null);
		final Button button = (Button)view.findViewById(ViewIds.aO);
		button.setOnClickListener(new ExchangeClickListener(this));
		return view;
	}
	
	@Override
	public final void refresh() {
		this.loadItems();
		final WheelModel adapter = this.createWheelAdapter();
		this.wheel.setModel(adapter);
	}
	
	@Override
	public final View createContentView() {
		final View view = View.inflate(this.getContext(), LayoutIds2.ft, null);
		final ImageView imageView = (ImageView)view.findViewById(ViewIds.uE);
		// A null return means the bitmap is not available yet. The placeholder drawable is shown,
		// and ImageLoadCallback swaps in the bitmap once it loads.
		final Bitmap loadImageByKey = BitmapCache.getInstance().loadImageByKey(this.school.rank, 0, new ImageLoadCallback(this, imageView));
		if (loadImageByKey == null) {
			imageView.setImageResource(DrawableIds.dB);
		}
		else {
			imageView.setImageBitmap(loadImageByKey);
		}
		((TextView)view.findViewById(ViewIds.uV)).setText(this.school.name);
		((TextView)view.findViewById(ViewIds.uN)).setText(String.format(super.getContext().getString(StringIds2.io), this.school.level));
		this.wheel = (WheelView)view.findViewById(ViewIds.yx);
		final WheelModel adapter = this.createWheelAdapter();
		this.wheel.setModel(adapter);
		// The layout root must be a FriendlyScrollView, or this cast throws.
		this.wheel.setScrollView((FriendlyScrollView)view);
		return view;
	}
	
	@Override
	public final void onTransitionEnd() {
	}
}
