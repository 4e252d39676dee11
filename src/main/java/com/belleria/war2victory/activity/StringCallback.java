package com.belleria.war2victory.activity;

/**
 * 字符串回调
 */
public interface StringCallback {
	
	/**
	 * @param string 输入的字符串
	 */
	void onResult(java.lang.String string);
}
