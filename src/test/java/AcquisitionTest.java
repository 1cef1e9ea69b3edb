/*
 * Drives the running program through a fake card on the loopback link and checks the connection,
 * the run and the chart. The program starts once per JVM, so its static state carries from test to
 * test. For that reason the BeforeEach resets the acquisition options and the AfterEach
 * disconnects. Assertions read static fields and chart pixels after waitFor or settle lets the
 * event thread catch up.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Connect, Run/Stop, the period end, external start/stop and Disconnect against a card on 127.0.0.1. */
class AcquisitionTest
{
	DLG_WIFI_8CH panel;
	/**
	 * A fresh card socket for each test, bound to port 4210 and closed in the AfterEach.
	 */
	Kartica kartica;

	@BeforeEach
	void start() throws Exception
	{
		panel = Program.start();
		kartica = new Kartica();
		// The options are static and keep what the previous test set, so each test starts at 100
		// ms with no period end and no external stop.
		Program.click(() -> {
			DLG_WIFI_8CH.rb100ms.setSelected(true);
			DLG_WIFI_8CH.periodAcq.setSelected(false);
			DLG_WIFI_8CH.externalStop.setSelected(false);
		});
		Program.settle();
	}

	@AfterEach
	void disconnect() throws Exception
	{
		// Disconnect runs while the socket is still open, and close frees port 4210 for the next
		// test's Kartica.
		kartica.disconnect();
		kartica.close();
	}

	/**
	 * One chart pixel that the tests read as the connection badge: green once connected, red after
	 * Disconnect.
	 */
	int badge()
	{
		return DLG_WIFI_8CH.bi.getRGB(568, 8);
	}

	@Test
	void connectKeepsTheLinkAndDisconnectDropsIt() throws Exception
	{
		assertArrayEquals(new int[] {99, 4, 255}, kartica.connect());
		assertEquals(new Color(0, 170, 0).getRGB(), badge());

		// idle: the keep-alive reaches the card, which answers 'G'
		assertNotNull(kartica.expect(7000, 'G', 'H', 'I'));
		// A second keep-alive shows that it repeats while idle.
		assertNotNull(kartica.expect(7000, 'G', 'H', 'I'));
		assertTrue(DLG_WIFI_8CH.konekcija);

		Program.click(() -> DLG_WIFI_8CH.jmiDisconnect.doClick());
		assertNotNull(kartica.expect(3000, 81, 255, 255));
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.socket.isClosed(), 5000));
		assertFalse(DLG_WIFI_8CH.konekcija);
		assertFalse(DLG_WIFI_8CH.tajmerOdrzavanjaVeze.isRunning());
		Program.settle();
		assertEquals(new Color(255, 0, 0).getRGB(), badge());
		assertNull(Program.dialog(1000));
	}

	@Test
	void runScalesBothModesAndStopKeepsTheCount() throws Exception
	{
		Program.twoInputs(panel);
		kartica.connect();
		assertArrayEquals(new int[] {100, 4, 255}, kartica.run());
		// During a run the keep-alive timer is off; Stop turns it back on.
		assertFalse(DLG_WIFI_8CH.tajmerOdrzavanjaVeze.isRunning());

		kartica.sample(1024, 2457);
		kartica.sample(4095, 500);
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.brojac == 2, 3000));
		// 0-10 V: kAI * counts + lo
		assertEquals(10.0 / 4095 * 1024, DLG_WIFI_8CH.AIy0[1], 1e-9);
		// 1024 counts give 10 / 4095 * 1024, about 2.5 V, and 4095 counts give the full 10 V.
		assertEquals(10.0, DLG_WIFI_8CH.AIy0[2], 1e-9);
		// 4-20 mA: 819..4095 counts span lo..hi, and fewer counts read as lo
		assertEquals(16.0 / 4095 * ((2457 - 819) * 125 / 100) + 4, DLG_WIFI_8CH.AIy1[1], 1e-9);
		assertEquals(4.0, DLG_WIFI_8CH.AIy1[2], 1e-9);
		// Gives the chart time to draw the first sample before its pixels are read.
		Thread.sleep(200);
		// first sample plotted: input 0 (dark blue) at 2.5 V, input 1 (red) at 12 mA
		assertEquals(Color.blue.darker().getRGB(), DLG_WIFI_8CH.bi.getRGB(34, 349));
		assertEquals(new Color(220, 0, 0).getRGB(), DLG_WIFI_8CH.bi.getRGB(34, 249));

		assertNotNull(kartica.stop());
		assertFalse(DLG_WIFI_8CH.merenje);
		assertEquals(2, DLG_WIFI_8CH.tempBrojac);
		assertTrue(DLG_WIFI_8CH.tajmerOdrzavanjaVeze.isRunning());
	}

	@Test
	void theAcquisitionPeriodEndsTheRun() throws Exception
	{
		Program.click(() -> {
			DLG_WIFI_8CH.periodAcq.setSelected(true);
			DLG_WIFI_8CH.poljePeriodAcq.setText("1");
		});
		kartica.connect();
		assertNotNull(kartica.run());
		// 1 s at 100 ms: 11 samples, the run ends at the 10th
		for (int i = 0; i < 10; i++) { kartica.sample(100, 100); Thread.sleep(30); }
		assertEquals("Time elapsed", Program.ok(3000));
		assertNotNull(kartica.expect(3000, 81, 255, 255));
		assertFalse(DLG_WIFI_8CH.merenje);
		assertEquals(10, DLG_WIFI_8CH.tempBrojac);
		Program.click(() -> DLG_WIFI_8CH.periodAcq.setSelected(false));
	}

	@Test
	void theCardStartsAndStopsTheRun() throws Exception
	{
		kartica.connect();
		// The card starts the run itself, with no Run click from the test.
		kartica.send(21, 255, 255);
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.merenje, 3000));
		for (int i = 0; i < 3; i++) kartica.sample(1, 2, 3, 4, 5, 6, 7, 8);
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.brojac == 3, 3000));
		assertFalse(DLG_WIFI_8CH.tajmerOdrzavanjaVeze.isRunning());

		// The card's stop datagram ends the run, and the program replies with the same stop
		// datagram that it sends on Stop.
		kartica.send(255, 81, 0);
		assertNotNull(kartica.expect(3000, 81, 255, 255));
		assertTrue(Program.waitFor(() -> !DLG_WIFI_8CH.merenje, 3000));
		assertEquals(3, DLG_WIFI_8CH.tempBrojac);
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.tajmerOdrzavanjaVeze.isRunning(), 3000));
	}

	@Test
	void aWrongReplyToConnectIsAnErrorAndConnectWorksAfterwards() throws Exception
	{
		kartica.connectReply = new int[] {1, 2, 3};
		Program.click(() -> DLG_WIFI_8CH.jmiConnect.doClick());
		assertNotNull(kartica.expect(10000, 99));
		assertEquals("Error!", Program.ok(5000));
		assertFalse(DLG_WIFI_8CH.konekcija);

		// The normal reply now succeeds, so the failed attempt must not block a new connect.
		kartica.connectReply = new int[] {98, 99, 254, 255};
		kartica.connect();
		assertTrue(DLG_WIFI_8CH.konekcija);
	}
}
