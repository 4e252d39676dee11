package com.belleria.war2victory.game.ui.allocation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Building type 12 splits the 1501 total into four shares and sends them back as 1502. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AllocationTabTest extends HeroesJobs {
	private static String text(int id) {
		return ((TextView) page().getRootLayout().findViewById(id)).getText().toString();
	}

	/** The seek bar of a share's slider. */
	private static View bar(RangeSlider slider) {
		return slider.findViewById(ViewIds.sliderSeekBar);
	}

	/** Touches the footer's confirm button. */
	private static void confirm() throws Exception {
		Host.tap(find(ViewIds.pageFooter).findViewById(ViewIds.confirmButton));
		step(20);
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

		// a touch at the start of the fourth bar takes its share to nothing
		Host.touch(bar(tab.fourthSlider), 1, bar(tab.fourthSlider).getHeight() / 2f);
		assertEquals(0, tab.fourthSlider.getValue());
		assertEquals("0%", text(ViewIds.allocationFourthPercent));
		assertEquals("0", text(ViewIds.allocationFourthAmount));

		// more than what the others leave is pulled back to it
		Host.touch(bar(tab.firstSlider), bar(tab.firstSlider).getWidth() * 0.9f, bar(tab.firstSlider).getHeight() / 2f);
		assertEquals(70, tab.firstSlider.getValue());
		assertEquals("70%", text(ViewIds.allocationFirstPercent));
		assertEquals("0", text(ViewIds.allocationRemainder));

		reply(1502, "State -1\nErrInfo Not your city\n");
		confirm();
		assertEquals("[Not your city]", panel().toString());
		assertEquals("1502,70,20,10,0", NetManager.getInstance().getPacket(1502).describe());

		panelButton(0);
		reply(1502, "");
		confirm();
		assertEquals("[" + GameActivity.activeInstance.getString(com.belleria.war2victory.StringIds2.switchSuccess) + "]", panel().toString());
	}
}
