/*
 * Drives the report list: row 0 is a header with the title, progress text and the currently
 * selected record, and every later row shows one DetailEntry with an icon, a summary, a computed
 * detail line and two buttons. Entries come from a TimerConfig shared with RecordSummaryPanel, and
 * reload() copies them into items. The header's buttons open RecordListPanel, whose choice comes
 * back through setSelected. The selected record's power scales each entry's detail value. The left
 * button opens a ReinforceDialog and the right one opens a RecordDetailPanel.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer.TimerConfig;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.net.info.DetailEntry;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 列表，格式: 第一行 (title+button) / 其余行
 * (image+title+description+button)
 */
public final class ReportListAdapter extends BaseAdapter {
	private BitmapCache imageLoader;
	/**
	 * Package-visible so the click listeners can read context, owner and the fields below when
	 * they build dialogs and panels.
	 */
	Context context;
	BasePage owner;

	/**
	 * 第一个构造方法为 1;<br>
	 * 第二个构造方法为 0.<br>
	 */
	int mode;

	private String extra;
	/**
	 * Set only by the second constructor; ItemDetailClickListener reads it in mode 0.
	 */
	long extraId;
	private String title;
	/**
	 * current and total feed the header's progress text. In mode 1 they also become the dialog's
	 * count and limit.
	 */
	int current;
	int total;
	private TimerConfig timerConfig;

	public ReportListAdapter(Context context, String title, int current,
			int total, TimerConfig timerConfig, BasePage owner) {
		this.context = context;
		this.title = title;
		this.current = current;
		this.total = total;
		this.owner = owner;
		this.mode = 1;
		this.timerConfig = timerConfig;
		this.imageLoader = BitmapCache.getInstance();
	}

	public ReportListAdapter(Context context, String title, int current,
			int total, String extra, TimerConfig timerConfig, long extraId,
			BasePage owner) {
		this.context = context;
		this.title = title;
		this.current = current;
		this.total = total;
		this.extra = extra;
		this.extraId = extraId;
		this.owner = owner;
		this.mode = 0;
		this.timerConfig = timerConfig;
		this.imageLoader = BitmapCache.getInstance();
	}

	private View firstRowView;
	private View otherRowView;

	/**
	 * Starts at -1, meaning nothing is chosen. The header and the left buttons treat only values
	 * above 0 as a selection.
	 */
	long selectedId = -1;
	private UnitInfo selectedRecord;

	/**
	 * Must run before any item row is drawn, because items is assigned only here. It refreshes the
	 * shared config first, so getEntries returns current data.
	 */
	public void reload() {
		this.timerConfig.refresh();
		this.items = this.timerConfig.getEntries();
	}

	/**
	 * Only stores the record and its id; nothing is redrawn until the list is next notified.
	 */
	public void setSelected(UnitInfo unitInfo, long unitId) {
		this.selectedRecord = unitInfo;
		this.selectedId = unitId;
	}

	@Override
	public int getCount() {
		// The row count is getCooldown() plus one for the header row.
		return this.timerConfig.getCooldown() + 1;
	}

	@Override
	public Object getItem(int index) {
		// Reads the config's entries at the raw index, with no offset for the header.
		return this.timerConfig.getEntries().get(index);
	}

	@Override
	public long getItemId(int index) {
		int size = this.timerConfig.getEntries().size();
		// An index outside the entry list gives -1; an index inside it returns the entry's rank as
		// the id.
		if (index >= 0 && index < size) {
			return ((DetailEntry) getItem(index)).rank;
		}
		return -1;
	}

