/*
 * Runs NetManager against a local GameServerStub whose replies are text files named by packet id
 * in a temporary folder. Each test writes those files, sends ids through the NetManager singleton,
 * then pumps the main looper until the result or progress listeners are called. One test checks
 * that two ids sent together each come back decoded from their own reply, in the order given. The
 * other test points the server URL at a port with nothing listening and expects the poster's error
 * code on the progress listener.
 */
package com.belleria.war2victory.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belleria.stubs.GameServerStub;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.net.packet.game.EntryRecord;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
	@Rule
	public TemporaryFolder replies = new TemporaryFolder();

	private final GameServerStub server = new GameServerStub();
	private final List<NetRequest> results = new ArrayList<NetRequest>();
	private final List<Integer> progress = new ArrayList<Integer>();

	@Before
	public void startServer() throws Exception {
		// Points the gameserver.replies property at the folder that reply() writes into;
		// stopServer clears it again so it does not leak into other tests.
		System.setProperty("gameserver.replies", replies.getRoot().getPath());
		GameConfig.serverUrl = server.start().url();
		// GameConfig fields are static, so the device id is reset here to keep one test's value
		// out of the next.
		GameConfig.deviceId = null;
	}

	@After
	public void stopServer() {
		server.stop();
		System.clearProperty("gameserver.replies");
	}

	private void reply(int id, String lines) throws Exception {
		// The file name is the packet id plus ".txt", so reply(501, ...) writes 501.txt in UTF-8.
		Files.write(new File(replies.getRoot(), id + ".txt").toPath(), lines.getBytes("UTF-8"));
	}

	private void sendAndWait(int... ids) throws Exception {
		NetManager.getInstance().send(request -> results.add(request), percent -> progress.add(percent), ids);
		// Stops after 500 rounds of 10 ms (about 5 s), once there is one result per id, or as soon
		// as any progress value arrives, which is how a failure shows.
		for (int i = 0; i < 500 && results.size() < ids.length && progress.isEmpty(); i++) {
			Thread.sleep(10);
			// The listeners run from main-looper messages, which Robolectric only runs when the
			// looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void onePostAnswersEachPacketWithItsOwnReply() throws Exception {
		reply(501, "b 2\nL 11\nS Iron Mine\ni 3\ni 40\nS a\ni 1\ni 2\ni 0\n"
				+ "L 12\nS Farm\ni 5\ni 60\nS b\ni 2\ni 3\ni 0\n");
		reply(951, "State -1\nErrInfo Join a legion first\n");

		sendAndWait(501, 951);

		EntryListPacket list = (EntryListPacket) NetManager.getInstance().getPacket(501);
		StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
		assertEquals(2, results.size());
		// Results arrive in the order the ids were passed, and each is the same object that
		// getPacket returns for its id.
		assertEquals(list, results.get(0));
		assertEquals(state, results.get(1));
		assertEquals(1, list.resultCode);
		assertEquals(2, list.entries.size());
		assertEquals("Iron Mine", ((EntryRecord) list.entries.get(0)).name);
		assertEquals(12L, list.findEntry(12).id);
		assertEquals(60, list.findEntry(12).price);
		assertEquals(-1, state.resultCode);
		assertEquals("Join a legion first", state.errorMessage);
		assertEquals(false, state.hasState());
	}

	@Test
	public void aFailedPostReachesTheProgressListenerWithTheErrorCode() throws Exception {
		// Port 0 lets the system pick a free port; closing the socket before sending leaves that
		// port with nothing listening, so the post cannot connect.
		try (ServerSocket closed = new ServerSocket(0)) {
			GameConfig.serverUrl = "http://127.0.0.1:" + closed.getLocalPort();
		}

		sendAndWait(951);

		assertTrue(results.isEmpty());
		assertEquals(1, progress.size());
		// A failed post gives one nonzero progress value and no result.
		assertTrue(progress.get(0) != 0);
		assertEquals(HttpPoster.getErrorCode(), (int) progress.get(0));
	}
}
