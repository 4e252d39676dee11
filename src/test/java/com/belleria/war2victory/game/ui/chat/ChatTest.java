package com.belleria.war2victory.game.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ListView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ChatJobs;
import com.belleria.war2victory.game.feature.message.MessageItem;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel3.WebPage;
import com.belleria.war2victory.game.voice.model.VoiceRequest;
import com.belleria.war2victory.game.voice.send.ChatVoiceSender;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The chat, from the ticker on the main view (601). */
public class ChatTest extends ChatJobs {
	@Test
	public void tickerOpensTheChatWhichSendsLinesAndLinkedItemsAndRecordsUploadsAndPlaysVoice() throws Exception {
		GameActivity activity = start("2501.txt", "S 127.0.0.1\nS " + Host.files.url() + "/upload\nS " + Host.files.url() + "/voice/\n");
		assertTrue(Host.texts(activity.findViewById(ViewIds.chatTicker)).contains("Welcome to the front"));
		activity.findViewById(ViewIds.chatTicker).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof ChatPanel, 3000));
		ChatPanel panel = (ChatPanel) BasePage.getCurrent();
		ListView list = (ListView) activity.findViewById(ViewIds.messageList);

		// a line goes out by 2513 and 10006 and shows in the list
		((EditText) activity.findViewById(ViewIds.messageInput)).setText("Hello all");
		Host.tap(activity.findViewById(ViewIds.sendButton));
		assertTrue(Host.stepUntil(() -> Host.texts(list).contains("Hello all"), 5000));

		// an item shared to the chat (215, as the share buttons of reports and the market do) goes
		// out linked, and its line's button opens what the item holds (316)
		VoiceRequest share = new VoiceRequest();
		share.type = 2;
		share.name = "Tiger tank";
		new ChatVoiceSender(share).execute();
		assertTrue(Host.stepUntil(() -> panel.inputText.getText().toString().equals("Tiger tank:"), 5000));
		Host.tap(activity.findViewById(ViewIds.sendButton));
		assertTrue(Host.stepUntil(() -> list.getAdapter().getCount() == 3, 5000));
		assertEquals(77L, ((MessageItem) list.getAdapter().getItem(2)).itemId);
		Host.tap(list.getChildAt(2 - list.getFirstVisiblePosition()).findViewById(ViewIds.messageActionButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof WebPage, 5000));
		assertTrue(shadowOf(find(BasePage.getCurrent().getRootLayout(), WebView.class)).getLastLoadDataWithBaseURL().data.contains("heavy armour"));
		BasePage.getCurrent().getBackButton().performClick();
		activity.findViewById(ViewIds.chatTicker).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof ChatPanel, 3000));

		// a press shorter than three seconds records nothing and says so
		View talk = activity.findViewById(ViewIds.talkButton);
		press(talk, MotionEvent.ACTION_DOWN);
		step(1000);
		press(talk, MotionEvent.ACTION_UP);
		assertTrue(Host.texts(activity.findViewById(ViewIds.recordingView)).contains("Record too short"));
		step(2500);

		// a longer one marks the input; sending uploads it and lists a voice line that plays
		press(talk, MotionEvent.ACTION_DOWN);
		step(7500);
		press(talk, MotionEvent.ACTION_UP);
		step(200);
		assertEquals("Voice mark", ((EditText) activity.findViewById(ViewIds.messageInput)).getText().toString());
		Host.tap(activity.findViewById(ViewIds.sendButton));
		assertTrue(Host.stepUntil(() -> list.getAdapter().getCount() == 4, 5000));
		MessageItem voice = (MessageItem) list.getAdapter().getItem(3);
		assertEquals(1, voice.extraType);
		assertTrue(voice.extraText.endsWith(".amr"));
		// a tap on its icon where the row shows plays it: the list first shows the line loading (2)
		// or playing (1), before it is done
		List<Byte> shown = new ArrayList<Byte>();
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				shown.add(voice.animType);
			}
		});
		Host.tap(list.getChildAt(3 - list.getFirstVisiblePosition()).findViewById(ViewIds.messageActionIcon));
		assertNotEquals(0, (byte) shown.get(0));
	}

	/** A finger going down on (or up from) view where it shows, through the window. */
	private static void press(View view, int action) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		view.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
	}
}
