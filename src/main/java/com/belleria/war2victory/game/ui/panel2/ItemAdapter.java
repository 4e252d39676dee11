/*
 * List adapter that renders the BuildingPanel model's mails list, one row per MailEntry, reading
 * the list from the panel on every call. Rows are inflated once and reused through an
 * ItemViewHolder kept in the view's tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.MailEntry;
import com.belleria.war2victory.util.GameUtils;

final class ItemAdapter extends BaseAdapter {
	final BuildingPanel panel;

	ItemAdapter(BuildingPanel panel) {
		this.panel = panel;
	}

	@Override
	public final int getCount() {
		// The count follows the shared model, so the list only redraws for changed mails once the
		// adapter is notified.
		return this.panel.model.mails.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.panel.model.mails.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are just positions, so they are not stable if mails are inserted or removed.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		// A fresh row caches its four text views; recycled rows reuse the cached holder instead of
		// searching the layout again.
		if (convertView == null) {
			convertView = View.inflate(this.panel.getContext(), LayoutIds2.recordItem, (ViewGroup) null);
			holder = new ItemViewHolder(this);
			((ItemViewHolder) holder).nameText = (TextView) convertView.findViewById(ViewIds.recordTimeText);
			((ItemViewHolder) holder).typeText = (TextView) convertView.findViewById(ViewIds.recordKindText);
			((ItemViewHolder) holder).countText = (TextView) convertView.findViewById(ViewIds.recordSenderText);
			((ItemViewHolder) holder).detailText = (TextView) convertView.findViewById(ViewIds.recordTitleText);
			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		// The holder field names differ from what they show: nameText shows the formatted time,
		// typeText the kind, countText the sender and detailText the title.
		MailEntry mail = (MailEntry) this.panel.model.mails.get(position);
		((ItemViewHolder) holder).nameText.setText(GameUtils.formatDate(mail.time));
		CharSequence kindText;
		// Kinds 0 to 3 each have their own string; any other value, for example 7 or -1, falls
		// back to recordKindOther.
		switch (mail.kind) {
			case 0:
				kindText = this.panel.getContext().getText(StringIds2.recordKind0);
				break;
			case 1:
				kindText = this.panel.getContext().getText(StringIds2.recordKind1);
				break;
			case 2:
				kindText = this.panel.getContext().getText(StringIds2.recordKind2);
				break;
			case 3:
				kindText = this.panel.getContext().getText(StringIds2.recordKind3);
				break;
			default:
				kindText = this.panel.getContext().getText(StringIds2.recordKindOther);
		}

		((ItemViewHolder) holder).typeText.setText(kindText);
		((ItemViewHolder) holder).countText.setText(mail.sender);
		((ItemViewHolder) holder).detailText.setText(mail.title);
		return convertView;
	}
}
