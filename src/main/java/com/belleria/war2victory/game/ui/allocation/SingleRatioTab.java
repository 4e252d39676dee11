/*
 * Builds a page with one percentage slider for the city in cached packet 513. The footer holds a
 * button wired to SingleRatioSubmitListener, which sends the slider value through setHandler. The
 * content shows count, defense, an icon picked by info.wood, and a slider starting at info.queue
 * whose changes go to SingleRatioSliderListener. The package-visible views, slider, info and
 * remaining are the state those listeners read and write.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.game.protocol.message.FlagMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.BitmapLoader;

public final class SingleRatioTab extends BottomBarPage implements HandlerSetter {
    
    ImageView iconView;
    TextView amountView;
    /**
     * The share left over: 100 minus the slider's percentage (info.queue at first) minus
     * info.reserved2. For example, queue 40 and reserved2 20 leave 40.
     */
    int remaining;
    RangeSlider slider;
    FlagMessage request;
    TextView percentView;
    private Context context;
    CityDetailPacket info;
    
    /**
     * 构造方法
     * @param context 给定的上下文
     * @param parent 给定的父页面
     */
    public SingleRatioTab(final Context context, final BasePage parent) {
        super(context, parent);
        this.context = context;
        
        info = (CityDetailPacket) NetManager.getInstance().getPacket(513);
        // Computed here from the constructor's fetch, then computed again in createContentView
        // from a fresh fetch of packet 513.
        remaining = 100 - info.queue - info.reserved2;
        
        setTitleRes(StringIds2.ratioTitle);
        build();
    }

    @Override
    public final void setHandler(final MessageHandler handler) {
        handler.handle(request);
    }
    
    /**
     * 创建底部视图
     */
    @Override
    public final View createFooterView() {
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.ratioFooter, null);
        ((Button)group.findViewById(ViewIds.ratioButton)).setOnClickListener(new SingleRatioSubmitListener(this));
        return group;
    }
    
    /**
     * 刷新内容视图
     */
    @Override
    public final void refresh() {
        return;
    }
    
    /**
     * 创建主要内容视图
     */
    @Override
    public final View createContentView() {
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.ratioContent, null);
        
        iconView = (ImageView)group.findViewById(ViewIds.ratioIcon);
        
        percentView = (TextView)group.findViewById(ViewIds.ratioPercent);
        amountView = (TextView)group.findViewById(ViewIds.ratioAmount);
        
        ((LinearLayout)group.findViewById(ViewIds.ratioSlider))
                            .addView((slider = new RangeSlider(context, new SingleRatioSliderListener(this), 0, 100)));
        
        // The packet is fetched again, so the labels use its current cached values.
        info = (CityDetailPacket) NetManager.getInstance().getPacket(513);
        
        remaining = 100 - info.queue - info.reserved2;
        
        ((TextView)group.findViewById(ViewIds.ratioCount)).setText(info.count + "");
        ((TextView)group.findViewById(ViewIds.ratioDefense)).setText(info.defense + "");
        
        // info.wood is used directly as an index into UnitIdTables.carrierIds, so it must fall
        // within that array; later slider moves switch the icon to the low or normal ratio image.
        iconView.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.carrierIds[info.wood]));
        percentView.setText(info.queue + "%");
        // Example: defense 500 with queue 40 shows 200, the same rule SingleRatioSliderListener
        // applies to new values.
        amountView.setText(info.defense * info.queue / 100 + "");
        // The slider starts at info.queue, so submitting without moving it sends the current queue
        // value.
        slider.setValue(info.queue);
        
        return group;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
