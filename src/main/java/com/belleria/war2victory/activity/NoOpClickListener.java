/*
 * Click listener whose onClick does nothing, so the view it is set on takes clicks with no effect.
 */
package com.belleria.war2victory.activity;

import android.view.View;

/**
*
* 无操作监听
*
*/
final class NoOpClickListener implements View.OnClickListener {
  
	/**
	 * 类实例
	 */
	final GameActivity activity;
	
	NoOpClickListener(final GameActivity actvity) {
		activity = actvity;
	}
	
	@Override
	public final void onClick(final View v) {
		// Nothing to do here
	}
}
