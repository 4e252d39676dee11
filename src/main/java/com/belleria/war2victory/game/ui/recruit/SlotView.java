/*
 * Builds one slot tile in the recruit dialog's row: a badge, an icon and a name for a
 * UnitAttribute. The icon comes from BitmapCache, either at once or later through onBitmapLoaded.
 * iconLoaded records that a real icon is in place, and the dialog's allSlotsSelected waits on that
 * flag before starting.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.protocol.UnitAttribute;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;

final class SlotView implements BitmapCallback {
	final RecruitDialog owner;
	private RelativeLayout rootLayout;
	private ImageView iconView;
	private ImageView badgeIcon;
	private TextView nameText;
	boolean iconLoaded;

	public SlotView(RecruitDialog owner, final UnitAttribute slot) {
		this.owner = owner;
		this.rootLayout = (RelativeLayout) View.inflate(owner.getContext(), LayoutIds.recruitSlot, null);
		this.badgeIcon = (ImageView) this.rootLayout.findViewById(ViewIds.slotBadge);
		// The badge shows for values up to 500 inclusive, e.g. 500 shows it and 501 hides it.
		if (slot.value <= 500) {
			this.badgeIcon.setVisibility(View.VISIBLE);
		} else {
			this.badgeIcon.setVisibility(View.INVISIBLE);
		}
		this.iconView = (ImageView) this.rootLayout.findViewById(ViewIds.slotIcon);
		final Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(slot.level, 2, this);
		// The first non-null bitmap wins, whether it comes from the cache here or from the
		// callback. A null bitmap leaves the slot counted as not loaded.
		if ((bitmap != null) && !this.iconLoaded) {
			this.iconView.setImageBitmap(bitmap);
			this.iconLoaded = true;
		}
		this.nameText = (TextView) this.rootLayout.findViewById(ViewIds.slotName);
		this.nameText.setText(slot.name);
	}

	public final View getRootView() {
		return this.rootLayout;
	}

	public final void onBitmapLoaded(Bitmap iconBitmap) {
		if ((iconBitmap != null) && !this.iconLoaded) {
			this.iconView.setImageBitmap(iconBitmap);
			this.iconLoaded = true;
		}
	}
}
