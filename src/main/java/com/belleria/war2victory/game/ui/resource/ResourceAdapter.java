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

/**
 * List rows are staticCount fixed menu entries first, followed by one row per slot of roster 101.
 */
final class ResourceAdapter extends BaseAdapter
{

	public ResourceAdapter(ResourcePanel resourcepanel)
	{
	    super();
	    owner = resourcepanel;
	    // Read once at construction. Later changes are not seen by getCount.
	    staticCount = MenuFactory.getDefaultMode();
	    loadItems();
	}

	private void loadItems()
	{
	    // Rows are taken once from packet 20001 when the adapter is built.
	    items = ((RosterPacket)NetManager.getInstance().createPacket(20001)).rows;
	    int i = 0;
	    do
	    {
	        // The loop stops at the first entry whose rosterId is 101. entry keeps that row, and
	        // ExchangeClickListener reads its rosterId. Roster 101 must be present, since costs is
	        // set only when it is found and getCount uses costs directly.
	        if(i >= items.size())
	            break;
	        entry = (RosterEntry)items.get(i);
	        if(entry.rosterId == 101)
	        {
	            costs = entry.slots;
	            break;
	        }
	        i++;
	    } while(true);
	}

	@Override
	public final int getCount()
	{
	    // For example, staticCount 3 plus 4 slots gives 7 rows.
	    return costs.size() + staticCount;
	}

