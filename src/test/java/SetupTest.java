/*
 * Checks the setup: the seven tabs, the limits proveriUnos puts on counts, integers, ranges and
 * the period, the config file written by Save Setup and read back, the legend set point, the
 * input, output, button and switch frames, help, and both ways to exit. Actions run on the event
 * thread through Program.click. The dialogs helper runs an action and answers every message it
 * raises, recording each message with the tab selected at that moment. The program starts once per
 * JVM, so tests set the counts they rely on through counts.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The setup tabs, proveriUnos's rules, the config file, the set point, the frames, help and exit. */
class SetupTest
{
	DLG_WIFI_8CH panel;

	@BeforeEach
	void start() throws Exception
	{
		panel = Program.start();
	}

	/** Runs the action on the event thread, answers each dialog it shows with OK, returns "message @tab" for each. */
	static List<String> dialogs(Runnable action) throws Exception
	{
		Program.click(action);
		List<String> seen = new ArrayList<>();
		JOptionPane p;
		while ((p = Program.dialog(700)) != null)
		{
			int tab = DLG_WIFI_8CH.pane.getSelectedIndex();
			seen.add(Program.ok(100) + " @" + tab);
		}
		Program.settle();
		return seen;
	}

	/**
	 * Types all six count fields in one event-thread step and waits for it to run.
	 */
	static void counts(String di, String dout, String ai, String ao, String buttons, String switches) throws Exception
	{
		Program.click(() -> {
			DLG_WIFI_8CH.poljeBrojDI.setText(di);
			DLG_WIFI_8CH.poljeBrojDO.setText(dout);
			DLG_WIFI_8CH.poljeBrojAI.setText(ai);
			DLG_WIFI_8CH.poljeBrojAO.setText(ao);
			DLG_WIFI_8CH.poljeBrojTastera.setText(buttons);
			DLG_WIFI_8CH.poljeBrojPrekidaca.setText(switches);
		});
		Program.settle();
	}

	@Test
	void sevenTabsAndAWrongCountSelectsItsTab() throws Exception
	{
		counts("0", "0", "1", "0", "0", "0");
		// proveriUnos applies the single analog input before the tabs are checked.
		dialogs(() -> panel.proveriUnos());
		String[] titles = {"Acquisition", "Digital Inputs", "Digital Outputs", "Analog Inputs", "Analog Outputs", "Buttons", "Switches"};
		assertEquals(7, DLG_WIFI_8CH.pane.getTabCount());
		for (int i = 0; i < 7; i++)
		{
			assertEquals(titles[i], DLG_WIFI_8CH.pane.getTitleAt(i));
			assertEquals(DLG_WIFI_8CH.panel[i], DLG_WIFI_8CH.pane.getComponentAt(i));
		}
		// The external start checkbox sits two containers below the Acquisition panel.
		assertEquals(DLG_WIFI_8CH.panel[0], DLG_WIFI_8CH.externalStart.getParent().getParent());
		// the external start/stop rows leave the period box inside its panel
		Program.click(() -> DLG_WIFI_8CH.jmiVisibleSetup.doClick());
		// Two settles let the frame that has just been shown lay out before positions are read.
		Program.settle();
		Program.settle();
		assertTrue(DLG_WIFI_8CH.periodAcq.getY() + DLG_WIFI_8CH.periodAcq.getHeight() <= DLG_WIFI_8CH.pomocniPanelAcq2.getHeight());
		Program.click(() -> DLG_WIFI_8CH.jmiInvisibleSetup.doClick());

		Program.click(() -> DLG_WIFI_8CH.pane.setSelectedIndex(0));
		// A count that is not an integer is refused while tab 3, Analog Inputs, is selected; the
		// old count 1 comes back into the field, and the selection ends at tab 0.
		List<String> seen = dialogs(() -> {
			DLG_WIFI_8CH.poljeBrojAI.setText("abc");
			DLG_WIFI_8CH.poljeBrojAI.postActionEvent();
		});
		assertEquals(List.of("Incorrect Data Type! Integers Only! @3"), seen);
		assertEquals(1, DLG_WIFI_8CH.brojAI);
		assertEquals("1", DLG_WIFI_8CH.poljeBrojAI.getText());
		assertEquals(0, DLG_WIFI_8CH.pane.getSelectedIndex());
	}

