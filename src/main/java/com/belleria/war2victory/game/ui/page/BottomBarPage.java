/*
 * A page on the default page layout whose content area uses the shared page content background.
 */
package com.belleria.war2victory.game.ui.page;

import android.content.Context;

import com.belleria.war2victory.DrawableIds;

public abstract class BottomBarPage extends BasePage {
	public BottomBarPage(Context context, BasePage parent) {
		super(context, parent);
		
		setContentBackground(DrawableIds.pageContentBackground);
	}
}
