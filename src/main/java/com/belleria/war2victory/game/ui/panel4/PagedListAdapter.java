/*
 * List adapter whose first row is a header and whose later rows each show one MailInfo item from
 * the 1068 group response. The header shows two progress counts and a current/total page label.
 * loadState, called by the constructor, reads its state from that response. The header button
 * calls requestPageList, which sends 1068 so that ConfirmResponseHandler can open a CityListPanel.
 * Each row's action button calls requestItemAction, which sends 1053 so that RecordResponseHandler
 * can reload and refresh the callback page. Both requests show the activity overlay, and their
 * handlers hide it. In read-only mode, both kinds of button are made INVISIBLE, so they still take
 * their space.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.framework.customview.ProgressHolder;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.messages.ExtendedLongRequest;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.c.b.messages.MailInfo;

import java.util.List;

public final class PagedListAdapter extends BaseAdapter {
	/**
	 * A single header view, inflated once and returned for position 0 on every bind.
	 */
	private View					headerView;

	/**
	 * The page count and current page are copied from the 1068 response by loadState and used only
	 * in the header's page label.
	 */
	private int						pageCount;
	private int						currentPage;
	private List					items;

	private boolean					readOnly;
	/**
	 * Taken from the active activity when the adapter is built, and used for inflating views,
	 * reading strings and building the progress view.
	 */
	Context							context	= GameActivity.activeInstance;

	BasePage						callback;
	/**
	 * This id is sent with both requests and handed to CityListPanel.
	 */
	long							targetId;

	public PagedListAdapter(final long targetId, final BasePage callback,
			final boolean readOnly) {
		this.targetId = targetId;
		this.callback = callback;
		this.readOnly = readOnly;
		headerView = View.inflate(this.context, LayoutIds2.pagedListHeader, null);
		// Fills the page numbers and items from the 1068 response, so the first getCount already
		// has data.
		loadState();
	}

	protected final void requestPageList() {
		// The overlay stays up until ConfirmResponseHandler hides it.
		GameActivity.activeInstance.showOverlay();
		GroupResponse request = (GroupResponse) NetManager.getInstance()
				.createRequest(1068);
		request.setHeader((byte) 1, this.targetId, (byte) 10, 1);
		NetManager.getInstance().send(new ConfirmResponseHandler(this),
				GameActivity.activeInstance,
				new int[] { request.messageType });
	}

	protected final void requestItemAction(final long entryId) {
		// The overlay stays up until RecordResponseHandler hides it, either after the follow-up
		// reload or on an error.
		GameActivity.activeInstance.showOverlay();
		final ExtendedLongRequest request = (ExtendedLongRequest) NetManager
				.getInstance().createRequest(1053);
		// Pairs this adapter's target id with the clicked entry's id.
		request.setPair(this.targetId, entryId);
		NetManager.getInstance().send(new RecordResponseHandler(this),
				GameActivity.activeInstance,
				new int[] { request.messageType });
	}

	public final void loadState() {
		final GroupResponse request = (GroupResponse) NetManager.getInstance()
				.createRequest(1068);
		this.pageCount = request.getTwoTotal();
		this.currentPage = request.getTwoRound();
		this.items = request.getTwoItems();
	}

	// Row 0 is the header; the list entries follow it.
	@Override
	public final int getCount() {
		// For example, 3 items give 4 rows, and a null list still gives the header row on its own.
		return this.items != null ? this.items.size() + 1 : 1;
	}

	@Override
	public final Object getItem(final int position) {
		// Position 0 is the header and has no item; list position p maps to index p - 1 of items.
		return position != 0 && this.items != null ? this.items.get(position - 1)
				: null;
	}

	@Override
	public final long getItemId(final int position) {
		// Row ids are the MailInfo ids, and the header's id is 0.
		return position != 0 && this.items != null ? ((MailInfo) this.items
				.get(position - 1)).id : 0L;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		if (position == 0) {
			final LinearLayout progressHolder = (LinearLayout) this.headerView
					.findViewById(ViewIds.progressContainer);
			// The container is emptied before a new ProgressHolder is added, so repeated header
			// binds do not stack progress views.
			progressHolder.removeAllViews();
			// The progress counts are read fresh from the 1068 response on every header bind. The
			// page label uses the values cached by loadState.
			GroupResponse request = (GroupResponse) NetManager.getInstance()
					.createRequest(1068);
			final ProgressHolder progress = new ProgressHolder(this.context);
			progress.setRowOneCount(request.getTwoTotal());
			progress.setRowTwoCount(request.getTwoRound());
			progressHolder.addView(progress.getRootView());
			((TextView) this.headerView.findViewById(ViewIds.pageCountText))
					.setText(new StringBuilder("").append(this.currentPage)
							.append("/").append(this.pageCount).toString());
			Button refreshButton = (Button) this.headerView.findViewById(ViewIds.headerActionButton);
			// A new listener is set on each bind, replacing the previous one.
			refreshButton.setOnClickListener(new RefreshClickListener3(this));
			if (this.readOnly)
				refreshButton.setVisibility(View.INVISIBLE);
			else {
				refreshButton.setVisibility(View.VISIBLE);
			}
			return this.headerView;
		}
		// A recycled header view cannot be reused for an entry row.
		if ((convertView != null)
				&& (convertView.getId() != this.headerView.getId())) {
			// On the reuse path, the tag is the ViewHolder that was set when the row was inflated
			// below.
			final ViewHolder viewHolder = (ViewHolder) convertView.getTag();
			final MailInfo mail = (MailInfo) this.items
					.get(position - 1);
			// The icon is requested with mail.time cast to int and type 2, and the holder is
			// handed to IconLoadCallback. When the cache returns null, the default icon shows
			// instead.
			final Bitmap bitmap = BitmapCache.getInstance()
					.loadImageByKey((int) mail.time, 2,
							new IconLoadCallback(this, viewHolder));
			if (bitmap != null)
				viewHolder.iconView.setImageBitmap(bitmap);
			else {
				viewHolder.iconView
						.setImageResource(DrawableIds.defaultIcon);
			}
			viewHolder.nameView.setText(mail.senderName);
			TextColorHelper.setLevelColor(viewHolder.nameView,
					mail.flag);
			// The label text is the countPrefix string followed by mail.count.
			viewHolder.labelView.setText(new StringBuilder(
					String.valueOf(this.context.getString(StringIds2.countPrefix)))
					.append(mail.count).toString());

			viewHolder.descView.setText(mail.ownerName);

			viewHolder.actionButton
					.setText(StringIds2.itemActionLabel);
			viewHolder.actionButton
					.setOnClickListener(new RecordClickListener(this, mail));

			if (this.readOnly)
				viewHolder.actionButton.setVisibility(View.INVISIBLE);
			else {
				viewHolder.actionButton.setVisibility(View.VISIBLE);
			}

			return convertView;
		}
		// Reached when there is no reusable row: this path inflates a new item row and fills it
		// the same way as the reuse path.
		convertView = View.inflate(this.context, LayoutIds2.pagedListItem,
				null);

		// The byte argument only selects the package-visible constructor.
		final ViewHolder viewHolder = new ViewHolder(this, (byte) 0);

		viewHolder.iconView = (ImageView) convertView
				.findViewById(ViewIds.itemIcon);
		viewHolder.nameView = (TextView) convertView
				.findViewById(ViewIds.itemName);
		viewHolder.labelView = (TextView) convertView
				.findViewById(ViewIds.itemLabel);
		viewHolder.descView = (TextView) convertView
				.findViewById(ViewIds.itemDesc);
		viewHolder.actionButton = (Button) convertView
				.findViewById(ViewIds.itemActionButton);
		convertView.setTag(viewHolder);

		// Reads the holder back from the tag it just set, so the filling below mirrors the reuse
		// path.
		final ViewHolder holder = (ViewHolder) convertView.getTag();
		final MailInfo mail = (MailInfo) this.items
				.get(position - 1);
		final Bitmap bitmap = BitmapCache.getInstance()
				.loadImageByKey((int) mail.time, 2,
						new IconLoadCallback(this, holder));
		if (bitmap != null)
			holder.iconView.setImageBitmap(bitmap);
		else {
			holder.iconView
					.setImageResource(DrawableIds.defaultIcon);
		}
		holder.nameView.setText(mail.senderName);
		TextColorHelper.setLevelColor(holder.nameView,
				mail.flag);

		holder.labelView.setText(new StringBuilder(
				String.valueOf(this.context.getString(StringIds2.countPrefix)))
				.append(mail.count)
				.toString());

		holder.descView.setText(mail.ownerName);

		holder.actionButton
				.setText(StringIds2.itemActionLabel);
		holder.actionButton
				.setOnClickListener(new RecordClickListener(this,
						mail));

		if (this.readOnly)
			holder.actionButton.setVisibility(View.INVISIBLE);
		else {
			holder.actionButton.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
