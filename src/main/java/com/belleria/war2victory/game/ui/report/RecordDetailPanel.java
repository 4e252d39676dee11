/*
 * Shows one DetailEntry as a page: an icon, the entry's summary as heading, a color-tagged line
 * built from a prefix and the entry's code, and a scrollable text holding the entry's title.
 * ItemActionClickListener opens it for a tapped entry, and it builds the same summary line as an
 * entry row in ReportListAdapter. It has no footer, and refresh and onTransitionEnd do nothing, so
 * the content stays as first built.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.net.info.DetailEntry;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

/**
 * 单条记录的详细信息
 */
public final class RecordDetailPanel extends BottomBarPage {
	private DetailEntry entry;

	public RecordDetailPanel(Context context, BasePage owner, DetailEntry entry) {
		super(context, owner);
		// Set before build() is called, so the entry is available when the content is created.
		this.entry = entry;
		this.setTitleRes(StringIds2.panelTitle);
		this.build();
	}

	@Override
	public View createFooterView() {
		return null;
	}

	@Override
	public void refresh() {
	}

	@Override
	public View createContentView() {
		final int layoutId = LayoutIds2.entryDetail;
		View contentView = View
				.inflate(this.getContext(), layoutId, null);
		CallBackImageView icon = (CallBackImageView) contentView
				.findViewById(ViewIds.entryIcon);

		// The image key is the fixed pair (1, 11), not taken from the entry, so every detail panel
		// asks for the same image. A null return falls back to the default icon.
		Bitmap image = BitmapCache.getInstance().loadImageByKey(1, 11, icon);
		if (image != null) {
			icon.setImageBitmap(image);
		} else {
			icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultIcon));
		}
		TextView titleText = (TextView) contentView.findViewById(ViewIds.entryTitle);
		titleText.setText(entry.summary);

		TextView summary = (TextView) contentView.findViewById(ViewIds.detailSummary);
		String priorityDescription = this.getContext()
				.getText(StringIds2.entrySummaryPrefix).toString();
		String _text = this.getContext().getText(StringIds2.entryCodeFormat).toString();
		_text = String.format(_text, entry.code);
		// The prefix and the formatted code are joined first, so GameUtils.formatColorTags and
		// Html.fromHtml process them as one string.
		priorityDescription += _text;
		summary.setText(Html.fromHtml(GameUtils
				.formatColorTags(priorityDescription)));
		TextView detailText = (TextView) contentView.findViewById(ViewIds.entryDetail);
		// This movement method lets a long title scroll inside the text view.
		detailText.setMovementMethod(ScrollingMovementMethod.getInstance());
		detailText.setText(entry.title);
		return contentView;
	}

	@Override
	public void onTransitionEnd() {
	}
}
