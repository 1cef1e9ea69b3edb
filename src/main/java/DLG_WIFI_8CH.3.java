import java.awt.Color;
import java.awt.HeadlessException;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Panel holding the data logger state. All fields are static and shared by every instance.
 * Capacities are fixed at 8 analog inputs and outputs, 32 digital inputs and outputs, 8 buttons, 4
 * switches with two names each, and 30002 samples per channel.
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable {

    static JFrame okvirHelp;
    static JTextPane textPane;
    static JPanel panelHelp;
    static JScrollPane scroll;
    static String newline = "\n";
    static JCheckBox externalStart, externalStop;
    static int brojAI = 0;
    static String nazivAI[] = new String[8];
    static String nazivUnitAI[] = new String[8];
    static double loRangeAI[] = new double[8];
    static double hiRangeAI[] = new double[8];
    static int intAI[] = new int[8];
    static double[] setupAI = new double[8];
    static JCheckBox checkSetupAI[] = new JCheckBox[8];
    static double AIy0[] = new double[30002];
    static double AIy1[] = new double[30002];
    static double AIy2[] = new double[30002];
    static double AIy3[] = new double[30002];
    static double AIy4[] = new double[30002];
    static double AIy5[] = new double[30002];
    static double AIy6[] = new double[30002];
    static double AIy7[] = new double[30002];
    static double setAIy0[] = new double[30002];
    static double setAIy1[] = new double[30002];
    static double setAIy2[] = new double[30002];
    static double setAIy3[] = new double[30002];
    static double setAIy4[] = new double[30002];
    static double setAIy5[] = new double[30002];
    static double setAIy6[] = new double[30002];
    static double setAIy7[] = new double[30002];
    static int brojAO = 0;
    static String nazivAO[] = new String[8];
    static String nazivUnitAO[] = new String[8];
    static double loRangeAO[] = new double[8];
    static double hiRangeAO[] = new double[8];
    static int intAO[] = new int[8];
    static double AOy0[] = new double[30002];
    static double AOy1[] = new double[30002];
    static double AOy2[] = new double[30002];
    static double AOy3[] = new double[30002];
    static double AOy4[] = new double[30002];
    static double AOy5[] = new double[30002];
    static double AOy6[] = new double[30002];
    static double AOy7[] = new double[30002];
    static int brojDI = 0;
    static int din[] = new int[32];
    static String nazivDI[] = new String[32];
    static int brojDO = 0;
    static int dout[] = new int[32];
    static String nazivDO[] = new String[32];
    static int brojTastera = 0;
    static String nazivTastera[] = new String[8];
    static int bb[] = new int[12];
    static int brojPrekidaca = 0;
    static String nazivPrekidaca[][] = new String[4][2];
    static int ukupnoLinija = 0;
    static String[] linija = new String[20];
    static int sampleTime = 100;
    static String imeFajla, datumMerenja, timeMerenja, reportMark, operater;
    static double trajanjeMerenja = 0;
    static int brojUzoraka = 0;
    static InetAddress inetAdresaESP;
    static String adresaESP = "192.168.4.1";
    static byte dataCon[] = new byte[17];
    static byte dataSt[] = new byte[17];

    public void ucitajConfigFajl() {
        //parsiranje config fajla
        String delimiter = ",";
        BufferedReader infile = null;
        try {
            infile = new BufferedReader(new FileReader("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv"));
            String lin = null;
            // The array holds 20 entries, so the file may have at most 19 lines.
            int k = 1;
            while ((lin = infile.readLine()) != null) {
                linija[k] = lin;
                ukupnoLinija = k++;
            }
            infile.close();
        } catch (IOException e) {
        }
        // Lines are kept from index 1, so linija[k] is the k-th line of the file and linija[0]
        // stays null. Lines 1 to 7 must be present in this order: DI, DO, buttons, switches,
        // timing, AI, AO.
        String pomocno[] = linija[1].split(delimiter);
        // The count comes from the first field alone and is not checked against how many names
        // follow.
        brojDI = Integer.parseInt(pomocno[0]);
        for (int i = 1; i < pomocno.length; i++) {
            nazivDI[i - 1] = pomocno[i];
        }
        pomocno = linija[2].split(delimiter);
        brojDO = Integer.parseInt(pomocno[0]);
        for (int i = 1; i < pomocno.length; i++) {
            nazivDO[i - 1] = pomocno[i];
        }
        pomocno = linija[3].split(delimiter);
        brojTastera = Integer.parseInt(pomocno[0]);
        for (int i = 1; i < pomocno.length; i++) {
            nazivTastera[i - 1] = pomocno[i];
        }
        pomocno = linija[4].split(delimiter);
        brojPrekidaca = Integer.parseInt(pomocno[0]);
        int kk = 1;
        // Switch names come in pairs, giving (length - 1) / 2 switches. For example, "2,a,b,c,d"
        // has length 5 and fills two rows of two names. An odd leftover field is dropped.
        for (int i = 1; i < 1 + (pomocno.length - 1) / 2; i++) {
            for (int j = 0; j < 2; j++) {
                nazivPrekidaca[i - 1][j] = pomocno[kk];
                kk++;
            }
        }
        pomocno = linija[5].split(delimiter);
        // This line holds the sample time, then the external start and stop flags. Any value other
        // than exactly "true" clears the box.
        sampleTime = Integer.parseInt(pomocno[0]);
        if (pomocno[1].equals("true")) {
            externalStart.setSelected(true);
        } else {
            externalStart.setSelected(false);
        }
        if (pomocno[2].equals("true")) {
            externalStop.setSelected(true);
        } else {
            externalStop.setSelected(false);
        }
        pomocno = linija[6].split(delimiter);
        brojAI = Integer.parseInt(pomocno[0]);
        // Each analog input takes 7 fields: name, unit, int value, low, high, setup flag, setup
        // value. The bound i < length - 6 keeps i + 6 in range, and a trailing partial group is
        // ignored. For example, with 2 channels the length is 15, so i runs 1 and 8, giving slots
        // 0 and 1.
        for (int i = 1; i < pomocno.length - 6; i += 7) {
            nazivAI[(i - 1) / 7] = pomocno[i];
            nazivUnitAI[(i - 1) / 7] = pomocno[i + 1];
            intAI[(i - 1) / 7] = Integer.parseInt(pomocno[i + 2]);
            loRangeAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 3]);
            hiRangeAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 4]);
            if (pomocno[i + 5].equals("true")) {
                // checkSetupAI boxes, like externalStart and externalStop, must already exist
                // before this runs. This method does not create them.
                checkSetupAI[(i - 1) / 7].setSelected(true);
            } else {
                checkSetupAI[(i - 1) / 7].setSelected(false);
            }
            setupAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 6]);
        }
        pomocno = linija[7].split(delimiter);
        brojAO = Integer.parseInt(pomocno[0]);
        // Each analog output takes 5 fields: name, unit, int value, low, high. The bound keeps i +
        // 4 in range, so a trailing partial group is skipped.
        for (int i = 1; i < pomocno.length - 4; i += 5) {
            nazivAO[(i - 1) / 5] = pomocno[i];
            nazivUnitAO[(i - 1) / 5] = pomocno[i + 1];
            intAO[(i - 1) / 5] = Integer.parseInt(pomocno[i + 2]);
            loRangeAO[(i - 1) / 5] = Double.parseDouble(pomocno[i + 3]);
            hiRangeAO[(i - 1) / 5] = Double.parseDouble(pomocno[i + 4]);
        }
    }

    public void saveReport() {
        try {
            String put = ("C:\\DLG_WIFI_8CH_Reports\\" + imeFajla);
            System.out.println(put);
            // FileWriter replaces any existing report of the same name.
            BufferedWriter writer = new BufferedWriter(new FileWriter(put));
            writer.append(imeFajla);
            writer.append(',');
            writer.append(datumMerenja);
            writer.append(',');
            writer.append(timeMerenja);
            writer.append(',');
            writer.append(reportMark);
            writer.append(',');
            writer.append(operater);
            writer.append(',');
            writer.append(sampleTime + "");
            writer.append(',');
            // The stored sample count is one less than brojUzoraka.
            writer.append((brojUzoraka - 1) + "");
            writer.append(',');
            writer.append(trajanjeMerenja + "");
            writer.append(',');
            writer.append(brojAI + "");
            writer.append(',');
            writer.append(brojAO + "");
            // The header always lists all 8 channels whatever brojAI and brojAO are. Integer
            // values come last, after the ranges, which differs from the field order of the config
            // lines.
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                // Writer.append writes the text "null" for a null name. inicijalizujFirst sets
                // names to "" to avoid that.
                writer.append(nazivAI[i]);
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(nazivUnitAI[i]);
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(loRangeAI[i] + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(hiRangeAI[i] + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(checkSetupAI[i].isSelected() + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(nazivAO[i]);
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(nazivUnitAO[i]);
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(loRangeAO[i] + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(hiRangeAO[i] + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(intAI[i] + "");
            }
            for (int i = 0; i < 8; i++) {
                writer.append(',');
                writer.append(intAO[i] + "");
            }
            // After the header come 24 rows in a fixed order: 8 AI rows, 8 setup rows, then 8 AO
            // rows.
            writer.append('\n');
            // Each data row writes index 0 unconditionally, so a row has one value even when
            // brojUzoraka is 0 or 1. brojUzoraka must not exceed the array length of 30002.
            writer.append(AIy0[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy0[i] + "");
            }
            writer.append('\n');
            writer.append(AIy1[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy1[i] + "");
            }
            writer.append('\n');
            writer.append(AIy2[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy2[i] + "");
            }
            writer.append('\n');
            writer.append(AIy3[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy3[i] + "");
            }
            writer.append('\n');
            writer.append(AIy4[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy4[i] + "");
            }
            writer.append('\n');
            writer.append(AIy5[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy5[i] + "");
            }
            writer.append('\n');
            writer.append(AIy6[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy6[i] + "");
            }
            writer.append('\n');
            writer.append(AIy7[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AIy7[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy0[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy0[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy1[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy1[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy2[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy2[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy3[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy3[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy4[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy4[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy5[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy5[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy6[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy6[i] + "");
            }
            writer.append('\n');
            writer.append(setAIy7[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(setAIy7[i] + "");
            }
            writer.append('\n');
            writer.append(AOy0[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy0[i] + "");
            }
            writer.append('\n');
            writer.append(AOy1[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy1[i] + "");
            }
            writer.append('\n');
            writer.append(AOy2[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy2[i] + "");
            }
            writer.append('\n');
            writer.append(AOy3[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy3[i] + "");
            }
            writer.append('\n');
            writer.append(AOy4[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy4[i] + "");
            }
            writer.append('\n');
            writer.append(AOy5[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy5[i] + "");
            }
            writer.append('\n');
            writer.append(AOy6[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy6[i] + "");
            }
            writer.append('\n');
            writer.append(AOy7[0] + "");
            for (int i = 1; i < brojUzoraka; i++) {
                writer.append(',');
                writer.append(AOy7[i] + "");
            }
            writer.append('\n');
            writer.flush();
            writer.close();
            JOptionPane.showMessageDialog(null, "File: ''" + imeFajla + "'' is saved!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void proveriESPWIFI() throws HeadlessException, IOException {
        inetAdresaESP = InetAddress.getByName(adresaESP);
        System.out.println("APIP adresaESP = " + inetAdresaESP.toString());
        // Waits up to 500 ms. If the address does not answer, the user is told and the whole
        // process ends.
        if (!inetAdresaESP.isReachable(500)) {
            System.out.println("Nema konekcije sa WiFi!!!");
            JOptionPane.showMessageDialog(null, "Nema konekcije sa WiFi!!!");
            System.exit(0);
        }
    }

    /**
     * Clears the I/O arrays and the per-channel settings so that a config file with fewer channels
     * leaves defaults in the unused slots. checkSetupAI must be populated first.
     */
    public void inicijalizujFirst() {
        for (int i = 0; i < 32; i++) {
            din[i] = 0;
        }
        for (int i = 0; i < 32; i++) {
            dout[i] = 0;
        }
        for (int i = 0; i < 12; i++) {
            bb[i] = 0;
        }
        for (int i = 0; i < 8; i++) {
            nazivAI[i] = "";
            nazivUnitAI[i] = "";
            intAI[i] = 4095;
            loRangeAI[i] = 0;
            hiRangeAI[i] = 0;
            checkSetupAI[i].setSelected(false);
            setupAI[i] = 0;
            nazivAO[i] = "";
            nazivUnitAO[i] = "";
            intAO[i] = 4095;
            loRangeAO[i] = 0;
            hiRangeAO[i] = 0;
        }
        // Only the first byte of each buffer is set here. The rest are left as they are.
        dataCon[0] = 11;
        dataSt[0] = 11;
    }

    public void napraviHelp() {
        // There are three text pieces, so only the first three styles are applied: largebold,
        // italic and bold.
        String[] initString =
                {"Warning :",
                    newline + "Do not use memory locations from D500 to D529 to programming PLC!" + newline + "These locations are reserved for communication between PLC and SCADA:" + newline + newline + "Just translate information to these locations:",
                    newline + " > Analog Inputs (max 8 x 16 bits): from D510 to D517," + newline + " > Related Setups (max 8 x 16 bits): from D520 to D527," + newline + " > Analog Outputs (max 8 x 16 bits): from D500 to D507," + newline + " > Digital Inputs (mah 32 x 1 bit): from D518 to D519,   (0 to 15: bits D518.0 to D518.7, 16 to 31: bits D519.0 to D519.7)" + newline + " > Digital Outputs (mah 32 x 1 bit): from D508 to D509,   (0 to 15: bits D508.0 to D508.7, 16 to 31: bits D509.0 to D509.7)," + newline + " > Buttons (mah 8 x 1 bit): from D528.0 to D528.7," + newline + " > Switches (mah 4 x 1 bit): from D528.8 to D528.11," + newline + " > External Start (1 bit): D529.0," + newline + " > External Stop (1 bit): D529.1," + newline};

        String[] initStyles =
                {"largebold", "italic", "bold", "regular", "small", "large", "button", "regular", "icon", "regular"};

        textPane = new JTextPane();
        panelHelp = new JPanel();
        textPane.setBackground(new Color(255, 255, 200));
        textPane.setForeground(new Color(0, 0, 140));
        StyledDocument doc = textPane.getStyledDocument();
        addStylesToDocument(doc);

        try {
            // Each piece is appended at the current end, so the order of the array is the display
            // order.
            for (int i = 0; i < initString.length; i++) {
                doc.insertString(doc.getLength(), initString[i],
                        doc.getStyle(initStyles[i]));
            }
        } catch (BadLocationException ble) {
            System.err.println("Couldn't insert initial text into text pane.");
        }

        // A Swing component has one parent. Adding scroll to okvirHelp after this panel moves it
        // there, and okvirHelp must be created before this call.
        scroll = new JScrollPane(panelHelp);

        this.add(scroll);
        okvirHelp.add(scroll);
    }

    /**
     * Named styles are built on "regular" so that a change to it reaches italic, bold, small,
     * large and icon.
     */
    protected void addStylesToDocument(StyledDocument doc) {
        //Initialize some styles.
        Style def = StyleContext.getDefaultStyleContext().
                getStyle(StyleContext.DEFAULT_STYLE);

        Style regular = doc.addStyle("regular", def);
        StyleConstants.setFontFamily(def, "SansSerif");

        Style large1 = doc.addStyle("large1", def);
        StyleConstants.setFontFamily(def, "SansSerif");

        // large1 is reused. "large1" gets no attributes of its own, and this reference now points
        // to "large2" at 14 pt.
        large1 = doc.addStyle("large2", regular);
        StyleConstants.setFontSize(large1, 14);

        Style s = doc.addStyle("italic", regular);
        StyleConstants.setItalic(s, true);

        s = doc.addStyle("bold", regular);
        StyleConstants.setBold(s, true);

        s = doc.addStyle("small", regular);
        StyleConstants.setFontSize(s, 10);

        s = doc.addStyle("large", regular);
        StyleConstants.setFontSize(s, 14);

        // "largebold" inherits from "large2", so it is 14 pt bold.
        large1 = doc.addStyle("largebold", large1);
        StyleConstants.setBold(large1, true);

        s = doc.addStyle("icon", regular);
        StyleConstants.setAlignment(s, StyleConstants.ALIGN_CENTER);
    }

}
