/*
 * Shows a bottom-bar detail page for the map entry held in cached packet 307, choosing one of
 * three layouts: level 50 or above, an untitled stronghold, or a titled city. createContentView
 * records that choice in viewMode and fills the text views. createFooterView shows footer buttons
 * from the entry's action codes. refresh re-reads the packet and updates views in place while the
 * mode stays the same, otherwise rebuilds both views. onResult reacts to server replies by message
 * type, hiding the overlay and opening a follow-up page or text dialog; the package-private fields
 * let the click listener classes read this page's state.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.c.b.listpacket.Detail;
import com.belleria.war2victory.c.b.listpacket.MixedPacket;
import com.belleria.war2victory.c.b.listpacket.PairPacket;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message2.RangePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.PositionMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.panel2.TablePage;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.game.ui.allocation.AssaultResultTab;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;

/**
 * 城市/据点/王城详情面板
 */
public final class CityDetailView extends BottomBarPage implements ResultListener,
		com.belleria.war2victory.io.BitmapCallback, HandlerSetter {

	// 底部选项
	private Button btnMain, btnRecruit, btnMove, btnAttack, btnDefend, btnSpy, btnBuild,
			btnRepair;

	/**
	 * Extra footer buttons; updateButtons hides them all and shows them again only for action
	 * codes 6, 7 and 9.
	 */
	private Button btnSecondary, btnExtra, btnReport;

	// 内容面板
	// 图片
	private ImageView imgPicture;

	// 名称
	TextView txtName;

	/**
	 * Assigned only when a city layout is inflated; bindDetails fills it from cityData.createTime
	 * with comma grouping.
	 */
	private TextView txtCoords;

	// 占有者
	TextView txtOwner;

	/**
	 * Shows the profile name (plus a count suffix when profile.count > 0) at level 50 or above,
	 * and the guild below that.
	 */
	private TextView txtPopulation;

	// 城市类型
	private TextView txtType;

	// 详情 按钮
	private Button btnDetail;

	/**
	 * Made visible by bindDetails for gender 7, or when the signature is empty or the level is
	 * below 50; it gets a click listener only in the level 50 layout.
	 */
	private Button btnEnter;

	/**
	 * Shown with a ConfirmListener only for a titled entry that is not the player's region and
	 * whose gender is neither 6 nor 7.
	 */
	private Button btnJoin;

	/**
	 * Shown with an ExecuteListener only when the signature is non-empty and the level is 50 or
	 * above.
	 */
	private Button btnLeave;

	/**
	 * Assigned only in the level 50 layout and otherwise left at its previous value, possibly
	 * null, which is why bindDetails checks it before use.
	 */
	private Button btnTrade;

	// 据点提示说明
	private TextView txtStatus;

	// 描述
	private TextView txtDescription;

	// 当前界面的显示模式，见 computeViewMode
	private byte viewMode;

	/**
	 * Reused by buildTitle and cleared at the start of each call, so a returned title must be
	 * taken as a String before the next call.
	 */
	private final StringBuilder textBuffer = new StringBuilder();

	// 当前据点详情
	Detail cityData;

	// 交给消息处理器填充的数据
	final PositionMessage troopFormation;

	/**
	 * Packet 307 must already be cached as a MixedPacket with info.detail set; otherwise the cast
	 * or the chained reads fail here.
	 */
	public CityDetailView(Context context, BasePage host) {
		super(context, host);
		this.setRecordId(60);
		this.troopFormation = new PositionMessage();

		NetManager manager = NetManager.getInstance();
		MixedPacket mixedPacket = (MixedPacket) manager.getPacket(307);
		this.cityData = mixedPacket.info.detail;

		this.build();
	}

	/**
	 * Builds "<level text>[gold,silver] (<camp label><camp>)"; for gold 12, silver 34 and camp 3
	 * the result is "<level text>[12,34] (<camp label>3)".
	 */
	private String buildTitle(int resId) {
		textBuffer.delete(0, textBuffer.length());
		textBuffer.append(this.getContext().getResources().getText(resId));
		textBuffer.append("[");
		textBuffer.append(cityData.gold);
		textBuffer.append(",");
		textBuffer.append(cityData.silver);
		textBuffer.append("] (" + this.getContext().getString(StringIds2.campLabel));
		textBuffer.append(cityData.camp);
		textBuffer.append(")");
		return textBuffer.toString();
	}

	/**
	 * 更新当前据点的状态说明
	 */
	private void updateStatus(Detail detail) {
		// For kind 2 the status line is hidden and the title uses the entry's own names, e.g.
		// firstName "A", gold 12, silver 34, score 9 gives "A[12,34](9)".
		if (detail.kind == 2) {
			this.txtStatus.setVisibility(View.GONE);
			this.setTitle(detail.firstName + "[" + detail.gold + "," + detail.silver + "](" + detail.score + ")");
			this.txtDescription.setText(detail.lastName);
		} else {
			this.txtStatus.setVisibility(View.VISIBLE);
			// Levels 0, 6 and 7 set title and description but leave the status text as it was; a
			// level outside 0 to 9 changes nothing but the status visibility.
			switch (detail.level) {
			case 0:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel0));
				this.txtDescription.setText(StringIds2.strongholdDesc0);
				break;
			case 1:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel1));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc1);
				break;
			case 2:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel2));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc2);
				break;
			case 3:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel3));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc3);
				break;
			case 4:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel4));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc4);
				break;
			case 5:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel5));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc5);
				break;
			case 6:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel6));
				this.txtDescription.setText(StringIds2.strongholdDesc6);
				break;
			case 7:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel7));
				this.txtDescription.setText(StringIds2.strongholdDesc7);
				break;
			case 8:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel8));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc8);
				break;
			case 9:
				this.setTitle(this.buildTitle(StringIds2.strongholdLevel9));
				this.txtStatus.setText(this.formatTroops());
				this.txtDescription.setText(StringIds2.strongholdDesc9);
				break;
			}
		}
	}

	/**
	 * Resolves a string resource to a plain String for String.format in formatTroops.
	 */
	private String getStringRes(int resId) {
		return this.getContext().getResources().getText(resId).toString();
	}

	/**
	 * Level 50 or above gives mode 2 regardless of title; below that an empty title gives 0
	 * (stronghold) and any other title gives 1. For example, level 3 with title "" gives 0.
	 */
	private byte computeViewMode() {
		if (cityData.level >= 50) {
			return 2;
		} else {
			return TextUtils.isEmpty(cityData.title) ? (byte) 0 : (byte) 1;
		}
	}

	/**
	 * 绑定城市详细数据
	 */
	private void bindDetails() {
		// Packet 206 supplies the player's region, compared with the entry's title to decide which
		// buttons apply.
		GameStatePacket statePacket = (GameStatePacket) NetManager.getInstance().getPacket(206);

		this.txtName.setText(cityData.title);
		this.txtCoords.setText(GameUtils.formatNumberWithCommas(cityData.createTime));

		// The branches are tested in order, so the gender 6 and 7 cases are reached only for a
		// non-empty title that differs from the region. Detail, enter, join and leave are only
		// ever made visible here, never hidden.
		if (cityData.title.length() == 0 || statePacket.region.equals(cityData.title)) {
			this.btnDetail.setVisibility(View.VISIBLE);

			if (this.btnTrade != null) {
				this.btnTrade.setVisibility(View.VISIBLE);
			}
		} else if (cityData.title.length() != 0 && cityData.gender == 6) {
			this.btnDetail.setVisibility(View.VISIBLE);

			if (this.btnTrade != null) {
				this.btnTrade.setVisibility(View.GONE);
			}
		} else if (cityData.gender == 7) {
			// For gender 7 the name and coordinate fields are masked with "--" even though they
			// were just filled.
			this.txtName.setText("--");
			this.txtCoords.setText("--");

			this.btnDetail.setVisibility(View.VISIBLE);
			this.btnEnter.setVisibility(View.VISIBLE);

			if (this.btnTrade != null) {
				this.btnTrade.setVisibility(View.GONE);
			}
		} else if (cityData.title.length() != 0) {
			this.btnJoin.setVisibility(View.VISIBLE);
			this.btnJoin.setOnClickListener(new ConfirmListener(this));

			if (this.btnTrade != null) {
				this.btnTrade.setVisibility(View.VISIBLE);
			}
		}

		// Both signature and title must be non-null, since equals and length are called on them
		// directly.
		if (cityData.signature.equals("")) {
			this.txtOwner.setText("--");
		} else {
			this.txtOwner.setText(cityData.signature);
		}

		// Enter and leave are mutually exclusive here: leave appears only for a signed entry at
		// level 50 or above.
		if (cityData.signature.equals("") || cityData.level < 50) {
			this.btnEnter.setVisibility(View.VISIBLE);
		} else {
			this.btnLeave.setVisibility(View.VISIBLE);
			this.btnLeave.setOnClickListener(new ExecuteListener(this));
		}

		// With profile name "X" and a positive count the text becomes "X(<count suffix>)"; with a
		// count of 0 it is just "X".
		if (cityData.level >= 50) {
			if (cityData.profile.count > 0) {
				this.txtPopulation.setText(cityData.profile.name
						+ "("
						+ this.getContext().getResources().getText(StringIds2.profileCountSuffix)
								.toString() + ")");
			} else {
				this.txtPopulation.setText(cityData.profile.name);
			}
		} else {
			this.txtPopulation.setText(cityData.guild);
		}

		// Races 1 to 11 map to type labels; any other race leaves txtType unchanged.
		switch (cityData.race) {
		case 1:
			this.txtType.setText(StringIds2.cityType1);
			break;
		case 2:
			this.txtType.setText(StringIds2.cityType2);
			break;
		case 3:
			this.txtType.setText(StringIds2.cityType3);
			break;
		case 4:
			this.txtType.setText(StringIds2.cityType4);
			break;
		case 5:
			this.txtType.setText(StringIds2.cityType5);
			break;
		case 6:
			this.txtType.setText(StringIds2.cityType6);
			break;
		case 7:
			this.txtType.setText(StringIds2.cityType7);
			break;
		case 8:
			this.txtType.setText(StringIds2.cityType8);
			break;
		case 9:
			this.txtType.setText(StringIds2.cityType9);
			break;
		case 10:
			this.txtType.setText(StringIds2.cityType10);
			break;
		case 11:
			this.txtType.setText(StringIds2.cityType11);
			break;
		}
	}

	/**
	 * Resets the footer to a known state on every call: main visible, all others hidden.
	 * Visibility is then rebuilt only from the current cityData, so a refresh can both add and
	 * remove buttons.
	 */
	private void updateButtons() {
		// 更新底部栏
		this.btnRecruit.setVisibility(View.GONE);
		this.btnMove.setVisibility(View.GONE);
		this.btnAttack.setVisibility(View.GONE);
		this.btnDefend.setVisibility(View.GONE);
		this.btnSpy.setVisibility(View.GONE);
		this.btnBuild.setVisibility(View.GONE);
		this.btnRepair.setVisibility(View.GONE);
		this.btnReport.setVisibility(View.GONE);

		this.btnExtra.setVisibility(View.GONE);
		this.btnMain.setVisibility(View.VISIBLE);
		this.btnSecondary.setVisibility(View.GONE);

		if (TextUtils.isEmpty(cityData.title)) {
			switch (cityData.level) {
			case 0:
			case 6:
				this.btnRecruit.setVisibility(View.VISIBLE);
				break;
			}
		}

		// 按服务器下发的可用操作逐个显示按钮
		byte[] actionCodes = cityData.avatar;
		// Each byte in avatar is one allowed action; code 3 and unknown codes show nothing, and
		// duplicates are harmless. Order matters for code 6, which checks whether code 5 already
		// showed btnBuild: at level 10, [5,6] hides btnSecondary while [6,5] shows it.
		for (int index = 0; index < actionCodes.length; index++) {
			if (actionCodes[index] == 0) {
				this.btnMove.setVisibility(View.VISIBLE);
			} else if (actionCodes[index] == 1) {
				this.btnAttack.setVisibility(View.VISIBLE);
			} else if (actionCodes[index] == 2) {
				this.btnDefend.setVisibility(View.VISIBLE);
			} else if (actionCodes[index] == 4) {
				this.btnRepair.setVisibility(View.VISIBLE);
			} else if (actionCodes[index] == 5) {
				this.btnBuild.setVisibility(View.VISIBLE);
				// This replaces the NoopClickListener set in createFooterView; the listener chosen
				// depends on whether the level is 50 or above.
				if (cityData.level >= 50) {
					this.btnBuild.setOnClickListener(new ResetTargetListener(this));
				} else {
					this.btnBuild.setOnClickListener(new DispatchListener(this));
				}
			} else if (actionCodes[index] == 6) {
				if (this.btnBuild.getVisibility() == View.VISIBLE && cityData.level < 50) {
					this.btnSecondary.setVisibility(View.GONE);
				} else {
					this.btnSecondary.setVisibility(View.VISIBLE);
				}
				this.btnSecondary.setOnClickListener(new DeployFourListener(this));
			} else if (actionCodes[index] == 7) {
				this.btnExtra.setVisibility(View.VISIBLE);
				this.btnExtra.setOnClickListener(new DeployFiveListener(this));
			} else if (actionCodes[index] == 8) {
				this.btnSpy.setVisibility(View.VISIBLE);
				this.btnSpy.setOnClickListener(new ShowDetailListener(this));
			} else if (actionCodes[index] == 9) {
				this.btnReport.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 格式化出征的部队
	 */
	private String formatTroops() {
		// Maps def 0 to 3 to a state label, keeping a single space for other values, then formats
		// that label with spd.
		String status = " ";
		switch (cityData.def) {
		case 0:
			status = this.getStringRes(StringIds2.troopState0);
			break;
		case 1:
			status = this.getStringRes(StringIds2.troopState1);
			break;
		case 2:
			status = this.getStringRes(StringIds2.troopState2);
			break;
		case 3:
			status = this.getStringRes(StringIds2.troopState3);
			break;
		}
		return String.format(this.getContext().getResources().getText(StringIds2.troopStatusFormat)
				.toString(), status, cityData.spd);
	}

	// ///////////////////////////////////////////////////////////////
	// 实现BitmapCallback接口
	// ///////////////////////////////////////////////////////////////

	@Override
	public final void onBitmapLoaded(Bitmap bitmap) {
		// Called when an image requested through BitmapCache in createContentView was not returned
		// immediately.
		this.imgPicture.setImageBitmap(bitmap);
	}

	// ///////////////////////////////////////////////////////////////
	// 实现ResultListener接口
	// ///////////////////////////////////////////////////////////////

	@Override
	public final void onResult(NetRequest response) {
		// Replies 909 and 1020 form a chain: 909 sends the cached 1020 request with energy 1, and
		// the 1020 reply opens a TabbedPanel. Every other handled type first hides the overlay.
		switch (response.messageType) {
		case 909: {
			// The outgoing request is the cached packet 1020 itself, changed in place before it is
			// sent.
			PlayerStatusMessage request = (PlayerStatusMessage) NetManager.getInstance().getPacket(1020);
			request.setEnergy(1);
			NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { request.messageType });
			break;
		}
		case 1020: {

			GameActivity.activeInstance.hideOverlay();

			TabbedPanel page = new TabbedPanel(GameActivity.activeInstance);

			page.show();

			break;
		}

		case 960: {
			GameActivity.activeInstance.hideOverlay();

			// Any result other than 1 just hides the overlay with no message.
			if (response.resultCode == 1) {

				TablePage page = new TablePage(GameActivity.activeInstance,
						this, cityData.rankPoint);
				page.show();
			}
			break;
		}

		case 1113: {
			GameActivity.activeInstance.hideOverlay();

			// 错误提示
			if (response.resultCode == -1) {
				// On failure the message is read from the cached 1113 packet rather than from the
				// response object.
				RangePacket rangePacket = (RangePacket) NetManager.getInstance().getPacket(1113);
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						rangePacket.errorMessage));

			} else if (response.resultCode == 1) {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						StringIds2.markPositionSuccess));

				// Redraws the world-map tile keyed by the same gold and silver pair shown in the
				// title, so the change appears on the map.
				GameActivity.activeInstance.getGameSession().getWorldMap()
						.refreshTile(cityData.gold, cityData.silver);
			}
			break;
		}

		case 1134: {
			GameActivity.activeInstance.hideOverlay();

			if (response.resultCode == 1) {
				ToolsBarPanel.getInstance().refreshItem(7);

				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						StringIds2.applySuccess));
			} else {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						response.errorMessage));
			}
			break;
		}

		case 1217: {
			GameActivity.activeInstance.hideOverlay();

			if (response.resultCode == 1) {
				AssaultResultTab page = new AssaultResultTab(this.getContext(), this);
				page.show();
			} else {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						response.errorMessage));
			}
			break;
		}

		case 1404: {
			// The response is cast to PairPacket, so a 1404 reply of any other class fails here;
			// result codes other than 1 and -1 show nothing.
			PairPacket pairPacket = (PairPacket) response;
			GameActivity.activeInstance.hideOverlay();

			if (pairPacket.resultCode == 1) {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						StringIds2.challengeSent));

			} else if (pairPacket.resultCode == -1) {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						pairPacket.errorMessage));
			}

			break;
		}

		case 2102: {
			// The response is cast to PlayerInfoPacket; on success GeneralInfoPage is opened with
			// mode byte 3.
			PlayerInfoPacket playerInfo = (PlayerInfoPacket) response;

			GameActivity.activeInstance.hideOverlay();

			if (playerInfo.resultCode == 1) {
				GeneralInfoPage page = new GeneralInfoPage(GameActivity.activeInstance,
						this, (byte) 3);
				page.show();
			} else {
				PanelManager.show(this.getContext(), new TextDialog(this.getContext(),
						playerInfo.errorMessage));
			}
			break;
		}
		}
	}

	// ///////////////////////////////////////////////////////////////
	// 实现HandlerSetter接口
	// ///////////////////////////////////////////////////////////////

	@Override
	public final void setHandler(MessageHandler handler) {
		// Lets the handler fill troopFormation, the one PositionMessage created in the
		// constructor.
		handler.handle(this.troopFormation);
	}

	// ///////////////////////////////////////////////////////////////
	// 覆写BottomBarPage类
	// ///////////////////////////////////////////////////////////////

	@Override
	public final View createFooterView() {
		// Listeners set here are defaults; updateButtons then replaces those for build, secondary,
		// extra and spy according to the action codes. It must run last, after every button field
		// is assigned.
		ViewGroup parent = (ViewGroup) (View.inflate(this.getContext(), LayoutIds2.cityDetailFooter, null));
		parent.setVisibility(View.VISIBLE);

		this.btnMain = (Button) parent.findViewById(ViewIds.cityDetailMain);
		this.btnRecruit = (Button) parent.findViewById(ViewIds.cityDetailRecruit);
		this.btnMove = (Button) parent.findViewById(ViewIds.cityDetailMove);
		this.btnAttack = (Button) parent.findViewById(ViewIds.cityDetailAttack);
		this.btnDefend = (Button) parent.findViewById(ViewIds.cityDetailDefend);
		this.btnSpy = (Button) parent.findViewById(ViewIds.cityDetailSpy);
		this.btnBuild = (Button) parent.findViewById(ViewIds.cityDetailBuild);
		this.btnRepair = (Button) parent.findViewById(ViewIds.cityDetailRepair);

		this.btnSecondary = (Button) parent.findViewById(ViewIds.cityDetailSecondary);
		this.btnExtra = (Button) parent.findViewById(ViewIds.cityDetailExtra);
		this.btnReport = (Button) parent.findViewById(ViewIds.cityDetailReport);

		this.btnMain.setOnClickListener(new SetRouteListener(this));
		this.btnRecruit.setOnClickListener(new OpenDialogListener(this));

		this.btnMove.setOnClickListener(new DeployOneListener(this));
		this.btnAttack.setOnClickListener(new DeployTwoListener(this));
		this.btnDefend.setOnClickListener(new DeployThreeListener(this));
		this.btnSpy.setOnClickListener(new IdleClickListener(this));
		this.btnBuild.setOnClickListener(new NoopClickListener(this));
		this.btnRepair.setOnClickListener(new MoveOrderListener(this));
		this.btnReport.setOnClickListener(new AttackListener(this));

		this.updateButtons();

		return parent;
	}

	@Override
	public final void refresh() {
		// Re-reads packet 307 so the page reflects the latest cached detail.
		NetManager manager = NetManager.getInstance();
		MixedPacket mixedPacket = (MixedPacket) manager.getPacket(307);
		cityData = mixedPacket.info.detail;

		byte newMode = this.computeViewMode();
		// When the mode is unchanged: mode 0 runs only updateStatus, mode 1 runs updateStatus and
		// bindDetails, mode 2 runs only bindDetails. Example: level 60 gives mode 2, so only
		// bindDetails and updateButtons run.
		if (viewMode == newMode) {
			if (cityData.level < 50) {
				this.updateStatus(cityData);
			}
			if (cityData.level >= 50 || !TextUtils.isEmpty(cityData.title)) {
				this.bindDetails();
			}
			this.updateButtons();
		} else {
			// 显示模式变化时重建内容和底部菜单
			this.setContentView(this.createContentView());
			this.setFooterView(this.createFooterView());
		}
	}

	// ///////////////////////////////////////////////////////////////
	// 覆写BottomBarPage类
	// ///////////////////////////////////////////////////////////////

	@Override
	public final void onTransitionEnd() {

	}

	@Override
	public final View createContentView() {
		ScrollView parent;
		// Stored so refresh can tell whether the layout still matches the data.
		this.viewMode = this.computeViewMode();
		if (cityData.level >= 50) {
			// 声明主界面
			parent = (ScrollView) (View.inflate(this.getContext(), LayoutIds2.cityDetail, null));

			// 注册图片
			this.imgPicture = (ImageView) parent.findViewById(ViewIds.cityDetailImage);

			// The entry is looked up by the gold and silver pair. With flag 1 its motto is
			// requested from BitmapCache; a null return leaves the image empty until
			// onBitmapLoaded runs.
			Detail mapDetail = GameActivity.activeInstance.getGameSession().getWorldMap().findDetail(
					cityData.gold, cityData.silver);

			if (mapDetail != null && mapDetail.flag == 1) {
				Bitmap bitmap = BitmapCache.getInstance().loadImage(mapDetail.motto, 10, this);
				if (bitmap != null) {
					this.imgPicture.setImageBitmap(bitmap);
				}
			} else {
				Bitmap bitmap = GameActivity.activeInstance.getGameSession().getWorldMap()
						.getDefaultImage();
				this.imgPicture.setImageBitmap(bitmap);
			}

			this.txtName = (TextView) parent.findViewById(ViewIds.cityDetailName);
			this.txtCoords = (TextView) parent.findViewById(ViewIds.cityDetailCoords);
			this.txtOwner = (TextView) parent.findViewById(ViewIds.cityDetailOwner);
			this.txtPopulation = (TextView) parent.findViewById(ViewIds.cityDetailPopulation);
			this.txtType = (TextView) parent.findViewById(ViewIds.cityDetailType);

			ImageView moveHelper = (ImageView) parent.findViewById(ViewIds.cityDetailMoveHelper);
			moveHelper.setVisibility(View.GONE);
			this.btnDetail = (Button) parent.findViewById(ViewIds.cityDetailDetail);
			// The detail button copies the current name text, set by bindDetails.
			this.btnDetail.setOnClickListener(new CopyTextListener2(this));

			this.btnEnter = (Button) parent.findViewById(ViewIds.cityDetailEnter);
			this.btnEnter.setOnClickListener(new CopyTextListener(this));

			this.btnJoin = (Button) parent.findViewById(ViewIds.cityDetailJoin);
			this.btnLeave = (Button) parent.findViewById(ViewIds.cityDetailLeave);
			this.btnTrade = (Button) parent.findViewById(ViewIds.cityDetailTrade);
			this.btnTrade.setOnClickListener(new ShowMapListener(this));
			this.txtStatus = (TextView) parent.findViewById(ViewIds.cityDetailStatus);
			this.txtDescription = (TextView) parent.findViewById(ViewIds.cityDetailDescription);
			// In this mode the title is the profile name with the bracketed pair, and updateStatus
			// is not called, so this title stays.
			this.setTitle(cityData.profile.name + "[" + cityData.gold
					+ "," + cityData.silver + "]");
			this.bindDetails();
		} else if (TextUtils.isEmpty(cityData.title)) {
			// 声明据点界面
			parent = (ScrollView) View.inflate(this.getContext(), LayoutIds2.strongholdDetail, null);

			// The stronghold layout assigns only the image, status and description views;
			// bindDetails is not called, so the city text fields are not touched.
			this.imgPicture = (ImageView) parent.findViewById(ViewIds.strongholdImage);
			this.txtStatus = (TextView) parent.findViewById(ViewIds.strongholdStatus);
			this.txtDescription = (TextView) parent.findViewById(ViewIds.strongholdDescription);
			Bitmap bitmap = GameActivity.activeInstance.getGameSession().getWorldMap()
					.getDefaultImage();
			this.imgPicture.setImageBitmap(bitmap);
			this.updateStatus(cityData);
		} else {
			// The titled-city layout attaches no click listeners to detail or enter and does not
			// assign btnTrade.
			parent = (ScrollView) (View.inflate(this.getContext(), LayoutIds2.cityDetail, null));

			this.imgPicture = (ImageView) parent.findViewById(ViewIds.cityDetailImage);

			this.txtName = (TextView) parent.findViewById(ViewIds.cityDetailName);
			this.txtCoords = (TextView) parent.findViewById(ViewIds.cityDetailCoords);
			this.txtOwner = (TextView) parent.findViewById(ViewIds.cityDetailOwner);
			this.txtPopulation = (TextView) parent.findViewById(ViewIds.cityDetailPopulation);
			this.txtType = (TextView) parent.findViewById(ViewIds.cityDetailType);

			this.txtStatus = (TextView) parent.findViewById(ViewIds.cityDetailStatus);
			this.txtDescription = (TextView) parent.findViewById(ViewIds.cityDetailDescription);

			this.btnDetail = (Button) parent.findViewById(ViewIds.cityDetailDetail);

			this.btnEnter = (Button) parent.findViewById(ViewIds.cityDetailEnter);

			this.btnJoin = (Button) parent.findViewById(ViewIds.cityDetailJoin);
			this.btnLeave = (Button) parent.findViewById(ViewIds.cityDetailLeave);

			Bitmap bitmap = GameActivity.activeInstance.getGameSession().getWorldMap()
					.getDefaultImage();
			this.imgPicture.setImageBitmap(bitmap);

			// updateStatus sets the title and description, then bindDetails fills the remaining
			// city fields and buttons.
			this.updateStatus(cityData);
			this.bindDetails();
		}

		return parent;
	}
}
