/*
 * A relative layout that inflates a menu button with an icon and two item rows, one vertical and
 * one horizontal, and slides and fades those rows in and out. When collapsed, it also switches the
 * button to a flashing drawable whenever an item reports a higher flash level. Items are
 * registered with addMenuItem after inflation; each goes into the row matching its orientation and
 * makes this view its flash listener. expand and collapse flip the expanded flag, animate both
 * rows and rotate the icon, and also hide or reshow the side panel, bottom bar, tool bar and
 * slide-in panel held by UiManager. Listener callbacks on the icon rotation reveal the rows when
 * it starts, and when it ends they hide the rows after a collapse and clear the animating flag.
 */
package com.belleria.war2victory.layout.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import game.war.logic.scene.main.ui.UiManager;
import game.war.logic.layout.menu.BottomBar;
import game.war.logic.layout.menu.MenuClickListener;
import game.war.logic.layout.menu.MenuFlashListener;
import game.war.logic.layout.menu.MenuItem;
import game.war.logic.layout.menu.SidePanel;
import game.war.logic.layout.menu.SlideInPanel;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;

import java.util.ArrayList;

public class SimpleAnimMenu extends RelativeLayout implements MenuFlashListener, Animation.AnimationListener {

	public Context context;

	public ImageButton menuButton;
	public ImageView menuIcon;
	public LinearLayout verticalMenu;
	public LinearLayout horizontalMenu;
	/**
	 * Per-row item counts; they set the row animation durations and slide distances.
	 */
	public int horizontalCount = 0;
	public int verticalCount = 0;
	public ArrayList<MenuItem> menuItems;
	/**
	 * Highest level accepted by onMenuFlash; a report changes the button only when its level is
	 * above this value.
	 */
	public int flashLevel;
	public boolean expanded = false;
	/**
	 * Set at the start of expand or collapse and cleared in onAnimationEnd of the icon rotation.
	 */
	public boolean animating = false;
	/**
	 * Copied from the menu button's measured size in onSizeChanged; used as the per-item unit of
	 * the row slide distances.
	 */
	public int itemWidth;
	public int itemHeight;

	public SimpleAnimMenu(Context context) {
		super(context);
		this.context = context;
	}

	public SimpleAnimMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Stores the level and returns it unchanged.
	 */
	public static int setFlashLevel (SimpleAnimMenu menu, int level) {
		menu.flashLevel = level;
		return level;
	}

	public static ImageButton menuButtonOf (SimpleAnimMenu menu) {
		return menu.menuButton;
	}

	public static boolean expandedOf (SimpleAnimMenu menu) {
		return menu.expanded;
	}

	public boolean isExpanded () {
		return expanded;
	}

	public boolean isAnimating () {
		return animating;
	}

	public ImageButton getMenuButton () {
		return menuButton;
	}

	@Override
	public void onFinishInflate () {
		super.onFinishInflate();
		
		// In the layout editor preview, inflation and view lookups are skipped, so the view fields
		// stay null.
		if (this.isInEditMode() == true) {
			return;
		}

		LayoutInflater inflater = LayoutInflater.from(context);
		View v = inflater.inflate(LayoutIds.simple_anim_menu, this);
		
		// addMenuItem and getMenuItem use this list, so items can only be added after inflation
		// has finished.
		menuItems = new ArrayList<MenuItem>(horizontalCount + verticalCount);
		
		menuButton = (ImageButton) v.findViewById(ViewIds.btn_menu);
		verticalMenu = (LinearLayout) v.findViewById(ViewIds.anim_menu_item_vertical);
		// Both rows start hidden; onAnimationStart makes them visible when a toggle begins.
		verticalMenu.setVisibility(View.INVISIBLE);
		horizontalMenu = (LinearLayout) v.findViewById(ViewIds.anim_menu_item_horizontal);
		horizontalMenu.setVisibility(View.INVISIBLE);
		menuIcon = (ImageView) v.findViewById(ViewIds.btn_menu_icon);
		// Keeps the button and its icon drawn above the item rows.
		menuButton.bringToFront();
		menuIcon.bringToFront();
		
		menuButton.setOnClickListener(new MenuClickListener(this));
	}

	public MenuItem getMenuItem (int index) {
		// Out-of-range indexes such as -1 or size() give null instead of throwing.
		if (index >= 0 && index < menuItems.size()) {
			return menuItems.get(index);
		}
		return null;
	}

	public void resetItems () {
		// Replaces any flashing drawable set by onMenuFlash with the plain selector, then turns
		// off flashing on every item.
		menuButton.setBackgroundResource(DrawableIds.button_menu_item_selector);
		int c = menuItems.size();
		for (int i=0; i<c; ++i) {
			MenuItem item = menuItems.get(i);
			item.setFlash(false, 0);
		}
	}

