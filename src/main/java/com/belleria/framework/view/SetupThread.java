/*
 * On a background thread, fills RankSlot's static geometry, entry arrays and bitmaps from a
 * RankingView, then sets the view's ready flag. It reads width, height and items stored by
 * RankingView.setup. Its data must be in place before slots are built or drawn, since RankSlot
 * reads all of it.
 */
package com.belleria.framework.view;

import android.graphics.Bitmap;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.c.b.protocol.UnitAttribute;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.framework.util.BitmapUtils;

final class SetupThread extends Thread {
	
	final RankingView view; 
	 
	SetupThread(final RankingView view) { 
		super(); 
		 
		this.view = view; 
	} 
	
	public final void run() { 
		// Initialize RankSlot static data. 
		RankSlot.itemWidth = view.slotWidth; 
		RankSlot.itemHeight = view.height; 
		RankSlot.iconSize = view.slotGap; 
		RankSlot.margin = RankSlot.itemWidth / 3; 
		RankSlot.labelHeight = 16; 
		// A row is the icon width with a margin above and below, plus 16 px for the label; slot
		// width 60 gives margin 20 and a row of 20 + 60 + 16 + 20 = 116.
		RankSlot.rowHeight = RankSlot.margin + RankSlot.itemWidth + RankSlot.labelHeight + RankSlot.margin; 
		RankSlot.count = view.items.size(); 
		// One extra position holds a blank trailing entry at itemCount, used by slots that cycle
		// count + 1 entries.
		RankSlot.ids = new int[view.itemCount + 1];
		RankSlot.labels = new String[view.itemCount + 1];
		RankSlot.values = new int[view.itemCount + 1];
		for (int i = 0; i < view.itemCount; i++) {
			UnitAttribute attribute;
			attribute = ((UnitAttribute) view.items.get(i));
			RankSlot.ids[i] = attribute.level;
			RankSlot.labels[i] = attribute.name;
			RankSlot.values[i] = attribute.value;
		} 
		// -1 makes loadIcon use the empty icon, and 10000 exceeds the 500 limit in RankSlot.draw,
		// so this entry shows the locked image.
		RankSlot.ids[view.itemCount] = -1;
		RankSlot.labels[view.itemCount] = " ";
		RankSlot.values[view.itemCount] = 10000;
		
		
		// 上箭头，正、反 
		RankSlot.topArrows = new Bitmap[2]; 
		Bitmap result = BitmapLoader.loadBitmapById(DrawableIds.rank_top_arrow_0);
		// Arrows are scaled to the slot width and to margin height, which fills the gap above and
		// below the label area.
		RankSlot.topArrows[0] = BitmapUtils.scaleToSize(result, view.slotWidth, RankSlot.margin); 
		result = BitmapLoader.loadBitmapById(DrawableIds.rank_top_arrow_1); 
		RankSlot.topArrows[1] = BitmapUtils.scaleToSize(result, view.slotWidth, RankSlot.margin); 
		// 下箭头，正、反 
		RankSlot.bottomArrows = new Bitmap[2]; 
		result = BitmapLoader.loadBitmapById(DrawableIds.rank_bottom_arrow_0); 
		RankSlot.bottomArrows[0] = BitmapUtils.scaleToSize(result, view.slotWidth, RankSlot.margin); 
		result = BitmapLoader.loadBitmapById(DrawableIds.rank_bottom_arrow_1); 
		RankSlot.bottomArrows[1] = BitmapUtils.scaleToSize(result, view.slotWidth, RankSlot.margin); 
		 
		 
		 
		// Frame. 
		RankSlot.frame = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_frame); 
		
		// Indicator. 
		result = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_indicator); 
		if (result != null) { 
			// indicator stays null if its bitmap fails to load.
			RankSlot.indicator = BitmapUtils.scaleToSize(result, view.slotGap, view.height); 
		} 
		 
		
			// Locked image. 
			RankSlot.lockedImage = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_locked); 
			 
			// RankSlot.draw advances through these four frames every second frame.
			RankSlot.animFrames = new Bitmap[4]; 
			RankSlot.animFrames[0] = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_anim_0); 
			RankSlot.animFrames[1] = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_anim_1); 
			RankSlot.animFrames[2] = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_anim_2); 
			RankSlot.animFrames[3] = BitmapLoader.loadBitmapById(DrawableIds.rank_slot_anim_3); 
		
		
		 
		
		// View background. 
		result = BitmapLoader.loadBitmapById(DrawableIds.ranking_background); 
		if (result != null) { 
			view.background = BitmapUtils.scaleToSize(result, view.viewWidth, view.height); 
		} 
		 
		 
		 
		// Set last, so a later setup call skips starting a thread only once all the data is in
		// place.
		view.ready = true; 
	} 
}
