/*
 * Game-specific GameActivity. Before the base view setup runs, it fixes global settings and
 * registers three packet types with NetManager. It then supplies the pay screen factory, the
 * InitialScene menu controller and the bottom tool bar items.
 */
package com.belleria.war2victory;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.channel.InitialScene;
import com.belleria.war2victory.channel.PageItemFactory;
import com.belleria.war2victory.payment.PayTypes;
import com.belleria.war2victory.flagpackets.FlagStatePacket;
import com.belleria.war2victory.flagpackets.NamedStatePacket;
import com.belleria.war2victory.flagpackets.NoopPacket;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.ui.toolsbar.AutoToggleToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ArmyGroupToolItem;
import com.belleria.war2victory.game.ui.toolsbar.BattleToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ChallengeToolItem;
import com.belleria.war2victory.game.ui.toolsbar.FeedbackToolItem;
import com.belleria.war2victory.game.ui.toolsbar.HelpToolItem;
import com.belleria.war2victory.game.ui.toolsbar.IntelligenceToolItem;
import com.belleria.war2victory.game.ui.toolsbar.LegionCapitalToolItem;
import com.belleria.war2victory.game.ui.toolsbar.LegionSuburbsToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MailToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MapToolItem;
import com.belleria.war2victory.game.ui.toolsbar.MilitaryToolItem;
import com.belleria.war2victory.game.ui.toolsbar.RankToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ResZoneToolItem;
import com.belleria.war2victory.game.ui.toolsbar.ShortcutToolItem;
import com.belleria.war2victory.game.ui.toolsbar.TaskToolItem;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.pay.AccountToolItem;

public class GameActivityBelleria extends GameActivity {

	@Override
	protected final void initViews() {
		// These globals are set before super.initViews, so the base setup already sees them.
		// screenWidth is fixed at 1125 whatever the device width.
		GlobalConfig.screenWidth = 1125;
		GlobalConfig.soundEnabled = true;
		GlobalConfig.secretKey = PayTypes.TYPES;
		BitmapCache.retinaEnabled = false;
		
		// Registration also happens before super.initViews, so NetManager knows these packet types
		// before any base setup runs.
		NetManager.getInstance().register(new FlagStatePacket());
		NetManager.getInstance().register(new NamedStatePacket());
		NetManager.getInstance().register(new NoopPacket());
		
		super.initViews();
	}
	
	@Override
	protected final void onGameInit(GameUiProvider uiProvider) {
		// Each screen page comes from PageItemFactory, which builds one PayTabPage per requested
		// index.
		uiProvider.setScreen(new PageItemFactory());
	}

	@Override
	protected final void createMenuController() {
		// InitialScene adds message 26002 to what the session waits for and sends a 26002 request
		// when login completes.
		menuFactory = new InitialScene();
	}
	
	@Override
	protected final void registerBottomBarButtons() {
		// Seventeen items are added, each bound to this activity. bottomBar receives them in call
		// order, so moving a line changes that sequence.
		bottomBar.addItem(new MilitaryToolItem(this));
		bottomBar.addItem(new ResZoneToolItem(this));
		bottomBar.addItem(new LegionCapitalToolItem(this));
		bottomBar.addItem(new LegionSuburbsToolItem(this));
		bottomBar.addItem(new MapToolItem(this));
		bottomBar.addItem(new TaskToolItem(this));
		bottomBar.addItem(new IntelligenceToolItem(this));
		bottomBar.addItem(new ChallengeToolItem(this));
		bottomBar.addItem(new MailToolItem(this));
		bottomBar.addItem(new ShortcutToolItem(this));
		bottomBar.addItem(new ArmyGroupToolItem(this));
		bottomBar.addItem(new RankToolItem(this));
		bottomBar.addItem(new AccountToolItem(this));
		bottomBar.addItem(new HelpToolItem(this));
		bottomBar.addItem(new FeedbackToolItem(this));
		bottomBar.addItem(new AutoToggleToolItem(this));
		bottomBar.addItem(new BattleToolItem(this));
	}
}
