package com.belleria.war2victory.game.ui.troop2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardManager;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city.CityUpgrade;
import com.belleria.war2victory.net.response.AccountInfo;
import com.belleria.war2victory.net.response.BattleStatusResponse;
import com.belleria.war2victory.net.response.ItemList;
import com.belleria.war2victory.net.response.TextEntry;

import java.util.List;

/**
 * TroopPanel class.
 * Shows the account texts, the list of options and a detail area depending on the status
 */
public final class TroopPanel extends BottomBarPage {

    /** The adapter of the detail lists */
    private TroopListAdapter troopAdapter;

    /** The adapter of the option list */
    private ButtonListAdapter buttonAdapter;

    /** The detail panel */
    private ViewGroup detailContainer;

    /** The list shown in detail mode 3 */
    private ListView primaryList;

    /** The list shown in detail mode 4 */
    private ListView secondaryList;

    /** The view with the action button, shown in detail mode 2 */
    private View actionView;

    /** The container of the option list */
    private ViewGroup listContainer;

    /** The TextView for the user's name */
    private TextView titleText;

    /** The TextView for the user's session code */
    private TextView subtitleText;

    /** The TextView for the server address */
    private TextView detailText;

    /** The user's profile */
    private AccountInfo summary;

    /** The texts shown in detail mode 1 */
    private ItemList armyInfo;

    /** The detail mode 0-None 1-Info 2-Action 3-Primary list 4-Secondary list */
    int mode;

    /** The status value sent again after a request */
    int amount;

    /** Selects the action of the action button (-20, -21 or -22) */
    int errorCode;

    /**
     * TroopPanel class constructor
     * 
     * @param context the context
     */
    public TroopPanel(final Context context) {
        // loadData fills the fields that refreshTexts and refreshDetail read, so it must run
        // before the content view is built.
        super(context, null);
        setTitleRes(StringIds2.panelTitle);
        loadData();
        build();
    }

    /**
     * Refreshes the contents of the TextViews
     */
    private void refreshTexts() {
        titleText.setText(summary.getUserName());
        subtitleText.setText(summary.getSessionToken());
        detailText.setText(summary.getServerAddress());
    }

    /**
     * Open login-reward dialog
     */
    protected static void openLoginReward() {
        LoginRewardManager.getInstance().refresh();
    }

    /**
     * Open gift dialog
     */
    protected static void openGiftPage() {
        GameUiProvider.getInstance().getScreen().start();
    }

    /**
     * Loads the data from the NetManager
     */
    private void loadData() {
        // loading data for the info panel:
        final BattleStatusResponse status = (BattleStatusResponse) NetManager.getInstance().getResponse(3202);

        // All fields come from the cached 3202 response; refresh calls this again after a new 3202
        // has arrived.
        summary = status.getAccountInfo();
        mode = status.getStatusType();
        amount = status.getStatus();
        armyInfo = status.getItemList();
        errorCode = status.getExtraFlag();
    }

    /**
     * Refresh the detail panel
     */
    final void refreshDetail() {
        // Mode 0 hides the detail area and leaves its old child in place; other modes replace the
        // child.
        if (mode == 0) {
            detailContainer.setVisibility(View.GONE);
        } else {
            detailContainer.setVisibility(View.VISIBLE);
            // The previous detail view is detached first; reused views such as actionView and the
            // lists can only be added when they have no parent.
            detailContainer.removeAllViewsInLayout();
            View view = null;
            switch (mode) {
                case 1: {
                    view = View.inflate(getContext(), LayoutIds2.infoLayout, null);
                    final ViewGroup container = (ViewGroup) view.findViewById(ViewIds.infoContainer);
                    final List items = armyInfo.getItems();
                    // One row is inflated per text entry; an empty item list leaves only the
                    // cursor text.
                    for (int i = 0; i < items.size(); i++) {
                        final TextView text = (TextView) View.inflate(getContext(), LayoutIds2.infoRowLayout, null);
                        text.setText(((TextEntry) items.get(i)).text);
                        container.addView(text);
                    }
                    final TextView text = (TextView) view.findViewById(ViewIds.infoText);
                    text.setText(armyInfo.getCursor());
                }
                break;
                case 2: {
                    // A new listener is set on each refresh, but it reads errorCode at click time,
                    // so the action follows the latest code.
                    final RewardClickListener listener = new RewardClickListener(this);
                    if (actionView == null) {
                        actionView = View.inflate(getContext(), LayoutIds2.actionLayout, null);
                    }
                    view = actionView;
                    final Button button = (Button) view.findViewById(ViewIds.actionButton);
                    button.setOnClickListener(listener);
                    // Codes other than -20, -21 and -22 leave the button text as it was.
                    switch (errorCode) {
                        case -20:
                            button.setText(StringIds2.requestText);
                            break;
                        case -21:
                            button.setText(StringIds2.giftText);
                            break;
                        case -22:
                            button.setText(StringIds2.loginRewardText);
                            break;
                    }
                }
                break;
                case 3:
                    // Each list is created once and reused; notifyDataSetChanged then reloads its
                    // entries from the current 3202 response.
                    if (primaryList == null) {
                        primaryList = createList(3);
                    }
                    ((TroopListAdapter) primaryList.getAdapter()).notifyDataSetChanged();
                    view = primaryList;
                    break;
                case 4:
                    if (secondaryList == null) {
                        secondaryList = createList(4);
                    }
                    ((TroopListAdapter) secondaryList.getAdapter()).notifyDataSetChanged();
                    view = secondaryList;
                    break;
                default:
                    // show nothing
                    view = new View(getContext());
                    view.setVisibility(View.GONE);
                    break;
            }
            detailContainer.addView(view);
        }
    }

