/*
 * Bottom-bar page that shows a hero's name, level and portrait from packet 1802, a list of items
 * to use, and the player's coins in a footer. Item requests on packet 720 from HeroInfoAdapter or
 * HeroInfoDialog report to onResult. On success, packets 206, 1801 and 1802 are requested, and the
 * 1802 reply closes the page with navigateBack. On failure the error is shown and coins are
 * resynced, and the 719 reply then refreshes the coins and the list. The unit field is shared with
 * the adapter and the dialog, which read its id.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class HeroInfoFragment extends BottomBarPage implements ResultListener, BitmapCallback {
    private Context context;
    private BitmapCache dataManager;
    private ImageView portrait;
    private TextView nameView;
    private TextView levelView;
    private TextView goldView;
    private ListView list;
    private HeroInfoAdapter adapter;
    /**
     * Unit from packet 1802, captured in createContentView. It is package-private so that
     * HeroInfoAdapter and HeroInfoDialog can send its id.
     */
    UnitInfo unit;

    public HeroInfoFragment(Context c, BasePage parent) {
        super(c, parent);
        context = c;
        // BitmapCache instance kept for the portrait lookup in createContentView.
        dataManager = BitmapCache.getInstance();

        setTitleRes(StringIds2.heroInfoTitle);
        setResultCode(10);

        build();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        portrait.setImageBitmap(bitmap);
    }

    @Override
    public final void onResult(NetRequest request) {
        if (request.messageType == 720) {
            // Three packets are requested here. Of these replies, only the one for 1802 is acted
            // on below, by hiding the overlay and leaving the page.
            if (request.resultCode == 1) {
                NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]
                        {206,
                        1801,
                        1802});
            } else {
                // On failure the sync packet is tagged 25 and packets 206 and 719 are
                // re-requested. Meanwhile the error dialog is shown and the overlay is hidden at
                // once; the 719 reply then hides it again and refreshes.
                SyncListPacket syncPacket = (SyncListPacket) NetManager.getInstance().getPacket(719);
                syncPacket.setId(25);

                NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]
                        {206, 719});

                TextDialog td = new TextDialog(getContext(), request.errorMessage);
                PanelManager.show(getContext(), td);
                GameActivity.activeInstance.hideOverlay();
            }
        } else if (request.messageType == 719) {
            GameActivity.activeInstance.hideOverlay();
            // refresh runs here regardless of the result code, unlike in HeroDetailFragment.
            refresh();
        } else if (request.messageType == 1802) {
            GameActivity.activeInstance.hideOverlay();
            // Reached from the reply to the 1802 request sent on success, so the page closes after
            // a successful item use.
            navigateBack();
        }
    }

    @Override
    public final View createFooterView() {
        // The coin value is read before inflating. It fills the footer, and goldView is kept so
        // that refresh can update it.
        final GameStatePacket packet = (GameStatePacket) NetManager.getInstance().getPacket(206);

        final ViewGroup view = (ViewGroup) android.view.View.inflate(context, LayoutIds2.coinsFooter, null);
        goldView = (TextView) view.findViewById(ViewIds.coinsText);

        goldView.setText(GameUtils.formatNumberWithCommas(packet.coins));

        return view;
    }

    @Override
    public final void refresh() {
        // The null check lets refresh run before createContentView has built the list. goldView
        // has no such check, so the footer must exist before refresh is called.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        final GameStatePacket packet = (GameStatePacket) NetManager.getInstance().getPacket(206);
        goldView.setText(GameUtils.formatNumberWithCommas(packet.coins));
    }

    @Override
    public final View createContentView() {
        final UnitDetailPacket detailPacket = (UnitDetailPacket) NetManager.getInstance().getPacket(1802);

        final LinearLayout view = (LinearLayout) android.view.View.inflate(context, LayoutIds2.heroInfoContent, null);
        nameView = (TextView) view.findViewById(ViewIds.unitNameText);
        levelView = (TextView) view.findViewById(ViewIds.unitLevelText);
        portrait = (ImageView) view.findViewById(ViewIds.unitPortrait);

        // The unit is stored before the views are filled, so the adapter and dialog can use
        // unit.id later.
        unit = detailPacket.unit;

        nameView.setText(unit.name);

        final String s = context.getString(StringIds2.levelFormat);
        levelView.setText(String.format(s, unit.level));

        // The cached portrait keyed by rank is used if present; otherwise the default is shown
        // until onBitmapLoaded delivers the image.
        final Bitmap bitmap = dataManager.loadImageByKey(unit.rank, 0, this);
        if (bitmap != null) {
            portrait.setImageBitmap(bitmap);
        } else {
            portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
        }

        list = (ListView) view.findViewById(ViewIds.heroInfoItemList);
        adapter = new HeroInfoAdapter(this, getContext());
        list.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
