/*
 * Builds a feedback page: the content view takes a title and a list of category names from the
 * cached request 2006, shows the names in a wheel, and pre-fills the contact field with a
 * formatted timestamp. The footer button hands off to SubmitClickListener, which reads this page's
 * package-private fields and sends request 2008 with this page as listener. onResult then closes
 * the page and shows a confirmation dialog on success, or shows the server's error message
 * otherwise. In both cases it hides the overlay shown before sending.
 */
package com.belleria.war2victory.game.ui.feedback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.widget.StringWheelModel;
import com.belleria.war2victory.game.widget.FriendlyScrollView;
import com.belleria.war2victory.game.widget.WheelView;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.NameListPacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * Implements ResultListener so the submit listener can pass this page to NetManager.send as the
 * receiver of the 2008 reply.
 */
public final class FeedbackView extends BottomBarPage implements ResultListener {
	
	Context context;
	/**
	 * Category names copied from the 2006 packet; the submit listener indexes this array by the
	 * wheel's current item, so it must stay in step with the wheel model built from it.
	 */
	String options[];
	EditText contactInput;
	EditText serverIdInput;
	EditText levelInput;
	EditText contentInput;
	WheelView wheel;
	TextView titleView;
	private NameListPacket info;

	public FeedbackView(Context context) {
		super(context, null);
		this.setRecordId(17000);

		this.context = context;
		setTitleRes(StringIds2.fa);
		// info must be set before createContentView runs, since that method reads info.first,
		// info.count and info.names.
		this.info = (NameListPacket) NetManager.getInstance().getRequest(2006);
		this.build();
	}

	@Override
	public View createFooterView() {
		final ViewGroup footer = (ViewGroup) View.inflate(context,
				LayoutIds2.bY, null);
		Button submit = (Button) footer.findViewById(ViewIds.le);
		// The listener keeps this page and reads its input fields at click time, so those fields
		// must already be filled in by createContentView.
		submit.setOnClickListener(new SubmitClickListener(this));
		return footer;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void onTransitionEnd() {

	}

	@Override
	public View createContentView() {
		final View content = View.inflate(context, LayoutIds2.bX, null);
		titleView = (TextView) content.findViewById(ViewIds.lj);
		contactInput = (EditText) content.findViewById(ViewIds.lf);
		serverIdInput = (EditText) content.findViewById(ViewIds.lg);
		levelInput = (EditText) content.findViewById(ViewIds.lh);
		contentInput = (EditText) content.findViewById(ViewIds.li);
		
		// The content field keeps its default IME action, unlike the three short fields.
		contactInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		serverIdInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		levelInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
		
		contactInput.clearFocus();
		serverIdInput.clearFocus();
		levelInput.clearFocus();
		contentInput.clearFocus();

		titleView.setText(info.first);
		// The array is sized by info.count and filled from the first count entries of info.names,
		// so names must hold at least count entries.
		options = new String[info.count];
		for (int i = 0; i < info.count; i++) {
			options[i] = (String) info.names.get(i);
		}

		StringWheelModel wheelModel = new StringWheelModel(options, (byte) 0);
		wheel = (WheelView) content.findViewById(ViewIds.lk);
		wheel.setModel(wheelModel);
		// The layout's root view is cast to FriendlyScrollView, so the inflated layout must have
		// that type at its root; the wheel is given it as its scroll view.
		wheel.setScrollView((FriendlyScrollView) content);

		// The contact field starts with the panel timestamp formatted as a GMT date and time, and
		// the user can overwrite it.
		contactInput.setText(GameUtils.formatDateTimeGmt(GameActivity.getPanelTimestamp()));

		serverIdInput.setKeyListener(new ServerIdKeyListener(this));
		levelInput.setKeyListener(new LevelKeyListener(this));

		return content;
	}

	@Override
	public void onResult(NetRequest result) {
		// Only type 2008 is handled; any other reply reaching this listener is ignored.
		switch (result.messageType) {
		case 2008:
			if (result.resultCode == 1) {
				exitWithAnimation(null);
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(context, new TextDialog(context,
						StringIds2.cN));
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(context, new TextDialog(context,
						result.errorMessage));
			}
			break;
		}
	}
}