	@Test
	void proveriUnosClampsChecksAndComputes() throws Exception
	{
		// Counts out of range are clamped without a message: 40 to 32, -3 to 0, 9 to 8 for inputs,
		// outputs and buttons, and 5 to 4 for switches.
		counts("40", "-3", "9", "9", "9", "5");
		Program.click(() -> {
			panel.poljeIntAI[0].setText("500");
			panel.poljeLRangeAI[1].setText("-10000");
			panel.poljeHRangeAI[1].setText("10000");
			panel.poljeIntAO[0].setText("500");
			panel.poljeLRangeAO[1].setText("-10000");
			panel.poljeHRangeAO[1].setText("10000");
			DLG_WIFI_8CH.rb20s.setSelected(true);
			DLG_WIFI_8CH.poljePeriodAcq.setText("10");
		});
		// Integers below 1000 and ranges beyond ±9999.9 are each reported and clamped; analog
		// inputs come first on tab 3, then analog outputs on tab 4, in the order integer, low,
		// high.
		List<String> seen = dialogs(() -> panel.proveriUnos());
		assertEquals(List.of(
				"Value of Integer must be min 1000! @3",
				"Min Range: -9999.9, Max Range: 9999.9 ! @3",
				"Min Range: -9999.9, Max Range: 9999.9 ! @3",
				"Value of Integer must be min 1000! @4",
				"Min Range: -9999.9, Max Range: 9999.9 ! @4",
				"Min Range: -9999.9, Max Range: 9999.9 ! @4"), seen);
		assertEquals(32, DLG_WIFI_8CH.brojDI);
		assertEquals(0, DLG_WIFI_8CH.brojDO);
		assertEquals(8, DLG_WIFI_8CH.brojAI);
		assertEquals(8, DLG_WIFI_8CH.brojAO);
		assertEquals(8, DLG_WIFI_8CH.brojTastera);
		assertEquals(4, DLG_WIFI_8CH.brojPrekidaca);
		assertEquals("32", DLG_WIFI_8CH.poljeBrojDI.getText());
		assertEquals(1000, DLG_WIFI_8CH.intAI[0]);
		assertEquals(-9999.9, DLG_WIFI_8CH.loRangeAI[1]);
		assertEquals(9999.9, DLG_WIFI_8CH.hiRangeAI[1]);
		assertEquals(1000, DLG_WIFI_8CH.intAO[0]);
		assertEquals(-9999.9, DLG_WIFI_8CH.loRangeAO[1]);
		assertEquals(9999.9, DLG_WIFI_8CH.hiRangeAO[1]);
		// sample-time code 11 is 20 s; 10 s at 20 s is 1 + 0 samples
		assertEquals(20000, DLG_WIFI_8CH.sampleTime);
		// The same code 11 goes into both dataCon[1] and dataSt[2].
		assertEquals(11, DLG_WIFI_8CH.dataCon[1]);
		assertEquals(11, DLG_WIFI_8CH.dataSt[2]);
		assertEquals(1, DLG_WIFI_8CH.brojUzoraka);

		// the period is capped at 30001 samples: 3000 s at 100 ms
		counts("0", "0", "0", "0", "0", "0");
		Program.click(() -> {
			DLG_WIFI_8CH.rb100ms.setSelected(true);
			DLG_WIFI_8CH.poljePeriodAcq.setText("4000");
		});
		// 4000 s is cut to 3000 and the field shows 3000; 3000 s / 0.1 s + 1 = 30001 samples, and
		// at 100 ms the code is 4.
		seen = dialogs(() -> panel.proveriUnos());
		assertEquals(List.of("Max Acquisition Period (for Sample time: 100 ms)   is: 3000 s @0"), seen);
		assertEquals(4, DLG_WIFI_8CH.dataCon[1]);
		assertEquals("3000", DLG_WIFI_8CH.poljePeriodAcq.getText());
		assertEquals(30001, DLG_WIFI_8CH.brojUzoraka);
		// Checking again, now within the cap, keeps 30001.
		dialogs(() -> panel.proveriUnos());
		assertEquals(30001, DLG_WIFI_8CH.brojUzoraka);

		// a wrong entry keeps the old value and selects its own tab
		Program.click(() -> {
			DLG_WIFI_8CH.poljeBrojDO.setText("x");
			DLG_WIFI_8CH.poljeBrojTastera.setText("2");
			panel.poljeLRangeAO[0].setText("?");
		});
		Program.click(() -> DLG_WIFI_8CH.poljePeriodAcq.setText("10"));
		// Only the DO count is reported, on tab 2; with no analog outputs counted, the ? range
		// raises nothing. The valid button count 2 is still taken, and 10 s at 100 ms gives 101
		// samples.
		seen = dialogs(() -> panel.proveriUnos());
		assertEquals(List.of("Incorrect Data Type! Integers Only! @2"), seen);
		assertEquals(0, DLG_WIFI_8CH.brojDO);
		assertEquals(2, DLG_WIFI_8CH.brojTastera);
		assertEquals(101, DLG_WIFI_8CH.brojUzoraka);
	}

