/*
 * Records short runs through the fake card, saves them as CSV reports, opens them back through the
 * file chooser, and drives the chart's arrows, drag and wheel with synthetic mouse events.
 * connectAt100ms and record are the shared steps. The first sets the counts, the 100 ms sample
 * time and the report names, then connects. The second runs, sends count pairs and stops. Each
 * test deletes the reports it saves.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;
import org.junit.jupiter.api.Test;

/** Save Report and Open after a run, the refusals in RUN mode, browsing the recorded chart and the EXIT question. */
class ReportTest
{
	@Test
	void aRunIsSavedAsAReportAndRunModeRefusesSaveAndSetup() throws Exception
	{
		DLG_WIFI_8CH panel = Program.start();
		try (Kartica kartica = new Kartica())
		{
			connectAt100ms(panel, kartica, "R-7");
			assertNotNull(kartica.run());
			kartica.sample(1024, 2457);
			kartica.sample(2048, 819);
			assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.brojac == 2, 3000));

			// While a run is going, both save commands and the setup are refused with a dialog,
			// and the setup frame stays hidden.
			Program.click(() -> DLG_WIFI_8CH.tasterSaveReport.doClick());
			assertEquals("Can not save in RUN mode!", Program.ok(3000));
			Program.click(() -> DLG_WIFI_8CH.jmiSaveReport.doClick());
			assertEquals("Can not save in RUN mode!", Program.ok(3000));
			Program.click(() -> DLG_WIFI_8CH.jmiVisibleSetup.doClick());
			assertEquals("Not allowed to change settings in RUN mode!", Program.ok(3000));
			assertFalse(DLG_WIFI_8CH.okvirSetup.isShowing());

