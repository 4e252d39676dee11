/*
 * Detail page for one unit: it shows the icon, name, count, cost, description and, for type 6, a
 * nickname, with action buttons in a footer. createContentView creates the text views, and
 * createFooterView picks a button layout by type and then calls refreshViews, which writes into
 * those views, so the content must exist before the footer is built. refreshViews, run again by
 * refresh(), re-reads the unit from UnitListUtils and sets each button's visibility and enabled
 * state from the unit's fields. The page is also the BitmapCache callback for its icon.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.game.list.UnitListUtils;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel4.TextColorHelper;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;

/**
 * 单位信息
 */
public final class ItemDetailDialog extends BottomBarPage implements BitmapCallback {

	/**
	 * Shared BitmapCache instance; this page is passed as the callback for the icon load.
	 */
	private final BitmapCache bitmapCache;
	
	/**
	 * Replaced on each refresh by a fresh lookup; it becomes null if the unit is no longer found.
	 */
	Unit item;
	
	private ImageView icon;
	private TextView nameText;
	private TextView countText;
	private LinearLayout extraRow;
	private TextView costText;
	private TextView descText;
	private Button primaryButton;
	private Button secondaryButton;
	/**
	 * Stays null for type 9 units, whose footer layout does not assign it, so every use checks for
	 * null.
	 */
	private Button tertiaryButton;
	/**
	 * True when the unit's flag is non-zero; a locked unit hides the secondary and tertiary
	 * buttons.
	 */
	private boolean locked;
	
	public ItemDetailDialog(Context context, BasePage screen, Unit item) {
		super(context, screen);
		setTitleRes(StringIds.STR_ITEM_INFO);
		this.item = item;
		bitmapCache = BitmapCache.getInstance();
		build();
	}
	
	private void showDescription() {
		// Turns the two-character sequence backslash-n from the title into real line breaks before
		// display.
		String text = item.title.replace("\\n", "\n");
		descText.setText(text);
	}
	
	private void showName()
	{
		nameText.setText(item.name);
		// Type 6 is colored by state, with the same ranges DialogListAdapter uses; type 9 is
		// colored from grade through TextColorHelper, and other types use the normal color.
		if (item.type == 6)
		{
			byte quality = item.state;
			Context context = getContext();
			int color = context.getResources().getColor(ColorIds.GRADE_1);
			if (quality >= 4 && quality <= 6) {
				color = context.getResources().getColor(ColorIds.LIST_MAIN_TEXT_SPECIAL);
			} else if (quality >= 7 && quality <= 8) {
				color = context.getResources().getColor(ColorIds.LIST_MAIN_TEXT_NORMAL);
			} else if (quality >= 9 && quality <= 10) {
				color = context.getResources().getColor(ColorIds.LIST_MAIN_TEXT_SPECIAL2);
			}
			nameText.setTextColor(color);
		}
		else if (item.type == 9)
		{
			TextColorHelper.setLevelColor(nameText, item.grade);			
		}
		else
		{
			nameText.setTextColor(getContext().getResources().getColor(ColorIds.LIST_MAIN_TEXT_NORMAL));
		}
	}

