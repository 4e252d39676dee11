/*
 * A two-button panel dialog: it inflates a scrollable text layout and builds OK and Cancel
 * ItemButtons whose listeners call back into onConfirm and onCancel. Both hooks are empty here, so
 * subclasses override them to act. The message, button labels and text colour can be changed after
 * construction, and the raw button views are exposed for callers that need them.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.content.Context;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelContent;

import java.util.ArrayList;

public class MessageDialog extends PanelContent
{
	private final Context context;
	private final TextView messageView;
	private final ItemButton okButton;
	private final ItemButton cancelButton;

	public MessageDialog(final Context context)
	{
		this.items = new ArrayList<ItemButton>();
		this.context = context;
		this.view = View.inflate(context, LayoutIds2.dialogText, null);
		(this.messageView = (TextView) this.view.findViewById(ViewIds.dialogMessage)).setMovementMethod(ScrollingMovementMethod.getInstance());
		(this.okButton = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.ok);
		this.okButton.setListener(new ConfirmButtonListener(this));
		(this.cancelButton = new ItemButton(context, LayoutIds2.dialogButton)).setText(StringIds2.cancel);
		this.cancelButton.setListener(new CancelButtonListener(this));
		// Adding OK before Cancel fixes their order in the inherited items list.
		this.items.add(this.okButton);
		this.items.add(this.cancelButton);
	}

	public MessageDialog(final Context context, final int n)
	{
		this(context);
		this.setMessage(n);
	}

	public MessageDialog(final Context context, final String s)
	{
		this(context);
		this.setMessage(s);
	}

	/**
	 * 按钮回调
	 */
	public void onConfirm() {}

	/**
	 * Takes a string resource id; unlike the other overloads it is not final, so subclasses may
	 * override it.
	 */
	public void setMessage(final int text)
	{
		this.messageView.setText(text);
	}

	public final void setMessage(final Spanned text)
	{
		this.messageView.setText(text);
	}

	public final void setMessage(final String text)
	{
		this.messageView.setText(text);
	}

	/**
	 * 按钮回调
	 */
	public void onCancel() {}

	public final void setOkText(final int text)
	{
		this.okButton.setText(text);
	}

	public final View getOkView()
	{
		return this.okButton.getButton();
	}

	public final void setCancelText(final int text)
	{
		this.cancelButton.setText(text);
	}

	public final View getCancelView()
	{
		return this.cancelButton.getButton();
	}

	public final void setMessageColor(final int n)
	{
		// n is a colour resource id, resolved through the context's resources, not a raw colour
		// value.
		this.messageView.setTextColor(this.context.getResources().getColor(n));
	}
}
