package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.network.protocol.message.UnitRecord;

/**
 * <p>
 * 
 * 列表项操作回调
 * 
 * </p>
 * 
 */
public interface CapActionListener
{

  /**
   * 查看详情
   */
  public void onItemChosen(UnitRecord item);

  /**
   * 错误显示
   */
  public void onError(String msg);
}
