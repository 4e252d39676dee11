package com.belleria.war2victory;

/**
 * 主题ID
 */
public final class ThemeIds {

	/**
	 * Dialog对话框主题
	 */
	public final static int crashDialogTheme = 0x7f090024;
}
