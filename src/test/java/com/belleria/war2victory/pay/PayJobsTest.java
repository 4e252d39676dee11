package com.belleria.war2victory.pay;

import static com.belleria.war2victory.pay.Screens.answerPanel;
import static com.belleria.war2victory.pay.Screens.page;
import static com.belleria.war2victory.game.ui.HeroesJobs.clickRow;
import static com.belleria.war2victory.game.ui.HeroesJobs.panel;
import static com.belleria.war2victory.game.ui.HeroesJobs.reply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.belleria.stubs.CardGatewayStub;
import com.belleria.war2victory.Host;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.payment.ShenzhoufuPayMethod;
import com.belleria.war2victory.protocol.config.ServerNotice;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/** Recharge (bottom-bar item 15): the price list, Alipay and prepaid-card payments, all unpaid. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest {
	@Before
	public void standIns() throws Exception {
		Host.standIns();
	}

	@After
	public void close() {
		Host.close();
	}

	@Test
	public void rechargeListsThePricesAndEveryPaymentEndsUnpaid() throws Exception {
		CardGatewayStub gateway = new CardGatewayStub();
		gateway.start();
		// gatewayUrl is static, so card payments from here on post to this local gateway.
		ShenzhoufuPayMethod.gatewayUrl = gateway.url();
		GameActivity activity = Screens.start("20002.txt", "S Diamonds\ni 2\n"
				+ "i 1\ni 60\nS Bag of 60\nS 6\ni 0\nS starter\ni 0\ni 0\n"
				+ "i 2\ni 300\nS Chest of 300\nS 30\ni 0\nS popular\ni 0\ni 0\n",
				"20015.txt", "b 1\n", "20009.txt", "S order-77\n",
				"20010.txt", "S partner\nS seller\nS http://notify\nS key\nS key\n", "206.txt", Host.pastGuide());
		// Dismisses the notice shown after start before the bottom bar is used.
		Host.closeNotice();
		Screens.tapBarItem(15);
		AdapterView prices = (AdapterView) page(PayTabPage.class).findViewById(R.id.diamond_list);
		assertEquals(2, prices.getAdapter().getCount());
		// Host.texts joins a row's texts with "|"; row 1 is the second price, the chest of 300.
		assertTrue(Host.texts(prices.getAdapter().getView(1, null, prices)).contains("Chest of 300|+300|popular|"));
		// Buy the first: Alipay isn't bound (26002), so the pay window offers Alipay and the card.
		Host.tap(prices.getChildAt(0).findViewById(R.id.market_diamond_button_buy));
		AdapterView methods = (AdapterView) page(PayWindow.class).findViewById(R.id.pay_list);
		// The method list fills in after the window shows, so this waits up to 5 s.
		assertTrue(Host.stepUntil(() -> Host.texts(methods).equals("Pay alipay||Pay shenzhoufu||"), 5000));
		// Alipay: the pay config (20010) and the order (20009), then the plug-in stand-in answers unpaid.
		clickRow(methods, 0);
		// Waits for both the order reply and the overlay going away, which marks the end of the
		// Alipay attempt.
		assertTrue(Host.stepUntil(() -> "order-77".equals(((ServerNotice) NetManager.getInstance().getPacket(20009)).content)
				&& !activity.isOverlayShown(), 10000));
		assertEquals("20009,1", NetManager.getInstance().getPacket(20009).describe());
		// page() asserts that the pay window is still the current page after the unpaid Alipay
		// attempt.
		page(PayWindow.class);
		// The card: a number too short shows the code's message; a good one goes to the gateway, which refuses.
		clickRow(methods, 1);
		View card = page(PayCardDialog.class);
		assertTrue(Host.texts(card).contains("Price: 6 yuan"));
		card.findViewById(R.id.pay_button).performClick();
		// The card fields are still empty at this point, so this pay tap brings the "Pay error 2"
		// panel, answered with its first button.
		answerPanel("Pay error 2", 0);
		reply(20009, "S order-78\n");
		// Replies for the next order and the card settings are replaced before the good card is
		// submitted, so the gateway form carries order-78.
		reply(20010, "i 3\ni 9\nS http://ret\nS a2V5a2V5a2V5\nS n\nS m\nS p\nS k\nS s\n");
		((EditText) card.findViewById(R.id.pay_card_number)).setText("12345678901");
		((EditText) card.findViewById(R.id.pay_card_password)).setText("10987654321");
		card.findViewById(R.id.pay_button).performClick();
		assertTrue(Host.stepUntil(() -> panel().contains("S10672 Pay error 2 104"), 10000));
		assertEquals("order-78", gateway.lastForm().get("orderId"));
		// The price of 6 yuan is sent as 600, i.e. 6 × 100.
		assertEquals("600", gateway.lastForm().get("payMoney"));
		// After the gateway refuses, a 20012 packet goes out carrying the order id.
		assertEquals("20012,order-78", NetManager.getInstance().getPacket(20012).describe());
		assertFalse(activity.isOverlayShown());
		String flurry = ShadowLog.getLogsForTag("FlurryAgent").toString();
		assertTrue(flurry, flurry.contains("event pay_diamond60_click") && flurry.contains("event pay_shenzhoufu_result_104"));
		// A card error (902) drops the gateway settings, so the next card payment fetches them again.
		answerPanel("S10672 Pay error 2 104", 0);
		Host.files.put("/card", "902".getBytes("UTF-8"));
		// Host's file server now answers the card post with the body "902" from /card.
		ShenzhoufuPayMethod.gatewayUrl = Host.files.url() + "/card";
		Host.tap(card.findViewById(R.id.pay_button));
		answerPanel("S10672 Pay error 1 902", 0);
		// The same path now answers "903", which the next panel shows.
		Host.files.put("/card", "903".getBytes("UTF-8"));
		Host.tap(card.findViewById(R.id.pay_button));
		assertTrue(Host.stepUntil(() -> panel().contains("S10672 Pay error 1 903"), 10000));
		gateway.stop();
	}
}
