package com.belleria.war2victory.game.ui.panel;

import android.view.View;

import java.util.ArrayList;

/**
 * 二级功能面板实体类<BR>
 * <P>
 * 功能描述: 二级功能面板实体类
 * </P>
 */
public abstract class PanelContent {
	/**
	 * view goes into the panel header. items must be non-null and hold only ItemButton objects.
	 */
	public View view;
	public ArrayList items;
}