			// a set point typed during the run is recorded at the current sample
			SetupTest.setPoint("3.5");
			// 4095 counts are full scale on both inputs: 10 V and 20 mA.
			kartica.sample(4095, 4095);
			assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.brojac == 3, 3000));
			assertNotNull(kartica.stop());

			Program.click(() -> DLG_WIFI_8CH.tasterSaveReport.doClick());
			String name = DLG_WIFI_8CH.imeFajla;
			// The name must be Report_, a day, a month name, a four-digit year, then three
			// dash-separated numbers and .csv.
			assertTrue(name.matches("Report_\\d{1,2}[A-Z][a-z]+\\d{4}_\\d{1,2}-\\d{1,2}-\\d{1,2}\\.csv"), name);
			assertEquals("File: ''" + name + "'' is saved!", Program.ok(3000));
			File report = new File("C:\\DLG_WIFI_8CH_Reports\\" + name);
			List<String> lines = Files.readAllLines(report.toPath());
			// The file is deleted as soon as it is read, so a failed assertion below leaves no
			// report behind.
			report.delete();

			// One header line and 24 data lines.
			assertEquals(25, lines.size());
			String[] h = lines.get(0).split(",", -1);
			// The header has 98 fields: ten general ones, then groups of eight per input starting
			// at 10 (names), 18 (units), 26 (low), 34 (high) and 42 (the mode flag), with each
			// input's integer, 4095, at 82.
			assertEquals(98, h.length);
			// Besides the file name, the run's date and time, the mark and the operator, the
			// general fields carry the 100 ms sample time, the 3 recorded samples and the 2
			// inputs.
			assertEquals(List.of(name, DLG_WIFI_8CH.datumMerenja, DLG_WIFI_8CH.timeMerenja, "R-7", "Pera", "100", "3", "0.3", "2", "0"),
					List.of(h).subList(0, 10));
			assertEquals(List.of("U", "I"), List.of(h).subList(10, 12));
			assertEquals(List.of("V", "mA"), List.of(h).subList(18, 20));
			assertEquals(List.of("0.0", "4.0"), List.of(h).subList(26, 28));
			assertEquals(List.of("10.0", "20.0"), List.of(h).subList(34, 36));
			// The flag is false for the 0-10 V input and true for the 4-20 mA one.
			assertEquals(List.of("false", "true"), List.of(h).subList(42, 44));
			assertEquals(List.of("4095", "4095"), List.of(h).subList(82, 84));

			// The second CSV line holds input U and the third input I, each with brojac + 1
			// values: index 0 holds the low end of the range, then there is one value per sample.
			double[] u = row(lines.get(1));
			double[] i = row(lines.get(2));
			assertEquals(4, u.length);
			assertEquals(0.0, u[0]);
			assertEquals(10.0 / 4095 * 1024, u[1], 1e-9);
			assertEquals(10.0 / 4095 * 2048, u[2], 1e-9);
			assertEquals(10.0, u[3], 1e-9);
			assertEquals(4.0, i[0]);
			// For 2457 counts, (2457 - 819) * 125 / 100 = 2047, giving 16 / 4095 * 2047 + 4; 819
			// counts give exactly 4 mA.
			assertEquals(16.0 / 4095 * 2047 + 4, i[1], 1e-9);
			assertEquals(4.0, i[2], 1e-9);
			assertEquals(20.0, i[3], 1e-9);
			// The 3.5 set point typed after two samples shows at index 2 of the tenth CSV line.
			assertEquals(3.5, row(lines.get(9))[2]);
			// The last eight CSV lines also hold four values each, for indexes 0 to 3.
			for (String l : lines.subList(17, 25)) assertEquals(4, row(l).length);

			// imeFajla is kept, so the menu save writes the same name again and the file exists
			// once more.
			Program.click(() -> DLG_WIFI_8CH.jmiSaveReport.doClick());
			assertEquals("File: ''" + name + "'' is saved!", Program.ok(3000));
			assertTrue(report.delete());
			kartica.disconnect();
		}
	}

	/** Two inputs at 100 ms with the report mark and operator Pera, a run without end, then Connect. */
	static void connectAt100ms(DLG_WIFI_8CH panel, Kartica kartica, String mark) throws Exception
	{
		SetupTest.counts("0", "0", "2", "0", "0", "0");
		Program.click(() -> {
			// skala is put back to 1.0 because static state carries over from earlier tests.
			DLG_WIFI_8CH.skala = 1.0;
			DLG_WIFI_8CH.rb100ms.setSelected(true);
			DLG_WIFI_8CH.periodAcq.setSelected(false);
			DLG_WIFI_8CH.externalStop.setSelected(false);
			DLG_WIFI_8CH.poljeReportMark.setText(mark);
			DLG_WIFI_8CH.poljeOperator.setText("Pera");
		});
		Program.twoInputs(panel);
		kartica.connect();
	}

	/** Run, the samples as pairs of U and I counts, then Stop. */
	static void record(Kartica kartica, int... counts) throws Exception
	{
		assertNotNull(kartica.run());
		for (int k = 0; k < counts.length; k += 2) kartica.sample(counts[k], counts[k + 1]);
		// Each sample takes two counts, so six counts mean brojac must reach 3.
		assertTrue(Program.waitFor(() -> DLG_WIFI_8CH.brojac == counts.length / 2, 3000));
		assertNotNull(kartica.stop());
	}

	/** Reports → Open, and the file chosen in the chooser (or the chooser cancelled when null). */
	static void open(File file) throws Exception
	{
		Program.click(() -> DLG_WIFI_8CH.jmiOpen.doClick());
		// The chooser is found inside whichever dialog is showing, then chosen or cancelled on the
		// event thread as a user would.
		JFileChooser chooser = Program.showing(JFileChooser.class, 3000);
		assertNotNull(chooser);
		SwingUtilities.invokeAndWait(() -> {
			if (file == null) chooser.cancelSelection();
			else
			{
				chooser.setSelectedFile(file.getAbsoluteFile());
				chooser.approveSelection();
			}
		});
		Program.settle();
	}

	@Test
	void aSavedReportOpensBackAndSavesAgainUnchanged() throws Exception
	{
		DLG_WIFI_8CH panel = Program.start();
		try (Kartica kartica = new Kartica())
		{
			connectAt100ms(panel, kartica, "A-1");
			record(kartica, 1024, 2457, 4095, 500, 12, 3000);
			Program.click(() -> DLG_WIFI_8CH.tasterSaveReport.doClick());
			String name = DLG_WIFI_8CH.imeFajla;
			assertEquals("File: ''" + name + "'' is saved!", Program.ok(3000));
			File report = new File("C:\\DLG_WIFI_8CH_Reports\\" + name);
			byte[] saved = Files.readAllBytes(report.toPath());
			// The first run's first four values are copied now, because the second run overwrites
			// AIy0 and AIy1.
			double[] u = Arrays.copyOf(DLG_WIFI_8CH.AIy0, 4);
			double[] i = Arrays.copyOf(DLG_WIFI_8CH.AIy1, 4);

			// another run, at 200 ms and with other names, then the first one opened again
			Program.click(() -> {
				DLG_WIFI_8CH.rb200ms.setSelected(true);
				DLG_WIFI_8CH.poljeReportMark.setText("B-2");
				DLG_WIFI_8CH.poljeOperator.setText("Mika");
				DLG_WIFI_8CH.poljeAI[0].setText("X");
				DLG_WIFI_8CH.rbU[1].setSelected(true);
				DLG_WIFI_8CH.rbI[0].setSelected(true);
				DLG_WIFI_8CH.poljeBrojAI.postActionEvent();
			});
			Program.settle();
			record(kartica, 7, 7, 8, 8, 9, 9, 10, 10, 11, 11);
			kartica.disconnect();
			open(report);

			assertEquals(name, DLG_WIFI_8CH.imeFajla);
			assertEquals(100, DLG_WIFI_8CH.sampleTime);
			assertEquals(4, DLG_WIFI_8CH.brojUzoraka);
			assertEquals(3, DLG_WIFI_8CH.tempBrojac);
			assertEquals(3, DLG_WIFI_8CH.brojac);
			assertEquals("A-1", DLG_WIFI_8CH.poljeReportMark.getText());
			assertEquals("Pera", DLG_WIFI_8CH.poljeOperator.getText());
			assertEquals("U", DLG_WIFI_8CH.poljeAI[0].getText());
			assertTrue(DLG_WIFI_8CH.rb100ms.isSelected());
			assertTrue(DLG_WIFI_8CH.checkSetupAI[1].isSelected());
			assertTrue(DLG_WIFI_8CH.rbU[0].isSelected());
			assertEquals(Arrays.toString(u), Arrays.toString(Arrays.copyOf(DLG_WIFI_8CH.AIy0, 4)));
			assertEquals(Arrays.toString(i), Arrays.toString(Arrays.copyOf(DLG_WIFI_8CH.AIy1, 4)));
			// With three samples recorded, < moves back to 2 and >> stops at the last sample, 3.
			assertEquals(2, click(20, 290));
			assertEquals(3, click(840, 315));

			assertTrue(report.delete());
			Program.click(() -> DLG_WIFI_8CH.jmiSaveReport.doClick());
			assertEquals("File: ''" + name + "'' is saved!", Program.ok(3000));
			// Saving the opened report must give the same bytes as the first save.
			assertArrayEquals(saved, Files.readAllBytes(report.toPath()));
			assertTrue(report.delete());
		}
	}

	@Test
	void openRefusesAWrongFileACancelAndRunMode() throws Exception
	{
		Program.start();
		File wrong = new File("wrong.csv");
		// The file has a report's shape, with 98 header fields and 24 more lines, but no numbers.
		Files.write(wrong.toPath(), List.of(String.join(",", Collections.nCopies(98, "x")) + "\nx".repeat(24)));
		SwingUtilities.invokeAndWait(() -> DLG_WIFI_8CH.poljeOperator.setText("Pera"));
		int samples = DLG_WIFI_8CH.brojUzoraka;
		// The config file is not a report, and the refusal must leave the sample count and the
		// operator as they were.
		open(Program.CONFIG);
		assertEquals("Incorrect report file!", Program.ok(3000));
		assertEquals(samples, DLG_WIFI_8CH.brojUzoraka);
		assertEquals("Pera", DLG_WIFI_8CH.poljeOperator.getText());
		open(wrong);
		assertEquals("Incorrect report file!", Program.ok(3000));
		assertTrue(wrong.delete());
		// Cancelling the chooser shows no dialog.
		open(null);
		assertNull(Program.dialog(500));

		try (Kartica kartica = new Kartica())
		{
			kartica.connect();
			assertNotNull(kartica.run());
			// During a run, Open is refused before any chooser shows.
			Program.click(() -> DLG_WIFI_8CH.jmiOpen.doClick());
			assertEquals("Can not open in RUN mode!", Program.ok(3000));
			assertNull(Program.showing(JFileChooser.class, 500));
			assertNotNull(kartica.stop());
			kartica.disconnect();
		}
	}

	/**
	 * Any field that is not a number throws NumberFormatException.
	 */
	static double[] row(String line)
	{
		String[] f = line.split(",");
		double[] d = new double[f.length];
		for (int k = 0; k < f.length; k++) d[k] = Double.parseDouble(f[k]);
		return d;
	}

	/**
	 * Sends a mouse event straight to the frame at frame coordinates and waits for it on the event
	 * thread, so brojac can be read right after.
	 */
	static void mouse(int id, int x, int y) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> DLG_WIFI_8CH.okvir.dispatchEvent(new MouseEvent(DLG_WIFI_8CH.okvir,
				id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	static int click(int x, int y) throws Exception
	{
		mouse(MouseEvent.MOUSE_CLICKED, x, y);
		return DLG_WIFI_8CH.brojac;
	}

	/**
	 * Press and release 300 px down at two x positions; the x distance decides how far brojac
	 * moves.
	 */
	static int drag(int from, int to) throws Exception
	{
		mouse(MouseEvent.MOUSE_PRESSED, from, 300);
		mouse(MouseEvent.MOUSE_RELEASED, to, 300);
		return DLG_WIFI_8CH.brojac;
	}

	/**
	 * A wheel turn of the given count at the frame's (300, 300), returning the chart scale
	 * afterwards.
	 */
	static double wheel(int rotation) throws Exception
	{
		SwingUtilities.invokeAndWait(() -> DLG_WIFI_8CH.okvir.dispatchEvent(new MouseWheelEvent(DLG_WIFI_8CH.okvir,
				MouseEvent.MOUSE_WHEEL, System.currentTimeMillis(), 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 3, rotation)));
		return DLG_WIFI_8CH.skala;
	}

	@Test
	void browsingStaysWithinTheRecordedSamplesAndTheWheelZooms() throws Exception
	{
		Program.start();
		// as after Stop with 25 samples recorded
		SwingUtilities.invokeAndWait(() -> {
			DLG_WIFI_8CH.merenje = false;
			DLG_WIFI_8CH.skala = 1.0;
			DLG_WIFI_8CH.tempBrojac = 25;
			DLG_WIFI_8CH.brojac = 25;
		});
		// the arrows: < and << on the left, > and >> on the right
		assertEquals(24, click(20, 290));
		assertEquals(14, click(20, 315));
		assertEquals(4, click(20, 315));
		assertEquals(0, click(20, 315));
		assertEquals(0, click(20, 290));
		assertEquals(1, click(840, 290));
		assertEquals(11, click(840, 315));
		assertEquals(21, click(840, 315));
		assertEquals(25, click(840, 315));
		assertEquals(25, click(840, 290));

		// a sample per 8 px of drag, within 0 ... 25
		assertEquals(15, drag(300, 220));
		assertEquals(15, drag(300, 293));
		assertEquals(25, drag(100, 500));
		assertEquals(0, drag(700, 100));

		// the wheel zooms between 1.0 and 1.4; the arrows then rest
		assertEquals(1.025, wheel(-1), 1e-9);
		assertEquals(1.4, wheel(-30), 1e-9);
		assertEquals(0, click(840, 290));
		assertEquals(1.0, wheel(100), 1e-9);
		assertEquals((int) (DLG_WIFI_8CH.bi.getWidth() * 1.0), DLG_WIFI_8CH.xZoom);
	}

	@Test
	void exitAsksAndNoKeepsTheProgram() throws Exception
	{
		Program.start();
		Program.click(() -> DLG_WIFI_8CH.jmSystemExit.setSelected(true));
		// Answering No keeps the frame open and not always on top.
		assertEquals("Are you sure?", Program.answer(3000, null, "No"));
		Program.click(() -> DLG_WIFI_8CH.jmSystemExit.setSelected(false));
		Program.settle();
		assertTrue(DLG_WIFI_8CH.okvir.isShowing());
		assertFalse(DLG_WIFI_8CH.okvir.isAlwaysOnTop());
	}
}
