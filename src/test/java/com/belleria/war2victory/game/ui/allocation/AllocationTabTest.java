package com.belleria.war2victory.game.ui.allocation;

import static org.junit.Assert.assertEquals;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.PanelRig;
import com.belleria.war2victory.net.NetManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J09: building type 12 splits the 1501 total into four shares and sends them back as 1502. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class AllocationTabTest {
	@Rule
	public PanelRig rig = new PanelRig();

	@Test
	public void sharesOfTheTotalAreShownClampedAndSent() throws Exception {
		// tier, total, then the four ratios A, B, C, D; the second slider shows C, the third B
		rig.reply(1501, "b 1\ni 1000\nb 30\nb 20\nb 10\nb 15\n");
		rig.openBuilding(12);
		rig.waitFor(() -> rig.page() instanceof AllocationTab);
		AllocationTab tab = (AllocationTab) rig.page();
		assertEquals("1,000", rig.text(ViewIds.allocationTotal));
		assertEquals("300", rig.text(ViewIds.allocationFirstAmount));
		assertEquals("100", rig.text(ViewIds.allocationSecondAmount));
		assertEquals("200", rig.text(ViewIds.allocationThirdAmount));
		assertEquals("150", rig.text(ViewIds.allocationFourthAmount));
		assertEquals("250", rig.text(ViewIds.allocationRemainder));

		// more than what the others leave is pulled back to it
		tab.firstSlider.setValue(90);
		assertEquals(55, tab.firstSlider.getValue());
		assertEquals("55%", rig.text(ViewIds.allocationFirstPercent));
		assertEquals("0", rig.text(ViewIds.allocationRemainder));

		rig.reply(1502, "State -1\nErrInfo Not your city\n");
		rig.click(ViewIds.confirmButton);
		rig.waitFor(() -> rig.dialog() != null);
		assertEquals("Not your city", rig.dialog());
		assertEquals("1502,55,20,10,15", NetManager.getInstance().getPacket(1502).describe());

		rig.closeDialog();
		rig.reply(1502, "");
		rig.click(ViewIds.confirmButton);
		rig.waitFor(() -> rig.dialog() != null);
		assertEquals(rig.string(com.belleria.war2victory.StringIds2.switchSuccess), rig.dialog());
	}
}
