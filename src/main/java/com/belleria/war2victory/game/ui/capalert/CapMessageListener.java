package com.belleria.war2victory.game.ui.capalert;

/**
 * <p>
 * 翻页请求的回调
 * </p>
 */
public interface CapMessageListener
{

    /**
     * 请求失败
     * 
     * @param strMessage 失败信息
     */
    void onPageError(String strMessage);

    /**
     * 请求成功
     * 
     */
    public void onSuccess();

}
