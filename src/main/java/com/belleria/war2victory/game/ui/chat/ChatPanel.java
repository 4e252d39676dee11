/*
 * Builds and drives the in-game chat page as a lazily created singleton, and getInstance calls
 * refresh on every access. The constructor reads the channel list cached in NetManager under
 * message 601. createContentView inflates the layout, finds the widgets and wires the small
 * listener classes, which then read and write this panel's package-private fields directly. Modes
 * 0 and 1 choose a channel, and mode 2 chooses a single named target set by setTarget. sendMessage
 * maps the mode to a VoiceMessage action and sends it through voiceRecorder once a recording has
 * prefilled the input, otherwise through a VoiceMessageSender task. The panel also observes
 * GameTimer to rotate the banner gallery.
 */
package com.belleria.war2victory.game.ui.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.feature.message.ChatItemAdapter;
import com.belleria.war2victory.game.feature.message.MessageListAdapter;
import com.belleria.war2victory.game.voice.model.VoiceMessage;
import com.belleria.war2victory.game.voice.send.VoiceMessageSender;
import com.belleria.war2victory.game.filetransfer.RecordListener;
import com.belleria.war2victory.game.filetransfer.VoicePlayer;
import com.belleria.war2victory.game.filetransfer.VoiceRecorder;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.UrlEncodedLoginPacket;
import com.belleria.war2victory.message.resource.ItemListMessage;
import com.belleria.war2victory.net.packet.text.TextPacket;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.util.ScreenLayout;

import java.util.Observable;
import java.util.Observer;

public final class ChatPanel extends BasePage implements RecordListener, Observer {

	/** 单例 */
	private static ChatPanel instance;

	/** 通知动画帧*/
	private static final int[] notifyFrames = {
			DrawableIds.notifyFrame1, DrawableIds.notifyFrame2, DrawableIds.notifyFrame3, DrawableIds.notifyFrame4,
			DrawableIds.notifyFrame3, DrawableIds.notifyFrame2 };
	/** 发送语音动画帧*/
	private static final int[] sendFrames = {
			DrawableIds.sendFrame1, DrawableIds.sendFrame2,
			DrawableIds.sendFrame3
	};
	/** 所有表情按钮id数组*/
	static final int[] faceButtonIds = { ViewIds.popupButton1,
			ViewIds.popupButton2, ViewIds.popupButton3, ViewIds.popupButton4};
	/** 工具栏id数组*/
	static final int[] toolButtonIds = { ViewIds.chatTab1, ViewIds.chatTab2,
			ViewIds.chatTab3};
	/** 主Activity*/
	Context context;
	/** 视图*/
	View rootView;
	/** 表情弹出栏*/
	PopupWindow popupWindow;
	/** 消息列表项显示控制*/
	private MessageListAdapter chatAdapter;
	/** 消息广播*/
	ChatMessageSender messageSender;
	/** 当前模式*/
	protected byte mode = 0;
	/** 曾经模式*/
	private byte lastMode = 0;
	/** 曾经发送的消息ID*/
	protected long pendingItemId = -1L;

	/**
	 * Adapter item count at the last refresh. refreshMessages compares the last visible row with
	 * lastCount - 1 to tell whether the user was at the bottom of the list.
	 */
	private int lastCount;

