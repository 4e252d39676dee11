/*
 * Backs the resource list. Rows below staticCount come from the MenuFactory arrays and costTable.
 * Each later row shows one RosterMember from the slots list of the roster row with rosterId 101,
 * read from the RosterPacket returned for type 20001. Slot rows show the member's level and label,
 * a status text colored by whether its buff is active, and an action button wired to
 * ExchangeClickListener. Views are recycled through a ResourceRowHolder kept as the view tag, so
 * getView rewrites each row's texts, visibility and icon on every call.
 */
package com.belleria.war2victory.game.ui.resource;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.feature.menu.MenuFactory;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class ResourceAdapter extends BaseAdapter
{

	public ResourceAdapter(ResourcePanel panel)
	{
	    super();
	    owner = panel;
	    // staticCount, taken from MenuFactory.getDefaultMode, is the number of fixed rows placed
	    // ahead of the slot rows.
	    staticCount = MenuFactory.getDefaultMode();
	    // loadItems runs once here; notifyDataSetChanged does not call it again.
	    loadItems();
	}

	private void loadItems()
	{
	    items = ((RosterPacket)NetManager.getInstance().createPacket(20001)).rows;
	    int i = 0;
	    do
	    {
	        // The loop stops at the first entry whose rosterId is 101. entry keeps that row, and
	        // ExchangeClickListener reads its rosterId. Roster 101 must be present, since slots is
	        // set only when it is found and getCount uses slots directly.
	        if(i >= items.size())
	            break;
	        entry = (RosterEntry)items.get(i);
	        if(entry.rosterId == 101)
	        {
	            slots = entry.slots;
	            break;
	        }
	        i++;
	    } while(true);
	}

	@Override
	public final int getCount()
	{
	    // With staticCount 3 and four slot members, the list has 7 rows: positions 0 to 2 are
	    // fixed rows and 3 to 6 are slots.
	    return slots.size() + staticCount;
	}

	@Override
	public final Object getItem(int position)
	{
	    // Items are identified by position only: getItem boxes the position and getItemId returns
	    // it unchanged.
	    return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position)
	{
	    return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
	    ResourceRowHolder holder;
	    // A new row is inflated and its holder filled only when no recycled view is given; a
	    // recycled view brings its holder back through getTag.
	    if(view == null)
	    {
	        view = LayoutInflater.from(owner.ctx).inflate(LayoutIds2.resourceRow, null);
	        holder = new ResourceRowHolder(this);
	        holder.titleText = (TextView)view.findViewById(ViewIds.rowTitle);
	        holder.levelText = (TextView)view.findViewById(ViewIds.rowLevel);
	        holder.costText = (TextView)view.findViewById(ViewIds.rowCost);
	        holder.statusText = (TextView)view.findViewById(ViewIds.rowStatus);
	        holder.icon = (ImageView)view.findViewById(ViewIds.rowIcon);
	        holder.badge = (ImageView)view.findViewById(ViewIds.rowBadge);
	        holder.actionButton = (Button)view.findViewById(ViewIds.rowAction);
	        view.setTag(holder);
	    } else
	    {
	        holder = (ResourceRowHolder)view.getTag();
	    }
	    // Same as position < staticCount; fixed rows read every value from the MenuFactory arrays
	    // at the same index.
	    if(position <= staticCount - 1)
	    {
	        holder.titleText.setText(MenuFactory.titleIds[position]);
	        // A positive entry in emptyIds is shown as the level number together with the badge;
	        // zero or below hides both.
	        if(MenuFactory.emptyIds[position] > 0)
	        {
	            holder.levelText.setText(Integer.toString(MenuFactory.emptyIds[position]));
	            // A hidden level (INVISIBLE) keeps its space but a hidden badge (GONE) does not.
	            holder.levelText.setVisibility(View.VISIBLE);
	            holder.badge.setVisibility(View.VISIBLE);
	        } else
	        {
	            holder.levelText.setVisibility(View.INVISIBLE);
	            holder.badge.setVisibility(View.GONE);
	        }
	        holder.costText.setText(MenuFactory.labelIds[position]);
	        holder.actionButton.setText(MenuFactory.defaultIds[position]);
	        // When isEnabled reports true, the status uses activeColor and the button is disabled
	        // without a listener being set. Otherwise the status uses idleColor, and the button is
	        // enabled with a listener from costTable.createClickListener for this position.
	        if(MenuFactory.isEnabled(position))
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.activeColor));
	            holder.statusText.setText(owner.costTable.getLabel(position));
	            holder.actionButton.setEnabled(false);
	        } else
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.idleColor));
	            holder.statusText.setText(owner.costTable.getLabel(position));
	            holder.actionButton.setEnabled(true);
	            holder.actionButton.setOnClickListener(owner.costTable.createClickListener(owner, position));
	        }
	        holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(MenuFactory.iconIds[position]));
	    } else
	    {
	        // Slot rows index slots from 0 after subtracting staticCount.
	        RosterMember member = (RosterMember)slots.get(position - staticCount);
	        int memberId = member.id;
	        // Ids below 5 use index id - 1 and ids from 5 up use id - 2. So id 3 reads index 2,
	        // and id 5 reads index 3, the fourth of the seven entries.
	        if(memberId >= 5)
	            holder.titleText.setText(ResourcePanel.labelIds[memberId - 2]);
	        else
	            holder.titleText.setText(ResourcePanel.labelIds[memberId - 1]);
	        holder.levelText.setText(Integer.toString(member.level));
	        holder.costText.setText(member.label);
	        holder.actionButton.setText(StringIds2.actionLabel);
	        // Slot buttons are always enabled, unlike fixed rows, whose button state depends on
	        // MenuFactory.isEnabled.
	        holder.actionButton.setEnabled(true);
	        // expireAt is the time shown in the status text. It stays 0 unless that id's buff flag is
	        // active, and ids outside the cases keep 0.
	        long expireAt;
	        // Each member id is matched to its own BuffState pair of active flag and expiry time;
	        // id 4 has no case and falls to default.
	        switch(member.id)
	        {
	        default:
	            expireAt = 0L;
	            break;

	        case 1:
	            expireAt = 0L;
	            if(BuffState.buff64Active)
	                expireAt = BuffState.buff64ExpireAt;
	            break;

	        case 2:
	            expireAt = 0L;
	            if(BuffState.buff22Active)
	                expireAt = BuffState.buff22ExpireAt;
	            break;

	        case 3:
	            expireAt = 0L;
	            if(BuffState.buff61Active)
	                expireAt = BuffState.buff61ExpireAt;
	            break;

	        case 5:
	            expireAt = 0L;
	            if(BuffState.buff6292Active)
	                expireAt = BuffState.buff6292ExpireAt;
	            break;

	        case 6:
	            expireAt = 0L;
	            if(BuffState.buff6808Active)
	                expireAt = BuffState.buff6808ExpireAt;
	            break;

	        case 7:
	            expireAt = 0L;
	            if(BuffState.buff6809Active)
	                expireAt = BuffState.buff6809ExpireAt;
	            break;

	        case 8:
	            expireAt = 0L;
	            if(BuffState.buff6810Active)
	                expireAt = BuffState.buff6810ExpireAt;
	            break;
	        }
	        // remaining is the buff duration. It only decides between the active and inactive display.
	        long remaining;
	        switch(member.id)
	        {
	        default:
	            remaining = 0L;
	            break;

	        case 1:
	            remaining = 0L;
	            if(BuffState.buff64Active)
	                remaining = BuffState.buff64Remaining;
	            break;

	        case 2:
	            remaining = 0L;
	            if(BuffState.buff22Active)
	                remaining = BuffState.buff22Remaining;
	            break;

	        case 3:
	            remaining = 0L;
	            if(BuffState.buff61Active)
	                remaining = BuffState.buff61Remaining;
	            break;

	        case 5:
	            remaining = 0L;
	            if(BuffState.buff6292Active)
	                remaining = BuffState.buff6292Remaining;
	            break;

	        case 6:
	            remaining = 0L;
	            if(BuffState.buff6808Active)
	                remaining = BuffState.buff6808Remaining;
	            break;

	        case 7:
	            remaining = 0L;
	            if(BuffState.buff6809Active)
	                remaining = BuffState.buff6809Remaining;
	            break;

	        case 8:
	            remaining = 0L;
	            if(BuffState.buff6810Active)
	                remaining = BuffState.buff6810Remaining;
	            break;
	        }
	        // A zero or negative remaining shows inactiveLabel in idleColor; only a positive value
	        // shows the expiry time in activeColor. With buff22Active false, a member with id 2
	        // shows as inactive whatever its expiry time.
	        if(remaining <= 0L)
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.idleColor));
	            holder.statusText.setText(StringIds2.inactiveLabel);
	        } else
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.activeColor));
	            // The time expireAt is formatted in GMT and prefixed with the remainingPrefix string.
	            String expireText = GameUtils.formatDateTimeGmt(expireAt);
	            holder.statusText.setText((new StringBuilder(String.valueOf(owner.ctx.getString(StringIds2.remainingPrefix)))).append(expireText).toString());
	        }
	        // A new ExchangeClickListener is made on each bind so a recycled button acts on the
	        // member now shown; memberId is passed as its level argument.
	        holder.actionButton.setOnClickListener(new ExchangeClickListener(this, memberId, member));
	        if(memberId >= 5)
	            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(ResourcePanel.iconIds[memberId - 2]));
	        else
	            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(ResourcePanel.iconIds[memberId - 1]));
	        // Slot rows always show the badge and level, undoing any hiding a recycled fixed row
	        // may have left.
	        holder.badge.setVisibility(View.VISIBLE);
	        holder.levelText.setVisibility(View.VISIBLE);
	    }
	    return view;
	}

	@Override
	public final void notifyDataSetChanged()
	{
		// Clears the owner's refreshing flag before the base class notifies observers and the list
		// rebinds its rows.
		owner.refreshing = false;
	    super.notifyDataSetChanged();
	}

	/**
	 * owner supplies ctx for inflating and resources, and costTable for fixed rows;
	 * ExchangeClickListener also sends it as the message page.
	 */
	final ResourcePanel owner;
	int staticCount;
	ArrayList items;
	ArrayList slots;
	/**
	 * entry is the last row loadItems examined: the roster 101 row when found, otherwise the final
	 * row of items, or null when items is empty.
	 */
	RosterEntry entry;
}
