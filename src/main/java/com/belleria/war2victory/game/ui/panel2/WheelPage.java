/*
 * Page with a four-item wheel. WheelChangeListener mirrors the current item in a label, and
 * ConfirmClickListener4 reads it when the footer's confirm button is pressed. The wheel field is
 * set in createContentView, so that method must run before the button is used.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;

public final class WheelPage extends BottomBarPage
{
    /**
     * Indexed by wheel position, so its length has to match the item count of four.
     */
    static final int[] valueIds = { StringIds2.cJ, StringIds2.cI, StringIds2.cH, StringIds2.cG };

    WheelView wheel;
    private Context context;

    public WheelPage(Context context, BasePage basePage)
    {
        super(context, basePage);
        this.context = context;
        setTitleRes(StringIds2.cM);
        build();
    }

    @Override
    public final View createContentView()
    {
        // Four items, matching the length of valueIds. Wheel position i shows items[i] and
        // labels it with valueIds[i].
        String[] items = new String[4];
        items[0] = this.context.getString(StringIds2.ew);
        items[1] = this.context.getString(StringIds2.ex);
        items[2] = this.context.getString(StringIds2.ey);
        items[3] = this.context.getString(StringIds2.ez);
        FriendlyScrollView scrollView = (FriendlyScrollView)View.inflate(this.context, LayoutIds2.eN, null);
        this.wheel = ((WheelView)scrollView.findViewById(ViewIds.mD));
        this.wheel.setModel(new StringWheelModel(items, (byte)0));
        this.wheel.setScrollView(scrollView);
        TextView valueLabel = (TextView)scrollView.findViewById(ViewIds.mC);
        // The label is set from the starting item before the listener is attached, so it shows the
        // right value before the first scroll.
        valueLabel.setText(valueIds[this.wheel.getCurrentItem()]);
        this.wheel.setOnItemChangedListener(new WheelChangeListener(this, valueLabel));
        return scrollView;
    }

    @Override
    public final View createFooterView()
    {
        // The confirm listener holds this page rather than a copied value, so each click reads the
        // wheel's item at click time.
        ViewGroup viewGroup = (ViewGroup)View.inflate(this.context, LayoutIds2.eM, null);
        ((Button)viewGroup.findViewById(ViewIds.aP)).setOnClickListener(new ConfirmClickListener4(this));
        return viewGroup;
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final void refresh()
    {
    }
}