	/** 列表*/
	private ListView listView;
	/** 输入框*/
	protected EditText inputText;
	/** 确认按钮*/
	private Button confirmButton;
	/** 提示框*/
	private Button promptButton;
	/**
	 * Tab buttons, in toolButtonIds order. Index 2 is the tab that refreshMessages animates and
	 * clearChatLog restores.
	 */
	Button[] toolButtons;
	/** The third tab's own background, put back by clearChatLog. */
	private Drawable tabBackground;
	/**
	 * Buttons found in the popup view, one per faceButtonIds entry, all sharing one
	 * ChatToolbarClickListener.
	 */
	private Button[] faceButtons;
	/** 语音按钮*/
	private Button talkButton;
	/**
	 * Banner gallery. It is visible only while message 601 has entries, and update rotates it.
	 */
	private Gallery gallery;
	/**
	 * Dot row that mirrors the gallery's position.
	 */
	IndicationDotList dotList;
	/**
	 * Notice icon. refresh shows it only when the text of message 1901 is non-empty, and a tap on
	 * it requests that message again.
	 */
	private ImageView clearIcon;
	/**
	 * Counts GameTimer updates. update advances the banner on every sixth tick, and
	 * GalleryItemSelectedListener resets the count to 0 after a manual selection.
	 */
	int updateTick = 0;
	/**
	 * Gallery position that the next rotation shows. It wraps to 0 when it reaches the adapter
	 * count.
	 */
	int galleryIndex = 0;
	/**
	 * Hidden while the popup is open and shown again when the popup closes.
	 */
	ImageView arrowIcon;
	ChatItemAdapter galleryAdapter;
	/**
	 * Name of the private target set by setTarget. selectTab and setInputMode clear it to empty,
	 * and sendMessage copies it into senderName in mode 2.
	 */
	String pendingText;
	/**
	 * Id passed to setTarget. ChatMessageListener always passes -1.
	 */
	long targetId;
	/**
	 * Recording view. It is handed to VoiceRecorder and hidden again by onTransitionEnd.
	 */
	private View loadingView;
	/**
	 * True only when message 601 has a non-null, non-empty entries list.
	 */
	private boolean hasChannels = false;
	/**
	 * Set by onRecordFinished and cleared by ChatTextWatcher on any edit. sendMessage uses it to
	 * choose voiceRecorder over VoiceMessageSender.
	 */
	boolean prefilled = false;
	/** 宽 */
	private final int popupWidth = GameUtils.dpToPx(105.0F);
	/** 高 */
	private final int popupHeight = GameUtils.dpToPx(160.0F);
	/** X坐标*/
	final int popupX = GameUtils.dpToPx(50.0F);
	/** Y坐标*/
	final int popupY = ScreenLayout.screenShort - popupHeight - GameUtils.dpToPx(39.0F);
	/** 语音发送管理*/
	public VoiceRecorder voiceRecorder;
	/** 语音输入管理*/
	public VoicePlayer voicePlayer;
	/** 发送按钮*/
	protected Button sendButton;
	/** 最近一条语音消息的发送时间*/
	private long lastSendTime;

	/**
	 * 构造函数
	 * 
	 * @param context
	 */
	private ChatPanel(Context context) {
		// The page is created with no attribute set.
		super(context, null);
		this.context = context;

		// Message 601 must already be cached in NetManager, because it is cast and dereferenced
		// without a null check.
		ItemListMessage channels = (ItemListMessage) NetManager.getInstance().getMessage(
				601);
		hasChannels = channels.entries == null || channels.entries.isEmpty() ? false
				: true;

		chatAdapter = new MessageListAdapter(this.context);
		build();
		setPageBackgroundColor(this.context.getResources().getColor(
				ColorIds.chatBackground));
		hideHeader();
		clearPadding();

		// Starts on the public channel. selectTab and setInputMode both use confirmButton and
		// promptButton, so they need the widgets found in createContentView.
		selectTab((byte) 0);

		setInputMode((byte) 0);

		// The recorder gets the recording view, the talk button and this panel. The player is
		// built on chatAdapter so playback can work with the listed messages.
		voiceRecorder = new VoiceRecorder(loadingView, talkButton, this, this.context);
		voicePlayer = new VoicePlayer(chatAdapter);
	}

	/**
	 * Switches the list to a channel. For modes 0 and 1 it disables confirmButton, shows the
	 * channel name in the prompt and clears pendingText. For any value it records lastMode, sets
	 * the adapter's mode and scrolls to the end. Other values, such as 2, change only lastMode and
	 * the adapter, and a lastMode of 2 stops refreshMessages from animating tab 2.
	 */
	final void selectTab(byte mode) {
		lastMode = mode;

		String channelFormat = context.getString(StringIds2.channelFormat);
		String title;
		switch (mode) {
		case 0: {
			confirmButton.setEnabled(false);
			this.mode = mode;
			title = context
					.getString(StringIds2.publicChannel);
			promptButton.setText(String.format(channelFormat, title));
			pendingText = "";

			break;
		}
		case 1: {
			confirmButton.setEnabled(false);
			this.mode = mode;
			title = context
					.getString(StringIds2.groupChannel);
			promptButton.setText(String.format(channelFormat, title));
			pendingText = "";

			break;
		}
		default:
			break;
		}

		chatAdapter.setMode(mode);
		chatAdapter.notifyDataSetChanged();
		lastCount = chatAdapter.getCount();
		listView.setSelection(lastCount);
		listView.invalidate();
	}