	@Override
	public final Object getItem(int i)
	{
	    // The item is just the position, boxed.
	    return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i)
	{
	    return (long)i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
	    ResourceRowHolder holder;
	    // The holder is built once per inflated view and kept in its tag, so recycled rows skip
	    // the findViewById calls.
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
	    // Positions 0 to staticCount-1 are menu rows indexed straight into MenuFactory's arrays.
	    if(i <= staticCount - 1)
	    {
	        holder.titleText.setText(MenuFactory.titleIds[i]);
	        if(MenuFactory.emptyIds[i] > 0)
	        {
	            holder.levelText.setText(Integer.toString(MenuFactory.emptyIds[i]));
	            // 0 is VISIBLE, 4 INVISIBLE and 8 GONE, so a hidden level keeps its space but a
	            // hidden badge does not.
	            holder.levelText.setVisibility(View.VISIBLE);
	            holder.badge.setVisibility(View.VISIBLE);
	        } else
	        {
	            holder.levelText.setVisibility(View.INVISIBLE);
	            holder.badge.setVisibility(View.GONE);
	        }
	        holder.costText.setText(MenuFactory.labelIds[i]);
	        holder.actionButton.setText(MenuFactory.defaultIds[i]);
	        // Enabled entries get the active color and a disabled button. Only the other branch
	        // attaches a click listener.
	        if(MenuFactory.isEnabled(i))
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.activeColor));
	            holder.statusText.setText(owner.costTable.getLabel(i));
	            holder.actionButton.setEnabled(false);
	        } else
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.idleColor));
	            holder.statusText.setText(owner.costTable.getLabel(i));
	            holder.actionButton.setEnabled(true);
	            holder.actionButton.setOnClickListener(owner.costTable.createClickListener(owner, i));
	        }
	        holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(MenuFactory.iconIds[i]));
	    } else
	    {
	        // Slot rows index costs from 0 after subtracting staticCount.
	        RosterMember rostermember = (RosterMember)costs.get(i - staticCount);
	        int j = rostermember.id;
	        // Ids 1-3 use index id-1 and ids 5-8 use id-2, because the arrays skip id 4. For
	        // example, id 6 uses index 4. Ids must lie within 1-8.
	        if(j >= 5)
	            holder.titleText.setText(ResourcePanel.labelIds[j - 2]);
	        else
	            holder.titleText.setText(ResourcePanel.labelIds[j - 1]);
	        holder.levelText.setText(Integer.toString(rostermember.level));
	        holder.costText.setText(rostermember.label);
	        holder.actionButton.setText(StringIds2.actionLabel);
	        holder.actionButton.setEnabled(true);
	        // l is the time shown in the status text. It stays 0 unless that id's buff flag is
	        // active, and ids outside the cases keep 0.
	        long l6 = 0L;
	        long l;
	        switch(rostermember.id)
	        {
	        default:
	            l = l6;
	            break;

	        case 1:
	            l = l6;
	            if(BuffState.buff64Active)
	                l = BuffState.buff64ExpireAt;
	            break;

	        case 2:
	            l = l6;
	            if(BuffState.buff22Active)
	                l = BuffState.buff22ExpireAt;
	            break;

	        case 3:
	            l = l6;
	            if(BuffState.buff61Active)
	                l = BuffState.buff61ExpireAt;
	            break;

	        case 5:
	            l = l6;
	            if(BuffState.buff6292Active)
	                l = BuffState.buff6292ExpireAt;
	            break;

	        case 6:
	            l = l6;
	            if(BuffState.buff6808Active)
	                l = BuffState.buff6808ExpireAt;
	            break;

	        case 7:
	            l = l6;
	            if(BuffState.buff6809Active)
	                l = BuffState.buff6809ExpireAt;
	            break;

	        case 8:
	            l = l6;
	            if(BuffState.buff6810Active)
	                l = BuffState.buff6810ExpireAt;
	            break;
	        }
	        // l1 is the buff duration. It only decides between the active and inactive display.
	        long l7 = 0L;
	        long l1;
	        switch(rostermember.id)
	        {
	        default:
	            l1 = l7;
	            break;

	        case 1:
	            l1 = l7;
	            if(BuffState.buff64Active)
	                l1 = BuffState.buff64Remaining;
	            break;

	        case 2:
	            l1 = l7;
	            if(BuffState.buff22Active)
	                l1 = BuffState.buff22Remaining;
	            break;

	        case 3:
	            l1 = l7;
	            if(BuffState.buff61Active)
	                l1 = BuffState.buff61Remaining;
	            break;

	        case 5:
	            l1 = l7;
	            if(BuffState.buff6292Active)
	                l1 = BuffState.buff6292Remaining;
	            break;

	        case 6:
	            l1 = l7;
	            if(BuffState.buff6808Active)
	                l1 = BuffState.buff6808Remaining;
	            break;

	        case 7:
	            l1 = l7;
	            if(BuffState.buff6809Active)
	                l1 = BuffState.buff6809Remaining;
	            break;

	        case 8:
	            l1 = l7;
	            if(BuffState.buff6810Active)
	                l1 = BuffState.buff6810Remaining;
	            break;
	        }
	        // A duration of 0 or less shows the inactive label, even when the buff flag is set.
	        if(l1 <= 0L)
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.idleColor));
	            holder.statusText.setText(StringIds2.inactiveLabel);
	        } else
	        {
	            holder.statusText.setTextColor(owner.ctx.getResources().getColor(ColorIds.activeColor));
	            // The time l is formatted in GMT and prefixed with the remainingPrefix string.
	            String s = GameUtils.formatDateTimeGmt(l);
	            holder.statusText.setText((new StringBuilder(String.valueOf(owner.ctx.getString(StringIds2.remainingPrefix)))).append(s).toString());
	        }
	        // A new listener is attached on every bind, so a recycled row never keeps another
	        // slot's id or member.
	        holder.actionButton.setOnClickListener(new ExchangeClickListener(this, j, rostermember));
	        if(j >= 5)
	            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(ResourcePanel.iconIds[j - 2]));
	        else
	            holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(ResourcePanel.iconIds[j - 1]));
	        // Both are shown again because a recycled menu row may have hidden them.
	        holder.badge.setVisibility(View.VISIBLE);
	        holder.levelText.setVisibility(View.VISIBLE);
	    }
	    return view;
	}

	@Override
	public final void notifyDataSetChanged()
	{
		// Cleared before the base class notifies its observers.
		owner.refreshing = false;
	    super.notifyDataSetChanged();
	}

	final ResourcePanel owner;
	int staticCount;
	ArrayList items;
	ArrayList costs;
	RosterEntry entry;
}
