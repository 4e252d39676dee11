package com.belleria.war2victory.game.ui.allocation;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/** J09: building type 12 splits the 1501 total into four shares and sends them back as 1502. */
public class AllocationTabTest extends HeroesJobs {
	private static String text(int id) {
		return ((TextView) page().getRootLayout().findViewById(id)).getText().toString();
	}

	@Test
	public void sharesOfTheTotalAreShownClampedAndSent() throws Exception {
		// tier, total, then the four ratios A, B, C, D; the second slider shows C, the third B
		reply(1501, "b 1\ni 1000\nb 30\nb 20\nb 10\nb 15\n");
		openBuilding(12);
		AllocationTab tab = (AllocationTab) page();
		assertEquals("1,000", text(ViewIds.allocationTotal));
		assertEquals("300", text(ViewIds.allocationFirstAmount));
		assertEquals("100", text(ViewIds.allocationSecondAmount));
		assertEquals("200", text(ViewIds.allocationThirdAmount));
		assertEquals("150", text(ViewIds.allocationFourthAmount));
		assertEquals("250", text(ViewIds.allocationRemainder));

		// more than what the others leave is pulled back to it
		tab.firstSlider.setValue(90);
		assertEquals(55, tab.firstSlider.getValue());
		assertEquals("55%", text(ViewIds.allocationFirstPercent));
		assertEquals("0", text(ViewIds.allocationRemainder));

		reply(1502, "State -1\nErrInfo Not your city\n");
		click(find(ViewIds.pageFooter).findViewById(ViewIds.confirmButton));
		assertEquals("[Not your city]", panel().toString());
		assertEquals("1502,55,20,10,15", NetManager.getInstance().getPacket(1502).describe());

		panelButton(0);
		reply(1502, "");
		click(find(ViewIds.pageFooter).findViewById(ViewIds.confirmButton));
		assertEquals("[" + GameActivity.activeInstance.getString(com.belleria.war2victory.StringIds2.switchSuccess) + "]", panel().toString());
	}
}
