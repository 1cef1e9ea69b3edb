import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program once per test JVM through its own main, in the working folder that the
 * build gives the tests, and answers the message dialogs that it shows.
 */
class Program
{
	static final File CONFIG = new File("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv");

	static DLG_WIFI_8CH panel;

	/** The program's chart panel, after main has run with the card at 127.0.0.1. */
	static synchronized DLG_WIFI_8CH start() throws Exception
	{
		if (panel == null)
		{
			CONFIG.delete();
			DLG_WIFI_8CH.main(new String[] {"127.0.0.1"});
			panel = (DLG_WIFI_8CH) DLG_WIFI_8CH.okvir.getContentPane().getComponent(0);
		}
		return panel;
	}

	/** Runs a user action on the event thread without waiting, as a click would. */
	static void click(Runnable action)
	{
		SwingUtilities.invokeLater(action);
	}

	/** Waits for the visible message dialog, checks nothing, and returns its option pane. */
	static JOptionPane dialog(long ms) throws InterruptedException
	{
		return showing(JOptionPane.class, ms);
	}

	/** Waits for a visible dialog that holds a component of the type, and returns that component. */
	static <T> T showing(Class<T> type, long ms) throws InterruptedException
	{
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
		{
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					T p = find(w, type);
					if (p != null) return p;
				}
			}
			Thread.sleep(50);
		}
		return null;
	}

	/** Waits for a dialog, answers it with the given text (if it asks) and the button, returns its message. */
	static String answer(long ms, String input, String button) throws Exception
	{
		JOptionPane p = dialog(ms);
		if (p == null) return null;
		String message = String.valueOf(p.getMessage());
		SwingUtilities.invokeAndWait(() -> {
			if (input != null) find(p, JTextField.class).setText(input);
			for (JButton b : all(p, JButton.class)) if (b.getText().equals(button)) b.doClick();
		});
		Thread.sleep(100);
		return message;
	}

	static String ok(long ms) throws Exception
	{
		return answer(ms, null, "OK");
	}

	/** Two analog inputs as a user types them: U [V] 0...10 on 0-10 V and I [mA] 4...20 on 4-20 mA. */
	static void twoInputs(DLG_WIFI_8CH panel) throws Exception
	{
		click(() -> {
			DLG_WIFI_8CH.poljeBrojAI.setText("2");
			DLG_WIFI_8CH.poljeBrojAI.postActionEvent();
			String[][] rows = {{"U", "V", "0", "10"}, {"I", "mA", "4", "20"}};
			for (int i = 0; i < 2; i++)
			{
				DLG_WIFI_8CH.poljeAI[i].setText(rows[i][0]);
				DLG_WIFI_8CH.poljeUnitAI[i].setText(rows[i][1]);
				panel.poljeLRangeAI[i].setText(rows[i][2]);
				panel.poljeHRangeAI[i].setText(rows[i][3]);
				panel.poljeIntAI[i].setText("4095");
			}
			DLG_WIFI_8CH.rbU[0].setSelected(true);
			DLG_WIFI_8CH.rbI[1].setSelected(true);
		});
		settle();
	}

	/** Waits until the condition holds; false when it does not within the time. */
	static boolean waitFor(java.util.function.BooleanSupplier condition, long ms) throws InterruptedException
	{
		long end = System.currentTimeMillis() + ms;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end) return false;
			Thread.sleep(20);
		}
		return true;
	}

	/** Lets queued events run. */
	static void settle() throws Exception
	{
		SwingUtilities.invokeAndWait(() -> { });
	}

	static <T> T find(Component c, Class<T> type)
	{
		java.util.List<T> l = all(c, type);
		return l.isEmpty() ? null : l.get(0);
	}

	static <T> java.util.List<T> all(Component c, Class<T> type)
	{
		java.util.List<T> l = new java.util.ArrayList<>();
		if (type.isInstance(c)) l.add(type.cast(c));
		if (c instanceof Container) for (Component k : ((Container) c).getComponents()) l.addAll(all(k, type));
		return l;
	}
}