	@Test
	void theSetupComesBackFromTheConfigFile() throws Exception
	{
		counts("2", "1", "2", "1", "1", "1");
		Program.click(() -> {
			DLG_WIFI_8CH.fdin[0].setText("Motor");
			DLG_WIFI_8CH.fdin[1].setText("Pumpa");
			DLG_WIFI_8CH.fdout[0].setText("Ventil");
			DLG_WIFI_8CH.ftast[0].setText("Reset");
			DLG_WIFI_8CH.fprek[0][0].setText("Rucno");
			DLG_WIFI_8CH.fprek[0][1].setText("Auto");
			DLG_WIFI_8CH.poljeAI[0].setText("Napon");
			DLG_WIFI_8CH.poljeUnitAI[0].setText("V");
			panel.poljeLRangeAI[0].setText("0");
			panel.poljeHRangeAI[0].setText("10");
			DLG_WIFI_8CH.rbU[0].setSelected(true);
			panel.poljeSetupAI[0].setText("2.5");
			panel.poljeIntAI[0].setText("4095");
			panel.poljeIntAI[1].setText("4095");
			panel.poljeSetupAI[1].setText("");
			panel.poljeIntAO[0].setText("4095");
			DLG_WIFI_8CH.poljeAI[1].setText("Struja");
			DLG_WIFI_8CH.poljeUnitAI[1].setText("mA");
			panel.poljeLRangeAI[1].setText("4");
			panel.poljeHRangeAI[1].setText("20");
			DLG_WIFI_8CH.rbI[1].setSelected(true);
			DLG_WIFI_8CH.poljeAO[0].setText("Izlaz");
			DLG_WIFI_8CH.poljeUnitAO[0].setText("%");
			panel.poljeLRangeAO[0].setText("0");
			panel.poljeHRangeAO[0].setText("100");
			DLG_WIFI_8CH.rb500ms.setSelected(true);
			DLG_WIFI_8CH.externalStart.setSelected(true);
			DLG_WIFI_8CH.externalStop.setSelected(false);
			DLG_WIFI_8CH.poljePeriodAcq.setText("10");
		});
		// Save Setup raises no dialog.
		assertEquals(List.of(), dialogs(() -> DLG_WIFI_8CH.jmiSaveSetup.doClick()));
		List<String> lines = Files.readAllLines(Program.CONFIG.toPath());
		// The fifth config line holds the sample time, external start and external stop.
		assertEquals("500,true,false", lines.get(4));
		// The sixth line holds the input count, then for each input its name, unit, integer, low,
		// high, mode flag and set point; the empty set point is written as 0.0.
		assertEquals("2,Napon,V,4095,0.0,10.0,false,2.5,Struja,mA,4095,4.0,20.0,true,0.0", lines.get(5));

		// as at a restart: defaults first, then the file
		Program.click(() -> {
			// The counts, sample time and external start are cleared first, so the values checked
			// below can only come from the file; the three calls then run in restart order.
			DLG_WIFI_8CH.brojDI = DLG_WIFI_8CH.brojDO = DLG_WIFI_8CH.brojAI = DLG_WIFI_8CH.brojAO = 0;
			DLG_WIFI_8CH.brojTastera = DLG_WIFI_8CH.brojPrekidaca = 0;
			DLG_WIFI_8CH.sampleTime = 100;
			DLG_WIFI_8CH.externalStart.setSelected(false);
			panel.inicijalizujFirst();
			panel.ucitajConfigFajl();
			panel.urediSetup();
		});
		Program.settle();
		assertEquals(2, DLG_WIFI_8CH.brojDI);
		assertEquals("Pumpa", DLG_WIFI_8CH.nazivDI[1]);
		assertEquals("Ventil", DLG_WIFI_8CH.nazivDO[0]);
		assertEquals("Reset", DLG_WIFI_8CH.nazivTastera[0]);
		assertEquals("Auto", DLG_WIFI_8CH.nazivPrekidaca[0][1]);
		assertEquals(500, DLG_WIFI_8CH.sampleTime);
		assertTrue(DLG_WIFI_8CH.rb500ms.isSelected());
		assertTrue(DLG_WIFI_8CH.externalStart.isSelected());
		assertFalse(DLG_WIFI_8CH.externalStop.isSelected());
		assertEquals("Struja", DLG_WIFI_8CH.poljeAI[1].getText());
		assertEquals("mA", DLG_WIFI_8CH.poljeUnitAI[1].getText());
		assertEquals("4.0", panel.poljeLRangeAI[1].getText());
		assertTrue(DLG_WIFI_8CH.rbI[1].isSelected());
		assertTrue(DLG_WIFI_8CH.rbU[0].isSelected());
		assertEquals("2.5", panel.poljeSetupAI[0].getText());
		assertEquals("Izlaz", DLG_WIFI_8CH.poljeAO[0].getText());
		assertEquals("100.0", panel.poljeHRangeAO[0].getText());
		assertEquals("Motor", DLG_WIFI_8CH.bdin[0].getText());
		// External start, read back from the file, shows its toolbar button.
		assertTrue(DLG_WIFI_8CH.tasterExternalStart.isVisible());

		// a config that can not be read is reported, and the setup stays as it was
		assertTrue(Program.CONFIG.delete() && Program.CONFIG.mkdir());
		Program.click(() -> panel.ucitajConfigFajl());
		assertEquals("Config file can not be read!", Program.ok(3000));
		assertEquals(2, DLG_WIFI_8CH.brojDI);
		// A new config file is made so that later tests find one.
		assertTrue(Program.CONFIG.delete());
		Program.click(() -> panel.napraviNoviConfigFajl());
		Program.settle();
	}