    /**
     * Creates a list with a new {@link TroopListAdapter} and adds the listener
     * 
     * @param mode the detail mode passed to the {@link TroopListAdapter}
     * @return the new list
     */
    private ListView createList(final int mode) {
        final ListView listView = ListViewFactory.createEmptyListView();
        // troopAdapter is replaced by each new list, so it refers to the adapter of the list
        // created last.
        final ListAdapter adapter = troopAdapter = new TroopListAdapter(getContext(), mode, new ItemSelectForwarder(this));
        listView.setAdapter(adapter);
        return listView;
    }

    /**
     * Sends the request for the selected entry
     * 
     * @param id the entry id
     */
    final protected void requestTroop(final int id) {
        GameActivity.activeInstance.showOverlay();
        final CityUpgrade zoom = (CityUpgrade) NetManager.getInstance().getResponse(1604);
        // The id is written into the cached 1604 object before type 1604 is requested;
        // TroopCallback hides the overlay later.
        zoom.value = id;
        NetManager.getInstance().request(new TroopCallback(this), GameActivity.activeInstance, new int[] { 1604 });
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    /**
     * Sends a status request for the selected option
     * 
     * @param id the option id
     */
    final protected void requestOperation(final int id) {
        GameActivity.activeInstance.showOverlay();
        final BattleStatusResponse status = (BattleStatusResponse) NetManager.getInstance().getResponse(3202);
        // The option value becomes the battle id of the cached 3202 object; only 3202 is requested
        // and RefreshCallback reloads the page.
        status.setBattleId(id);
        NetManager.getInstance().request(new RefreshCallback(this), GameActivity.activeInstance, new int[] { 3202 });
    }

    /**
     * Refresh the page
     */
    @Override
    public final void refresh() {
        loadData();
        // The adapter exists only after createContentView has run, so it is checked before use.
        if (buttonAdapter != null) {
            buttonAdapter.notifyDataSetChanged();
        }
        refreshTexts();
        refreshDetail();
    }

    /**
     * Requests dialog
     */
    final protected void requestDialog() {
        GameActivity.activeInstance.showOverlay();
        // The overlay stays shown until DialogCallback receives type 721.
        NetManager.getInstance().request(new DialogCallback(this), GameActivity.activeInstance, new int[] { 721 });
    }

    @Override
    public final void onTransitionEnd() {
        // do nothing
    }

    /**
     * Create the content view
     * 
     * @return The view
     */
    @Override
    public final View createContentView() {
        final View view = View.inflate(getContext(), LayoutIds2.mainPanelLayout, null);

        listContainer = (ViewGroup) view.findViewById(ViewIds.listHolder);
        final ListView listView = ListViewFactory.createEmptyListView();
        final ListAdapter adapter = buttonAdapter = new ButtonListAdapter(getContext(), new QuantityForwarder(this));
        listView.setAdapter(adapter);
        listContainer.addView(listView);

        titleText = (TextView) view.findViewById(ViewIds.userNameView);
        subtitleText = (TextView) view.findViewById(ViewIds.sessionView);
        detailText = (TextView) view.findViewById(ViewIds.serverView);
        // Texts and detail are filled right away from the data loaded in the constructor.
        refreshTexts();

        detailContainer = (ViewGroup) view.findViewById(ViewIds.troopContainer);
        refreshDetail();

        return view;
    }
}
