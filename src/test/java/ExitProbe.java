import javax.swing.SwingUtilities;

/** Starts the program in its own JVM and ends it with Reports → Exit, or with EXIT → Yes; exit code 3 if it lives on. */
class ExitProbe
{
	public static void main(String[] args) throws Exception
	{
		DLG_WIFI_8CH.main(new String[] {"127.0.0.1"});
		if (args[0].equals("Exit")) SwingUtilities.invokeLater(() -> DLG_WIFI_8CH.jmiExit.doClick());
		else
		{
			SwingUtilities.invokeLater(() -> DLG_WIFI_8CH.jmSystemExit.setSelected(true));
			Program.answer(5000, null, "Yes");
		}
		Thread.sleep(10000);
		System.exit(3);
	}
}