	@Test
	void aDoubleClickOnTheLegendSetsTheSetPoint() throws Exception
	{
		// One analog input on 0...10 with the setup frame hidden, then proveriUnos to apply it.
		counts("0", "0", "1", "0", "0", "0");
		DLG_WIFI_8CH.skala = 1.0;
		Program.click(() -> {
			DLG_WIFI_8CH.okvirSetup.setVisible(false);
			panel.poljeLRangeAI[0].setText("0");
			panel.poljeHRangeAI[0].setText("10");
		});
		dialogs(() -> panel.proveriUnos());

		assertEquals("Set Point:", setPoint("7.5"));
		assertEquals(7.5, DLG_WIFI_8CH.setupAI[0]);
		// The set point is written to the config at once, at the end of its sixth line; a value
		// that is not a number then gives 0.0.
		assertTrue(Files.readAllLines(Program.CONFIG.toPath()).get(5).endsWith(",7.5"));

		setPoint("x");
		assertEquals(0.0, DLG_WIFI_8CH.setupAI[0]);
	}

	@Test
	void theOutputLegendFollowsTheOutputCount() throws Exception
	{
		Program.click(() -> {
			panel.poljeLRangeAO[0].setText("0");
			panel.poljeHRangeAO[0].setText("100");
			panel.poljeIntAO[0].setText("4095");
		});
		counts("0", "0", "0", "1", "0", "0");
		dialogs(() -> panel.proveriUnos());
		// The pixel at the output legend is blue with one analog output, and the plain background
		// once only an input is counted.
		assertEquals(Color.blue.getRGB(), DLG_WIFI_8CH.bi.getRGB(1090, 85));
		counts("0", "0", "1", "0", "0", "0");
		dialogs(() -> panel.proveriUnos());
		assertEquals(new Color(210, 255, 210).getRGB(), DLG_WIFI_8CH.bi.getRGB(1090, 85));
	}

	static String setPoint(String value) throws Exception
	{
		// A double-click at (900, 130) on the frame opens the set-point prompt; the value is
		// typed, OK is pressed, and the prompt's message is returned.
		Program.click(() -> DLG_WIFI_8CH.okvir.dispatchEvent(new MouseEvent(DLG_WIFI_8CH.okvir,
				MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 900, 130, 2, false, MouseEvent.BUTTON1)));
		String asked = Program.answer(3000, value, "OK");
		Program.settle();
		return asked;
	}

