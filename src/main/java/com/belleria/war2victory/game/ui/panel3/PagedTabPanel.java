/*
 * Builds a paged list panel: a header with previous and next buttons, a page number that turns
 * into a jump input when tapped, three shop buttons, and a list backed by ArmyListAdapter3. Paging
 * data comes from packet 1002, where savedCost is shown as the current page and savedMax as the
 * total. createView wires listeners that share this panel's state and view fields.
 * createTabContent must run before refresh3 or scrollToTop, since both use listView. refresh3
 * reloads the list and then updates the page label and buttons.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.game.ui.ListViewFactory;

/**
 * The pager fields are package-private so the show, hide and jump listeners can toggle their
 * visibility directly; inputMode records which of the two layouts is showing.
 */
public final class PagedTabPanel extends ObserverPanel
{
    /** 列表视图 */
    private ListView     listView;

    /** 上一页 */
    Button               prevButton;

    /** 下一页 */
    Button               nextButton;

    /** 当前页码 */
    Button               pageButton;

    /** 分页标签 */
    TextView             pageLabel;

    /** 分页输入框 */
    EditText             pageInput;

    /** 分页确认按钮 */
    Button               confirmButton;

    /** 分页取消按钮 */
    Button               cancelButton;

    /** 是否处于输入状态 */
    boolean              inputMode;

    public PagedTabPanel(Context context, int tabCount)
    {
        super(context, tabCount);
    }

    /**
     * Maps a kind to a drawable id. Kinds -3 to -7 share the icon of their positive value, 1 and 2
     * both give kind1Icon, and 0 or any unlisted kind, such as -1 or 12, gives defaultKindIcon.
     */
    public static int toButtonLabel(int kind)
    {
        int button;

        switch (kind)
        {
        case -7:
        case 7:
            button = DrawableIds.kind7Icon;
            break;

        case -6:
        case 6:
            button = DrawableIds.kind6Icon;
            break;

        case -5:
        case 5:
            button = DrawableIds.kind5Icon;
            break;

        case -4:
        case 4:
            button = DrawableIds.kind4Icon;
            break;

        case -3:
        case 3:
            button = DrawableIds.kind3Icon;
            break;

        case 0:
            button = DrawableIds.defaultKindIcon;
            break;

        case 1:
            button = DrawableIds.kind1Icon;
            break;

        case 2:
            button = DrawableIds.kind1Icon;
            break;

        case 8:
            button = DrawableIds.kind8Icon;
            break;

        case 9:
            button = DrawableIds.kind9Icon;
            break;

        case 10:
            button = DrawableIds.kind10Icon;
            break;

        case 11:
            button = DrawableIds.kind11Icon;
            break;

        case 20:
            button = DrawableIds.kind20Icon;
            break;

        default:
            button = DrawableIds.defaultKindIcon;
            break;
        }

        return button;
    }

    private void updatePageButtons()
    {
        // The packet is fetched on each call, so the enabled states follow the packet NetManager
        // returns now.
        FormationPacket pageData = (FormationPacket) NetManager.getInstance().getPacket(1002);

        // 第一页时，不允许翻上一页
        if (pageData.savedCost <= 1)
        {
            this.prevButton.setEnabled(false);
        }
        else
        {
            this.prevButton.setEnabled(true);
        }

        // 最后一页时，不允许翻下一页
        if (pageData.savedCost >= pageData.savedMax)
        {
            // With a single page, e.g. savedCost 1 and savedMax 1, both checks disable their
            // buttons.
            this.nextButton.setEnabled(false);
        }
        else
        {
            this.nextButton.setEnabled(true);
        }
    }

    @Override
    public final View createView()
    {
        // This one packet object goes to the prev, next and jump listeners, which read savedCost
        // from it when clicked.
        FormationPacket pageData = (FormationPacket) NetManager.getInstance().getPacket(1002);
        RelativeLayout view = (RelativeLayout) View.inflate(this.getContext(), LayoutIds2.pagedTabPanel, null);

        this.prevButton = (Button) view.findViewById(ViewIds.prevPageButton);
        this.prevButton.setOnClickListener(new PrevPageClickListener(this, pageData));
        this.nextButton = (Button) view.findViewById(ViewIds.nextPageButton);
        this.nextButton.setOnClickListener(new NextPageClickListener(this, pageData));
        this.pageButton = (Button) view.findViewById(ViewIds.pageNumberButton);
        this.pageLabel = (TextView) view.findViewById(ViewIds.pageCountLabel);
        this.pageInput = (EditText) view.findViewById(ViewIds.pageInput);
        this.confirmButton = (Button) view.findViewById(ViewIds.pageConfirmButton);
        this.cancelButton = (Button) view.findViewById(ViewIds.pageCancelButton);
        // For page 3 of 10 this shows "3" and " /10".
        this.pageButton.setText("" + pageData.savedCost);
        this.pageLabel.setText(" /" + pageData.savedMax);
        ((Button) view.findViewById(ViewIds.refreshButton)).setOnClickListener(new ShopRefreshClickListener(this));
        ((Button) view.findViewById(ViewIds.buyButton)).setOnClickListener(new ShopBuyClickListener(this));
        ((Button) view.findViewById(ViewIds.sellButton)).setOnClickListener(new ShopSellClickListener(this));
        this.pageButton.setOnClickListener(new ShowPageInputClickListener(this));
        this.confirmButton.setOnClickListener(new PageJumpClickListener(this, pageData));
        this.cancelButton.setOnClickListener(new HidePageInputClickListener(this));

        // This must run after the buttons are looked up, since it uses prevButton and nextButton.
        this.updatePageButtons();

        return view;
    }

    public final void scrollToTop()
    {
        this.listView.setSelection(0);
    }

    @Override
    public final View createTabContent(String tabTag)
    {
        // Each call replaces listView and its adapter; refresh3 and scrollToTop act on the latest
        // one.
        this.listView = ListViewFactory.createListView(new ArmyListAdapter3(this));
        this.listView.setDividerHeight(0);
        // Colour 0 is fully transparent.
        this.listView.setBackgroundColor(0);
        this.listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        return this.listView;
    }

    @Override
    public final void refresh3()
    {
        ArmyListAdapter3 adapter = ((ArmyListAdapter3) this.listView.getAdapter());

        // Items are reloaded before notifying, and the pager then reads packet 1002 again for the
        // new page numbers.
        adapter.loadItems();
        adapter.notifyDataSetChanged();

        FormationPacket pageData = (FormationPacket) NetManager.getInstance().getPacket(1002);

        this.pageButton.setText("" + pageData.savedCost);
        this.pageLabel.setText(" /" + pageData.savedMax);

        this.updatePageButtons();
    }
}
