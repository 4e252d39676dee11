/*
 * Holds the detail tab's views and fills them in bind from three packets that NetManager keeps
 * under request ids 513, 501 and 206. The portrait depends on the game state's motto field: when
 * it is empty, a bundled default drawable is shown; otherwise the image comes from BitmapCache
 * with the tab as callback. The name and position come from the entry list record whose id equals
 * the game state's worldId, and fields of the city detail packet fill the remaining texts and
 * icons.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class DetailViewHolder {
    Button attackButton;
    TextView attackText;
    Button closeButton;
    TextView countText;
    Button detailButton;
    Button dialogButton;
    TextView defenseText;
    TextView hpLabelText;
    TextView hpText;
    Button infoButton;
    TextView levelText;
    Button moveButton;
    TextView nameText;
    ImageView portrait;
    TextView positionText;
    TextView rateText;
    Button requestButton;
    Button sendButton;
    /**
     * Supplies the context for color lookups and acts as the bitmap callback for the portrait.
     */
    final DetailTab tab;
    ImageView terrainIcon;
    ImageView typeIcon;

    DetailViewHolder(DetailTab tab) {
        this.tab = tab;
    }

    /**
     * All view fields must already be set, and all three packets must be present in NetManager, or
     * this throws.
     */
    public final void bind() {
        CityDetailPacket cityDetail = (CityDetailPacket) NetManager.getInstance().getRequest(513);
        EntryListPacket entryList = (EntryListPacket) NetManager.getInstance().getRequest(501);
        GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getRequest(206);
        if (TextUtils.isEmpty(gameState.motto)) {
            this.portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
        } else {
            // A non-null result is shown at once. On null the portrait is left as it is here, and
            // the tab, which is passed as the callback, sets it in onBitmapLoaded.
            Bitmap loadImage = BitmapCache.getInstance().loadImage(gameState.motto, 10, this.tab);
            if (loadImage != null) {
                this.portrait.setImageBitmap(loadImage);
            }
        }
        // Scans all count entries without stopping, so if several records share the id, the last
        // one wins. If none match, name and position keep their earlier text.
        for (int i = 0; i < entryList.count; i++) {
            if (gameState.worldId == ((EntryRecord) entryList.entries.get(i)).id) {
                this.nameText.setText(((EntryRecord) entryList.entries.get(i)).name);
                // Shows count and price in brackets; for example, count 12 and price 34 give
                // "[12,34]".
                this.positionText.setText("[" + ((EntryRecord) entryList.entries.get(i)).count + "," + ((EntryRecord) entryList.entries.get(i)).price + "]");
            }
        }
        this.attackText.setText(GameUtils.formatNumberWithCommas(cityDetail.defense));
        this.defenseText.setText(GameUtils.formatNumberWithCommas(cityDetail.status));
        this.hpText.setText(GameUtils.formatNumberWithCommas(cityDetail.gold));
        // Zero or negative gold colors the value and its label with emptyValue, and positive gold
        // uses normalValue. Both branches set both colors, so a later bind with positive gold
        // restores the normal color.
        if (cityDetail.gold <= 0) {
            this.hpText.setTextColor(this.tab.context.getResources().getColor(ColorIds.emptyValue));
            this.hpLabelText.setTextColor(this.tab.context.getResources().getColor(ColorIds.emptyValue));
        } else {
            this.hpText.setTextColor(this.tab.context.getResources().getColor(ColorIds.normalValue));
            this.hpLabelText.setTextColor(this.tab.context.getResources().getColor(ColorIds.normalValue));
        }
        // storage, and wood below, are used as indexes into carrierIds. A value outside the
        // array's range throws ArrayIndexOutOfBoundsException.
        this.terrainIcon.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.carrierIds[cityDetail.storage]));
        this.levelText.setText(new StringBuilder().append(cityDetail.count).toString());
        this.typeIcon.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.carrierIds[cityDetail.wood]));
        this.countText.setText(new StringBuilder().append(cityDetail.reserved2).toString());
        // Shows queue followed by a percent sign; for example, 25 gives "25%".
        this.rateText.setText(new StringBuilder().append(cityDetail.queue).append("%").toString());
    }
}
