/*
 * Builds a capacity page. The footer shows the coin count from cached packet 206 and a confirm
 * button wired to CityChangeClickListener. The content shows a resource label chosen from cached
 * packet 513 and a RangeSlider whose changes go to SliderChangeListener. The count, value and
 * bonus labels are filled once here from the slider's starting value. The slider and those labels
 * are package-visible, so the listeners can reach them.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.GameUtils;

public final class CapacityTab extends BottomBarPage {
    private TextView resourceView;
    
    TextView bonusView;
    TextView valueView;
    private TextView nameView;
    TextView countView;
    RangeSlider slider;
    private Context context;
    
    /**
     * 构造方法
     * @param context 给定的上下文
     * @param parent 给定的父页面
     */
    public CapacityTab(final Context context, final BasePage parent) {
        super(context, parent);
        this.context = context;
        setRecordId(28000);
        setTitleRes(StringIds2.capacityTitle);
        build();
    }
    
    /**
     * 创建底部视图
     */
    @Override
    public final View createFooterView() {
        // The coin label is filled only when the footer is built and is not updated by refresh.
        final GameStatePacket resourcesInfo = (GameStatePacket) NetManager.getInstance().getPacket(206);
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.capacityFooter, null);
        nameView = (TextView)group.findViewById(ViewIds.coinsText);
        ((Button)group.findViewById(ViewIds.confirmButton)).setOnClickListener(new CityChangeClickListener(this));
        nameView.setText(GameUtils.formatNumberWithCommas(resourcesInfo.coins));

        return group;
    }
    
    /**
     * 刷新视图
     */
    @Override
    public final void refresh() {
        // Nothing is refreshed here; the labels are only set in createContentView.
        return;
    }
    
    /**
     * 创建内容视图
     */
    @Override
    public final View createContentView() {
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.capacityContent, null);
        resourceView = (TextView)group.findViewById(ViewIds.capacityResource);
        countView = (TextView)group.findViewById(ViewIds.capacityCount);
        valueView = (TextView)group.findViewById(ViewIds.capacityValue);
        bonusView = (TextView)group.findViewById(ViewIds.capacityBonus);
        
        // The slider spans 2 to 120 and is set to 2 right after it is attached, so the labels
        // below start from 2.
        slider = new RangeSlider(context, new SliderChangeListener(this), 2, 120);
        final LinearLayout linearLayout = (LinearLayout)group.findViewById(ViewIds.capacitySlider);
        linearLayout.addView(slider);
        slider.setValue(2);
        
        final CityDetailPacket cityDetail = (CityDetailPacket) NetManager.getInstance().getPacket(513);
        // cityDetail.type is used directly as an index into UnitIdTables.gunIds, so it must fall
        // within that array.
        resourceView.setText(UnitIdTables.gunIds[cityDetail.type]);
        countView.setText("" + slider.getValue());
        // 数值为滑块值的一半，最多为6
        int value = 0;
        // Example: a slider value of 2 gives 1, 11 gives 5 because integer division drops the
        // half, and any value from 12 to 120 gives 6.
        if (slider.getValue() < 12) {
            value = slider.getValue() / 2;
        } else if (slider.getValue() >= 12) {
            value = 6;
        }
        
        valueView.setText("" + value);
        // The bonus is the slider value times 1.7 plus 9.6, truncated by the int cast; a value of
        // 10 gives 26.6, which is shown as 26.
        bonusView.setText("" + (int)(slider.getValue() * 1.7 + 9.6));
        
        return group;
    }
    
    @Override
    public final void onTransitionEnd() {
    }
}
