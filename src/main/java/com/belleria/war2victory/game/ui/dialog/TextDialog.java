/*
 * A single-button panel dialog showing a scrollable message, with static helpers that build one
 * and show it through PanelManager.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.panel.ClickCallback;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelContent;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.ArrayList;

/**
 * 文本框
 */
public class TextDialog extends PanelContent implements ClickCallback
{
	protected final Context context;
	private final TextView messageView;
	private final ItemButton okButton;

	public TextDialog(final Context context)
	{
		this.items = new ArrayList<ItemButton>();
		this.context = context;
		this.view = View.inflate(context, LayoutIds2.dialogText, null);
		(this.messageView = (TextView) this.view.findViewById(ViewIds.dialogMessage)).setMovementMethod(ScrollingMovementMethod.getInstance());
		(this.okButton = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.ok);
		// The dialog is its own click callback, so an OK tap calls onClick, which forwards to
		// onConfirm.
		this.okButton.setListener(this);
		this.items.add(this.okButton);
	}

	public TextDialog(final Context context, final int n)
	{
		this(context);
		this.setMessage(n);
	}

	public TextDialog(final Context context, final String s)
	{
		this(context);
		this.setMessage(s);
	}

	/**
	 * 展现文本框
	 * @param message
	 */
	public static void showMessage(String message)
	{
		// Depends on GameActivity.activeInstance being set, because it serves as both the dialog's
		// context and the host passed to PanelManager.
		TextDialog dialog = new TextDialog((GameActivity.activeInstance), message);
		PanelManager.show(GameActivity.activeInstance, dialog);
	}

	/**
	 * 展现文本框 根据数字
	 * @param resourceMessage
	 */
	public static void showMessageById(int resourceMessage)
	{
		// resourceMessage is a string resource id, routed through the int constructor to
		// setMessage(int).
		TextDialog dialog = new TextDialog((GameActivity.activeInstance), resourceMessage);
		PanelManager.show(GameActivity.activeInstance, dialog);
	}

	/**
	 * 按钮回调
	 */
	@Override
	public void onClick() { onConfirm(); }

	/**
	 * Empty here; subclasses override it to act on OK.
	 */
	public void onConfirm() {}

	public final void setMessage(final int text)
	{
		this.messageView.setText(text);
	}

	public final void setMessage(final String text)
	{
		this.messageView.setText(text);
	}

	public final View getOkView()
	{
		return this.okButton.getButton();
	}

	public final void setTextColor(final int n)
	{
		// n is a colour resource id, resolved through the context's resources.
		this.messageView.setTextColor(this.context.getResources().getColor(n));
	}

}
