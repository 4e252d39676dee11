/*
 * Tab that lets the player choose how many of each troop to train, with one slider per member of
 * the cached message 1121. Every slider change goes through TrainingTimerCallback into the shared
 * counts map, which is keyed by troop index. updateButtons then enables the start and stop buttons
 * while a count is positive. The button listeners read the map through collectCounts and, when
 * stopping, price it with calculateCost. After a successful request, TrainingResultListener calls
 * refresh3, which rebuilds the rows and resets the counts.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CacheEntry;
import com.belleria.war2victory.message.battle.RecordTable;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.net.message2.ItemRef;
import com.belleria.war2victory.net.message2.TeamListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TrainingPage extends TabPanel
{
	private Context context;
	private TextView emptyText;
	private Button startButton;
	private Button stopButton;
	private ViewGroup listLayout;
	private TeamListPacket trainingInfo;
	
	/**
	 * Maps a troop index to its slider's current value as an Integer. An entry stays at zero once
	 * its slider returns to zero, which is why readers keep only positive values.
	 */
	Map counts = new HashMap();
	
	public TrainingPage(Context context)
	{
		super(context, StringIds2.trainingTabTitle);
		
		this.context = context;
		trainingInfo = (TeamListPacket)NetManager.getInstance().getPacket(1121);
	}
	
	private void setButtonsEnabled(boolean enabled)
	{
		startButton.setEnabled(enabled);
		stopButton.setEnabled(enabled);
	}
	
	private void refreshList()
	{
		if (trainingInfo.memberCount > 0)
		{
			listLayout.removeAllViews();
			counts.clear();
			// Counts were just cleared, so this disables both buttons.
			updateButtons(0);
			ViewGroup listParent = listLayout;
			
			List troopList = trainingInfo.members;
			for (int index = 0; index < troopList.size(); index++)
			{
				View troopView = View.inflate(context, LayoutIds2.trainingTroopItem, null);
				PairInfo troop = (PairInfo)trainingInfo.members.get(index);
				TextView troopName = (TextView)troopView.findViewById(ViewIds.trainingTroopName);
				ImageView troopIcon = (ImageView)troopView.findViewById(ViewIds.trainingTroopIcon);
				TextView timeText = (TextView)troopView.findViewById(ViewIds.trainingTroopCount);
				timeText.setText(String.format(getContext().getString(StringIds2.trainingCountFormat), 0));
				ViewGroup sliderLayout = (ViewGroup)troopView.findViewById(ViewIds.trainingSliderLayout);
				// Each slider runs from 0 to the troop's value, and its callback stores the value
				// under troop.index.
				RangeSlider slider = new RangeSlider(getContext(), new TrainingTimerCallback(this, timeText, troop), 0, troop.value);
				slider.setRange(0, troop.value);
				sliderLayout.addView(slider);
				
				GameStatePacket tech = (GameStatePacket)NetManager.getInstance().getPacket(206);
				// Name table B is used only when GameConfig.retryLimit is 38 or 39. Troop indices
				// are one-based, hence the minus one in every table lookup.
				if (GameConfig.retryLimit != 38 && GameConfig.retryLimit != 39)
				{
					troopName.setText(CodeTables.codeTableGroupsA[tech.contribution][troop.index - 1]);
				}
				else
				{
					troopName.setText(CodeTables.codeTableGroupsB[tech.contribution][troop.index - 1]);
				}
				if (tech.contribution == 0)
				{
					troopIcon.setImageResource(CodeTables.codeTableE[troop.index - 1]);
				}
				else
				{
					troopIcon.setImageResource(CodeTables.codeTableF[troop.index - 1]);
				}
				
				listParent.addView(troopView);
			}
			
			listLayout.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		}
		else
		{
			// With no troops the hint is shown and the footer removed, because createView builds
			// no buttons in this case.
			emptyText.setText(StringIds2.trainingEmptyHint);
			listLayout.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			getListener().setFooterView(null);
		}
	}

	@Override
	public final View createView()
	{
		View view = null;
		// Buttons are created only if there are troops when this runs, and they start disabled
		// until a slider moves.
		if (trainingInfo.memberCount > 0)
		{
			view = View.inflate(context, LayoutIds2.trainingButtonBar, null);
			startButton = (Button)view.findViewById(ViewIds.trainingStartButton);
			startButton.setText(StringIds2.trainingStartLabel);
			startButton.setOnClickListener(new StartTrainingClickListener(this));
			stopButton = (Button)view.findViewById(ViewIds.trainingStopButton);
			stopButton.setText(StringIds2.trainingStopLabel);
			stopButton.setOnClickListener(new StopTrainingClickListener(this));
			setButtonsEnabled(false);
		}
		return view;
	}

	@Override
	public final View createTabContent(String tabId)
	{
		View view = View.inflate(context, LayoutIds2.trainingTab, null);
		TextView textView = (TextView)view.findViewById(ViewIds.trainingTitleText);
		textView.setText(StringIds2.trainingHeader);
		listLayout = (ViewGroup)view.findViewById(ViewIds.trainingListLayout);
		emptyText = (TextView)view.findViewById(ViewIds.trainingEmptyText);
		refreshList();

		return view;
	}

	@Override
	public final void refresh3()
	{
		refreshList();
	}

	// Buttons are enabled while the changed value or any stored count is positive
	protected final void updateButtons(long totalCount)
	{
		if (startButton != null && stopButton != null)
		{
			if (totalCount > 0)
			{
				setButtonsEnabled(true);
			}
			else
			{
				// TrainingTimerCallback stores the new value before calling here, so this scan
				// also sees the slider that just moved.
				Set keys = counts.keySet();
				Iterator keyIter = keys.iterator();
				while (keyIter.hasNext())
				{
					int index = (Integer)keyIter.next();
					if ((Integer)counts.get(index) > 0)
					{
						setButtonsEnabled(true);
						return;
					}
				}
				
				setButtonsEnabled(false);
			}
		}
	}
	
	/**
	 * Turns the counts map into ItemRef entries whose id is the troop index. Zero counts are
	 * dropped, and the order follows the HashMap's iteration, not the order of the sliders.
	 */
	protected final List collectCounts()
	{
		Set keys = counts.keySet();
		Iterator keyIter = keys.iterator();
		List itemList = new ArrayList(keys.size());
		while (keyIter.hasNext())
		{
			ItemRef item = new ItemRef();
			item.id = (Integer)keyIter.next();
			item.amount = (Integer)counts.get(item.id);
			if (item.amount > 0)
			{
				itemList.add(item);
			}
		}
		
		return itemList;
	}
	
	/**
	 * Prices a list of ItemRef entries using the RecordTable from message 813. Each unit costs
	 * gold + 2×food + wood + 2.5×stone; the total is multiplied by about one fifteenth, 100 is
	 * added, and the result is rounded up. For example, two units with gold 10, food 5, wood 0 and
	 * stone 2 give 2×25 = 50, then 50×0.06666667 ≈ 3.33, plus 100 = 103.33, which is returned as
	 * 104. An empty list returns 0, not the base of 100.
	 */
	protected static long calculateCost(List itemList)
	{
		int itemCount = itemList.size();
		if (itemCount > 0)
		{
			RecordTable cacheTable = (RecordTable)NetManager.getInstance().getPacket(813);
			float cost = 0;
			for (int index = 0; index < itemCount; index++)
			{
				ItemRef item = (ItemRef)itemList.get(index);
				CacheEntry entry = cacheTable.getEntry(item.id);
				cost += item.amount * (entry.gold + entry.food * 2 + entry.wood + entry.stone * 2.5f);
			}
			
			cost = 100f + cost * 0.06666667f;
			
			return (long)Math.ceil(cost);
		}
		else
		{
			return 0;
		}
	}
}
