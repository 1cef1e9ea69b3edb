/*
 * Starts the program and checks that its frame, chart image, six-menu bar and config file appear,
 * then opens the setup window through its menu item, checks its tabs and closes it again.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void mainShowsTheWindowTheChartAndTheSetup() throws Exception
	{
		DLG_WIFI_8CH panel = Program.start();
		Program.settle();

		assertTrue(DLG_WIFI_8CH.okvir.isShowing());
		assertTrue(panel.isShowing());
		assertEquals(DLG_WIFI_8CH.bi.getWidth(), DLG_WIFI_8CH.xZoom);
		// the DISCONNECTED badge, red, at the top of the chart
		assertEquals(new Color(255, 0, 0).getRGB(), DLG_WIFI_8CH.bi.getRGB(568, 8));
		assertEquals(6, DLG_WIFI_8CH.jmb.getMenuCount());
		assertTrue(Program.CONFIG.exists());

		Program.click(() -> DLG_WIFI_8CH.jmiVisibleSetup.doClick());
		// Gives the setup window time to show before isShowing is checked.
		Thread.sleep(300);
		assertTrue(DLG_WIFI_8CH.okvirSetup.isShowing());
		assertEquals("Acquisition", DLG_WIFI_8CH.pane.getTitleAt(0));
		assertTrue(DLG_WIFI_8CH.pane.indexOfTab("Analog Inputs") > 0);
		Program.click(() -> DLG_WIFI_8CH.jmiInvisibleSetup.doClick());
	}
}
