/*
 * Builds a quantity stepper view: minus and plus buttons, a value button showing the amount over
 * its maximum, and a hidden text-entry row with confirm and cancel. Values are read from and
 * written to a QuantityCallback by the per-button listeners, which reach the package-private view
 * fields directly. Tapping the value switches to typed entry, and the optional ToggleListener
 * hears true when entry starts and false when it ends. Callers use refresh to redraw after the
 * value changes.
 */
package com.belleria.war2victory.game.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.ToggleListener;

/**
 * 数量选择器
 */
public final class QuantityPicker
{
	View view;
	Button decrementButton;
	Button incrementButton;
	Button valueButton;
	TextView maxLabel;
	EditText input;
	Button confirmButton;
	Button cancelButton;
	private QuantityCallback callback;
	private ToggleListener listener;
	/**
	 * True while the typed-entry row is shown; ShowInputListener sets it and resetControls clears
	 * it.
	 */
	protected boolean editing;

	public QuantityPicker(final Context context, final QuantityCallback quantityCallback, final ToggleListener toggleListener)
	{
		this.view = this.buildView(context, quantityCallback, toggleListener);
	}

	public QuantityPicker(final Context context, final QuantityCallback quantityCallback)
	{
		this.view = this.buildView(context, quantityCallback, null);
	}

	private final View buildView(final Context context, final QuantityCallback quantityCallback, final ToggleListener listener)
	{
		this.callback = quantityCallback;
		this.listener = listener;
		final View inflate = View.inflate(context, LayoutIds2.quantityPicker, null);
		// The panel is forced visible regardless of its state in the layout.
		inflate.findViewById(ViewIds.quantityPanel).setVisibility(View.VISIBLE);
		(this.decrementButton = (Button) inflate.findViewById(ViewIds.quantityDecrement)).setText(context.getResources().getText(StringIds2.decrement).toString());
		(this.incrementButton = (Button) inflate.findViewById(ViewIds.quantityIncrement)).setText(context.getResources().getText(StringIds2.increment).toString());
		this.valueButton = (Button) inflate.findViewById(ViewIds.quantityValue);
		this.maxLabel = (TextView) inflate.findViewById(ViewIds.quantityMax);
		this.input = (EditText) inflate.findViewById(ViewIds.quantityInput);
		this.confirmButton = (Button) inflate.findViewById(ViewIds.quantityConfirm);
		this.cancelButton = (Button) inflate.findViewById(ViewIds.quantityCancel);
		this.decrementButton.setOnClickListener(new DecrementListener(this, quantityCallback));
		this.incrementButton.setOnClickListener(new IncrementListener(this, quantityCallback));
		this.valueButton.setOnClickListener(new ShowInputListener(this));
		this.confirmButton.setOnClickListener(new ConfirmInputListener(this, quantityCallback));
		this.cancelButton.setOnClickListener(new CancelInputListener(this));
		// refresh needs the callback set above and every view field found, so it runs last.
		this.refresh();
		return inflate;
	}

	/**
	 * Returns to stepper mode: it shows the value, max and arrow buttons, hides the entry row and
	 * re-enables confirm, which ConfirmInputListener disables after applying a value.
	 */
	final void resetControls()
	{
		this.valueButton.setVisibility(View.VISIBLE);
		this.maxLabel.setVisibility(View.VISIBLE);
		this.decrementButton.setVisibility(View.VISIBLE);
		this.incrementButton.setVisibility(View.VISIBLE);
		this.input.setVisibility(View.GONE);
		this.confirmButton.setVisibility(View.GONE);
		this.confirmButton.setEnabled(true);
		this.cancelButton.setVisibility(View.GONE);
		this.editing = false;
	}

	public final void refresh()
	{
		final int value = this.callback.getValue();
		final int max = this.callback.getMax();
		this.resetControls();
		// Decrement is enabled only above 1 and increment only below max; for example, value 1
		// with max 5 disables minus and enables plus.
		this.decrementButton.setEnabled(value > 1);
		this.incrementButton.setEnabled(value < max);
		this.valueButton.setText("" + value);
		this.maxLabel.setText(" /" + max);
	}

	protected final void notifyListener(final boolean b)
	{
		// The listener is optional, and the two-argument constructor passes null.
		if (this.listener != null)
		{
			this.listener.onToggle(b);
		}
	}

	public final View getView()
	{
		return this.view;
	}
}
