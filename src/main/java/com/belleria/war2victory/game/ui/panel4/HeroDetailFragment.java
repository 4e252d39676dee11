/*
 * Bottom-bar page that shows one hero's details from the cached packet 1802, a list of usable
 * items, and the player's coins from packet 206 in a footer. Item actions from HeroDetailAdapter
 * or HeroDetailDialog send packet 720 with this page as listener. On success onResult requests
 * packets 1802, 206 and 719 together; when 719 answers, the overlay is hidden and refresh rereads
 * the cached packets into the views. refresh dereferences adapter and goldView, so it must only
 * run after createContentView and createFooterView have set them.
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
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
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

public final class HeroDetailFragment extends BottomBarPage implements ResultListener, BitmapCallback, HandlerSetter {
    private ImageView portrait;
    private TextView nameView;
    private TextView levelView;
    private TextView goldView;
    private ListView skillList;
    private Context context;
    private BuildingPacket hero;
    private HeroDetailAdapter adapter;

    public HeroDetailFragment(Context c, BasePage parent) {
        super(c, parent);
        context = c;

        setTitleRes(StringIds2.heroDetailTitle);
        setResultCode(10);

        build();
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        portrait.setImageBitmap(bitmap);
    }

    @Override
    public final void onResult(NetRequest request) {
        // 720 answers an item use, 719 the follow-up sync
        if (request.messageType == 720) {
            // Success: the sync list packet is tagged with id 24, and unit detail, game state and
            // sync data are requested in one send. The overlay stays up until the 719 reply
            // arrives.
            if (request.resultCode == 1) {
                SyncListPacket syncPacket = (SyncListPacket) NetManager.getInstance().getPacket(719);
                syncPacket.setId(24);

                NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]
                        {1802, 206, 719});
            } else {
                // Failure: the server's error text is shown and the overlay is dropped here,
                // because no further request follows.
                TextDialog td = new TextDialog(getContext(), request.errorMessage);
                PanelManager.show(getContext(), td);
                GameActivity.activeInstance.hideOverlay();
            }
        } else if (request.messageType == 719) {
            // The overlay is hidden whatever the result. Views are reloaded only when the sync
            // succeeded, so a failed sync leaves the previous values on screen.
            GameActivity.activeInstance.hideOverlay();
            if (request.resultCode == 1) {
                refresh();
            }
        }
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        // Hands the hero packet to the handler, as the HandlerSetter contract requires.
        handler.handle(hero);
    }

    @Override
    public final View createFooterView() {
        // The inflated footer's coin view is kept in goldView so that refresh can rewrite it
        // later. The coins are formatted by GameUtils.formatNumberWithCommas.
        final ViewGroup view = (ViewGroup) android.view.View.inflate(context, LayoutIds2.coinsFooter, null);
        goldView = (TextView) view.findViewById(ViewIds.coinsText);

        final GameStatePacket packet =
                (GameStatePacket) NetManager.getInstance().getPacket(206);
        goldView.setText(GameUtils.formatNumberWithCommas(packet.coins));

        return view;
    }

    @Override
    public final void refresh() {
        // The item list is rebound first. Then packet 1802, which the success path of onResult
        // re-requested, is reread so the views show the values after the item use.
        adapter.notifyDataSetChanged();

        UnitDetailPacket detailPacket =
                (UnitDetailPacket) NetManager.getInstance().getPacket(1802);
        UnitInfo detail = detailPacket.unit;

        // The field names do not match the views. nameView is the unitCountText view and shows
        // morale; levelView is the unitBonusText view and shows power.
        nameView.setText(String.valueOf(detail.morale));
        // A power of zero or less shows the no-bonus string instead of a number; createContentView
        // applies the same rule.
        if (detail.power > 0) {
            levelView.setText(String.valueOf(detail.power));
        } else {
            levelView.setText(StringIds2.noBonusText);
        }

        final GameStatePacket packet =
                (GameStatePacket) NetManager.getInstance().getPacket(206);
        // Coins come from packet 206, which is also re-requested after a successful use.
        goldView.setText(GameUtils.formatNumberWithCommas(packet.coins));
    }

    @Override
    public final View createContentView() {
        final BitmapCache dataManager = BitmapCache.getInstance();
        final LinearLayout view = (LinearLayout) android.view.View.inflate(context, LayoutIds2.heroDetailContent, null);

        // The local titleView and levelView show the name and level once and are not kept. The
        // fields nameView and this.levelView are the ones refresh rewrites; the local levelView
        // shadows the field, hence the explicit this on the field.
        final TextView titleView = (TextView) view.findViewById(ViewIds.unitNameText);
        final TextView levelView = (TextView) view.findViewById(ViewIds.unitLevelText);
        nameView = (TextView) view.findViewById(ViewIds.unitCountText);
        this.levelView = (TextView) view.findViewById(ViewIds.unitBonusText);
        portrait = (ImageView) view.findViewById(ViewIds.unitPortrait);

        UnitDetailPacket detailPacket =
                (UnitDetailPacket) NetManager.getInstance().getPacket(1802);
        UnitInfo detail = detailPacket.unit;

        titleView.setText(detail.name);
        // The level is inserted into the levelFormat string resource.
        levelView.setText(String.format(context.getString(StringIds2.levelFormat), detail.level));
        nameView.setText(String.valueOf(detail.morale));
        if (detail.power > 0) {
            this.levelView.setText(String.valueOf(detail.power));
        } else {
            this.levelView.setText(StringIds2.noBonusText);
        }

        // The cache is asked for the portrait keyed by rank. A non-null result is used at once;
        // otherwise the default portrait is shown until onBitmapLoaded is called.
        final Bitmap bitmap = dataManager.loadImageByKey(detail.rank, 0, this);
        if (bitmap != null) {
            portrait.setImageBitmap(bitmap);
        } else {
            portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
        }

        skillList = (ListView) view.findViewById(ViewIds.heroDetailItemList);
        // The adapter gets this fragment as owner, so its item requests report back to onResult.
        adapter = new HeroDetailAdapter(this, getContext());
        skillList.setAdapter(adapter);

        return view;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
