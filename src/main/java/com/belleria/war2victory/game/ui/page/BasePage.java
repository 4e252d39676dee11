/*
 * Shows game pages one at a time in a shared container. The static current and showing fields
 * track the page on screen, and an overlay behind it absorbs taps. Subclasses supply their views
 * through build, which calls createContentView, createFooterView and refresh in that order. A page
 * may link to a parent, forming a back stack: navigateBack and popTo reactivate an ancestor, while
 * exit and hide take the page, and with hide every ancestor, off screen. install must run once
 * before any page is built, because it sets the container, overlay and shared animations.
 */
package com.belleria.war2victory.game.ui.page;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.framework.view.CommonLayouts;
import com.belleria.war2victory.AnimIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.tabs.TabIdLoader;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BasePage extends CommonLayouts {
	/**
	 * Stays -1 until setRecordId runs; ExtraInfoClickListener passes it to DetailDialog.
	 */
	int recordId = -1; // 帮助文档记录ID

	/**
	 * Sits just under the container while a page shows; its empty click listener consumes taps so
	 * views beneath do not receive them.
	 */
	private static View overlay;
	private static Animation enterAnimation;
	private static Animation exitAnimation;
	
	/**
	 * The page whose rootLayout is in the container, or null after hide or closeCurrent; activate
	 * reads it to decide whether the previous page exits or is only hidden.
	 */
	private static BasePage current;
	
	public static RelativeLayout container;
	
	/**
	 * Shared by every page: it says whether any page is on screen, not whether this one is.
	 */
	private static boolean showing;
	/**
	 * While true, showPage does nothing, so no page can be brought up.
	 */
	private static boolean transitionsDisabled;
	
	private View contentView;
	private View footerView;
	private int backgroundId;
	/**
	 * While set, navigateBack, popTo and popAll return at once; exit and the back arrow ignore it.
	 */
	private boolean locked;
	
	private Animation inAnimation;
	private Animation outAnimation;
	
	private final BasePage parent;
	
	/**
	 * Read by DismissClickListener and NavigateBackClickListener; the setters change these only
	 * when the matching button exists.
	 */
	boolean backDisabled;
	boolean confirmDisabled;
	/**
	 * Kept so that a page reached again through navigateBack or popTo gets the same container
	 * padding it had before.
	 */
	private boolean fullScreen;
	
	private final LinearLayout rootLayout; // 根布局
	private final RelativeLayout headerLayout; // 头部布局
	private final LinearLayout contentLayout; // 中间内容布局
	private final LinearLayout footerLayout; // 底部布局
	
	protected final ImageView backButton;
	protected final Button confirmButton;
	private final TextView titleView;
	
	private int resultCode = -1;
	private PageAnimationListener animationListener;

	/**
	 * res must inflate to a LinearLayout that holds pageHeader, pageContent and pageFooter; back
	 * and confirm setup is skipped when the header lacks those views.
	 */
	public BasePage(Context context, int res, BasePage parent) {
		super(context);
		
		this.parent = parent;
		
		// 1.创建根布局，头部、中间、底部布局
		this.rootLayout = ((LinearLayout) View.inflate(context, res, null));
		this.headerLayout = ((RelativeLayout) this.rootLayout.findViewById(ViewIds.pageHeader));
		this.contentLayout = ((LinearLayout) this.rootLayout.findViewById(ViewIds.pageContent));
		this.footerLayout = ((LinearLayout) this.rootLayout.findViewById(ViewIds.pageFooter));
		
		this.backButton = ((ImageView) this.headerLayout.findViewById(ViewIds.backButton));
		if (this.backButton != null) {
			// Unless backDisabled is set, the back arrow exits this page with its animation
			// instead of returning to the parent.
			this.backButton.setOnClickListener(new DismissClickListener(this));
			this.backButton.setVisibility(View.VISIBLE);
		}
		
		this.confirmButton = ((Button) this.headerLayout.findViewById(ViewIds.confirmButton));
		if (this.confirmButton != null) {
			this.confirmButton.setVisibility(View.GONE);
			
			// Confirm is shown only on child pages, where the default onConfirm returns to the
			// parent.
			if (parent != null) {
				this.confirmButton.setOnClickListener(new NavigateBackClickListener(this));
				this.confirmButton.setVisibility(View.VISIBLE);
			}
		}
		
		this.titleView = ((TextView) this.headerLayout.findViewById(ViewIds.pageTitle));
		
		this.fullScreen = false;
		
		// Every page starts with the animations that install loaded, so install must run first;
		// the next line calls a method on outAnimation.
		this.inAnimation = enterAnimation;
		this.outAnimation = exitAnimation;
		this.outAnimation.setAnimationListener(this.animationListener);
		this.animationListener = new PageAnimationListener(this);
	}
	
	public BasePage(Context context, BasePage parent) {
		this(context, LayoutIds.basePage, parent);
	}

	/**
	 * Call once at startup; every later activate, hide and exitWithAnimation uses the container
	 * and overlay stored here.
	 */
	public static final void install(Context context, RelativeLayout container, View overlay) {
		BasePage.container = container;
		BasePage.overlay = overlay;
		overlay.setOnClickListener(new EmptyClickListener());
		enterAnimation = AnimationUtils.loadAnimation(context, AnimIds.pageEnter);
		exitAnimation = AnimationUtils.loadAnimation(context, AnimIds.pageExit);
		// The ids of the pages that have a help entry, read by setRecordId.
		new TabIdLoader().load();
	}
	
	/**
	 * If the page on screen is this page's parent, it is only hidden, so it can be reactivated
	 * later; any other page is exited at once without animation, which runs its onTransitionEnd.
	 * The container then holds only this rootLayout, and it is raised after the overlay so it sits
	 * on top.
	 */
	private final void activate(View contentView, View footerView, boolean fullScreen) {
		if (current != null) {
			if (current != this.parent) {
				current.exitWithAnimation(null);
				current = null;
			} else {
				current.hide();
			}
		}
		
		this.fullScreen = fullScreen;
		
		// Full-screen pages drop the container padding; other pages get the ScreenLayout margins
		// on all four sides.
		if (this.fullScreen) {
			container.setPadding(0, 0, 0, 0);
		} else {
			container.setPadding(ScreenLayout.paddingX, ScreenLayout.paddingY, ScreenLayout.paddingX, ScreenLayout.paddingY);
		}
		
		container.removeAllViews();
		container.addView(this.rootLayout, fillParams);
		setContentView(contentView);
		setFooterView(footerView);
		overlay.setVisibility(View.VISIBLE);
		overlay.bringToFront();
		container.setVisibility(View.VISIBLE);
		container.bringToFront();
		container.setFocusable(true);
		
		showing = true;
		current = this;
	}
	
	public static void setTransitionsDisabled(boolean disabled) {
		transitionsDisabled = disabled;
	}
	
	public static BasePage getCurrent() {
		return current;
	}
	
	public static final boolean isShowing() {
		return showing;
	}
	
	public static final void refreshCurrent() {
		if (current != null) {
			current.refresh();
		}
	}
	
	/**
	 * Starts the exit animation of the page on screen; that page's onTransitionEnd follows when
	 * the animation ends.
	 */
	public static final void closeCurrent() {
		if (current != null) {
			current.exit();
			current = null;
		}
	}
	
	public final int getResultCode() {
		return this.resultCode;
	}
	
	/**
	 * A null view hides the content area but keeps its old children, since removeAllViews runs
	 * only for a non-null view.
	 */
	public final void setContentView(View contentView) {
		this.contentView = contentView;
		
		if (this.contentView != null) {
			this.contentLayout.removeAllViews();
			this.contentLayout.addView(this.contentView, fillParams);
			this.contentLayout.setVisibility(View.VISIBLE);
			this.contentLayout.bringToFront();
		} else {
			this.contentLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Does nothing unless a page is showing, and hide runs first in both cases. With an animation,
	 * the animation runs on the container and PageAnimationListener calls onTransitionEnd when it
	 * ends; with null, onTransitionEnd runs immediately.
	 */
	protected final void exitWithAnimation(Animation animation) {
		if (showing) {
			hide();
			if (animation != null) {
				this.outAnimation = animation;
				this.outAnimation.setAnimationListener(this.animationListener);
				container.startAnimation(this.outAnimation);
				return;
			}
			onTransitionEnd();
		}
	}
	
	/**
	 * Only root pages, those without a parent, animate in; child pages appear at once. The given
	 * animation replaces inAnimation, so later showAnimated calls reuse it.
	 */
	public final void showPage(boolean fullScreen, Animation animation) {
		// 未禁用页面切换时才显示页面
		if (!transitionsDisabled) {
			activate(this.contentView, this.footerView, fullScreen);
			if ((this.parent == null) && (animation != null)) {
				this.inAnimation = animation;
				container.startAnimation(this.inAnimation);
			}
		}
	}
	
	public abstract View createFooterView();
	
	/**
	 * Same null handling as setContentView, but the footer uses wrap-content params instead of
	 * fill.
	 */
	public final void setFooterView(View footerView) {
		this.footerView = footerView;
		
		if (this.footerView != null) {
			this.footerLayout.removeAllViews();
			this.footerLayout.addView(this.footerView, wrapParams);
			this.footerLayout.setVisibility(View.VISIBLE);
			this.footerLayout.bringToFront();
		} else {
			this.footerLayout.setVisibility(View.GONE);
		}
	}
	
	public final void setLocked(boolean locked) {
		this.locked = locked;
	}
	
	public abstract void refresh();
	
	/**
	 * depth is the number of ancestors above the immediate parent that also end; -1 means all the
	 * way to the root, and other negative values do nothing. With root A, then B, then C, then
	 * this page D: popTo(0) returns to C, popTo(1) ends C and returns to B, and popTo(-1) ends C
	 * and B and returns to A. The page reached is refreshed and reactivated with its saved views.
	 */
	public final void popTo(int depth) {
		if (this.locked) {
			return;
		}
		
		// 如果没有父节点，则不允许出栈
		if (this.parent == null) {
			return;
		}
		
		if (depth < 0) {
			if (depth != -1) {
				return;
			}
			
			// A bound large enough that the loop stops only at a page with no parent.
			depth = 100000;
		}
		
		BasePage page = this.parent;
		
		onTransitionEnd();
		
		int index = 0;
		while (index < depth) {
			BasePage parent = page.parent;
			if (parent == null) {
				break;
			}
			
			page.onTransitionEnd();
			index++;
			page = parent;
		}
		
		page.refresh();
		page.activate(page.contentView, page.footerView, page.fullScreen);
	}
	
	public final void setTitle(String title) {
		this.titleView.setText(title);
	}
	
	public final void setBackDisabled(boolean disabled) {
		if (this.backButton != null) {
			this.backDisabled = disabled;
			this.backButton.setEnabled(!this.backDisabled);
		}
	}
	
	/**
	 * The bitmap is wrapped with the active GameActivity's resources, so the drawable scales to
	 * the screen density.
	 */
	protected final void setBackgroundImage(int resId) {
		this.backgroundId = resId;
		
		Bitmap bitmap = BitmapLoader.loadBitmapById(this.backgroundId);
		Resources resources = GameActivity.activeInstance.getResources();
		Drawable drawable = new BitmapDrawable(resources, bitmap);
		this.rootLayout.setBackgroundDrawable(drawable);
	}
	
	public final void setConfirmDisabled(boolean disabled) {
		if (this.confirmButton != null) {
			this.confirmDisabled = disabled;
			this.confirmButton.setEnabled(!this.confirmDisabled);
		}
	}
	
	// 页面消失执行回调函数
	public void onDismissed() {
	}
	
	protected final void setPageBackgroundColor(int color) {
		this.rootLayout.setBackgroundColor(color);
	}
	
	protected final void setContentBackground(int drawableId) {
		this.contentLayout.setBackgroundResource(drawableId);
	}
	
	public final void showWithoutAnimation(boolean fullScreen) {
		showPage(fullScreen, null);
	}
	
	public final void setTitleRes(int textId) {
		this.titleView.setText(textId);
	}
	
	public final void showAnimated(boolean fullScreen) {
		showPage(fullScreen, this.inAnimation);
	}
	
	public final void setTitleColor(int color) {
		this.titleView.setTextColor(color);
	}
	
	public final void setFooterVisible(boolean visible) {
		if (visible) {
			this.footerLayout.setVisibility(View.VISIBLE);
		} else {
			this.footerLayout.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Default confirm action; subclasses override it to act before navigating back or in place of
	 * it.
	 */
	public void onConfirm() {
		navigateBack();
	}
	
	/**
	 * The help button starts hidden and gets its click handler and visibility only when recordId
	 * is in the list TabIdLoader loaded during install. Each Integer is unboxed, so equal values
	 * match.
	 */
	public final void setRecordId(int recordId) {
		this.recordId = recordId;
		ImageView infoButton = (ImageView) this.headerLayout.findViewById(ViewIds.helpButton);
		if (infoButton != null) {
			infoButton.setVisibility(View.GONE);
			
			ArrayList tabs = TabIdLoader.getTabIds();
			boolean found = false;
			if (tabs != null) {
				Iterator iterator = tabs.iterator();
				while (iterator.hasNext()) {
					if ((Integer) iterator.next() == this.recordId) {
						found = true;
						break;
					}
				}
			}
			
			if (found) {
				infoButton.setOnClickListener(new ExtraInfoClickListener(this));
				infoButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public final void setResultCode(int resultCode) {
		this.resultCode = resultCode;
	}

	public abstract View createContentView();


	/**
	 * The order matters: TabPage builds its per-tab views in createContentView, and its
	 * createFooterView then reads them. showPage uses the views stored here, so build must be
	 * called before the page is shown.
	 */
	public final void build() {
		this.contentView = createContentView();
		this.footerView = createFooterView();
		refresh();
	}
	

	public abstract void onTransitionEnd();

	/**
	 * Ignores locked and parent, so it closes this page instead of stepping back to the parent.
	 */
	public final void exit() {
		exitWithAnimation(this.outAnimation);
	}
	
	protected final void hideHeader() {
		this.headerLayout.setVisibility(View.GONE);
	}
	
	/**
	 * With a parent, this page ends and the parent is refreshed and reactivated; a root page exits
	 * with its animation instead. onDismissed runs in both cases, but not when the page is locked.
	 */
	public final void navigateBack() {
		if (this.locked) {
			return;
		}
		
		if (this.parent != null) {
			onTransitionEnd();
			this.parent.refresh();
			this.parent.activate(this.parent.contentView, this.parent.footerView, this.parent.fullScreen);
		} else {
			exit();
		}
		
		onDismissed();
	}
	
	public final void popAll() {
		if (this.locked) {
			return;
		}
		
		popTo(-1);
	}
	
	protected final void clearPadding() {
		this.contentLayout.setPadding(0, 0, 0, 0);
		this.rootLayout.setPadding(0, 0, 0, 0);
	}
	
	/**
	 * Recurses up the parent chain before anything is cleared. Because showing is shared and set
	 * false only after the recursion, each ancestor passes its own check, and all of them end with
	 * the container and overlay gone.
	 */
	public final void hide() {
		if (!showing) {
			return;
		}
		
		if (this.parent != null) {
			this.parent.hide();
		}
		
		container.setVisibility(View.GONE);
		overlay.setVisibility(View.GONE);
		current = null;
		showing = false;
	}
	
	/**
	 * If some page is already on screen, this page is shown without animation using its saved
	 * fullScreen; otherwise it animates in as a non-full-screen page.
	 */
	public final void restore() {
		if (showing) {
			showPage(this.fullScreen, null);
		} else {
			showAnimated(false);
		}
	}

	// The names callers use for restore, showAnimated and navigateBack.
	public void show() { restore(); }
	public final void show(boolean fullScreen) { showAnimated(fullScreen); }
	public final void open() { restore(); }
	public final void close() { navigateBack(); }
	public final void dismiss() { navigateBack(); }
	
	public final View getRootLayout() {
		return this.rootLayout;
	}
	
	public final ImageView getBackButton() {
		return this.backButton;
	}
	
	public final TextView getTitleTextView() {
		return this.titleView;
	}
	
	public final BasePage getParentPage() {
		return this.parent;
	}
}