	public void addMenuItem (MenuItem item) {
		LinearLayout container = null;
		// Any orientation other than horizontal goes into the vertical row.
		if (item.getOrientation() == LinearLayout.HORIZONTAL) {
			container = horizontalMenu;
			++horizontalCount;
		}
		else{
			container = verticalMenu;
			++verticalCount;
		}

		container.addView(item);
		// The index is the item's position in menuItems across both rows, so the third item added
		// gets 2 whichever row holds it.
		item.setIndex(menuItems.size());
		item.setMenuFlashListener(this);
		menuItems.add(item);
	}

	@Override
	public void onMenuFlash(MenuItem item, int level) {
		// Reports are ignored while expanded or when not above flashLevel; for example, with
		// flashLevel 2 a level-2 report does nothing and a level-3 report turns the button red.
		if (expanded == false && level > flashLevel) {
			flashLevel = level;

			// Levels outside 0 to 3 keep this blue default.
			int resid = DrawableIds.scene_button_flash_blue_anim;
			switch (level) {
			case 0:
			case 1:
				resid = DrawableIds.scene_button_flash_blue_anim;
				break;
			case 2:
				resid = DrawableIds.scene_button_flash_yellow_anim;
				break;
			case 3:
				resid = DrawableIds.scene_button_flash_red_anim;
				break;
			}

			menuButton.setBackgroundResource(resid);
			// The chosen resource must inflate to an AnimationDrawable for this cast to work, and
			// start is needed to run its frames.
			AnimationDrawable anim = (AnimationDrawable) menuButton.getBackground();
			anim.start();
		}
	}

