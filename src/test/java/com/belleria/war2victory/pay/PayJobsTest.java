package com.belleria.war2victory.pay;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.belleria.stubs.CardGatewayStub;
import com.belleria.war2victory.Host;
import com.belleria.war2victory.R;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.page.BasePage;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Recharge (bottom-bar item 15): the price list, Alipay and prepaid-card payments, all unpaid. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayJobsTest {
	private GameActivity activity;

	@Before
	public void standIns() throws Exception {
		Host.standIns();
	}

	@After
	public void close() {
		Host.close();
	}

	private void start(String... replies) throws Exception {
		Host.replies(replies);
		activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
	}

	private void tapBarItem(int index) throws Exception {
		((ViewGroup) activity.findViewById(ViewIds.toolsBarItems)).getChildAt(index).performClick();
	}

	/** What the shared panel (message dialogs) shows. */
	private String panel() {
		return Host.texts(activity.findViewById(ViewIds.panelHeader));
	}

	@Test
	public void rechargeListsThePricesAndEveryPaymentEndsUnpaid() throws Exception {
		CardGatewayStub gateway = new CardGatewayStub();
		gateway.start();
		ShenzhoufuPayMethod.gatewayUrl = gateway.url();
		start("20002.txt", "S Diamonds\ni 2\n"
				+ "i 1\ni 60\nS Bag of 60\nS 6\ni 0\nS starter\ni 0\ni 0\n"
				+ "i 2\ni 300\nS Chest of 300\nS 30\ni 0\nS popular\ni 0\ni 0\n",
				"20015.txt", "b 1\n", "20009.txt", "S order-77\n",
				"20010.txt", "S partner\nS seller\nS http://notify\nS key\nS key\n");
		tapBarItem(15);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof PayTabPage, 20000));
		AdapterView prices = (AdapterView) BasePage.getCurrent().getRootLayout().findViewById(R.id.diamond_list);
		assertEquals(2, prices.getAdapter().getCount());
		assertTrue(Host.texts(prices.getAdapter().getView(1, null, prices)).contains("Chest of 300|+300|popular|"));
		// Buy the first: Alipay isn't bound (26002), so the pay window offers Alipay and the card.
		prices.getAdapter().getView(0, null, prices).findViewById(R.id.market_diamond_button_buy).performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof PayWindow, 5000));
		AdapterView methods = (AdapterView) BasePage.getCurrent().getRootLayout().findViewById(R.id.pay_list);
		assertTrue(Host.stepUntil(() -> Host.texts(methods).equals("Pay alipay||Pay shenzhoufu||"), 5000));
		// Alipay: the pay config (20010) and the order (20009), then the plug-in stand-in answers unpaid.
		pick(methods, 0);
		assertTrue(Host.stepUntil(() -> "order-77".equals(((ServerNotice) NetManager.getInstance().getPacket(20009)).content)
				&& !activity.isOverlayShown(), 10000));
		assertEquals("20009,1", NetManager.getInstance().getPacket(20009).describe());
		assertTrue(BasePage.getCurrent() instanceof PayWindow);
		// The card: a number too short shows the code's message; a good one goes to the gateway, which refuses.
		pick(methods, 1);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof PayCardDialog, 5000));
		View card = BasePage.getCurrent().getRootLayout();
		assertTrue(Host.texts(card).contains("Price: 6 yuan"));
		card.findViewById(R.id.pay_button).performClick();
		assertEquals("Pay error 2|", panel());
		firstButton(activity.findViewById(ViewIds.panelButtonTable)).performClick();
		Host.replies("20009.txt", "S order-78\n", "20010.txt", "i 3\ni 9\nS http://ret\nS a2V5a2V5a2V5\nS n\nS m\nS p\nS k\nS s\n");
		((EditText) card.findViewById(R.id.pay_card_number)).setText("12345678901");
		((EditText) card.findViewById(R.id.pay_card_password)).setText("10987654321");
		card.findViewById(R.id.pay_button).performClick();
		assertTrue(Host.stepUntil(() -> panel().contains("104"), 10000));
		assertEquals("S10672 Pay error 2 104|", panel());
		assertEquals("order-78", gateway.lastForm().get("orderId"));
		assertEquals("600", gateway.lastForm().get("payMoney"));
		assertEquals("20012,order-78", NetManager.getInstance().getPacket(20012).describe());
		assertFalse(activity.isOverlayShown());
		String flurry = ShadowLog.getLogsForTag("FlurryAgent").toString();
		assertTrue(flurry, flurry.contains("event pay_diamond60_click") && flurry.contains("event pay_shenzhoufu_result_104"));
		gateway.stop();
	}

	private static View firstButton(View view) {
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = firstButton(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return view instanceof Button ? view : null;
	}

	private void pick(AdapterView list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		Host.stepUntil(() -> false, 500);
	}
}
