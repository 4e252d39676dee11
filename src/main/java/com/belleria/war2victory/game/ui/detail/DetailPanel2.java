/*
 * Shows one hero entry from the group list packet as a page: a header with title, a formatted
 * duration, nickname and icon, a list filled by DetailAdapter, and a footer with two buttons. The
 * constructor reads the current view config state to choose typeOneItems (state 1) or
 * typeZeroItems, copies that hero's texts and values, creates the adapter, and calls build last,
 * after every field is set. The buttons lead to RejectClickListener and AcceptClickListener, which
 * either open a panel through PanelManager or leave the page and report the choice to the
 * StageNode listener with selectedId.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.AbstractGameView;
import com.belleria.war2victory.game.control.PrototypeFactory;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.notice.SystemNotice;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.GroupListPacket;
import com.belleria.war2victory.net.packet.game.HeroInfo;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class DetailPanel2 extends BottomBarPage {

    /**
     * DetailAdapter uses entries 1 to 4 for the rank, speed, luck and attack rows.
     */
    public static final int iconIds[] = {
        DrawableIds.eg, 
        DrawableIds.ef, 
        DrawableIds.ei, 
        DrawableIds.eh, 
        DrawableIds.ec
    };    
    private TextView titleView;
    private TextView descriptionView;
    private ImageView iconView;
    private TextView valueView;
    private ListView listView;
    private Button leftButton;
    private Button rightButton;

    /**
     * Set by DetailAdapter's constructor to one of the packet's hero lists; the click listeners
     * read the hero at index from it.
     */
    ArrayList items;
    final Context context;
    /**
     * A clone taken from PrototypeFactory at construction; whether it is null decides how the
     * buttons are enabled and which branch the listeners take.
     */
    final AbstractGameView gameState;
    /**
     * Filled and read by DetailAdapter; the panel only creates it.
     */
    final ArrayList detailRows;
    final GroupListPacket dataSet;
    /**
     * Caller-supplied SystemNotice entries, read at the same index as the hero list for their
     * flags.
     */
    final ArrayList unitList;
    /**
     * recordId as given: the hero's position in both the chosen hero list and unitList.
     */
    final int index;
    final StageNode listener;
    private String name;
    /**
     * The hp of every hero in the chosen list; only values[index] is read afterwards, to set
     * selectedId.
     */
    private int values[];
    private String description;
    private String title;
    private String summary;
    private int iconId;    
    private final DetailAdapter adapter;
    /**
     * The selected hero's hp value, passed to requestUse by applySelection and both listeners.
     */
    final int selectedId;

    public DetailPanel2(Context ctx, int recordId, StageNode callbackObject, ArrayList list, BasePage previousPage)        
    {
        super(ctx, previousPage);
        context = ctx;
        gameState = PrototypeFactory.getInstance().clonePrototype();
        detailRows = new ArrayList();
        dataSet = (GroupListPacket)NetManager.getInstance().getPacket(0x212);
        unitList = list;
        index = recordId;
        listener = callbackObject;
        
        // State 1 selects typeOneItems and any other state selects typeZeroItems; the same state
        // is passed on to DetailAdapter as its modeFlag.
        int mode = GameActivity.activeInstance.getCurrentViewConfig().getState();
            
        if(mode == 1)
        {       
            name = ((HeroInfo)dataSet.typeOneItems.get(index)).motto;
            // The array is sized by the packet's count, so that count must not exceed the list's
            // size.
            values = new int[dataSet.typeOneCount];
                
            for(int i = 0; i < dataSet.typeOneCount; i++)                    
                values[i] = ((HeroInfo)dataSet.typeOneItems.get(i)).hp;    

            // exp is narrowed to int and formatted as a duration in seconds.
            description = GameUtils.formatDurationSeconds((int)((HeroInfo)dataSet.typeOneItems.get(index)).exp).toString();
            title = ((HeroInfo)dataSet.typeOneItems.get(index)).title;
            summary = ((HeroInfo)dataSet.typeOneItems.get(index)).nickname;
            // The header icon id is taken from hp as well; createContentView passes it to
            // GameUtils.getIconBitmap.
            iconId = ((HeroInfo)dataSet.typeOneItems.get(index)).hp;
        }else
        {
            name = ((HeroInfo)dataSet.typeZeroItems.get(index)).motto;
            values = new int[dataSet.typeZeroCount];
                
            for(int i = 0; i < dataSet.typeZeroCount; i++)                    
                values[i] = ((HeroInfo)dataSet.typeZeroItems.get(i)).hp;    

            description = GameUtils.formatDurationSeconds((int)((HeroInfo)dataSet.typeZeroItems.get(index)).exp).toString();
            title = ((HeroInfo)dataSet.typeZeroItems.get(index)).title;
            summary = ((HeroInfo)dataSet.typeZeroItems.get(index)).nickname;
            iconId = ((HeroInfo)dataSet.typeZeroItems.get(index)).hp;
        }

        // DetailAdapter sets items, the shared NoticeValues and detailRows here, after the hero
        // fields above have been read.
        adapter = new DetailAdapter(this, mode);                
        // index must be below the hero count, or this throws ArrayIndexOutOfBoundsException.
        selectedId = values[index];
        setTitle(name);
        setRecordId(6003);
        build();
    }

    public final View getActionButton(int flag)
    {
        // A flag of -1 returns the accept button; any other value returns the reject button.
        return (flag == -1 ? rightButton : leftButton);
    }

    /**
     * Closes the current page through BasePage before passing the choice and selectedId to the
     * listener.
     */
    public final void applySelection(boolean accepted)
    {
        BasePage.closeCurrent();
        listener.requestUse(accepted, selectedId);
    }

    @Override
    public final View createFooterView()
    {
        LinearLayout linearlayout = (LinearLayout)View.inflate(context, LayoutIds2.al, null);
        leftButton = (Button)linearlayout.findViewById(ViewIds.ef);
        rightButton = (Button)linearlayout.findViewById(ViewIds.ei);

        // With a game view both buttons are enabled only when enabledB is false; without one, both
        // follow enabledA.
        if(gameState != null)
        {
            leftButton.setEnabled(!((SystemNotice)unitList.get(index)).enabledB);
            rightButton.setEnabled(!((SystemNotice)unitList.get(index)).enabledB ? true : false);
        }else
        {
            leftButton.setEnabled(((SystemNotice)unitList.get(index)).enabledA);
            rightButton.setEnabled(((SystemNotice)unitList.get(index)).enabledA);
        }

        // The left button rejects and the right one accepts; both act on this panel's index and
        // selectedId.
        leftButton.setOnClickListener(new RejectClickListener(this));
        rightButton.setOnClickListener(new AcceptClickListener(this));
        return linearlayout;
    }

    @Override
    public final void refresh()
    {
    }

    @Override
    public final View createContentView()
    {
        ScrollView scrollview = (ScrollView)TaskViewFactory.createStateView(context, 0);
        titleView = (TextView)scrollview.findViewById(ViewIds.en);
        descriptionView = (TextView)scrollview.findViewById(ViewIds.ej);
        iconView = (ImageView)scrollview.findViewById(ViewIds.ek);
        valueView = (TextView)scrollview.findViewById(ViewIds.em).findViewById(ViewIds.vX);
        listView = (ListView)scrollview.findViewById(ViewIds.eg).findViewById(ViewIds.vU);
        titleView.setText(title);
        descriptionView.setText(description);
        titleView.setText(title);
        valueView.setText(summary);
        iconView.setImageBitmap(GameUtils.getIconBitmap(iconId));
        titleView.setText(title);        
        listView.setAdapter(adapter);
        // Disabling the list makes its rows display-only.
        listView.setEnabled(false);
        return scrollview;
    }

    @Override
    public final void onTransitionEnd()
    {
    }
}
