package com.belleria.war2victory.game.ui.capalert;

/**
 * CapAlertData implements this; onError also stops its timer updates.
 */
public interface CapAlertListener
{
    /**
     * 请求失败
     * 
     * @param strMessage 失败消息
     * 
     */
    void onError(String strMessage);

    /**
     * 刷新数据
     * 
     */
    void refresh();
}