	/**
	 * Creates the panel on first use with GameActivity.activeInstance as its context. refresh runs
	 * on every call, so each caller sees the banner, notice icon and send button re-synced with
	 * cached data.
	 */
	public final static ChatPanel getInstance() {
		if (instance == null) {
			instance = new ChatPanel(GameActivity.activeInstance);
		}

		instance.refresh();

		return instance;
	}

	/**
	 * Makes the same prompt and mode change as selectTab for modes 0 and 1, but leaves lastMode
	 * and the adapter untouched. pendingText is cleared for every mode, unknown ones included.
	 */
	public final void setInputMode(byte mode) {
		pendingText = "";
		String channelFormat = context.getString(StringIds2.channelFormat);
		String title;
		switch (mode) {
		case 0: {
			confirmButton.setEnabled(false);
			this.mode = mode;
			title = context
					.getString(StringIds2.publicChannel);
			promptButton.setText(String.format(channelFormat, title));
			break;
		}
		case 1: {
			confirmButton.setEnabled(false);
			this.mode = mode;
			title = context
					.getString(StringIds2.groupChannel);
			promptButton.setText(String.format(channelFormat, title));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Nothing is sent when sender is empty, and sender becomes the receiver name. Mode 0 maps to
	 * action 2, mode 1 to action 1, and mode 2 to action 0 with pendingText as senderName. Any
	 * other mode leaves action as VoiceMessage set it.
	 */
	public final void sendMessage(byte mode, String sender, long msgId) {
		if (sender.length() > 0) {
			VoiceMessage message = new VoiceMessage();
			switch (mode) {
			case 0:
				message.action = 2;
				break;
			case 1:
				message.action = 1;
				break;
			case 2:
				message.action = 0;
				message.senderName = pendingText;
				break;
			default:
				break;
			}

			message.receiverName = sender;
			message.messageId = msgId;
			// This timestamp also identifies the send: it is stored in lastSendTime and later
			// matched by onMessageSent.
			message.duration = GameActivity.activeInstance.getPanelTimestamp();
			
			// With a recording prefilled, the message goes through voiceRecorder and the send
			// button plays the send animation until onMessageSent reports this timestamp.
			if (prefilled) {
				voiceRecorder.sendVoice(message);
				lastSendTime = message.duration;
				
				AnimationDrawable sendAnimation = GameUtils.createAnimationDrawable(sendFrames);
				sendButton.setBackgroundDrawable(sendAnimation);
				sendAnimation.start();
			} else {
				new VoiceMessageSender(message).execute();
			}
		}
	}

	final void playClickSound() {
		rootView.playSoundEffect(SoundEffectConstants.CLICK);
	}

	/**
	 * Stops the notify animation that refreshMessages put on the third tab.
	 */
	final void clearChatLog() {
		// Puts back the drawable that refreshMessages saved before it first animated this tab.
		toolButtons[2].setBackgroundDrawable(tabBackground);
	}

	/**
	 * Only the most recent recorder send resets the button. For example, if sends at 100 and 200
	 * are pending, completion of 100 leaves the animation running and completion of 200 ends it.
	 */
	public final void onMessageSent(long timestamp) {
		if (lastSendTime == timestamp) {
			sendButton.setBackgroundResource(DrawableIds.sendButtonNormal);
		}
	}

	/**
	 * Fills the input in the prefill colour and stores the player id from cached message 215. The
	 * colour and the id are set after setText because setText triggers
	 * ChatTextWatcher.beforeTextChanged, which resets both.
	 */
	public final void setPrefillText(String text) {
		UrlEncodedLoginPacket login = (UrlEncodedLoginPacket) NetManager.getInstance().getMessage(215);
		inputText.setText(text);
		inputText.setTextColor(context.getResources().getColor(ColorIds.prefillText));
		pendingItemId = login.playerId;
	}

	/**
	 * Enters private mode 2 by storing the target's name and id, showing the name in the prompt
	 * and enabling confirmButton. lastMode and the adapter mode stay as they were.
	 */
	public final void setTarget(String sender, long msgId) {
		targetId = msgId;
		pendingText = sender;
		String channelFormat = context.getString(StringIds2.channelFormat);
		promptButton.setText(String.format(channelFormat, sender));
		mode = 2;
		confirmButton.setEnabled(true);
	}

	/**
	 * Notifies the adapter and decides whether to follow new messages. A hidden list always jumps
	 * to the end. A shown list follows only if its last visible row was the last row at the
	 * previous refresh. For example, with lastCount 20, a last visible row of 19 scrolls down,
	 * while 12 keeps the position and only updates lastCount.
	 */
	public final void refreshMessages(boolean reset) {
		if (!listView.isShown()) {
			lastCount = chatAdapter.getCount();
			chatAdapter.notifyDataSetChanged();
			listView.setSelection(lastCount);
			listView.invalidate();
		} else {
			chatAdapter.notifyDataSetChanged();
			if (listView.getLastVisiblePosition() == lastCount - 1) {
				lastCount = chatAdapter.getCount();
				listView.setSelection(lastCount);
				listView.invalidate();
			} else {
				lastCount = chatAdapter.getCount();
			}
		}
		
		// With reset set and a current tab other than 2, tab 2 gets a fresh notify animation. The
		// old background is saved only when it is not already an animation, so repeated notices
		// keep the original drawable for clearChatLog.
		if (reset && lastMode != 2) {
			AnimationDrawable notifyAnimation = GameUtils.createAnimationDrawable(notifyFrames);
			if (!(toolButtons[2].getBackground() instanceof AnimationDrawable)) {
				tabBackground = toolButtons[2].getBackground();
			}
			toolButtons[2].setBackgroundDrawable(notifyAnimation);
			notifyAnimation.start();
		}
	}

	@Override
	public final View createFooterView() {
		// The chat page has no footer.
		return null;
	}

	@Override
	public final View createContentView() {
		// The adapter starts in lastMode. Its listener turns taps on player messages into private
		// targets.
		chatAdapter.setMode(lastMode);
		chatAdapter.setItemListener(new ChatMessageListener(this));

		messageSender = new ChatMessageSender(this);
		rootView = (LinearLayout) View.inflate(context, LayoutIds2.chatPanel, null);
		
		gallery = (Gallery) rootView.findViewById(ViewIds.bannerGallery);
		dotList = (IndicationDotList) rootView.findViewById(ViewIds.bannerDots);

		ItemListMessage channels = (ItemListMessage) NetManager
				.getInstance().getMessage(601);

		// One dot per entry count reported by message 601.
		dotList.setDotCount(channels.entryCount);
		promptButton = (Button) rootView.findViewById(ViewIds.channelButton);
		clearIcon = (ImageView) rootView.findViewById(ViewIds.noticeIcon);
		arrowIcon = (ImageView) rootView.findViewById(ViewIds.channelArrow);

		// 表情窗口初始化
		View popupView = View.inflate(context, LayoutIds2.chatPopup, null);
		popupView.requestFocus();
		// A focusable popup receives key events, which PopupKeyListener needs for the menu key. A
		// non-null background lets the popup close on outside touches and the back key.
		popupWindow = new PopupWindow(popupView, popupWidth, popupHeight,true);
		// 模式背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		// 关闭监听
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// 按键监听
		popupView.setOnKeyListener(new PopupKeyListener(this));

		listView = (ListView) rootView.findViewById(ViewIds.messageList);
		// A transparent selector and zero divider height keep rows free of highlight and
		// separators.
		listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		listView.setDividerHeight(0);
		faceButtons = new Button[faceButtonIds.length];
		toolButtons = new Button[toolButtonIds.length];
		ChatToolbarClickListener toolbarListener = new ChatToolbarClickListener(this);
		ChatTabClickListener tabListener = new ChatTabClickListener(this);
		
		// Face buttons live in the popup view, not in rootView, so they are looked up there.
		for (int i = 0; i < faceButtonIds.length; i++) {
			faceButtons[i] = (Button) popupView.findViewById(faceButtonIds[i]);
			faceButtons[i].setOnClickListener(toolbarListener);
		}

		for (int i = 0; i < toolButtonIds.length; i++) {
			toolButtons[i] = (Button) rootView.findViewById(toolButtonIds[i]);
			toolButtons[i].setOnClickListener(tabListener);
		}

		((ImageView) rootView.findViewById(ViewIds.chatBackButton)).setOnClickListener(new ChatHelpClickListener(this));

		promptButton.setOnClickListener(new ChatInputClickListener(this));
		confirmButton = (Button) rootView.findViewById(ViewIds.confirmButton);
		sendButton = (Button) rootView.findViewById(ViewIds.sendButton);
		talkButton = (Button) rootView.findViewById(ViewIds.talkButton);
		loadingView = rootView.findViewById(ViewIds.recordingView);
		
		// Press and release on the talk button drive recording through ChatTouchListener.
		talkButton.setOnTouchListener(new ChatTouchListener(this));
		inputText = (EditText) rootView.findViewById(ViewIds.messageInput);
		inputText.addTextChangedListener(new ChatTextWatcher(this));

		inputText.setOnEditorActionListener(new ChatEditorActionListener(this));
		// The keyboard shows a send action without the full-screen extract editor, and
		// ChatEditorActionListener handles that action.
		inputText.setImeOptions(EditorInfo.IME_ACTION_SEND | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
		inputText.setImeActionLabel(context.getString(StringIds2.imeSendLabel),EditorInfo.IME_ACTION_SEND);
		inputText.setOnTouchListener(new ChatInputTouchListener(this));
		confirmButton.setOnClickListener(new ChatQueryClickListener(this));
		sendButton.setOnClickListener(new ChatSendClickListener(this));
		listView.setAdapter(chatAdapter);

		galleryAdapter = new ChatItemAdapter(context);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
		// The banner and its timer observer exist only while channels are present. refresh repeats
		// this check later.
		if (hasChannels) {
			gallery.setVisibility(View.VISIBLE);
			dotList.setVisibility(View.VISIBLE);
			rootView.findViewById(ViewIds.bannerFrame).setVisibility(View.VISIBLE);
			GameTimer.getInstance().registerObserver(TimerIds.CHAT_BANNER, this);
		} else {
			gallery.setVisibility(View.GONE);
			dotList.setVisibility(View.GONE);
			rootView.findViewById(ViewIds.bannerFrame).setVisibility(View.GONE);
		}
		clearIcon.setOnClickListener(new ChatRequestClickListener(this));
		
		return rootView;
	}

	@Override
	public final void refresh() {
		ItemListMessage channels = (ItemListMessage) NetManager.getInstance().getMessage(601);

		hasChannels = channels.entries == null || channels.entries.isEmpty() ? false : true;
		
		if (hasChannels) {
			galleryAdapter.notifyDataSetChanged();
			dotList.setDotCount(channels.entryCount);
			gallery.setVisibility(View.VISIBLE);
			dotList.setVisibility(View.VISIBLE);
			rootView.findViewById(ViewIds.bannerFrame).setVisibility(View.VISIBLE);
			GameTimer.getInstance().registerObserver(TimerIds.CHAT_BANNER, this);
		} else {
			gallery.setVisibility(View.GONE);
			dotList.setVisibility(View.GONE);
			rootView.findViewById(ViewIds.bannerFrame).setVisibility(View.GONE);
			GameTimer.getInstance().deleteObserver(this);
		}

		TextPacket notice = (TextPacket) NetManager.getInstance().getMessage(
				1901);

		if (!TextUtils.isEmpty(notice.text)) {
			clearIcon.setVisibility(View.VISIBLE);
		} else {
			clearIcon.setVisibility(View.INVISIBLE);
		}

		if (mode == 0) {
			if (TextUtils.isEmpty(inputText.getText())) {
				sendButton.setEnabled(false);
			} else {
				sendButton.setEnabled(true);
			}
		}
	}

	@Override
	public final void onRecordFinished() {
		// Appends the voice mark unless the text already ends with it, so repeated recordings add
		// it only once.
		String text = inputText.getText().toString();
		String voiceMark = context.getString(StringIds2.voiceMark);
		
		if (!text.endsWith(voiceMark)) {
			text = text + voiceMark;
		}

		inputText.setText(text);
		inputText.setTextColor(context.getResources().getColor(
				ColorIds.voiceText));

		// Set after setText, because setText runs ChatTextWatcher.beforeTextChanged, which would
		// otherwise reset prefilled to false.
		prefilled = true;
	}

	@Override
	public final void onTransitionEnd() {
		loadingView.setVisibility(View.GONE);
		chatAdapter.notifyDataSetChanged();
		listView.setSelection(chatAdapter.getCount());
		listView.invalidate();

		voicePlayer.stop();
	}

	@Override
	public final void update(Observable observable, Object arg) {
		if (++updateTick > 5) {
			updateTick = 0;

			gallery.setSelection(galleryIndex);
			dotList.setSelectedIndex(galleryIndex);
			gallery.invalidate();
			if (++galleryIndex >= galleryAdapter.getCount()) {
				galleryIndex = 0;
			}
		}
	}
}
