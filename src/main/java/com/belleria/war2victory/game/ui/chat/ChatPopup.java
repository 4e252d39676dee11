/*
 * Shows a full-page copy of the chat ticker's two lines as a BasePage, kept as one instance per
 * active GameActivity. show copies the ticker's current texts and colours into the page and plays
 * a slide-in animation set, while slideDown plays a downward slide instead. The listeners on both
 * animations hide the ticker while they run. When the slide-in ends, the ticker returns and the
 * chat panel opens. When the slide-down ends, the page hides and the ticker returns.
 */
package com.belleria.war2victory.game.ui.chat;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

public final class ChatPopup extends BasePage {

	private static ChatPopup instance;
	private View rootView;
	private TextView primaryText;
	private TextView secondaryText;
	private TranslateAnimation hideAnimation;
	private AnimationSet showAnimation;
	private ChatTickerView tickerView;
	private Context context;

	private ChatPopup(Context context) {
		super(context, null);
		this.context = context;
		this.tickerView = GameActivity.activeInstance.chatPanel;
		// The downward slide travels the short screen side less 45 dp converted to pixels,
		// measured from the page's resting position.
		this.hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, (float)(ScreenLayout.screenShort - GameUtils.dpToPx(45.0F)));
		this.showAnimation = new AnimationSet(false);
		TranslateAnimation slideIn = new TranslateAnimation(0.0F, 0.0F, (float)ScreenLayout.screenShort, 0.0F);
		TranslateAnimation hold = new TranslateAnimation(0.0F, 0.0F, 0.0F, 0.0F);
		this.hideAnimation.setDuration(300L);
		// In the show set the slide-in runs from 100 to 350 ms and the zero-distance hold from 350
		// to 450 ms, so the set ends, and its listener fires, about 100 ms after the page has
		// arrived.
		slideIn.setStartOffset(100L);
		hold.setStartOffset(350L);
		slideIn.setDuration(250L);
		hold.setDuration(100L);
		this.showAnimation.addAnimation(slideIn);
		this.showAnimation.addAnimation(hold);
		this.showAnimation.setAnimationListener(new ChatPopupShowListener(this));
		this.hideAnimation.setAnimationListener(new ChatPopupHideListener(this));
		this.build();
		this.hideHeader();
		this.setPageBackgroundColor(context.getResources().getColor(ColorIds.popupBackground));
		this.clearPadding();
	}

	public static ChatPopup getInstance() {
		// The instance is rebuilt whenever the active activity changes, so the page's views and
		// ticker reference belong to the current GameActivity.
		if (instance == null || instance.context != GameActivity.activeInstance) {
			instance = new ChatPopup(GameActivity.activeInstance);
		}

		return instance;
	}

	@Override
	public final View createFooterView() {
		return null;
	}

	@Override
	public final void refresh() {
		// Reads each switcher's current, visible view, so the popup mirrors what the ticker shows,
		// colours included; it needs primaryText and secondaryText already set by
		// createContentView.
		this.secondaryText.setText(((TextView)this.tickerView.secondarySwitcher.getCurrentView()).getText());
		this.secondaryText.setTextColor(((TextView)this.tickerView.secondarySwitcher.getCurrentView()).getTextColors());
		this.primaryText.setText(((TextView)this.tickerView.primarySwitcher.getCurrentView()).getText());
		this.primaryText.setTextColor(((TextView)this.tickerView.primarySwitcher.getCurrentView()).getTextColors());
	}

	@Override
	public final void onDismissed() {
		// Dismissing the page puts the ticker and the toolbar placeholder back, the same as the
		// end of a transition.
		GameActivity.activeInstance.chatPanel.setVisibility(View.VISIBLE);
		ToolsBarPanel.getInstance().setPlaceholderVisible(true);
	}

	public final void show() {
		this.refresh();
		this.showPage(true, this.showAnimation);
	}
	public final void slideDown() {
		this.refresh();
		// The hide listener hides the page once this downward slide ends.
		this.showPage(true, this.hideAnimation);
	}
	@Override
	public final View createContentView() {
		this.rootView = View.inflate(this.context, LayoutIds.chatPopup, null);
		this.primaryText = (TextView)this.rootView.findViewById(ViewIds.tickerPrimaryText);
		this.secondaryText = (TextView)this.rootView.findViewById(ViewIds.tickerSecondaryText);
		return this.rootView;
	}

	@Override
	public final void onTransitionEnd() {
		GameActivity.activeInstance.chatPanel.setVisibility(View.VISIBLE);
		ToolsBarPanel.getInstance().setPlaceholderVisible(true);
	}
}
