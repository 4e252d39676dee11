/*
 * Keeps the alert list and paging values read from the packet that NetManager returns for type
 * 1011, and runs the list's countdowns off the game timer. A load joins GameTimer only when some
 * item still has time left. Each timer tick then takes 1000 from every positive timeB, sends a new
 * request once an item has run out or after about 30 item visits, and tells each
 * CapRefreshListener to redraw. requestAlert hands this object to an AlertResultHandler, and the
 * requesting flag stops a second request while one is pending; refresh and onError, the
 * CapAlertListener methods, clear that flag.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.BuildingInfo;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;
import com.belleria.war2victory.game.control.Refreshable;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 
* <p>
* 列表数据源
* </p>
*
 */
public final class CapAlertData implements CapAlertListener, Observer
{
    /**
     * 当前页码
     */
    protected int page;
    
    /**
     * Copied from the packet's valueD on every load.
     */
    protected int maxCount;
    
    /**
     * 显示项目的个数
     */
    protected int limit;
    
    /**
     * 列表数据
     */
    protected List alerts;
    
    /**
     * 请求时锁
     */
    private boolean requesting = false;    
    
    /**
     * 计时器
     */
    private int ticks = 0;
    
    /**
     * 观察者列表
     */
    protected List listeners = new ArrayList(5);
    
    /**
     * 构造器
     * 
     */
    public CapAlertData()
    {
        // Loading here means alerts is set before any getter or timer tick can run.
        this.loadAlerts();
    }
    
    private void loadAlerts()
    {
        MapInfoPacket packet = (MapInfoPacket) NetManager.getInstance().request(
            1011);

        this.page = packet.getValueC();
        this.maxCount = packet.getValueD();
        this.limit = packet.getValueE();        
        // alerts is whatever getItemsB returns; update later lowers timeB on these same item
        // objects.
        this.alerts = packet.getItemsB();
                
        //定时刷新
        List items = this.alerts;
        // Joins the timer at the first item with time left and returns. If no item has time left,
        // the timer is not joined here.
        for (int i = 0; i < items.size(); i ++) 
        {            
            BuildingInfo item = (BuildingInfo) items.get(i);
            if (item.timeB > 0) 
            {
                GameTimer.getInstance().addObserver(this);
                return;
            }
        }   
    }
    
    private void requestAlert()
    {
        // Set before sending, so ticks that arrive before the reply do not send more requests.
        this.requesting = true;
        AlertResultHandler handler = new AlertResultHandler(this);

        MapInfoPacket packet = (MapInfoPacket) NetManager.getInstance().request(
            1011);
        packet.setState((byte) 1, (byte) 10, this.page);
        NetManager.getInstance().send(handler, GameActivity.activeInstance, new int[] {packet.messageType});
    }


    /**
     * 添加Listener
     * 
     * @param listener Listener
     */
    public final void addListener(CapRefreshListener listener)
    {
        // A null listener fails at once with IllegalArgumentException instead of a
        // NullPointerException later in update or refresh. Duplicates are not checked, so a
        // listener added twice is notified twice.
        if (listener == null)
        {
            throw new IllegalArgumentException("CapAlertData "
                    + "addNotify(INotifier notifier), notifier is null.");
        }
        else
        {
            this.listeners.add(listener);
        }
    }

    /**
     * 请求失败
     * @param strMessage 失败消息
     */
    @Override
    public void onError(String strMessage)
    {
        // Leaving the timer stops the countdowns and the periodic requests until a later refresh
        // finds an item with time left and joins again. The error text is shown in a TextDialog.
        this.requesting = false;
        GameTimer.getInstance().deleteObserver(this);
        PanelManager.show(GameActivity.activeInstance, new TextDialog(
                GameActivity.activeInstance, strMessage));
    }

    /**
     * 重新加载数据并通知监听者
     */
    public final void refresh()
    {
        // The flag is cleared before reloading, so loadAlerts can join the timer again. Listeners
        // are told only after the new data is in place.
        this.requesting = false;
        this.loadAlerts();
        for (int i = 0; i < this.listeners.size(); i++)
        {
            CapRefreshListener listener = (CapRefreshListener) this.listeners.get(i);
            listener.reloadAlerts();
        }
    }
     
    /**
     * 去除Listener
     * 
     * @param notifier Listener
     */
    public final void removeListener(Refreshable notifier)
    {
        // Null or unregistered listeners are ignored. The parameter type is Refreshable, so any
        // CapRefreshListener, which extends it, can be passed.
        if (notifier == null) return;
        if (!this.listeners.contains(notifier)) return;
        this.listeners.remove(notifier);
    }
    
    /**
     * 计时服务
     */
    @Override
    public final void update(Observable observable, Object arg)
    {
        //处理数据
        for (int i = 0; i < this.alerts.size(); ++i)
        {
            // ticks counts item visits, not timer ticks: with 3 alerts each timer tick adds 3, so
            // the threshold of 30 is reached after 10 ticks.
            ++this.ticks;
            BuildingInfo item = (BuildingInfo) this.alerts.get(i);
            if (item.timeB > 0)
            {
                // Takes 1000 per timer tick: a timeB of 2500 goes to 1500, then 500, then -500,
                // and the tick after that treats the item as finished.
                item.timeB -= 1000L;
            }
            else
            {
                // A finished item sends a request only when none is pending, and continue then
                // skips the 30-visit check for that item. While a request is pending, the item
                // falls through to that check.
                if (!this.requesting)
                {
                    this.requestAlert();
                    continue;
                }
            }
            // Every 30th item visit also sends a request when none is pending, and the counter
            // restarts at 0.
            if (this.ticks >= 30)
            {
                this.ticks = 0;
                if (!this.requesting)
                {
                    this.requestAlert();
                }
            }
        }
        // Listeners redraw after every tick, so the timeB values shown by CapRecordAdapter count
        // down.
        for (int i = 0; i < this.listeners.size(); ++i)
        {
            CapRefreshListener listener = (CapRefreshListener) this.listeners.get(i);
            listener.refresh();
        }
    }
    
    /**
     * 获得列表
     * 
     * @return 列表
     */
    public final List getAlerts()
    {
        return this.alerts;
    }    
    
    /**
     * 获得数量
     * 
     * @return 数量
     */
    public final int getLimit()
    {
        // CapRecordAdapter shows its empty placeholder when this is zero or below.
        return limit;
    }
    
    /**
     * 中止计时器处理
     */
    public final void stopObserving()
    {
        // Only leaves the timer; the listeners stay registered and requesting keeps its value.
        GameTimer.getInstance().deleteObserver(this);

    }
}
