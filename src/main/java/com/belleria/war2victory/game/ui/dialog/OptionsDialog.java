/*
 * A three-button panel dialog showing a scrollable message. Each button's listener calls one of
 * the onFirstOption, onSecondOption and onThirdOption hooks, which are empty here and are
 * overridden by subclasses. Only the constructor that takes the message text is public, so every
 * instance has its text set at creation. The button views are exposed for callers that need them.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelContent;

import java.util.ArrayList;

public class OptionsDialog extends PanelContent
{
	private final Context context;
	private final TextView messageView;
	private final ItemButton firstOption;
	private final ItemButton secondOption;
	private final ItemButton thirdOption;

	/**
	 * Private: it builds the layout and the buttons but leaves the message empty, and the public
	 * constructor fills it in.
	 */
	private OptionsDialog(final Context context)
	{
		this.items = new ArrayList<ItemButton>();
		this.context = context;
		this.view = View.inflate(context, LayoutIds2.dialogText, null);
		(this.messageView = (TextView) this.view.findViewById(ViewIds.dialogMessage)).setMovementMethod(ScrollingMovementMethod.getInstance());
		(this.firstOption = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.firstOption);
		this.firstOption.setListener(new FirstOptionListener(this));
		(this.secondOption = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.secondOption);
		this.secondOption.setListener(new SecondOptionListener(this));
		(this.thirdOption = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.cancel);
		this.thirdOption.setListener(new ThirdOptionListener(this));
		this.items.add(this.firstOption);
		this.items.add(this.secondOption);
		this.items.add(this.thirdOption);
	}

	public OptionsDialog(final Context context, final String text)
	{
		this(context);
		this.messageView.setText(text);
	}

	/**
	 * 按钮回调
	 */
	public void onFirstOption() {}

	/**
	 * 按钮回调
	 */
	public void onSecondOption() {}

	/**
	 * 按钮回调
	 */
	public void onThirdOption() {}

	public final View getFirstView()
	{
		return this.firstOption.getButton();
	}

	public final View getSecondView()
	{
		return this.secondOption.getButton();
	}

	public final View getThirdView()
	{
		return this.thirdOption.getButton();
	}

}