	public void expand () {
		// A repeated expand is a no-op, so the animations are not restarted.
		if (expanded == true) {
			return;
		}

		animating = true;
		expanded = true;
		animateItems(true);
		// The icon turn is one 80 ms step longer than the longer row animation. With 3 vertical
		// and 2 horizontal items it lasts 320 ms while the rows take 240 and 160 ms, so its end
		// callback fires after both rows finish.
		int totalDuration = (verticalCount > horizontalCount ? verticalCount : horizontalCount) * 80 + 80;
		// Turns 50 degrees about the icon's centre; fill-after holds the icon at that angle.
		RotateAnimation iconAnim = new RotateAnimation(0, 50, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		// Only the icon rotation has this view as its listener, so onAnimationStart and
		// onAnimationEnd fire once per toggle.
		iconAnim.setAnimationListener(this);
		iconAnim.setFillAfter(true);
		iconAnim.setDuration(totalDuration);
		menuIcon.startAnimation(iconAnim);
		
		//隐藏常驻小面板
		SidePanel sidePanel = UiManager.getInstance().sidePanel;
		// Each panel is animated out only if it is currently shown. Its shown flag is cleared
		// first, and the panel itself is the listener of its fade-and-slide set.
		if (sidePanel.shown) {
			sidePanel.shown = false;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
			// Slides the side panel right by its own width while fading it out.
			TranslateAnimation slideAnim = new TranslateAnimation(0.0f, sidePanel.view.getWidth(), 0.0f, 0.0f);
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(sidePanel);
			// The panel animations use only verticalCount, so with no vertical items they take 0
			// ms.
			set.setDuration(80 * verticalCount);
			sidePanel.view.startAnimation(set);
			sidePanel.view.setVisibility(View.VISIBLE);
		}
		BottomBar bottomBar = UiManager.getInstance().bottomBar;
		// The bottom bar is animated only when the static BottomBar.enabled flag is also set.
		if (bottomBar.shown && BottomBar.enabled) {
			bottomBar.shown = false;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
			TranslateAnimation slideAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, BottomBar.view.getHeight());
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(bottomBar);
			set.setDuration(80 * verticalCount);
			BottomBar.view.startAnimation(set);
			BottomBar.view.setVisibility(View.VISIBLE);
		}
		UiManager.getInstance().toolBar.hide(80 * verticalCount);
		SlideInPanel slideInPanel = UiManager.getInstance().slideInPanel;
		if (slideInPanel.shown) {
			slideInPanel.shown = false;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
			TranslateAnimation slideAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, slideInPanel.view.getHeight());
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(slideInPanel);
			set.setDuration(80 * verticalCount);
			slideInPanel.view.startAnimation(set);
			slideInPanel.view.setVisibility(View.VISIBLE);
		}
	}

	public void collapse () {
		if (expanded == false) {
			return;
		}

		animating = true;
		expanded = false;
		animateItems(false);
		int totalDuration = (verticalCount > horizontalCount ? verticalCount : horizontalCount) * 80 + 80;
		// Turns the icon back from 50 to 0 degrees, undoing the angle held by expand.
		RotateAnimation iconAnim = new RotateAnimation(50, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		iconAnim.setAnimationListener(this);
		iconAnim.setDuration(totalDuration);
		iconAnim.setFillAfter(true);
		menuIcon.startAnimation(iconAnim);

		//显示常驻小面板
		SidePanel sidePanel = UiManager.getInstance().sidePanel;
		// Each hidden panel is marked shown and slides back from its offset into place while
		// fading in.
		if (sidePanel.shown == false) {
			sidePanel.shown = true;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
			TranslateAnimation slideAnim = new TranslateAnimation(sidePanel.view.getWidth(), 0.0f, 0.0f, 0.0f);
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(sidePanel);
			set.setDuration(80 * verticalCount);
			sidePanel.view.startAnimation(set);
			sidePanel.view.setVisibility(View.VISIBLE);
		}
		BottomBar bottomBar = UiManager.getInstance().bottomBar;
		if (bottomBar.shown == false && BottomBar.enabled) {
			bottomBar.shown = true;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
			TranslateAnimation slideAnim = new TranslateAnimation(0.0f, 0.0f, BottomBar.view.getHeight(), 0.0f);
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(bottomBar);
			set.setDuration(80 * verticalCount);
			BottomBar.view.startAnimation(set);
			BottomBar.view.setVisibility(View.VISIBLE);
		}
		UiManager.getInstance().toolBar.show(80 * verticalCount);
		SlideInPanel slideInPanel = UiManager.getInstance().slideInPanel;
		if (slideInPanel.shown == false) {
			slideInPanel.shown = true;
			AnimationSet set = new AnimationSet(true);
			AlphaAnimation alphaAnim = new AlphaAnimation(0.0f, 1.0f);
			TranslateAnimation slideAnim = new TranslateAnimation(0.0f, 0.0f, slideInPanel.view.getHeight(), 0.0f);
			set.addAnimation(alphaAnim);
			set.addAnimation(slideAnim);
			set.setAnimationListener(slideInPanel);
			set.setDuration(80 * verticalCount);
			slideInPanel.view.startAnimation(set);
			slideInPanel.view.setVisibility(View.VISIBLE);
		}
	}

	public final void animateItems (boolean expand) {
		AnimationSet hSet;
		TranslateAnimation hSlideAnim;
		AlphaAnimation aplhaAnim;
		
		// Vertical slide distance is one item height per item plus one for the button. For
		// example, itemHeight 60 with 3 items gives 240 px; on expand the row starts that far
		// below its place and rises into it.
		int vl = itemHeight * (1 + verticalCount);
		AnimationSet vSet = new AnimationSet(true);
		if (expand) {
			aplhaAnim = new AlphaAnimation(0.0f,1.0f);
			hSlideAnim = new TranslateAnimation(0.0f, 0.0f, vl, 0.0f);
		}
		else {
			aplhaAnim = new AlphaAnimation(1.0f,0.0f);
			hSlideAnim = new TranslateAnimation(0.0f, 0.0f, 0.0f, vl);
		}
		vSet.addAnimation(aplhaAnim);
		vSet.addAnimation(hSlideAnim);
		vSet.setDuration(80 * verticalCount);
		// Fill-after holds the last frame until onAnimationEnd clears the animation.
		vSet.setFillAfter(true);
		
		// Horizontal slide distance works the same way with widths; for example, 50 px items with
		// 2 in the row give 150 px to the right.
		int hl = itemWidth * (1 + horizontalCount);
		hSet = new AnimationSet(true);
		if (expand) {
			aplhaAnim = new AlphaAnimation(0.0f,1.0f);
			hSlideAnim = new TranslateAnimation(hl, 0.0f, 0.0f, 0.0f);
		}
		else {
			aplhaAnim = new AlphaAnimation(1.0f,0.0f);
			hSlideAnim = new TranslateAnimation(0.0f, hl, 0.0f, 0.0f);
		}
		hSet.addAnimation(hSlideAnim);
		hSet.addAnimation(aplhaAnim);
		// Duration is 80 ms per horizontal item.
		hSet.setDuration(80 * horizontalCount);
		hSet.setFillAfter(true);
		
		// The rows have no listener; cleanup relies on the longer icon rotation.
		verticalMenu.startAnimation(vSet);
		horizontalMenu.startAnimation(hSet);
	}

	@Override
	public void onAnimationEnd (Animation animation) {
		// Rows stay visible after an expand. Clearing the animations drops the filled-after
		// transforms, so the rows return to their laid-out positions.
		if (!isExpanded()) {
			horizontalMenu.setVisibility(INVISIBLE);
			verticalMenu.setVisibility(INVISIBLE);
		}

		horizontalMenu.clearAnimation();
		verticalMenu.clearAnimation();
		animating = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {}
	
	@Override
	public void onAnimationStart(Animation animation) {
		// Runs for both expand and collapse, so the rows are visible during their fade-out as
		// well.
		horizontalMenu.setVisibility(VISIBLE);
		verticalMenu.setVisibility(VISIBLE);
	}

	@Override
	public void onSizeChanged (int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (isInEditMode() == true) {
			return;
		}
		// The item size follows the menu button's measured size; items are resized only when it
		// differs from the stored size.
		int width = menuButton.getMeasuredWidth();
		int height = menuButton.getMeasuredHeight();
		if (width != itemWidth || height != itemHeight) {
			int c = menuItems.size();
			for (int i=0; i<c; ++i) {
				MenuItem item = menuItems.get(i);
				item.setItemWidth(width);
				item.setItemHeight(height);
			}
			itemWidth = width;
			itemHeight = height;
		}
	}

}
