/*
 * Lets the player split a total from cached packet 1501 into four percentage shares, each driven
 * by its own RangeSlider. Each slider listener clamps its share, recomputes the share's amount and
 * refreshes the remainder label. The ratio, amount and view fields are package-visible state
 * shared with FirstSliderListener through FourthSliderListener and with AllocationSubmitListener.
 * On confirm, AllocationSubmitListener copies the four ratios into the RectMessage request and
 * calls setHandler with registry handler 110, which hands the request on. createContentView must
 * run before any slider listener fires, because the listeners read the views and resourceInfo that
 * it assigns.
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
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.map.ProductionInfo;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.RectMessage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.util.GameUtils;

public final class AllocationTab extends BottomBarPage implements HandlerSetter {
    /**
     * Each amount is the total times its ratio divided by 100, truncated by integer division. The
     * remainder label is the total minus all four amounts, so a listener must store its own amount
     * before it redraws the remainder.
     */
    long secondAmount;
    long thirdAmount;
    private final int maxPercent = 100;
    TextView remainderView;
    /**
     * Ratios are whole percentages from 0 to 100. The slider listeners cap each one at 100 minus
     * the other three, so the sum stays at most 100 as long as the starting values from packet
     * 1501 do.
     */
    int secondRatio;
    int thirdRatio;
    int firstRatio;
    private Context context;
    int fourthRatio;
    RangeSlider thirdSlider;
    long fourthAmount;
    long firstAmount;
    TextView fourthPercentView;
    RangeSlider firstSlider;
    ProductionInfo resourceInfo;
    /**
     * Null until the first confirm click. AllocationSubmitListener then creates it and reuses it
     * on later clicks, overwriting only its four sides.
     */
    RectMessage request;
    TextView firstAmountView;
    TextView secondPercentView;
    RangeSlider secondSlider;
    TextView fourthAmountView;
    private TextView headerView;
    RangeSlider fourthSlider;
    TextView thirdPercentView;
    TextView secondAmountView;
    TextView thirdAmountView;
    private TextView totalView;
    TextView firstPercentView;

    /**
     * 构造方法
     * @param context 给定的上下文
     */
    public AllocationTab(final Context context) {
        super(context, null);
        this.context = context;
        // The constructor only stores this packet; createContentView fetches packet 1501 again and
        // computes everything from that later copy.
        resourceInfo = (ProductionInfo) NetManager.getInstance().getPacket(1501);
        // The title is the allocation title followed by the level format filled with the selected
        // unit level.
        String title = context.getString(StringIds2.allocationTitle) +
        String.format(context.getString(StringIds2.allocationLevelFormat), RequirementChecks.getSelectedUnitLevel());
        setTitle(title);
        setRecordId(27000);
        setResultCode(12);
        build();
    }

    @Override
    public final void setHandler(final MessageHandler handler) {
        // Passes on whatever request holds at the time of the call; AllocationSubmitListener calls
        // this right after filling the request.
        handler.handle(request); 
    }
    
    /**
     * 建立Footer视图
     */
    @Override
    public final View createFooterView() {
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.allocationFooter, null);
        ((Button)group.findViewById(ViewIds.confirmButton)).setOnClickListener(new AllocationSubmitListener(this));
        return group;
    }
    
    /**
     * 刷新视图
     */
    @Override
    public final void refresh() {
        // Nothing is refreshed here; the labels change only through the slider listeners.
        return;
    }
    
    /**
     * 建立content视图
     */
    @Override
    public final View createContentView() {
        // Every slider spans 0 to 100, and each listener holds this tab so it can check the other
        // three ratios.
        firstSlider = new RangeSlider(context, new FirstSliderListener(this), 0, 100);
        secondSlider = new RangeSlider(context, new SecondSliderListener(this), 0, 100);
        thirdSlider = new RangeSlider(context, new ThirdSliderListener(this), 0, 100);
        fourthSlider = new RangeSlider(context, new FourthSliderListener(this), 0, 100);
        
        final ViewGroup group = (ViewGroup)View.inflate(context, LayoutIds2.allocationContent, null);
        
        headerView = (TextView)group.findViewById(ViewIds.allocationHeader);
        
        totalView = (TextView)group.findViewById(ViewIds.allocationTotal);
        remainderView = (TextView)group.findViewById(ViewIds.allocationRemainder);
        firstAmountView = (TextView)group.findViewById(ViewIds.allocationFirstAmount);
        firstPercentView = (TextView)group.findViewById(ViewIds.allocationFirstPercent);
        secondAmountView = (TextView)group.findViewById(ViewIds.allocationSecondAmount);
        secondPercentView = (TextView)group.findViewById(ViewIds.allocationSecondPercent);
        thirdAmountView = (TextView)group.findViewById(ViewIds.allocationThirdAmount);
        thirdPercentView = (TextView)group.findViewById(ViewIds.allocationThirdPercent);
        fourthAmountView = (TextView)group.findViewById(ViewIds.allocationFourthAmount);
        fourthPercentView = (TextView)group.findViewById(ViewIds.allocationFourthPercent);
        
        final LinearLayout linearLayout = (LinearLayout)group.findViewById(ViewIds.allocationFirstSlider);
        final LinearLayout linearLayout2 = (LinearLayout)group.findViewById(ViewIds.allocationSecondSlider);
        final LinearLayout linearLayout3 = (LinearLayout)group.findViewById(ViewIds.allocationThirdSlider);
        final LinearLayout linearLayout4 = (LinearLayout)group.findViewById(ViewIds.allocationFourthSlider);
        
        linearLayout.addView(firstSlider);
        linearLayout2.addView(secondSlider);
        linearLayout3.addView(thirdSlider);
        linearLayout4.addView(fourthSlider);
        
        resourceInfo = (ProductionInfo) NetManager.getInstance().getPacket(1501);
        
        // The second share takes flagC and the third takes flagB; AllocationSubmitListener writes
        // secondRatio to right and thirdRatio to top, so each value goes back to the side it was
        // read from.
        firstRatio = resourceInfo.flagA;
        secondRatio = resourceInfo.flagC;
        thirdRatio = resourceInfo.flagB;
        fourthRatio = resourceInfo.flagD;
        
        // Example: with a total of 999 and ratios 50, 50, 0, 0, the amounts are 499 and 499, so
        // the remainder shows 1 even though the ratios add up to 100.
        firstAmount = resourceInfo.value * firstRatio / 100;
        secondAmount = resourceInfo.value * secondRatio / 100;
        thirdAmount = resourceInfo.value * thirdRatio / 100;
        fourthAmount = resourceInfo.value * fourthRatio / 100;
        
        String headerString = context.getString(StringIds2.allocationHeaderName);
        
        // The header shows the formatted header name followed by the value of
        // GameConfig.expireTime.
        long selectedCityID = GameConfig.expireTime;
        String formatStr = context.getString(StringIds2.allocationHeaderFormat);
        
        headerView.setText(String.format(formatStr,headerString) + selectedCityID);
        
        totalView.setText(GameUtils.formatNumberWithCommas(resourceInfo.value));
        remainderView.setText(
                GameUtils.formatNumberWithCommas(
                         resourceInfo.value - firstAmount - secondAmount - thirdAmount - fourthAmount));
        firstAmountView.setText(GameUtils.formatNumberWithCommas(firstAmount));
        secondAmountView.setText(GameUtils.formatNumberWithCommas(secondAmount));
        thirdAmountView.setText(GameUtils.formatNumberWithCommas(thirdAmount));
        fourthAmountView.setText(GameUtils.formatNumberWithCommas(fourthAmount));
        
        firstPercentView.setText(firstRatio+"%");
        secondPercentView.setText(secondRatio+"%");
        thirdPercentView.setText(thirdRatio+"%");
        fourthPercentView.setText(fourthRatio+"%");
        // The sliders are positioned only after every label has been filled from the packet
        // values.
        firstSlider.setValue(firstRatio);
        secondSlider.setValue(secondRatio);
        thirdSlider.setValue(thirdRatio);
        fourthSlider.setValue(fourthRatio);
        return group;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
