/*
 * Page showing one town's picture, name, level, three remaining values with their reductions, a
 * wheel of roster options and a footer with the player's coins and a confirm button.
 * createContentView pulls the roster packet 20001 and the unit packet 1802 from NetManager and
 * sets town, which the footer's TownInfoClickListener later reads, so the content must be built
 * before that button is used. The listener stores pendingRequest and calls setHandler, which hands
 * it to the chosen handler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.game.protocol.message.ArmyMessage;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

public final class TownInfoDialog extends BottomBarPage implements  BitmapCallback, HandlerSetter
{
    private ImageView picture;
    private TextView levelText;
    private TextView nameText;
    private TextView stockText;
    private TextView waitText;
    private TextView remainText;
    private TextView damageText;
    private TextView woundText;
    private TextView lossText;
    private BitmapCache imageLoader;
    /**
     * Kept so the confirm listener can put it in the request's page field.
     */
    BasePage host;
    /**
     * Null until createContentView takes it from packet 1802.
     */
    UnitInfo town;
    WheelView wheel;
    ArmyMessage pendingRequest;
    private Context context;
    private TextView coinsText;
    
    public TownInfoDialog(final Context context, final BasePage host) {
        super(context, host);
        this.context = context;
        this.host = host;
        this.imageLoader = BitmapCache.getInstance();
        this.setTitleRes(StringIds2.town_info_title);
        this.setResultCode(10);
        this.build();
    }
    
    /**
     * Callback for the town picture request made in createContentView; the bitmap is set directly,
     * with no redraw of anything else.
     */
    @Override
    public final void onBitmapLoaded(final Bitmap imageBitmap) {
        picture.setImageBitmap(imageBitmap);
    }
    
    @Override
    public final void setHandler(final MessageHandler handler) {
        // pendingRequest must be filled first; the confirm listener sets it right before calling
        // here.
        handler.handle(pendingRequest);
    }

	@Override
	public final void onTransitionEnd() {
		
	}

	@Override
	public final View createFooterView() {

		final ViewGroup footer = (ViewGroup) View.inflate(
				this.context, LayoutIds2.coins_footer, null);
		coinsText = (TextView) footer.findViewById(ViewIds.footer_coins);
		// The coin count comes from the cached packet 206 as it stands when the footer is built;
		// refresh does nothing, so it is not updated while the page is open.
		final GameStatePacket gameStatePacket = (GameStatePacket) NetManager
				.getInstance().getPacket(206);
		coinsText.setText(GameUtils
				.formatNumberWithCommas(gameStatePacket.coins));
		((Button) footer.findViewById(ViewIds.footer_button))
				.setOnClickListener(new TownInfoClickListener(this));
		return footer;
	}

	@Override
	public final void refresh() {

	}

	@Override
	public final View createContentView() {
		// If the roster has no row with id 22 among its first count rows, slots stays null and
		// building the label array below throws a NullPointerException.
		ArrayList slots = null;
		final RosterPacket rosterPacket = (RosterPacket) NetManager.getInstance().getPacket(20001);

		final FriendlyScrollView scrollView = (FriendlyScrollView) View.inflate(
				this.context, LayoutIds2.town_info, null);
		picture = (ImageView) scrollView.findViewById(ViewIds.town_picture);
		levelText = (TextView) scrollView.findViewById(ViewIds.town_level);
		nameText = (TextView) scrollView.findViewById(ViewIds.town_name);
		stockText = (TextView) scrollView.findViewById(ViewIds.town_stock);
		waitText = (TextView) scrollView.findViewById(ViewIds.town_wait);
		remainText = (TextView) scrollView.findViewById(ViewIds.town_remain);
		damageText = (TextView) scrollView.findViewById(ViewIds.town_damage);
		woundText = (TextView) scrollView.findViewById(ViewIds.town_wound);
		lossText = (TextView) scrollView.findViewById(ViewIds.town_loss);
		// the wheel offers the options of roster 22
		for (int i = 0; i < rosterPacket.count; ++i) {
			if (((RosterEntry) rosterPacket.rows.get(i)).rosterId == 22) {
				slots = ((RosterEntry) rosterPacket.rows.get(i)).slots;
				break;
			}
		}
		final String[] labels = new String[slots.size()];
		for (int j = 0; j < labels.length; ++j) {
			// Each member's label is itself a format string filled with its level; a label "Lv %d"
			// with level 3 gives "Lv 3".
			labels[j] = String.format(((RosterMember) slots.get(j)).label,
					((RosterMember) slots.get(j)).level);
		}
		final StringWheelModel stringWheelModel = new StringWheelModel(labels,
				(byte) 0);
		(this.wheel = (WheelView) scrollView.findViewById(ViewIds.town_wheel))
				.setModel(stringWheelModel);
		this.wheel.setScrollView(scrollView);
		final UnitDetailPacket unitDetailPacket = (UnitDetailPacket) NetManager
				.getInstance().getPacket(1802);
		this.town = unitDetailPacket.unit;
		// The picture is keyed by the town's rank with kind 0 and this dialog as callback; a null
		// return leaves the default icon until a bitmap reaches onBitmapLoaded.
		final Bitmap icon = this.imageLoader.loadImageByKey(
				this.town.rank, 0, this);
		if (icon != null) {
			this.picture.setImageBitmap(icon);
		} else {
			this.picture.setImageBitmap(BitmapLoader
					.loadBitmapById(DrawableIds.default_icon));
		}
		// levelText receives the name and nameText the formatted level.
		this.levelText.setText(this.town.name);
		final String levelFormat = this.context.getString(StringIds2.level_format);
		this.nameText.setText(String.format(levelFormat, this.town.level));
		// Each shown value is a maximum minus its raw reduction: defense 100 and rawA 30 show 70
		// here and 30 in the damage line below.
		this.stockText.setText(new StringBuilder(String.valueOf(this.town.defense
				- this.town.rawA)).toString());
		this.waitText.setText(new StringBuilder(String.valueOf(this.town.range
				- this.town.rawB)).toString());
		this.remainText.setText(new StringBuilder(String.valueOf(this.town.armor
				- this.town.rawC)).toString());
		final String damageFormat = this.context.getString(StringIds2.damage_format);
		// A reduction line is shown only when its raw value is above zero, and all three lines
		// share the damage format; zero or a negative value hides the line.
		if (this.town.rawA <= 0) {
			this.damageText.setVisibility(View.GONE);
		} else {
			this.damageText.setText(String.format(damageFormat,
					Short.valueOf(this.town.rawA)));
			this.damageText.setVisibility(View.VISIBLE);
			// invalidate asks the view to redraw with its new text.
			this.damageText.invalidate();
		}
		if (this.town.rawB <= 0) {
			this.woundText.setVisibility(View.GONE);
		} else {
			this.woundText.setText(String.format(damageFormat,
					Short.valueOf(this.town.rawB)));
			this.woundText.setVisibility(View.VISIBLE);
			this.woundText.invalidate();
		}
		if (this.town.rawC <= 0) {
			this.lossText.setVisibility(View.GONE);
		} else {
			this.lossText.setText(String.format(damageFormat,
					Short.valueOf(this.town.rawC)));
			this.lossText.setVisibility(View.VISIBLE);
			this.lossText.invalidate();
		}
		return scrollView;
	}
	
}
