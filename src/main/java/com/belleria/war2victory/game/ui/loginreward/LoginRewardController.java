/*
 * A lazily created singleton that ties the login-reward icon in an activity to LoginRewardManager.
 * bind must run before the lifecycle callbacks, because they call manager.hasReward and manager is
 * only assigned in bind. Each lifecycle callback except onDestroy hides the icon, and a tap on it
 * asks the manager to refresh the reward page.
 */
package com.belleria.war2victory.game.ui.loginreward;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.control.LifecycleCallbacks;

public final class LoginRewardController implements LifecycleCallbacks {

	private static LoginRewardController instance;
	
	private ImageView iconView;
	
	LoginRewardManager manager;
	
	private final boolean showIcon = false;

	private LoginRewardController() {
	}

	/**
	 * 获取实例
	 * 
	 * @return 实例
	 */
	public static LoginRewardController getInstance() {
		if (instance == null) {
			instance = new LoginRewardController();
		}

		return instance;
	}
	
	@Override
	public void onCreate() {
		// hasReward loads the manager's data when none is held, so this call also fills it.
		manager.hasReward();
		
		hideIcon();
	}

	@Override
	public void onResume() {
		manager.hasReward();
		
		hideIcon();
	}

	@Override
	public void onPause() {
		hideIcon();
	}

	@Override
	public void onDestroy() {
	}

	/**
	 * 绑定视图
	 * @param activity 活动
	 */
	public void bind(Activity activity) {
		manager = LoginRewardManager.getInstance();
		// The found view must be an ImageView whose drawable is an AnimationDrawable, because both
		// branches here and stopAnimation cast it.
		iconView = (ImageView) activity.findViewById(ViewIds.pG);
		iconView.setOnClickListener(new ControllerClickListener(this));
		// With claims remaining, the icon's animation is started if it is not already running;
		// otherwise stopAnimation hides the icon and stops it.
		if (manager.hasReward()) {
			hideIcon();
			AnimationDrawable anim = (AnimationDrawable) iconView
					.getDrawable();
			if (!anim.isRunning()) {
				anim.start();
			}
		} else {
			stopAnimation();
		}
		
	}
	
	public void hideIcon() {
		// Does nothing until bind has set iconView.
		if(iconView != null)
		iconView.setVisibility(View.GONE);
	}
	
	/** After a reconnect, LoginCallback shows the reward state again in the scene it is on. */
	public void attachToGameData() { onResume(); }
	public void attachToMilitaryMap() { onResume(); }
	public void attachToResourceZone() { onResume(); }

	/**
	 * Called by the manager once remainingClaims reaches zero; unlike hideIcon it dereferences
	 * iconView directly, so bind must have run first.
	 */
	public void stopAnimation() {
		hideIcon();
		AnimationDrawable anim = (AnimationDrawable) iconView.getDrawable();
		if (anim.isRunning()) {
			anim.stop();
		}
	}
}