	// 刷新界面
	private void refreshViews () {
		if (item != null) {
			// 重新查找物品
			item = UnitListUtils.findById(item.slot, item.id);
			if (item != null) {
				locked = false;
				if (item.flag == 0) {
					locked = false;
				} else {
					locked = true;
				}
				
				countText.setText(GameUtils.formatNumberWithCommas(item.rank));
				costText.setText(GameUtils.formatNumberWithCommas(item.weight));
				
				// A weight of zero or less hides the primary button and the extra row; for
				// example, a weight of 0 shows only the count and the remaining buttons.
				if (item.weight <= 0) {
					primaryButton.setVisibility(View.GONE);
					extraRow.setVisibility(View.GONE);
				} else {
					primaryButton.setVisibility(View.VISIBLE);
					extraRow.setVisibility(View.VISIBLE);
				}
				
				if (locked) {
					secondaryButton.setVisibility(View.GONE);
					if (tertiaryButton != null) {
						tertiaryButton.setVisibility(View.GONE);;
					}
				} else {
					secondaryButton.setVisibility(View.VISIBLE);
					if (tertiaryButton != null) {
						// hasSubunits 0 or 2 shows the tertiary button, and any other value hides
						// it; createFooterView applies the same rule.
						if (item.hasSubunits == 2 || item.hasSubunits == 0) {
							tertiaryButton.setVisibility(View.VISIBLE);
						} else {
							tertiaryButton.setVisibility(View.GONE);
						}
					}
				}
				
				if (item.rank <= 0) { // 当物品数量为 0 时， 要禁用所有按钮
					primaryButton.setEnabled(false);
					secondaryButton.setEnabled(false);
					if (tertiaryButton != null) {
						tertiaryButton.setEnabled(false);
					}
				} else {
					primaryButton.setEnabled(true);
					secondaryButton.setEnabled(true);
					if (tertiaryButton != null) {
						tertiaryButton.setEnabled(true);
					}
				}
				
				showDescription();
				showName();
			}
		}
	}
	
	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		icon.setImageBitmap(bitmap);
		icon.invalidate();
	}
	
	
	@Override
	public final View createFooterView() {
		View view;
		
		// Type 9 units get the merge layout with five buttons wired here; other types get a
		// three-button layout with the tertiary button.
		if (item.type == 9)
		{
			view = View.inflate(getContext(), LayoutIds.ITEM_MERGE_LAYOUT, null);
			secondaryButton = (Button)view.findViewById(ViewIds.ITEM_MERGE_BTN);
			primaryButton = (Button)view.findViewById(ViewIds.STORE_UPGRADE_BTN);
			primaryButton.setOnClickListener(new DismissClickListener(this));
			
			((Button)view.findViewById(ViewIds.MAP_RECRUIT_BTN)).setOnClickListener(new ItemDetailClickListener(this));
			((Button)view.findViewById(ViewIds.ITEM_RECRUIT_BTN)).setOnClickListener(new ExchangeClickListener(this));
			((Button)view.findViewById(ViewIds.ITEM_POS_BTN)).setOnClickListener(new DetailRequestClickListener(this));
		}
		
		else
		{
			view = View.inflate(getContext(), LayoutIds.ITEM_DIALOG_BUTTONS, null);
			view.setVisibility(View.VISIBLE);
			
			primaryButton = (Button)view.findViewById(ViewIds.STORE_UPGRADE_BTN);
			primaryButton.setOnClickListener(new CloseClickListener(this));

			secondaryButton = (Button)view.findViewById(ViewIds.ITEM_MERGE_BTN);
			secondaryButton.setOnClickListener(new ActionClickListener(this));

			tertiaryButton = (Button)view.findViewById(ViewIds.ITEM_USE_BTN);
			tertiaryButton.setOnClickListener(new InfoClickListener(this));
			
			if (item.hasSubunits == 2 || item.hasSubunits == 0) {
				tertiaryButton.setVisibility(View.VISIBLE);
			} else {
				tertiaryButton.setVisibility(View.GONE);
			}
		}
		
		// Runs after the buttons are found so the first display already reflects count, weight and
		// lock state.
		refreshViews();
		
		return view;
	}
	
	
	// 刷新
	@Override
	public final void refresh() {
		refreshViews();
	}

	/**
	 * Relies on the null check because refreshViews may have cleared item after a failed lookup.
	 */
	protected final void onPrimaryClick() {
		// With stock it opens RecruitPage. Otherwise it shows the overlay and requests 715, 3001 and
		// 1054, finished by DetailResponseHandler.
		if ((item != null) && (item.rank > 0)) {
			new RecruitPage(getContext(), this, item).restore();
		} else {
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().request(new DetailResponseHandler(this), GameActivity.activeInstance, new int[] { 715, 3001, 1054 });
		}
	}

	public final Button getSecondaryButton() {
		return secondaryButton;
	}

	public final void openInfo() {
		// Opens the confirmation dialog with the parent page, which the dialog later passes on in
		// its packet.
		PanelManager.show(getContext(), new ItemActionDialog(getContext(), getParentPage(), item));
	}
	
	@Override
	public final View createContentView()
	{
		View infoLayout = View.inflate(getContext(), LayoutIds.ITEM_DIALOG_DETAIL_LAYOUT, null);

		icon = (ImageView)infoLayout.findViewById(ViewIds.ITEM_ICON);
		
		// Uses the loaded bitmap when one comes back now, otherwise the stock image;
		// onBitmapLoaded replaces it if the image arrives later.
		Bitmap bitmap = bitmapCache.loadImageByKey(item.quality, 2, this);
		
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		}
		else {
			icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_STOCK));
		}
		
		nameText = (TextView)infoLayout.findViewById(ViewIds.ITEM_NAME);
		showName();
		
		countText = (TextView)infoLayout.findViewById(ViewIds.ITEM_COUNT);
		extraRow = (LinearLayout)infoLayout.findViewById(ViewIds.ITEM_EFFECT_ROW);
		costText = (TextView)infoLayout.findViewById(ViewIds.ITEM_COST);
		descText = (TextView)infoLayout.findViewById(ViewIds.ITEM_TEXT);
		showDescription();
		
		TextView nickname = (TextView)infoLayout.findViewById(ViewIds.ITEM_NICKNAME);
		if (item.type == 6)
		{
			// Converts newlines to <br /> because Html.fromHtml treats plain newlines as
			// whitespace.
			nickname.setText(Html.fromHtml(item.nickname.replace("\n", "<br />")));
			nickname.setVisibility(View.VISIBLE);
		}
		else
		{
			nickname.setVisibility(View.GONE);
		}
		
		return infoLayout;
	}
	
	@Override
	public final void onTransitionEnd() {
		
	}
}
