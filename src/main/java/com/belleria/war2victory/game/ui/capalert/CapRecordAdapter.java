/*
 * List adapter over the alert list of a shared CapAlertData. The constructor registers it as a
 * listener: reloadAlerts re-reads the list, and refresh, sent after each timer tick, redraws the
 * rows so the countdowns move. unregister removes it again. A row offers either a select button,
 * which sends a CapRequest and on success opens a CapConfirmPage for the selected record, or a
 * start button, which runs a city task. The pending message and the selected record are shared
 * across rows and set by the click listeners.
 */
package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.network.protocol.message.BuildingInfo;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.ItemHolder;
import com.belleria.war2victory.game.ui.panel3.ItemViews;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

/**
 * <p>
 * Cap列表适配器
 * </p>
 */
public final class CapRecordAdapter extends BaseAdapter implements CapCallback, CapRefreshListener
{
    /**
     * 上下文
     */
    Context context;

    /**
     * 列表数据
     */
    private List records;

    /**
     * 数据源
     */
    private CapAlertData host;

    /**
     * 当前选中项
     */
    BuildingInfo selected;

    /**
     * Page passed on to CapConfirmPage when a select request succeeds.
     */
    private BasePage callback;

    private View emptyView;

    /**
     * 待执行的操作数据
     */
    UnitDataMessage pending = new UnitDataMessage();

    /**
     * 构造器
     */
    public CapRecordAdapter(Context context, CapAlertData host, BasePage callback)
    {
        this.context = context;
        this.host = host;
        this.callback = callback;

        View view = View.inflate(this.context, LayoutIds.emptyList, null);
        TextView label = (TextView) view.findViewById(ViewIds.emptyText);
        StringBuilder lmsg = new StringBuilder();
        lmsg.append(this.context.getText(StringIds.emptyPrefix));
        lmsg.append(this.context.getText(StringIds.noAlerts));
        label.setText(lmsg);
        this.emptyView = view;

        // Registering first means the adapter hears every refresh from then on; loadRecords then
        // takes the current list.
        this.host.addListener(this);
        this.loadRecords();
    }
    
    private void loadRecords()
    {
        // records is the reference returned by getAlerts; after a refresh loads a new list,
        // reloadAlerts must run again to pick it up.
        this.records = this.host.getAlerts();
    }

    @Override
    public final void onError(String msg)
    {
        // Shows CapRequest's error in a TextDialog; selected keeps its value.
        PanelManager.show(this.context, new TextDialog(this.context, msg));
    }

    @Override
    public final void onSuccess()
    {
        // SelectClickListener sets selected just before it submits, so this is the row whose
        // button was clicked.
        new CapConfirmPage(this.context, this.callback, this.host, this.selected.id).show();
    }
    
    public final void unregister() {
        this.host.removeListener(this);
    }

    @Override
    public final void reloadAlerts()
    {
        this.loadRecords();
    }

    @Override
    public final int getCount()
    {
        int result = this.records.size();
        // Never returns 0: with no records it returns 1, so getView runs and can show the
        // placeholder.
        return result <= 0 ? 1 : result;
    }

    @Override
    public final Object getItem(int position)
    {
        return position;
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Whether to show the placeholder depends on the data's limit, not on records.size().
        if (this.host.getLimit() <= 0)
        {
            return this.emptyView;
        }

        // 空列表视图不能复用
        int id = view == null ? -1 : view.getId();
        // A recycled placeholder is not a row view, so a new row is built instead.
        if (id == ViewIds.emptyRoot) view = null;

        ItemHolder refs;

        if (view == null)
        {
            refs = new ItemHolder();
            view = ItemViews.createView(refs);
        }
        else
        {
            refs = (ItemHolder) view.getTag();
        }
        
        //1. 获取资源数组
        int[] buidingIdArray = UnitIdTables.portIds;
        // The same status index selects from both tables: portIds gives the name text id and
        // bomberIds gives the bitmap id.
        int[] buidingIconArray = UnitIdTables.bomberIds;
        
        BuildingInfo item = (BuildingInfo) this.records.get(position);

        //2. 显示图标
        refs.icon.setImageBitmap(BitmapLoader.loadBitmapById(buidingIconArray[item.status]));
        
        //3. 显示名字
        refs.nameView.setText(buidingIdArray[item.status]);
        
        //4. 显示状态文字
        int[] attrIdArray = UnitIdTables.airIds;
        // A quality of 0 or more indexes the table directly; a negative quality, for example -1,
        // falls back to slot 4.
        if (item.quality >= 0)
        {
            refs.valueView.setText(attrIdArray[item.quality]);    
        }
        else
        {
            refs.valueView.setText(attrIdArray[4]);
        }
        
        //5. 更新按钮状态
        if (item.quality != 2) 
        {
            ItemViews.setTextColors(refs, this.context.getResources().getColor(ColorIds.idleText));
            // setTextColors colors the whole row first, and the name then gets its own color.
            refs.nameView.setTextColor(this.context.getResources().getColor(ColorIds.nameText));
            refs.actionButton.setEnabled(true);
            refs.actionButton.setText(StringIds.selectAction);
            
            // A new listener is set on every bind, so a recycled row acts on the item it now
            // shows.
            View.OnClickListener listener = new SelectClickListener(this, item);
            refs.actionButton.setOnClickListener(listener);
        } 
        else 
        {
            ItemViews.setTextColors(refs, this.context.getResources().getColor(ColorIds.busyText));
            refs.actionButton.setText(StringIds.startAction);
            if (item.enabled == 0)
            {
                refs.actionButton.setEnabled(true);
                View.OnClickListener listener = new ActionClickListener(this, item);
                refs.actionButton.setOnClickListener(listener);
            }
            else
            {
                refs.actionButton.setEnabled(false);
            }
        }

        // Shows icon followed by x and y, so icon 7 at 12,30 gives 7[12,30].
        refs.detailView.setText(new StringBuilder(String.valueOf(item.icon)).append("[").append(item.x).append(",").append(item.y).append("]").toString());

        // The text is set even when it is hidden. INVISIBLE keeps the space, so rows stay the same
        // height whether or not time remains.
        refs.timeView.setText(GameUtils.formatElapsedTime(item.timeB));
        if (item.timeB > 0)
        {
            refs.timeView.setVisibility(View.VISIBLE);
            refs.timeLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            refs.timeView.setVisibility(View.INVISIBLE);
            refs.timeLabel.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    /**
     * 页面刷新
     */
    @Override
    public final void refresh()
    {
        // Called by CapAlertData after each timer tick; it only redraws and does not re-read the
        // list.
        this.notifyDataSetChanged();
    }

}