	@Test
	void theFramesShowTheirEntries() throws Exception
	{
		// Three digital inputs, two outputs, two buttons and one switch.
		counts("3", "2", "0", "0", "2", "1");
		Program.click(() -> {
			DLG_WIFI_8CH.fdin[0].setText("Motor");
			DLG_WIFI_8CH.fdin[1].setText("");
			DLG_WIFI_8CH.ftast[1].setText("Reset");
			DLG_WIFI_8CH.fprek[0][0].setText("Rucno");
			DLG_WIFI_8CH.fprek[0][1].setText("Auto");
		});
		dialogs(() -> panel.proveriUnos());
		assertTrue(DLG_WIFI_8CH.okvirDI.isShowing());
		assertEquals(3, DLG_WIFI_8CH.okvirDI.getContentPane().getComponentCount());
		assertEquals("Motor", DLG_WIFI_8CH.bdin[0].getText());
		// A DI name left empty makes the second button show 1.
		assertEquals("1", DLG_WIFI_8CH.bdin[1].getText());
		assertEquals(2, DLG_WIFI_8CH.okvirDO.getContentPane().getComponentCount());
		assertEquals("Reset", DLG_WIFI_8CH.taster[1].getText());
		assertEquals("Auto", DLG_WIFI_8CH.prekidac[0][1].getText());

		// Pressing a button turns it green and sets bb[1]; picking a switch's second position
		// turns it green, grays the first and sets bb[8].
		Program.click(() -> DLG_WIFI_8CH.taster[1].doClick());
		Program.click(() -> DLG_WIFI_8CH.prekidac[0][1].doClick());
		Program.settle();
		assertEquals(Color.green, DLG_WIFI_8CH.taster[1].getBackground());
		assertEquals(1, DLG_WIFI_8CH.bb[1]);
		assertEquals(Color.green, DLG_WIFI_8CH.prekidac[0][1].getBackground());
		assertEquals(new Color(245, 245, 245), DLG_WIFI_8CH.prekidac[0][0].getBackground());
		assertEquals(1, DLG_WIFI_8CH.bb[8]);

		// All Invisible hides the four frames, and All Visible shows them again.
		Program.click(() -> DLG_WIFI_8CH.jmiAllInvis.doClick());
		Program.settle();
		assertFalse(DLG_WIFI_8CH.okvirDI.isVisible() || DLG_WIFI_8CH.okvirDO.isVisible()
				|| DLG_WIFI_8CH.okvirTasteri.isVisible() || DLG_WIFI_8CH.okvirPrekidaci.isVisible());
		Program.click(() -> DLG_WIFI_8CH.jmiAllVis.doClick());
		Program.settle();
		assertTrue(DLG_WIFI_8CH.okvirDI.isVisible() && DLG_WIFI_8CH.okvirDO.isVisible()
				&& DLG_WIFI_8CH.okvirTasteri.isVisible() && DLG_WIFI_8CH.okvirPrekidaci.isVisible());
	}

	@Test
	void helpShowsTheWarningText() throws Exception
	{
		Program.click(() -> DLG_WIFI_8CH.jmiHelpOn.doClick());
		Program.settle();
		assertTrue(DLG_WIFI_8CH.okvirHelp.isShowing());
		JTextPane text = Program.find(DLG_WIFI_8CH.okvirHelp, JTextPane.class);
		assertTrue(text.getText().startsWith("Warning :"));
		assertTrue(text.isShowing());
		Program.click(() -> DLG_WIFI_8CH.jmiHelpOff.doClick());
		Program.settle();
		assertFalse(DLG_WIFI_8CH.okvirHelp.isShowing());
	}

	@Test
	void exitAndTheConfirmedExitEndTheProgram() throws Exception
	{
		for (String how : new String[] {"Exit", "EXIT"})
		{
			// ExitProbe runs in its own JVM and a fresh temporary folder, because ending the
			// program would end this JVM too. It exits with 3 if the program is still alive after
			// 10 s, so 0 means the program ended itself.
			java.io.File dir = Files.createTempDirectory("dlg").toFile();
			Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
					"-cp", System.getProperty("java.class.path"), "ExitProbe", how)
					.directory(dir).inheritIO().start();
			assertTrue(p.waitFor(30, TimeUnit.SECONDS));
			assertEquals(0, p.exitValue());
			// The folder and any files the program left in it are removed.
			for (java.io.File f : dir.listFiles()) f.delete();
			dir.delete();
		}
	}
}
