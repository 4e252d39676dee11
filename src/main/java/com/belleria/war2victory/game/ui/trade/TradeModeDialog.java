/*
 * A bottom-bar page where the player picks one trade mode from a grid, sets two mutually exclusive
 * toggles and writes a message. The constructor records the starting mode and toggle states, sets
 * the title and calls build(). createContentView wires the toggles, attaches ModeListAdapter and
 * preselects the starting mode. Confirm sends the choice back to the TradeDialog page this dialog
 * was opened from.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class TradeModeDialog extends BottomBarPage
{
	/**
	 * modeIcons, modeLabels and modeValues are parallel arrays: index i gives one mode's icon,
	 * label and value. The length of modeIcons sets the number of grid cells and selection flags.
	 */
	static final int[] modeIcons = { DrawableIds.ft, DrawableIds.ef, DrawableIds.ec, DrawableIds.eh, DrawableIds.ei };
	static final int[] modeLabels = { StringIds2.cv, StringIds2.hd, StringIds2.he, StringIds2.hf, StringIds2.hg };
	/**
	 * Index 0 holds -1. The values 0 to 3 use the same icons and labels, in the same order, as the
	 * four rows of TypeListAdapter.
	 */
	static final byte[] modeValues = { -1, 0, 1, 2, 3 };
	private byte selectedMode;
	int selectedIndex;
	/**
	 * Exactly one flag is true, and selectIndex keeps it in step with selectedIndex.
	 */
	final boolean[] selectedFlags=new boolean[modeIcons.length];
	ToggleButton firstToggle;
	ToggleButton secondToggle;
	TextView messageView;
	private ModeListAdapter modeAdapter;
	Context context;
	private boolean firstChecked;
	private boolean secondChecked;
	final TradeDialog callback;

	public TradeModeDialog(Context context, BasePage page, byte selectedMode, boolean firstChecked, boolean secondChecked)
	{
		super(context, page);

		this.context = context;
		this.selectedMode = selectedMode;
		this.firstChecked = firstChecked;
		this.secondChecked = secondChecked;
		// The cast requires page to be a TradeDialog; any other page throws ClassCastException
		// here.
		this.callback = ((TradeDialog)page);

		// Index 0 starts selected, matching selectedIndex's default of 0, so a mode not found in
		// modeValues leaves the first entry chosen.
		this.selectedFlags[0] = true;

		setTitleRes(StringIds2.nO);

		build();
	}

	final void selectIndex(int index)
	{
		// Reselecting the same index skips the flag reset but still notifies the adapter, so a box
		// that was tapped off is redrawn as checked.
		if (index != this.selectedIndex)
		{
			this.selectedIndex = index;

			for (int i = 0; i < this.selectedFlags.length; i++) {
				this.selectedFlags[i] = false;
			}
			this.selectedFlags[index] = true;
		}
		// This needs modeAdapter, which is only set in createContentView, so it must not be called
		// before that method runs.
		this.modeAdapter.notifyDataSetChanged();
	}

	@Override
	public final View createFooterView()
	{
		ViewGroup view = (ViewGroup)View.inflate(this.context, LayoutIds2.aa, null);

		Button confirmButton = (Button)view.findViewById(ViewIds.cU);
		confirmButton.setText(StringIds2.fn);
		confirmButton.setOnClickListener(new ModeConfirmClickListener(this));

		return view;
	}

	@Override
	public final void refresh()
	{
	}

	@Override
	public final View createContentView()
	{
		ViewGroup view = (ViewGroup)View.inflate(this.context, LayoutIds2.ai, null);

		this.firstToggle = ((ToggleButton)view.findViewById(ViewIds.Ca));
		this.secondToggle = ((ToggleButton)view.findViewById(ViewIds.yg));

		// Listeners are attached before setChecked so that restoring the states applies the
		// exclusive rule. If both start checked, checking the second unchecks the first.
		this.firstToggle.setOnCheckedChangeListener(new FirstToggleListener(this));
		this.firstToggle.setChecked(this.firstChecked);

		this.secondToggle.setOnCheckedChangeListener(new SecondToggleListener(this));
		this.secondToggle.setChecked(this.secondChecked);

		this.messageView = ((TextView)view.findViewById(ViewIds.yf));

		GridView gridView = (GridView)view.findViewById(ViewIds.AK);
		// A fully transparent ColorDrawable removes the grid's tap highlight.
		gridView.setSelector(new ColorDrawable(0));
		this.modeAdapter = new ModeListAdapter(this);
		gridView.setAdapter(this.modeAdapter);

		// Preselect the entry matching the initial mode
		for (int i = 0; i <modeValues.length; i++)
		{
			// For example, selectedMode 2 matches index 3, which becomes the checked cell.
			if (modeValues[i] == this.selectedMode)
			{
				selectIndex(i);

				break;
			}
		}

		return view;
	}

	@Override
	public final void onTransitionEnd()
	{
	}
}
