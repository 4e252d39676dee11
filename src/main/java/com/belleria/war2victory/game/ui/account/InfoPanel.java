/*
 * Builds an account and settings page. createContentView inflates a layout, wires each button and
 * toggle to a listener that receives this panel, and fills the text from cached network packets
 * and static BuffState and SessionHolder flags. requestArmyList shows the loading overlay and
 * sends a request. onResult receives the replies for message types 10011 and 20101, hides the
 * overlay again, and opens a list view or a dialog.
 */
package com.belleria.war2victory.game.ui.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.belleria.sdk.account.AccountManager;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.activity.touch.TouchHandler;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.NoticePacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.game.control.Credentials;
import com.belleria.war2victory.game.control.Defaults;
import com.belleria.war2victory.game.control.SessionHolder;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.notice.NoticeCenter;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.notice.UpdateDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.notification.Notifier;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoPanel extends BasePage implements ResultListener {
    protected Button actionButton;
    private FrameLayout rootView;
    /**
     * Despite its name, this shows the coin total from packet 206.
     */
    private TextView titleText;
    /**
     * Holds the buff-64 status row; buffTextE and buffTextH below hold buff 22 and buff 61.
     */
    private TextView cityText;
    private TextView buffTextH;
    /**
     * group6Text to group8Text hold buff 6808, 6809 and 6810 status; their group views show only
     * when roster 101 has slot 6, 7 or 8.
     */
    private TextView group6Text;
    private TextView group7Text;
    private TextView group8Text;
    private TextView extraText;
    private TextView buffTextE;
    private TextView channelIdText;
    private TextView channelNameText;
    /**
     * Shows the bound account text when the login state is 1, otherwise the notBound warning.
     */
    private TextView serverText;
    private Button secondButton;
    private View group6View;
    private View group7View;
    private View group8View;
    /**
     * Used for listeners, resources and dialogs, while the content itself is inflated with
     * GameActivity.activeInstance.
     */
    protected Context context;
    /**
     * Login state from packet 20007, read in the constructor and read again near the end of
     * createContentView.
     */
    public LoginStatePacket state;

    /**
     * state is assigned before build() because createContentView reads state.token before it
     * re-reads the packet itself.
     */
    public InfoPanel(final Context ctx) {
        super(ctx, null);
        context = ctx;
        setRecordId(921);
        state = (LoginStatePacket) NetManager.getInstance().getPacket(20007);
        build();
        hideHeader();
        setBackgroundImage(DrawableIds.panelBackground);
    }

    // Shows the loading overlay and requests message 10011 for the given panel.
    static void requestArmyList(final InfoPanel panel) {
        final GameActivity activity = GameActivity.activeInstance;
        activity.showOverlay();
        // This panel is passed as the ResultListener, so the reply comes back to onResult under
        // case 10011, which hides the overlay again.
        NetManager.getInstance().request(panel, activity, new int[]{10011});
    }

    @Override
    public final void onResult(NetRequest req) {
        // Any other message type matches no case and does nothing, so the overlay is left as it
        // is.
        switch (req.messageType) {
            case 10011:
                GameActivity.activeInstance.hideOverlay();
                // resultCode 1 opens the settings list view with animation; any other code shows
                // the server's errorMessage in a TextDialog.
                if (req.resultCode == 1) {
                    new SettingsListView(context, this).showAnimated(true);
                } else {
                    PanelManager.show(context, new TextDialog(context, req.errorMessage));
                }
                break;
            case 20101:

                GameActivity.activeInstance.hideOverlay();
                // The request is cast to NoticePacket, so a 20101 reply must arrive as that type
                // or the cast throws ClassCastException.
                final NoticePacket notice = (NoticePacket) req;
                // Kind 1 opens UpdateDialog in mode 1; any other kind shows the generic
                // requestFailed text rather than a server message.
                if (notice.kind == 1) {
                    new UpdateDialog(context, 1).show();
                }
                else {
                    PanelManager.show(context, new TextDialog(context, StringIds2.requestFailed));
                }
                break;
        }
    }

    @Override
    public final View createFooterView() {
        return null;
    }

    @Override
    public final void refresh() {
    }

    protected final void showRanking() {
        // The LoginBindingPage is passed as both callbacks of AccountManager.fetchUserInfo, so one
        // object receives the reply whichever callback fires.
        final LoginBindingPage listener = new LoginBindingPage(context, this);
        AccountManager.fetchUserInfo(listener, listener);
    }

    @Override
    public View createContentView() {
        rootView = (FrameLayout) View.inflate(GameActivity.activeInstance, LayoutIds2.accountPanel, null);
        
        final ImageView closeBtn = (ImageView) rootView.findViewById(ViewIds.closeButton);
        closeBtn.setOnClickListener(new PanelClickListener(this));
        
        serverText = (TextView) rootView.findViewById(ViewIds.serverText);
        
        final RelativeLayout actionLayout = (RelativeLayout) rootView.findViewById(ViewIds.actionLayout);
        actionButton = (Button) rootView.findViewById(ViewIds.actionButton);
        secondButton = (Button) rootView.findViewById(ViewIds.secondButton);
        final Button extraButton = (Button) rootView.findViewById(ViewIds.extraButton);
        // When GlobalConfig.soundEnabled is false, the action row and its three buttons are hidden
        // and get no click listeners; otherwise they are shown and wired.
        if (!GlobalConfig.soundEnabled) {
            actionLayout.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            secondButton.setVisibility(View.GONE);
            extraButton.setVisibility(View.GONE);
        } else {
            actionLayout.setVisibility(View.VISIBLE);
            actionButton.setVisibility(View.VISIBLE);
            secondButton.setVisibility(View.VISIBLE);
            
            // The extra button shows only when the login state has a non-empty token;
            // TextUtils.isEmpty also treats null as empty.
            if(TextUtils.isEmpty(state.token)) {
            	extraButton.setVisibility(View.GONE);
            }else {
                extraButton.setVisibility(View.VISIBLE);
            }
            
            actionButton.setOnClickListener(new RefreshClickListener(this));
            secondButton.setOnClickListener(new AccountClickListener(this));
            extraButton.setOnClickListener(new PasswordClickListener(this));
        }
        titleText = (TextView) rootView.findViewById(ViewIds.titleText);
        final Button detailBtn = (Button) rootView.findViewById(ViewIds.detailButton);
        detailBtn.setOnClickListener(new ResourceClickListener(this));
        cityText = (TextView) rootView.findViewById(ViewIds.cityText);
        buffTextE = (TextView) rootView.findViewById(ViewIds.buffTextE);
        buffTextH = (TextView) rootView.findViewById(ViewIds.buffTextH);
        group6Text = (TextView) rootView.findViewById(ViewIds.group6Text);
        group6View = rootView.findViewById(ViewIds.group6View);
        group7Text = (TextView) rootView.findViewById(ViewIds.group7Text);
        group7View = rootView.findViewById(ViewIds.group7View);
        group8Text = (TextView) rootView.findViewById(ViewIds.group8Text);
        group8View = rootView.findViewById(ViewIds.group8View);

        extraText = (TextView) rootView.findViewById(ViewIds.extraText);
        channelIdText = (TextView) rootView.findViewById(ViewIds.channelIdText);
        final Button confirmBtn = (Button) rootView.findViewById(ViewIds.confirmButton);
        confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        final Button cancelBtn = (Button) rootView.findViewById(ViewIds.cancelButton);
        cancelBtn.setOnClickListener(new CancelClickListener(this));
        
        final Button eulaBtn = (Button) rootView.findViewById(ViewIds.eulaButton);
        eulaBtn.setOnClickListener(new EulaClickListener(this));
        
        final Button requestBtn = (Button) rootView.findViewById(ViewIds.requestButton);
        
        // requestBtn shows only when no exit is pending, Defaults.mode is not 3, and the cached
        // 20101 notice has kind 1; every other case hides it.
        if(!GameActivity.activeInstance.hasPendingExit && Defaults.mode != 3){
        	// The cached notice is used without a null check, so packet 20101 must already be
        	// stored before this view is built.
        	NoticePacket noticePacket = (NoticePacket) NetManager.getInstance().getPacket(20101);
        	if(noticePacket.kind == 1){
        		requestBtn.setVisibility(View.VISIBLE);
        	}
        	else{
        		requestBtn.setVisibility(View.GONE);
        	}
        }
        else{
        	requestBtn.setVisibility(View.GONE);
        }
        
        // Attached in every case, even when the button is hidden.
        requestBtn.setOnClickListener(new RequestClickListener(this));
        
        // Each toggle is set from its static flag before its listener is attached, so this initial
        // setChecked does not fire the listener.
        final ToggleButton notifyButton = (ToggleButton) rootView.findViewById(ViewIds.notifyToggle);
        notifyButton.setChecked(Notifier.enabled);
        notifyButton.setOnCheckedChangeListener(new DataCheckListener(this));
        final ToggleButton touchButton = (ToggleButton) rootView.findViewById(ViewIds.touchToggle);
        touchButton.setChecked(TouchHandler.useSwipe);
        touchButton.setOnCheckedChangeListener(new GestureSwitchListener(this));
        final ToggleButton chatButton = (ToggleButton) rootView.findViewById(ViewIds.chatToggle);
        chatButton.setChecked(NoticeCenter.soundEnabled);
        chatButton.setOnCheckedChangeListener(new ChatSwitchListener(this));
        
        channelNameText = (TextView) rootView.findViewById(ViewIds.channelNameText); 
        
        // When logged in, the token goes into a TextView in link colour; when not, it goes onto a
        // button whose click listener receives the credentials.
        final SessionHolder session = SessionHolder.getInstance();
        final Credentials credentials = session.getCredentials();
        final boolean logined = session.isLoggedIn();
        
        if (logined) {
            final TextView checkToken = (TextView) rootView.findViewById(ViewIds.tokenText);
            checkToken.setLinkTextColor(context.getResources().getColor(ColorIds.textLink));
            
            // If there are no credentials, the token view is hidden in either branch.
            if (credentials != null) {
                checkToken.setVisibility(View.VISIBLE);
                checkToken.setText(credentials.getToken());
            } else {
                checkToken.setVisibility(View.GONE);
            }
        } else {
            final Button buyButton = (Button) rootView.findViewById(ViewIds.tokenButton);
            
            if (credentials != null) {
                buyButton.setVisibility(View.VISIBLE);
                buyButton.setText(credentials.getToken());
                buyButton.setOnClickListener(new ItemClickListener2(this, credentials));
            } else {
                buyButton.setVisibility(View.GONE);
            }
        }
        
        // Coins come from cached packet 206, formatted by GameUtils.formatNumberWithCommas.
        titleText.setText(GameUtils.formatNumberWithCommas(((GameStatePacket) NetManager.getInstance().getPacket(206)).coins));
        channelIdText.setText(GameConfig.channelId);
        channelNameText.setText(GlobalConfig.channelName);
        
        // activeColor marks an active row and inactiveColor an inactive one. Every buff and group row
        // below uses this pair.
        final int activeColor = context.getResources().getColor(ColorIds.textActive);
        final int inactiveColor = context.getResources().getColor(ColorIds.textInactive);
        
        // Each buff row follows one pattern: if its flag is set, it shows the validUntilPrefix
        // text plus the GMT-formatted expiry in activeColor; otherwise it shows notActive in
        // inactiveColor.
        if (BuffState.buff64Active) {
            cityText.setTextColor(activeColor);
            String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff64ExpireAt);
            
            cityText.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
        } else {
            cityText.setTextColor(inactiveColor);
            cityText.setText(StringIds2.notActive);
        }
        if (BuffState.buff22Active) {
            buffTextE.setTextColor(activeColor);
            String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff22ExpireAt);
            buffTextE.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
        } else {
            buffTextE.setTextColor(inactiveColor);
            buffTextE.setText(StringIds2.notActive);
        }
        if (BuffState.buff61Active) {
            buffTextH.setTextColor(activeColor);
            String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff61ExpireAt);
            buffTextH.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
        } else {
            buffTextH.setTextColor(inactiveColor);
            buffTextH.setText(StringIds2.notActive);
        }
        
        // Roster packet 20001 may have null rows; they are replaced with an empty list so the loop
        // finds nothing and all three group rows are hidden.
        RosterPacket packet = (RosterPacket) NetManager.getInstance().getPacket(20001);
        List<RosterEntry> rosters = packet.rows;
        if (rosters == null) {
            rosters = new ArrayList<RosterEntry>(0);
        } 

        boolean hasSlot6 = false;
        boolean hasSlot7 = false;
        boolean hasSlot8 = false;
        // Only the first entry with rosterId 101 is scanned, and the break after its slots ends
        // the outer loop. Member ids 6, 7 and 8 set their flags and other ids are ignored; for
        // example, slots 7 and 9 show only group7View.
        for (int i = 0; i < rosters.size(); i++) {
            RosterEntry entry = rosters.get(i);
            if (entry.rosterId == 101) {
                ArrayList<RosterMember> array = entry.slots;
                for (int j = 0; j < array.size(); j++) {
                    RosterMember member = array.get(j);
                    if (member.id == 6) {
                        hasSlot6 = true;
                    } else if (member.id == 7) {
                        hasSlot7 = true;
                    } else if (member.id == 8) {
                        hasSlot8 = true;
                    }
                }
                break;
            }
        }
        
        // A group row shows only when its slot was found, then follows the buff pattern using
        // buff6808, 6809 and 6810 for slots 6, 7 and 8; a missing slot hides the whole view.
        if (hasSlot6) {
            group6View.setVisibility(View.VISIBLE);
            if (BuffState.buff6808Active) {
                group6Text.setTextColor(activeColor);
                String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff6808ExpireAt);
                group6Text.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
            } else {
                group6Text.setTextColor(inactiveColor);
                group6Text.setText(StringIds2.notActive);
            }
        } else {
            group6View.setVisibility(View.GONE);
        }
        
        if (hasSlot7) {
            group7View.setVisibility(View.VISIBLE);
            if (BuffState.buff6809Active) {
                group7Text.setTextColor(activeColor);
                String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff6809ExpireAt);
                group7Text.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
            } else {
                group7Text.setTextColor(inactiveColor);
                group7Text.setText(StringIds2.notActive);
            }
        } else {
            group7View.setVisibility(View.GONE);
        }
        
        if (hasSlot8) {
            group8View.setVisibility(View.VISIBLE);
            if (BuffState.buff6810Active) {
                group8Text.setTextColor(activeColor);
                String expiryTime = GameUtils.formatDateTimeGmt(BuffState.buff6810ExpireAt);
                group8Text.setText(context.getResources().getText(StringIds2.validUntilPrefix).toString() + expiryTime);
            } else {
                group8Text.setTextColor(inactiveColor);
                group8Text.setText(StringIds2.notActive);
            }
        } else {
            group8View.setVisibility(View.GONE);
        }
        
        // Re-reads packet 20007 so the bound-status row uses the login state cached now, which may
        // differ from the one read in the constructor.
        state = (LoginStatePacket) NetManager.getInstance().getPacket(20007);
        // State 1 counts as bound: serverText shows the token when GameConfig.separator is exactly
        // one space, and the separator itself otherwise, both in the active colour.
        if (state.state == 1) {
            if (" ".equals(GameConfig.separator)) {
            	serverText.setText(state.token);
            	serverText.setTextColor(context.getResources().getColor(ColorIds.textActive));
            }
            else {
            	serverText.setText(GameConfig.separator);
            	serverText.setTextColor(context.getResources().getColor(ColorIds.textActive));
            }
            // This sets actionButton's visibility after the soundEnabled branch, so the bound
            // state decides it last, even when soundEnabled had hidden it.
            actionButton.setVisibility(View.GONE);
        } else {
        	serverText.setText(StringIds2.notBound);
        	serverText.setTextColor(context.getResources().getColor(ColorIds.textWarning));
            actionButton.setVisibility(View.VISIBLE);
        }
        
        return rootView;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