	private List items;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView;
		if (position == 0) {
			rowView = firstRowView;// 第一行
			ReportViewHolder viewHolder;
			if (rowView == null) {
				int layoutId = LayoutIds2.reportHeader;
				rowView = View.inflate(this.context, layoutId, null);
				viewHolder = new ReportViewHolder(this);
				viewHolder.titleText = (TextView) rowView
						.findViewById(ViewIds.headerTitle);
				viewHolder.icon = (CallBackImageView) rowView
						.findViewById(ViewIds.recordIcon);
				viewHolder.button = (Button) rowView.findViewById(ViewIds.selectButton);
				viewHolder.layout = (RelativeLayout) rowView
						.findViewById(ViewIds.selectedLayout);
				viewHolder.subtitleText = (TextView) rowView
						.findViewById(ViewIds.recordName);
				viewHolder.infoText = (TextView) rowView
						.findViewById(ViewIds.selectedValue);
				viewHolder.actionButton = (Button) rowView
						.findViewById(ViewIds.changeButton);
				rowView.setTag(viewHolder);
			} else {
				viewHolder = (ReportViewHolder) rowView.getTag();
			}
			String text;
			if (mode == 0) {
				// Mode 0 leaves out the progress numbers when current is -1 or total is 1. For
				// example, current 2 and total 5 use headerProgressExtraFormat with the title, 2,
				// 5 and extra.
				if (this.current == -1 || this.total == 1) {
					String format = context.getText(StringIds2.headerExtraFormat).toString();
					text = String.format(format, this.title, this.extra);
					viewHolder.titleText.setText(text);
				} else {
					String format = context.getText(StringIds2.headerProgressExtraFormat).toString();
					text = String.format(format, this.title, this.current,
							this.total, this.extra);
					viewHolder.titleText.setText(text);
				}
			} else if (mode == 1) {
				// Mode 1 always shows the title, current and total.
				String format = context.getText(StringIds2.headerProgressFormat).toString();
				text = String
						.format(format, this.title, this.current, this.total);
				viewHolder.titleText.setText(text);
			}
			Bitmap image = null;
			// A positive selectedId shows the chosen record's icon, name and power, and swaps the
			// select button for a change button. Both buttons open RecordListPanel.
			if (this.selectedId > 0) {
				// Checked separately from the id, so a positive id with no record gets the default
				// icon.
				if (this.selectedRecord != null) {
					image = this.imageLoader.loadImageByKey(this.selectedRecord.typeCode, 0,
							viewHolder.icon);
				}
				if (image != null) {
					viewHolder.icon.setImageBitmap(image);
				} else {
					showDefaultImage(viewHolder.icon);
				}
				viewHolder.layout.setVisibility(View.VISIBLE);
				if (this.selectedRecord != null) {
					viewHolder.subtitleText.setText(this.selectedRecord.name);
					viewHolder.infoText.setText(this.selectedRecord.power + "");
				}
				viewHolder.button.setVisibility(View.GONE);
				viewHolder.actionButton
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								showRecordList();
							}
						});
			} else {
				showDefaultImage(viewHolder.icon);

				viewHolder.layout.setVisibility(View.GONE);
				viewHolder.button.setVisibility(View.VISIBLE);
				viewHolder.button.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						showRecordList();
					}
				});

			}
		} else {
			// Shifts past the header, so position 1 reads items[0].
			position--;
			rowView = otherRowView;// 其他行
			ItemViewHolder viewHolder;
			if (rowView == null) {
				int layoutId = LayoutIds2.reportItem;
				rowView = View.inflate(context, layoutId, null);
				viewHolder = new ItemViewHolder(this);
				viewHolder.icon = (CallBackImageView) rowView
						.findViewById(ViewIds.entryIcon);
				viewHolder.titleText = (TextView) rowView
						.findViewById(ViewIds.entryTitle);
				viewHolder.summaryText = (TextView) rowView
						.findViewById(ViewIds.entrySummary);
				viewHolder.detailText = (TextView) rowView
						.findViewById(ViewIds.entryDetail);
				viewHolder.leftButton = (Button) rowView.findViewById(ViewIds.entryLeftButton);
				viewHolder.rightButton = (Button) rowView.findViewById(ViewIds.entryRightButton);
				rowView.setTag(viewHolder);
			} else {
				viewHolder = (ItemViewHolder) rowView.getTag();
			}
			DetailEntry item = (DetailEntry) items.get(position);

			// Every entry row asks for the same fixed key pair (1, 11) rather than a key taken
			// from the entry.
			final Bitmap image = this.imageLoader.loadImageByKey(1, 11,
					viewHolder.icon);
			if (image != null) {
				viewHolder.icon.setImageBitmap(image);
			} else {
				showDefaultImage(viewHolder.icon);
			}
			viewHolder.titleText.setText(item.summary);
			String priorityDescription = context.getText(StringIds2.entrySummaryPrefix)
					.toString();
			String _text = context.getText(StringIds2.entryCodeFormat).toString();
			_text = String.format(_text, item.code);
			priorityDescription += _text;
			viewHolder.summaryText.setText(Html.fromHtml(GameUtils
					.formatColorTags(priorityDescription)));
			// The detail line needs a chosen record. entry.extra is parsed as a double, multiplied
			// by the record's power and rounded half up to a whole number: extra "1.5" with power
			// 1001 gives 1501.5, shown as 1502. That string fills the entry's detail format. A
			// non-numeric extra makes Double.parseDouble throw NumberFormatException.
			if (this.selectedRecord != null) {
				BigDecimal bigDecimal = BigDecimal.valueOf(Double
						.parseDouble(item.extra) * this.selectedRecord.power);
				int scale = 0;
				bigDecimal = bigDecimal.setScale(scale,
						BigDecimal.ROUND_HALF_UP);
				String details = String.format(item.detail,
						bigDecimal.toString());
				viewHolder.detailText.setVisibility(View.VISIBLE);
				viewHolder.detailText.setText(details);
			} else {
				// INVISIBLE rather than GONE keeps the space of the detail line in the row.
				viewHolder.detailText.setVisibility(View.INVISIBLE);
			}
			// The left button is enabled only when there is a selection and the entry's priority
			// is 1. Listeners are set either way, because a disabled button delivers no clicks.
			if (this.selectedId > 0 && item.priority == 1) {
				viewHolder.leftButton.setEnabled(true);
			} else {
				viewHolder.leftButton.setEnabled(false);
			}
			// New listeners are attached on each bind, so a recycled row acts on its current
			// entry.
			viewHolder.leftButton
					.setOnClickListener(new ItemDetailClickListener(this, item));
			viewHolder.rightButton
					.setOnClickListener(new ItemActionClickListener(this, item));
		}
		return rowView;
	}

	// 打开可选记录列表
	private void showRecordList() {
		// The adapter's owner page is passed as the new panel's owner.
		new RecordListPanel(this.context, this.owner).restore();
	}

	/**
	 * Static helper that puts the default drawable on any ImageView.
	 */
	private static void showDefaultImage(ImageView imageView) {
		imageView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultIcon));
	}
}
