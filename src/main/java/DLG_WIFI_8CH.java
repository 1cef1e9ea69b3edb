/*
 * Logs up to eight analog channels from a network acquisition card over UDP and shows them as a
 * strip chart, with Swing frames for setup, digital I/O, buttons, switches and help. main builds
 * the widgets in a fixed order, reads the CSV config and then waits for the Connection menu.
 * Connect binds the UDP socket, exchanges a handshake and starts the receive thread run() and a
 * keep-alive timer. While merenje is set, run() turns each 17-byte packet into scaled samples in
 * the AIy arrays and redraws through napraviBi; paintComponent then scales that image onto the
 * panel. Each way a run can end (Stop, a stop message from the card, the period limit or the
 * sample cap) fills the report header via upisiOsnovno, so saveReport can write the run to CSV and
 * ucitajReport can read it back. proveriUnos is the single path from the setup fields into the
 * shared settings, and it ends by rebuilding the tabs and redrawing.
 */
import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Formatter;
import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * Dijalog za WIFI acquisition card verziju sa 8 AI kanala
 * <p>
 * Strip-chart panel for up to 8 analog inputs and 8 outputs, drawn into the off-screen image bi,
 * with the state and listeners of the main window and the setup frames.
 * Capacities are fixed at 8 analog inputs and outputs, 32 digital inputs and outputs, 8 buttons, 4
 * switches with two names each, and 30002 samples per channel.
 * <p>
 * Nearly all state is static, so every instance, the display thread and the timer share one set of
 * fields, and each call to napraviSetup replaces the widgets for every instance at once. Only the
 * analog range, int and setup field arrays belong to each instance.
 */
@SuppressWarnings("serial")
public class DLG_WIFI_8CH extends JPanel implements Runnable {
	
	
	static 	String MacAdd = "60-67-20-C1-20-48";
	
	// Okviri za pojedine setup forme
	static JFrame okvir;				
	static JFrame okvirPoc;				
	/**
	 * Holds the tabbed pane. It hides instead of closing, so Setup ON can show it again with every
	 * field as left. Its visibility is refused during a run, and the error dialogs of proveriUnos
	 * use it as their parent.
	 */
	static JFrame okvirSetup;				
	/**
	 * Filled by napraviHelp with the styled help text and shown or hidden from the Help menu. It
	 * is disposed on close, and setVisible(true) can show a disposed frame again.
	 */
	static JFrame okvirHelp;				
	// okvir koji prikazuje frame{Tasteri}
	static JFrame okvirTasteri;				
	// okvir koji prikazuje frame{Prekidaci}
	static JFrame okvirPrekidaci;				
	// okvir za DI
	static JFrame okvirDI;				
	// okvir za DO
	static JFrame okvirDO;				
	
	// Dugmad u tabelama (za pojedine setup forme)
	static JButton tasterRun;
	/**
	 * These toolbar buttons sit in pan at the bottom of the main window. The two external buttons
	 * start hidden, and osveziOkvire shows each one only while its check box is ticked.
	 */
	static JButton tasterStopRun;
	static JButton tasterSaveReport;
	static JButton tasterExternalStart;
	static JButton tasterExternalStop;
	
	/**
	 * Receives the help strings in napraviHelp, each inserted with a named style defined by
	 * addStylesToDocument.
	 */
	static JTextPane textPane;
	static JPanel panelHelp;
	static JButton but;
	static JScrollPane scroll;
	/**
	 * Separator used to build the multi-line help strings.
	 */
	static String newline = "\n";
	
	/**
	 * Toolbar panel placed in the SOUTH region of okvir. It holds Run, Stop, Save Report, the
	 * external buttons and the acquisition period label.
	 */
	static JPanel pan;
	static JLabel labelPan;
	
	/**
	 * Built by napraviMeni and set on okvir. It must exist before ukljuciListenere, which attaches
	 * to its items.
	 */
	static JMenuBar jmb;
		
	static JMenu jmFile;
	static JMenu jmSetup;
	static JMenu jmConnection;
	static JMenu jmVisible;
	static JMenu jmHelp;
	// Menu items and menu lists
	static JMenu jmSystemExit;

	static JMenuItem jmiOpen;
	static JMenuItem jmiSaveReport;
	static JMenuItem jmiExit;
	static JMenuItem jmiVisibleSetup;
	static JMenuItem jmiInvisibleSetup;
	
	static JMenuItem jmiSaveSetup;
	
	static JMenuItem jmiAllVis;
	static JMenuItem jmiAllInvis;
	static JMenuItem jmiHelpOn;
	static JMenuItem jmiHelpOff;
	/**
	 * Connect and Connect for External Start have identical handlers: both run posaljiConnectWIFI
	 * only while konekcija is false.
	 */
	static JMenuItem jmiConnect;
	static JMenuItem jmiDisconnect;
	static JMenuItem jmiConExt;
	
	static boolean prviProlaz = false;
	static boolean naredniProlaz = false;
	/**
	 * While true, napraviBi creates a blank image and draws nothing on it. main clears it just
	 * before the first napraviBi call.
	 */
	static boolean pocetak = true;
	
	// Flag-ovi:
	static boolean merenje = false;
	/**
	 * Set only when the card answers the handshake in posaljiConnectWIFI. It is cleared by
	 * Disconnect or by a lost link in run(). It gates Run, Stop, Connect, the sample-time
	 * listeners and the CONNECTED badge on the chart.
	 */
	static boolean konekcija = false;
	static boolean portOk = false;
	
	static boolean pritisakMisa = false;
	
	static int pogresanUpis = 0;
	/**
	 * The methods that receive declare a local array of the same name, so this static array is not
	 * the buffer they fill.
	 */
	static byte[] bajtoviOdgovora = new byte[255];
	
	//Podesavanja interfejsa po grupama
	static JPanel[] panel = new JPanel[7];
	// Zaglavlje tabele:
	static JTabbedPane pane = new JTabbedPane();
		
	//0   Acquisition - Podesavanje sample period-a i flagova
	static JPanel pomocniPanelAcq;
	/**
	 * Holds the report mark, operator, the two external check boxes and the acquisition period
	 * controls of the Acquisition tab.
	 */
	static JPanel pomocniPanelAcq2;
	static JLabel labelNatpisAcq;
	static JLabel labelCrtaAcq;
	static JLabel labelGrupa;
	static JLabel labelPraznoAcq;
	static JLabel labelPraznoAcq1;
	static JLabel labelPraznoAcq11;
	static JLabel labelPraznoAcq2;
	//------------- Period akvizicije--------------------------------
	static JLabel labelVrednostAcq;
	
	// Oznake i polja (JTextField) za tab TimeSetup:
	static JRadioButton rb10ms;
	static JRadioButton rb20ms;
	static JRadioButton rb50ms;
	static JRadioButton rb100ms;
	static JRadioButton rb200ms;
	static JRadioButton rb500ms;
	static JRadioButton rb1s;
	static JRadioButton rb2s;
	static JRadioButton rb5s;
	static JRadioButton rb10s;
	static JRadioButton rb20s;
	static JRadioButton rb1min;
	static ButtonGroup grupa;
	
	static JTextField poljeReportMark;
	static JLabel labelReportMark;
	static JTextField poljeOperator;
	static JLabel labelOperator;
	
	static JTextField poljePeriodAcq;
	// Polja (JTextField) za tab AnalogSetup:
	static JCheckBox externalStart;
	static JCheckBox externalStop;
	static JCheckBox periodAcq;
	/**
	 * Set to true by upisiOsnovno when external start is both flagged and ticked.
	 */
	boolean eksterno = true;
	
	/**
	 * Acquisition period in seconds. It is joined into the label text as-is, so 10 reads "Acquisition
	 * period: 10 s".
	 * Shown in poljePeriodAcq each time urediSetup runs. Combined with sampleTime, it sets
	 * brojUzoraka.
	 */
	static int zadatiPeriodAcq = 10;
	static int extStart = 0;
	static int extStop = 0;
	
	/**
	 * D[0] to D[7] receive the eight raw 16-bit words of the latest data packet before they are
	 * scaled. The clamping for the current input also writes back into these slots.
	 */
	static int[] D = new int[30];

	/* u sledecim nizovima pamte se koji su DI,DO,tasteri i prekidaci
	 * pritisnuti odnosno da li su kontaktii na ON ili OFF
	 */
	//-----------Analogni ulazi-------------------------------------
	//analogni ulazi
	static int brojAI = 0;
	//1.1   Analog Inputs
	// broj AI za setup
	static JTextField poljeBrojAI;
	static JLabel labelBrojAI;
	
	static JLabel labelNatpisAI;
	static JLabel labelCrtaAI;
	static JLabel labelPrazno1AI;
	static JLabel labelPrazno2AI;
	static JLabel labelPrazno3AI;
	 	
	/**
	 * Every per-channel array here is sized 8, matching the 0..7 loops in napraviSetup. Changing the
	 * channel count means changing the array sizes and every loop bound together.
	 * brojAI and brojAO must stay within 0..8 or the row loops overrun them.
	 */
	// unos naziva AI
	static JTextField  [] poljeAI = new JTextField[8];
	/**
	 * Channel names. They are empty strings after inicijalizujFirst, are written to the config and
	 * the report, and appear on the chart legend and above the plot.
	 */
	static String [] nazivAI = new String[8];
	//polja koja prikazuju jedinice AI
	// unos jedinice AI
	static JTextField  [] poljeUnitAI = new JTextField[8];
	//NAZIV POLJA koja prikazuju jedinice AI
	static String [] nazivUnitAI = new String[8];
	/**
	 * Unlike their static neighbours, these range, integer and setup arrays are instance fields. Each
	 * panel object keeps its own copies, yet napraviSetup fills them in the same pass as the shared
	 * static ones.
	 */
	// unos LoRange za AI
	JTextField  [] poljeLRangeAI = new JTextField[8];
	/**
	 * Lower end of each AI channel's engineering range. The chart maps the span from low to high
	 * onto 50*rezolucija pixels, so low sits on the baseline.
	 */
	static double [] loRangeAI = new double[8];
	// unos HiRange za AI
	JTextField  [] poljeHRangeAI = new JTextField[8];
	/**
	 * A channel whose high equals its low is skipped by napraviBi and gets 0 in its D5xx value,
	 * because the span is a divisor in both places.
	 */
	static double [] hiRangeAI = new double[8];
	
	// unos integracije za AI
	JTextField  [] poljeIntAI = new JTextField[8];
	/**
	 * Full-scale count of each channel, 4095 after inicijalizujFirst. run() uses it as the divisor
	 * of kAI, and proveriUnos raises any value below 1000 to 1000.
	 */
	static int [] intAI = new int[8];
	// unos aktuelne vrednosti setupa
	static double [] setupAI = new double[8];
	/**
	 * Besides enabling the set point field, the selection follows the U/I radio pair: proveriUnos
	 * copies rbI into it, and urediSetup selects rbI from it. This is how the U/I choice reaches
	 * the config file and the report. main creates these boxes before inicijalizujFirst touches
	 * them.
	 */
	static JCheckBox  [] checkSetupAI = new JCheckBox[8];
	static JLabel  [] labelAI = new JLabel[8];
	static JLabel  [] labelPrz1 = new JLabel[8];
	static JLabel  [] labelPrz2 = new JLabel[8];
	static JLabel  [] labelPrz3 = new JLabel[8];

	static int D500;			//Int1 
	static int D501;			//Int2
	static int D502;			//Int3
	static int D503;			//Int4
	static int D504;			//Int5
	static int D505;			//Int6
	static int D506;			//Int7
	static int D507;			//Int8
	/**
	 * D508 to D515 are computed by proveriUnos from setupAI, intAI and the AI span of the same
	 * channel.
	 */
	static int D508;			//Norm1
	static int D509;			//Norm2
	static int D510;			//Norm3
	static int D511;			//Norm4
	static int D512;			//Norm5
	static int D513;			//Norm6
	static int D514;			//Norm7
	static int D515;			//Norm8
	
	// unos aktuelne vrednosti setupa
	JTextField [] poljeSetupAI = new JTextField[8];
	/**
	 * Top strip of the Analog Inputs tab, holding the count label and field.
	 */
	static JPanel pomocniPanelAI;
	/**
	 * Engineering units per raw count, recomputed from the ranges on every pass of run(). For
	 * example, 0..100 over 4095 counts gives about 0.02442.
	 */
	static double [] kAI = new double[8];
	/**
	 * Index 0 holds the lower range as a baseline. Samples go to 1..30000, because brojac is
	 * incremented before each write and acquisition stops at 30000.
	 */
	//promenljive koje se formiraju za prikazivanje podataka na grafiku
	static double [] AIy0 = new double[30002];
	static double [] AIy1 = new double[30002];
	static double [] AIy2 = new double[30002];
	static double [] AIy3 = new double[30002];
	static double [] AIy4 = new double[30002];
	static double [] AIy5 = new double[30002];
	static double [] AIy6 = new double[30002];
	static double [] AIy7 = new double[30002];
	//izbor U/I
	static JRadioButton [] rbU = new JRadioButton [8];
	//izbor U/I
	static JRadioButton [] rbI = new JRadioButton [8];
	static ButtonGroup [] grupaUI = new ButtonGroup [8];

	/**
	 * 30002 slots give room for the largest sample count the check in proveriUnos allows (30001),
	 * plus one.
	 */
	//inicijalizacija niza za novi setup
	static double [] setAIy0 = new double[30002];
	static double [] setAIy1 = new double[30002];
	static double [] setAIy2 = new double[30002];
	static double [] setAIy3 = new double[30002];
	static double [] setAIy4 = new double[30002];
	static double [] setAIy5 = new double[30002];
	static double [] setAIy6 = new double[30002];
	static double [] setAIy7 = new double[30002];
	
	//-----------Analogni izlazi----------------------------------
	//analogni izlazi
	static int brojAO = 0;
	//2.1   Analog Ouputs
	// broj AO za setup
	static JTextField poljeBrojAO;
	static JLabel labelBrojAO;
	
	static JLabel labelNatpisAO;
	static JLabel labelCrtaAO;
	static JLabel labelPrazno1AO;
	static JLabel labelPrazno2AO;
	static JLabel labelPrazno3AO;
	 	
	// unos naziva AO
	static JTextField  [] poljeAO = new JTextField[8];
	static String [] nazivAO = new String[8];
	// unos jedinice AO
	static JTextField  [] poljeUnitAO = new JTextField[8];
	static String [] nazivUnitAO = new String[8];
	// unos LoRange za AO
	JTextField  [] poljeLRangeAO = new JTextField[8];
	/**
	 * Like the AI ranges, these bound the drawn span of each AO trace, which napraviBi maps onto
	 * 50*rezolucija pixels.
	 */
	static double [] loRangeAO = new double[8];
	// unos HiRange za AO
	JTextField  [] poljeHRangeAO = new JTextField[8];
	static double [] hiRangeAO = new double[8];
	
	// unos integracije za AO
	JTextField  [] poljeIntAO = new JTextField[8];
	/**
	 * Raised to at least 1000 by proveriUnos, like intAI. It is stored in the config file and the
	 * report.
	 */
	static int [] intAO = new int[8];
	static JLabel  [] labelAO = new JLabel[8];

	static int D516;			//Int1 
	static int D517;			//Int2
	static int D518;			//Int3
	static int D519;			//Int4
	static int D520;			//Int5
	static int D521;			//Int6
	static int D522;			//Int7
	static int D523;			//Int8

	static JPanel pomocniPanelAO;
	static double [] kAO = new double[8];
	//promenljive koje se formiraju za prikazivanje podataka na grafiku
	static double [] AOy0 = new double[30002];
	static double [] AOy1 = new double[30002];
	static double [] AOy2 = new double[30002];
	static double [] AOy3 = new double[30002];
	static double [] AOy4 = new double[30002];
	static double [] AOy5 = new double[30002];
	static double [] AOy6 = new double[30002];
	static double [] AOy7 = new double[30002];

	//-----------Digitalni ulazi----------------------------------
	static int brojDI = 0;
	/**
	 * The first brojDI entries are the displayed channel states, and only those are coloured by
	 * state.
	 */
	// 0 - polje iskljuceno, 1-ukljuceno
	static int [] din = new int[32];
	//3.1   Digital Inputs
	// broj DI za setup
	static JTextField poljeBrojDI;
	static JLabel labelBrojDI;
	/**
	 * The 32 buttons of the Digital Inputs frame. They are created in
	 * napraviAkvizicioneKomponente, so osveziOkvire and urediSetup can run only after it.
	 */
	static JButton [] bdin = new JButton[32];
	/**
	 * Holds 32 digital input name fields and labels, indexed 0..31. This matches the "max 32" in the
	 * count label.
	 * brojDI must not exceed 32; brojDO is bound the same way by fdout.
	 */
	//unos naziva DI
	static JTextField  [] fdin = new JTextField[32];
	/**
	 * Names of the digital inputs. The config file writes the first brojDI of them, and
	 * osveziOkvire copies them into the name fields and button texts.
	 */
	static String [] nazivDI = new String[32];
	static JLabel  [] ldin = new JLabel[32];
	
	static JLabel labelNatpisDI;
	static JLabel labelCrta;
	static JLabel labelPrazno1;
	static JLabel labelPrazno2;
	static JLabel labelPrazno3;
	static JPanel pomocniPanelDI;

	static boolean di24b0;
	static boolean di24b1;
	static boolean di24b2;
	static boolean di24b3;
	static boolean di24b4;
	static boolean di24b5;
	static boolean di24b6;
	static boolean di24b7;
	static boolean di24b8;
	static boolean di24b9;
	static boolean di24b10;
	static boolean di24b11;
	static boolean di24b12;
	static boolean di24b13;
	static boolean di24b14;
	static boolean di24b15;
	
	static boolean di25b0;
	static boolean di25b1;
	static boolean di25b2;
	static boolean di25b3;
	static boolean di25b4;
	static boolean di25b5;
	static boolean di25b6;
	static boolean di25b7;
	static boolean di25b8;
	static boolean di25b9;
	static boolean di25b10;
	static boolean di25b11;
	static boolean di25b12;
	static boolean di25b13;
	static boolean di25b14;
	static boolean di25b15;


	static int D524;
	static int D525;
	static int D529;
	
	//-----------Digitalni izlazi----------------------------------
	static int brojDO = 0;
	/**
	 * Per-output state, 0 or 1. osveziOkvire colours the first brojDO buttons from it: green for
	 * 1, light grey for 0.
	 */
	static int [] dout = new int[32];
	//4.1   Digital Outputs
	// broj DO za setup
	static JTextField poljeBrojDO;
	static JLabel labelBrojDO;
	/**
	 * The 32 buttons of the Digital Outputs frame, laid out by the same rules as bdin.
	 */
	static JButton [] bdout = new JButton[32];
	//unos naziva DO
	static JTextField  [] fdout = new JTextField[32];
	static String [] nazivDO = new String[32];
	static JLabel  [] ldout = new JLabel[32];
	
	static JLabel labelNatpisDO;
	static JLabel labelCrtaDO;
	static JLabel labelPraznoDO1;
	static JLabel labelPraznoDO2;
	static JPanel pomocniPanelDO;

	static boolean do26b0;
	static boolean do26b1;
	static boolean do26b2;
	static boolean do26b3;
	static boolean do26b4;
	static boolean do26b5;
	static boolean do26b6;
	static boolean do26b7;
	static boolean do26b8;
	static boolean do26b9;
	static boolean do26b10;
	static boolean do26b11;
	static boolean do26b12;
	static boolean do26b13;
	static boolean do26b14;
	static boolean do26b15;
	
	static boolean do27b0;
	static boolean do27b1;
	static boolean do27b2;
	static boolean do27b3;
	static boolean do27b4;
	static boolean do27b5;
	static boolean do27b6;
	static boolean do27b7;
	static boolean do27b8;
	static boolean do27b9;
	static boolean do27b10;
	static boolean do27b11;
	static boolean do27b12;
	static boolean do27b13;
	static boolean do27b14;
	static boolean do27b15;

	static int D526;
	static int D527;
	
	//-----------Tasteri----------------------------------
	static int brojTastera = 0;
	// Tasteri i polja (JTextField) za tab Virtual DI Setup:
	static JButton [] taster = new JButton[8];
	//5.1   Taster(Buttons)
	// broj tastera za setup
	static JTextField poljeBrojTastera;
	static JLabel labelBrojTastera;
	//unos naziva tastera
	static JTextField  [] ftast = new JTextField[8];
	/**
	 * Button names. An empty one makes the button show its index instead.
	 */
	static String [] nazivTastera = new String[8];
	static JLabel  [] ltast = new JLabel[8];
	
	static JLabel labelNatpisTastera;
	static JLabel labelCrtaTastera;
	static JLabel labelPraznoTasteri1;
	static JLabel labelPraznoTasteri2;
	static JPanel pomocniPanelTastera;

	static boolean bb0 = false;
	static boolean bb1 = false;
	static boolean bb2 = false;
	static boolean bb3 = false;
	static boolean bb4 = false;
	static boolean bb5 = false;
	static boolean bb6 = false;
	static boolean bb7 = false;
	
	/**
	 * Twelve entries, matching the count of the flags bb0 to bb11.
	 */
	// natik 8 + prekidaci od 4;
	static int [] bb = new int[12];

	//-----------Prekidaci----------------------------------
	static int brojPrekidaca = 0;
	/**
	 * 4 rows by 2 columns, giving 8 switch buttons, with fprek, nazivPrekidaca and lprek indexed
	 * the same way.
	 */
	// Prekidaci i polja (JTextField) za tab Virtual DO Setup:
	static JButton [][] prekidac = new JButton[4][2];
	//6.1   Prekidaci(Switches)
	// broj prekidaca za setup
	static JTextField poljeBrojPrekidaca;
	static JLabel labelBrojPrekidaca;
	/**
	 * Rows are the four switches, with two fields per switch. Labels are numbered (row+8).column, so
	 * row 0 gives "8.0" and "8.1" and row 3 gives "11.0" and "11.1".
	 * Indexed [switch][side]. brojPrekidaca must stay within 0..4; each switch adds two label/field
	 * pairs.
	 * Each switch carries two names, one per position.
	 */
	//unos naziva prekidaca
	static JTextField  [][] fprek = new JTextField[4][2];
	static String [][] nazivPrekidaca = new String[4][2];
	static JLabel  [][] lprek = new JLabel[4][2];
	
	static JLabel labelNatpisPrekidaca;
	static JLabel labelCrtaPrekidaca;
	static JLabel labelPraznoPrekidaci1;
	static JLabel labelPraznoPrekidaci2;
	static JPanel pomocniPanelPrekidaca;

	static boolean bb8 = false;
	static boolean bb9 = false;
	static boolean bb10 = false;
	static boolean bb11 = false;

	static int D528;

	static JTextField field1;
	static String sp;
	
	// Dugme za snimanje svakog taba:
	static JButton saveSetup;
	/**
	 * Each tab gets its own Save button, because a Swing component can belong to only one
	 * container at a time.
	 */
	static JButton saveSetup1;
	static JButton saveSetup2;
	static JButton saveSetup3;
	static JButton saveSetup4;
	static JButton saveSetup5;
	static JButton saveSetup6;
	
	/**
	 * Ends up equal to the number of config lines read, since lines are counted from 1.
	 */
	static int ukupnoLinija = 0;
	static int duzinaLinije = 0;
	/**
	 * Config lines are stored from index 1, so at most 19 fit. napraviNoviConfigFajl writes 7.
	 */
	static String[] linija = new String[20];
	static int gon = 1;
	static int oKjeOK = 1;
	
	static int y1_rad = 1;
	static int y2_rad = 1;
	static int y3_rad = 1;
	static int y4_rad = 1;
	
	static double y1_opseg1 = 200.00;
	static double y1_opseg2 = 500.00;
	static double y2_opseg1 = 0.00;
	static double y2_opseg2 = 173.00;
	static double y3_opseg1;
	static double y3_opseg2;
	static double y4_opseg1;
	static double y4_opseg2;
	
	static double vreme_min;
	static double vreme_sec;
	static double tajmer_period;
	static int vreme_min_int;
	static int vreme_sec_int = 20;
	static int tuu = 20;
	
	/**
	 * Indexed by the zero-based month of Calendar, so 0 maps to "Jan" and 11 to "Dec".
	 */
	//nazivi meseci
	static String[] meseci = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
	
	//promenljive za prikaz datuma i vremena iznad grafika
	static Calendar kalendar;
	/**
	 * Date and time parts as strings. upisiOsnovno refreshes them, and so does napraviBi on its
	 * first call and while the display thread runs. They build the report file name, the report
	 * header and the clock above the chart.
	 */
	static String dan;
	static String mesec;
	static String godina;
	static String sat;
	static String minut;
	static String sekund;
	
	/**
	 * Display thread running run(). start() assigns a new Thread each time, and stop() interrupts
	 * and joins whichever one is stored here.
	 */
	static Thread nit;
	static Thread nit2;
	static Thread nitPLC;
	static Thread nitTakt;
	
	static boolean running = false;
	static boolean misStisnut = false;
	static boolean comPLC  = false;
	static boolean takt = false;
	static int periodCom = 50;	//pocetna vrednost - moze se menjati
	static int brojacPoziva = 0;
	static int ms = 0;
	static int tajm1s;
	//------------------------------------------------
	static int sampleTime = 100;		//100 ms
	// ===========================================================================================
	/**
	 * Index of the newest sample. At 100 or below the trace grows from the left; above 100 it
	 * slides.
	 * Buffer row that proveriUnos fills with the AI setup values.
	 */
	static int brojac = 0;
	/**
	 * Index of the last recorded sample, set just before each upisiOsnovno. It caps scrolling to
	 * the right by drag or arrows, and ucitajReport sets it to the loaded length.
	 */
	static int tempBrojac = 0;
	
	/**
	 * Pixels per sample horizontally, and pixels per 1/50 of a channel's span vertically. The
	 * fixed y=450 baseline suits the default of 8.
	 * Scales the plot width at 100 px per unit, so the plot area and the right arrows both shift
	 * when it changes.
	 */
	static int rezolucija = 8;
	static int ukupanbrojuzoraka = 200;

	/**
	 * Zoom factor between 1.0 and 1.4, set by the mouse wheel. The scroll arrows and the set point
	 * double-click react only at exactly 1.0.
	 */
	static double skala = 1.00;
	
	/**
	 * Size to which paintComponent stretches bi. napraviBi sets it to the image size times skala.
	 */
	static int xZoom;
	static int yZoom;
	/**
	 * Last mouse position in window coordinates, used by the hit tests in the mouse listeners.
	 */
	static int x = 0;
	static int y = 0;
	/**
	 * x of the last mouse press. The drag delta on release is measured from it.
	 */
	static int xPritiska = 0;
	
	/**
	 * A fresh image is created on every napraviBi call and painted by paintComponent. Nothing
	 * draws into an older image after it has been replaced.
	 */
	static BufferedImage bi;
	
	/**
	 * Report file name built by upisiOsnovno and used as-is by saveReport.
	 */
	static String imeFajla;
	static String datumMerenja;
	static String timeMerenja;
	static String reportMark;
	static String operater;
	/**
	 * Run duration in seconds, tempBrojac*sampleTime/1000.0.
	 */
	static double trajanjeMerenja = 0.00;
	/**
	 * Has two roles. proveriUnos sets it to the planned sample count that ends a timed run. After
	 * a stop, upisiOsnovno sets it to tempBrojac+1, the number of values per row that saveReport
	 * writes.
	 */
	static int brojUzoraka = 0;
	/**
	 * Counts napraviBi calls up to 10. It stays at or below 1 only during the first call, which is
	 * when the clock is read even without a display thread.
	 */
	static int count = 0;
	
	static OutputStream os;
	static InputStream is;

	/**
	 * Created in main, where its listener sends the keep-alive. It is null before main has run.
	 */
	static Timer tajmerOdrzavanjaVeze;
	static Timer tt;

	static String adresa ="192.168.4.1";	//adresa WiFi AP konektora 
	static int portTCP = 4321;
	/**
	 * Destination port of every datagram sent to the card.
	 */
	static int portESP =  4210;				//potrebno unutar EBPro podesiti poklapanje porta Esp8266
	/**
	 * Local port bound by Connect. Each new socket closes the previous one first so the port is
	 * free.
	 */
	static int portPC =  2223;				//sa PC
	/**
	 * The one socket used for every send and for the receives in both the handshake and run().
	 * Disconnect, a lost link and the shutdown paths in run() close it.
	 */
	static DatagramSocket socket;
	
	static InputStream isTCP;
	static OutputStream osTCP;
	static InetAddress inetAdresaESP; 

	static byte[] Tx1 = new byte[2];
	static byte[] TxData = new byte[81];
	/**
	 * Bytes of the latest reply as unsigned values 0..255. Both the handshake loop and run() fill
	 * it.
	 */
	static int[] RxData = new int[255];

	/**
	 * Host of the card. It is resolved again on every send, and main can replace it with its first
	 * argument.
	 */
	static String adresaESP = "192.168.4.1";
	
	static boolean diskonekcija = false;
	/**
	 * When set while connected, the next 17-byte packet makes run() send Stop, close the socket
	 * and return.
	 */
	static boolean iskljucenjeOkvira = false;
	
	//------------------------------------------------
	static byte[] dataCon = new byte[17];
	/**
	 * Command buffers of which only the first three bytes are ever sent. proveriUnos writes the
	 * sample-time code into dataSt[2], from 1 for 10 ms up to 11 for 20 s. It stays there until
	 * posaljiStartPC moves it into byte 1 and overwrites byte 2 with -1.
	 */
	static byte[] dataSt = new byte[17];
	/**
	 * Shared by Stop and the keep-alive. Each writes all three bytes before it sends.
	 */
	static byte[] dataStop = new byte[17];
	
	
	
	/** Metod main() pravi okvire, ucitava setup i prikazuje grafik
	 */
	public static void main(String[] args) throws IOException
	{
		if(args.length>0) adresaESP=args[0];		//adresa kartice, npr. 127.0.0.1
		
		// One panel instance carries all the setup methods, and the timer listener below captures
		// it.
		final DLG_WIFI_8CH d=new DLG_WIFI_8CH();
		// These check boxes exist before napraviSetup because inicijalizujFirst and
		// ucitajConfigFajl set their selection before any other widget is built.
		externalStart=new JCheckBox();
		externalStop=new JCheckBox();
		for(int i=0;i<8;i++) checkSetupAI[i]=new JCheckBox();
		
		// Defaults come first, so a channel the config file does not list keeps an empty name,
		// 4095 counts and a zero span, which hides it on the chart.
		d.inicijalizujFirst();
		// On the first start there is no config file yet, so the empty setup is written first.
		if(!new File("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv").exists()) d.napraviNoviConfigFajl();
		// An unreadable file shows a message and leaves the defaults above in place.
		d.ucitajConfigFajl();
		
		// The order of these calls matters. napraviOkvire creates the frames, toolbar buttons,
		// labelVrednostAcq and Save buttons that napraviSetup and urediSetup use.
		// napraviAkvizicioneKomponente creates the buttons that osveziOkvire lays out, and
		// napraviMeni creates the items the listeners attach to. urediSetup goes last because it
		// ends with osveziOkvire.
		d.napraviOkvire();
		d.napraviSetup();
		d.napraviAkvizicioneKomponente();
		d.napraviMeni();
		d.napraviHelp();
		d.ukljuciListenere();
		d.urediSetup();
		
		// Keep-alive while the link is idle: Connect and every Stop start it, Run and Disconnect
		// stop it.
		tajmerOdrzavanjaVeze=new Timer(5000, new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				d.posaljiOdrzavanjeVeze();
			}
		});
		
		// The chart fills the content from its top-left corner, so the mouse hit boxes measured
		// from the window's corner fall on it; the toolbar goes below.
		okvir.add(d, BorderLayout.CENTER);
		okvir.add(pan, BorderLayout.SOUTH);
		// Cleared before the first napraviBi so that the first image is drawn in full. While
		// pocetak is true, napraviBi returns a blank image.
		pocetak=false;
		// Gives bi and the zoom size their values before the window first paints, since
		// paintComponent draws bi directly.
		d.napraviBi();
		okvir.setVisible(true);
	}
	
	/** Metod start() pokrece nit (u ovom slucaju nit Display)
	 */
	public synchronized void start() {		//**************Metod - pocetak izvrsavanja aplikacije
	
		// A new Thread is created on every call because a Thread object can be started only once.
		nit = new Thread(this, "Display");		//pouzdan nacin pokretanja, tj. poznato je sta predstavlja this!
		// Set before the thread starts, so the loop test in run() does not fail on its first pass.
		running = true;

		nit.start();		//nit-aktivna

	}
	
	/** Metod stop() prekida aktivnu nit, oslobadja odgovarajuce resurse
	 */
	public synchronized void stop() {
		// Clearing running ends the loop in run() when it next tests the flag.
		running = false;		//flag zaustavljanja aktivne niti 
								
		if(nit.isAlive())		//testiranje da li je nit aktivna
		{
			try {
				nit.interrupt();	//postavi specificirani flag u nit u prekinuto stanje
				// When run() calls stop() on its own thread, the interrupt just above makes join
				// throw InterruptedException at once instead of waiting on itself. The catch below
				// prints it and the method returns.
				nit.join();			//sacekaj da se nit zavrsi
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Joins the wireless network, checks that the card answers a reachability probe, sends the
	 * 3-byte connect command and reads replies, each with a 20 s limit. On the expected 4-byte
	 * answer it sets konekcija and starts the display thread and the keep-alive timer. It runs on
	 * the Swing event thread from the Connection menu, so the window does not respond during the
	 * sleeps and waits.
	 */
	public void posaljiConnectWIFI(){
		
		try {                                         	 
					// Joins a fixed Windows wireless profile through netsh, then sleeps 5 s before
					// the reachability probe.
					Runtime.getRuntime().exec( "netsh wlan connect DeltaElectronics19ts112" );
	                Thread.sleep(5000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
		try {
			// Ends the whole program with System.exit when the card gives no answer within 500 ms,
			// so in that case nothing below runs.
			proveriESPWIFI();
		} catch (HeadlessException e1) {e1.printStackTrace();} catch (IOException e1) {e1.printStackTrace();}
	
		// Runs before the command is built because it writes the current sample-time code into
		// dataCon[1] and dataSt[2].
		proveriUnos();
		// The local buffer shadows the static field of the same name, and receivePacket writes
		// into this local one.
		byte[] bajtoviOdgovora = new byte[255];			

		dataCon[0] = 99;			//komanda za connect
		// dataSt[2] still holds the code proveriUnos just wrote, for example 7 for 1 s, so bytes 0
		// and 1 become the connect command and that code.
		dataCon[1] = dataSt[2];
		dataCon[2] = (byte)255;		//pin za usera
		
		// This local count shadows the static one and counts received replies.
		int count = 0;
		try {
			// Binds the fixed local port portPC. If that port is already bound, the exception is
			// an IOException and takes the no-connection path. A socket left by a failed Connect
			// or a lost link is closed first, so that it does not hold the port.
			if(socket!=null) socket.close();
			socket = new DatagramSocket(portPC);
			// Each receive below waits at most 20 s. A silent card raises SocketTimeoutException,
			// an IOException, and takes the no-connection path at the end.
			socket.setSoTimeout(20000);
			
			System.out.println("Posle socket konekcija"); 
			InetAddress IPAddress = InetAddress.getByName(adresaESP);            
			// Only the first three bytes of the 17-byte buffer go out.
			DatagramPacket sendPacket = new DatagramPacket(dataCon, 3, IPAddress, portESP);   
			socket.send(sendPacket);     
			

			DatagramPacket receivePacket = new DatagramPacket(bajtoviOdgovora, bajtoviOdgovora.length);
			System.out.println("Posle send konekcija");
			
			// Replies are read until one of the branches below breaks. A reply that matches none
			// of them is followed by another receive.
			while(true){
				count++;
				
				
				Thread.sleep(0);				
				socket.receive(receivePacket);
				int c = receivePacket.getLength();

					if(c  == -1){
					break;
				}        

				// Masking with 0xFF turns the signed Java bytes into 0..255, so a byte 0xFE
				// compares equal to 254 in the tests below.
				for(int i=0;i<c;i++){
			       RxData[i] = (bajtoviOdgovora[i]) & 0xFF;             //kako je to 0 do 255, onda je ubaceno &
				}
				
				System.out.println("Broj ucitanih bajtova = " + c);
				
				// Logs the reply in decimal, at least two digits per byte. toUpperCase has no
				// effect on digits and spaces.
				Formatter fmto = new Formatter();
				for (int j = 0; j < c; j++){ fmto.format("%02d ", RxData[j]); }
				
				String dec = fmto.toString().toUpperCase();
				System.out.println("OdgovorDec = " + dec);

   // The 4-byte reply 98 99 254 255 is the only one that marks the link as connected.
   if ( c == 4 && RxData[0] == 98 && RxData[1] == 99 && RxData[2] == 254 && RxData[3] == 255){
	   			konekcija = true;
					break;
								}
   else if ( c == 16 && RxData[0] == 65 && RxData[1] == 84 && RxData[2] == 43 && RxData[3] == 67){ //"AT+C"
				// A 16-byte reply starting with AT+C ends the wait without setting konekcija.
				break;	
								}
	else if(c == 17 && RxData[0] != 98 && RxData[1] != 99 && RxData[2] != 255 && RxData[3] != 255){
				
				// In this branch the 17-byte reply must differ from the handshake in each of its
				// first four bytes, since the four tests are joined with &&. It drops the wireless
				// link and reports an error.
				try { 
					Runtime.getRuntime().exec( "netsh wlan disconnect" );
	                Thread.sleep(2000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
				
				JOptionPane.showMessageDialog(null, "Error - wait 2 minutes!");		//opet neki alert o gresci,
				
				break;
							}
	// A reply of 17, 4 or 1 bytes that matched nothing above is skipped, and the next one is
	// awaited.
	else if( ( (c != 17 ) 	& (c != 4)	&	(c != 1)) ){ 	//DOVESTI KAKO SE HVATA BROJ ODGOVORA
				
				try { 
					Runtime.getRuntime().exec( "netsh wlan disconnect" );
	                Thread.sleep(2000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
				JOptionPane.showMessageDialog(null, "Error!");		//opet neki alert o gresci,
				break;
							}	
			  }     
			// The keep-alive timer must already exist when a connection succeeds. The display
			// thread is started before it.
			if(konekcija) {
				start();
				tajmerOdrzavanjaVeze.start();		//timer - odrzavanje veze
			}	

		} 
		catch (IOException e) {
			
			// Reached on an unknown host, a port already bound or a 20 s receive timeout. The
			// wireless link is dropped and konekcija stays false.
			System.out.println("Nema konekcije sa PLC-om - konekt!");
			try { 
				Runtime.getRuntime().exec( "netsh wlan disconnect" );
             } catch (IOException e1) { e1.printStackTrace(); }
			
						
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om - konekt!");
			e.printStackTrace();
		} catch (InterruptedException e) {

			e.printStackTrace();
		}
	}


	/**
	 * Sends the 3-byte start command on the socket opened by Connect. Run calls it only while
	 * connected, so the socket exists.
	 */
	public void posaljiStartPC()
	{
		
		// Refreshes dataSt[2] with the selected sample-time code before it moves into byte 1.
		proveriUnos();	
		dataSt[0]=100;			
		// After these two lines dataSt begins 100, code, -1, and the -1 goes out as the byte 0xFF.
		dataSt[1]=dataSt[2];
		dataSt[2]=-1;			
		
		try {

			System.out.println("Posle socket startPC");
			InetAddress IPAddress = InetAddress.getByName(adresaESP);

			DatagramPacket sendPacket = new DatagramPacket(dataSt, 3, IPAddress, portESP);  
			socket.send(sendPacket);
			// Set only after the send returns, so a failed send leaves the program idle.
			merenje=true;
			System.out.println("Posle send startPC ");

		} catch (IOException e) {
			System.out.println("Nema konekcije sa PLC-om kod starta!");
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om kod starta!");
			e.printStackTrace();
		}

	}
	
	/**
	 * Sends the stop command 81, -1, -1.
	 */
	public void posaljiStopPC()
	{
		dataStop[0]=81;
		dataStop[1]=-1;
		dataStop[2]=-1;			
		// Cleared before the send, so run() stops storing samples even if the send fails.
		merenje=false;
		
		try 
		{
			System.out.println("Posle socket");
			InetAddress IPAddress = InetAddress.getByName(adresaESP);

			DatagramPacket sendPacket = new DatagramPacket(dataStop, 3, IPAddress, portESP);  
			socket.send(sendPacket);

			System.out.println("Posle send stop");

		} catch (IOException e) {
			System.out.println("Nema konekcije sa PLC-om!");
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om!");
			e.printStackTrace();
		}
	}
	
	public void posaljiOdrzavanjeVeze()
	{
		// Overwrites all three bytes of the buffer shared with posaljiStopPC. Stop does the same
		// before each of its own sends, so neither command carries bytes from the other.
		dataStop[0]=(byte) 'G';
		dataStop[1]=(byte) 'H';
		dataStop[2]=(byte) 'I';			

		
		try {

			InetAddress IPAddress = InetAddress.getByName(adresaESP);

			DatagramPacket sendPacket = new DatagramPacket(dataStop, 3, IPAddress, portESP);  
			// The timer starts only after a successful Connect, so the socket exists whenever this
			// runs from it.
			socket.send(sendPacket);

			System.out.println("Posle send odrzavanje veze");

		} catch (IOException e) {
			System.out.println("Nema konekcije sa PLC-om!");
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om!");
			e.printStackTrace();
		}
	}

	/**
	 * Receive loop of the display thread. Each pass recomputes the scaling, blocks for one
	 * datagram and dispatches on its length and first bytes. 3-byte messages start or end a run,
	 * and 17-byte packets add one sample per channel while merenje is set. It returns when the
	 * link or the window is being shut down, and on an IOException it drops the connection unless
	 * Disconnect caused it.
	 */
	public void run() 
	{
		byte[] bajtoviOdgovora=new byte[255];
		
		InetAddress IPAddress;
		try {
			IPAddress = InetAddress.getByName(adresaESP);


			DatagramPacket sendPacket = new DatagramPacket(dataSt, 3, IPAddress, portESP);  

			DatagramPacket receivePacket = new DatagramPacket(bajtoviOdgovora, bajtoviOdgovora.length);

			while(running)
			{

				// Recomputed every pass, so a range changed in setup applies from the next sample.
				// The span is a double, so the division by the int intAI is done in double.
				kAI[0]=(hiRangeAI[0]-loRangeAI[0])/intAI[0];
				kAI[1]=(hiRangeAI[1]-loRangeAI[1])/intAI[1];
				kAI[2]=(hiRangeAI[2]-loRangeAI[2])/intAI[2];
				kAI[3]=(hiRangeAI[3]-loRangeAI[3])/intAI[3];
				kAI[4]=(hiRangeAI[4]-loRangeAI[4])/intAI[4];
				kAI[5]=(hiRangeAI[5]-loRangeAI[5])/intAI[5];
				kAI[6]=(hiRangeAI[6]-loRangeAI[6])/intAI[6];
				kAI[7]=(hiRangeAI[7]-loRangeAI[7])/intAI[7];
				// Reset every pass, so index 0 stays at the current lower range even after a
				// report has been loaded into the arrays.
				AIy0[0]=loRangeAI[0];
				AIy1[0]=loRangeAI[1];
				AIy2[0]=loRangeAI[2];
				AIy3[0]=loRangeAI[3];
				AIy4[0]=loRangeAI[4];
				AIy5[0]=loRangeAI[5];
				AIy6[0]=loRangeAI[6];
				AIy7[0]=loRangeAI[7];


				socket.setSoTimeout(20000);
				// Blocks here. Twenty seconds without any datagram throws SocketTimeoutException,
				// which ends the thread through the catch at the end.
				socket.receive(receivePacket);

				int c=receivePacket.getLength();

				if(c==-1) return;
				for(int i=0;i<c;i++)
				{
					RxData[i]=bajtoviOdgovora[i]&0xFF;
				}
				System.out.println("Broj ucitanih bajtova = "+c);

				// A 3-byte message whose first byte is 21 starts a run from the card's side:
				// brojac restarts at 0 and merenje is set without posaljiStartPC.
				if(c==3 && RxData[0]==21)
				{
					brojac=0;
					merenje=true;

				}
				Formatter fmto = new Formatter();
				for(int j=0;j<c;j++)
					fmto.format("%02d ", RxData[j]);
				String dec = fmto.toString().toUpperCase();
				System.out.println("OdgovorDec = "+dec);

				// A one-byte reply of 71 is only logged.
				if(c==1 && RxData[0]==71)
				{
					System.out.println("G");
				}


				// 0xFF 0x51 while measuring means the card ended the run. It takes the same steps
				// as Stop: record the end, send stop, redraw and resume the keep-alive.
				if(c==3 && merenje && RxData[0]==0xFF && RxData[1]==0x51)
				{
					tempBrojac=brojac;
					upisiOsnovno();
					posaljiStopPC();
					merenje=false;

					napraviBi();

					tajmerOdrzavanjaVeze.start();
				}

				// Such a packet has already matched the start test above, so the extra effects
				// here are stopping the keep-alive and clearing the first three bytes.
				if(c==3 && RxData[0]==21 && RxData[1]==0xFF && RxData[2]==0xFF)
				{
					tajmerOdrzavanjaVeze.stop();
					RxData[0]=0;
					RxData[1]=0;
					RxData[2]=0;
					brojac=0;
					merenje=true;

				}

				// 17-byte packets are first checked for shutdown. They are stored as a sample only
				// while merenje is set; otherwise they are read and dropped.
				if(c==17)
				{
					// Reached when konekcija was cleared while this thread waited. The trace
					// resets, the socket closes, and stop() clears running before the return
					// leaves run().
					if(!konekcija)
					{

						try {

							Thread.sleep(0);
						} catch (InterruptedException e1) {
							e1.printStackTrace();
						}

						brojac=0;
						napraviBi();
						socket.close();
						System.out.println("Iza !konekcija stopPC");
						stop();
						return;
					}
												
					// A closing window ends the link from this thread: stop is sent, the socket is
					// closed and run() returns.
					if(konekcija && iskljucenjeOkvira)
					{

						
						posaljiStopPC();						
						socket.close();
						System.out.println("Iza iskljucenje okvira");
						return;
					}

					if(merenje){
						
						// Incremented before the writes, so the first sample of a run lands in
						// index 1 and index 0 keeps the baseline.
						brojac++;



						// Each channel is a big-endian 16-bit word in bytes 2k and 2k+1; for
						// example 0x0F, 0xFF gives 4095. The *100/100 leaves the value unchanged,
						// since the product stays far below the int limit.
						D[0]=(((RxData[0]<<8)&0xff00)+(RxData[1]&0xFF))*100/100;
						
						D[1]=(((RxData[2]<<8)&0xff00)+(RxData[3]&0xFF))*100/100;
						D[2]=(((RxData[4]<<8)&0xff00)+(RxData[5]&0xFF))*100/100;
						D[3]=(((RxData[6]<<8)&0xff00)+(RxData[7]&0xFF))*100/100;
						D[4]=(((RxData[8]<<8)&0xff00)+(RxData[9]&0xFF))*100/100;
						D[5]=(((RxData[10]<<8)&0xff00)+(RxData[11]&0xFF))*100/100;
						D[6]=(((RxData[12]<<8)&0xff00)+(RxData[13]&0xFF))*100/100;
						D[7]=(((RxData[14]<<8)&0xff00)+(RxData[15]&0xFF))*100/100;
						// Voltage scaling is kAI*D + low. For example, D=2048 on 0..100 with 4095
						// counts gives about 50.01.
						AIy0[brojac]=kAI[0]*D[0]+loRangeAI[0];
						// With the current input selected, counts below 819 are raised to 819.
						// (D-819)*125/100, in int arithmetic, then stretches the rest back over
						// the full scale: 819 gives low and 4095 gives 3276*125/100 = 4095, which
						// is high. Truncation makes 820 give 1.
						if (rbI[0].isSelected())
						{
							if(D[0]<819) D[0]=819;
							AIy0[brojac]=kAI[0]*(((D[0]-819)*125/100))+loRangeAI[0];
						}
						System.out.println("AIy0= "+AIy0[brojac]+",   D[0]= "+D[0]);
						AIy1[brojac]=kAI[1]*D[1]+loRangeAI[1];
						if (rbI[1].isSelected()) {
							if(D[1]<819) D[1]=819;
							AIy1[brojac]=kAI[1]*(((D[1]-819)*125/100))+loRangeAI[1];
						}				

						AIy2[brojac]=kAI[2]*D[2]+loRangeAI[2];
						if (rbI[2].isSelected()) {
							if(D[2]<819) D[2]=819;
							AIy2[brojac]=kAI[2]*(((D[2]-819)*125/100))+loRangeAI[2];
						}				

						AIy3[brojac]=kAI[3]*D[3]+loRangeAI[3];
						if (rbI[3].isSelected()) {
							if(D[3]<819) D[3]=819;
							AIy3[brojac]=kAI[3]*(((D[3]-819)*125/100))+loRangeAI[3];
						}				

						AIy4[brojac]=kAI[4]*D[4]+loRangeAI[4];
						if (rbI[4].isSelected()) {
							if(D[4]<819) D[4]=819;
							AIy4[brojac]=kAI[4]*(((D[4]-819)*125/100))+loRangeAI[4];
						}			

						AIy5[brojac]=kAI[5]*D[5]+loRangeAI[5];
						if (rbI[5].isSelected()) { 
							if(D[5]<819) D[5]=819;

							AIy5[brojac]=kAI[5]*(((D[5]-819)*125/100))+loRangeAI[5];
						}			

						AIy6[brojac]=kAI[6]*D[6]+loRangeAI[6];
						if (rbI[6].isSelected()) {
							if(D[6]<819) D[6]=819;
							AIy6[brojac]=kAI[6]*(((D[6]-819)*125/100))+loRangeAI[6];
						}			

						AIy7[brojac]=kAI[7]*D[7]+loRangeAI[7];
						if (rbI[7].isSelected()) {
							if(D[7]<819) D[7]=819;

							AIy7[brojac]=kAI[7]*(((D[7]-819)*125/100))+loRangeAI[7];
						}			
						System.out.println("AIy0 ["+brojac+"] = "+AIy0[brojac]);
						System.out.println("AIy1 ["+brojac+"] = "+AIy1[brojac]);
						System.out.println("AIy2 ["+brojac+"] = "+AIy2[brojac]);
						System.out.println("AIy3 ["+brojac+"] = "+AIy3[brojac]);
						System.out.println("AIy4 ["+brojac+"] = "+AIy4[brojac]);
						System.out.println("AIy5 ["+brojac+"] = "+AIy5[brojac]);
						System.out.println("AIy6 ["+brojac+"] = "+AIy6[brojac]);
						System.out.println("AIy7 ["+brojac+"] = "+AIy7[brojac]);
						System.out.println("Pocetak "+pocetak);
						System.out.println("Broj AI "+brojAI);
						if (rbI[0].isSelected())
							System.out.println("4...20mA");


						// Below 100 ms the chart is not redrawn for every sample: every third at
						// 50 ms and every tenth at 20 and 10 ms. That gives between 5 and 10
						// redraws per second.
						if(sampleTime<100)
						{
							if(sampleTime==50&brojac%3==0) napraviBi();
							if(sampleTime==20&brojac%10==0) napraviBi();
							if(sampleTime==10&brojac%10==0) napraviBi();
						}
						else napraviBi();
						
						// Reached only if another thread cleared merenje during this pass. Unlike
						// the other end-of-run paths, it returns, so the receive loop ends here.
						if(!merenje)
						{
							tempBrojac=brojac;
							upisiOsnovno();
							napraviBi();
							posaljiStopPC();
							try {
								Thread.sleep(0);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							tajmerOdrzavanjaVeze.start();
							return;
						}
						// Timed stop: with the period box ticked, the run ends once brojac reaches
						// brojUzoraka-1. For example, 10 s at 100 ms gives brojUzoraka 101, so it
						// stops after sample 100. The loop then goes on waiting for packets.
						if (periodAcq.isSelected() & brojac>=brojUzoraka-1)
						{
							merenje=false;
							tempBrojac=brojac;
							upisiOsnovno();
							// The same thinned redraw rule as above, here with divisors 2, 5 and
							// 10.
							if(sampleTime<100)
							{
								if(sampleTime==50&brojac%2==0) napraviBi();
								if(sampleTime==20&brojac%5==0) napraviBi();
								if(sampleTime==10&brojac%10==0) napraviBi();
							}
							else napraviBi();
							try {
								Thread.sleep(0);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							posaljiStopPC();
							tajmerOdrzavanjaVeze.start();
							// The dialog opens from the receive thread and blocks it until
							// dismissed, so incoming packets wait in the socket buffer meanwhile.
							JOptionPane.showMessageDialog(okvir, "Time elapsed");				
						}

						// Hard cap that applies whether or not the period box is ticked: at 30000
						// samples the run ends the same way as a timed stop.
						if (brojac>=30000)
						{
							tempBrojac=brojac;
							merenje=false;
							upisiOsnovno();
							napraviBi();
							try {
								Thread.sleep(0);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							posaljiStopPC();
							tajmerOdrzavanjaVeze.start();
							JOptionPane.showMessageDialog(okvir, "Max No of samples = 30000");				
						}
					}
				}
			}		

		} catch (IOException e) {
			// Disconnect clears konekcija before it closes the socket: that is no lost link.
			if(!konekcija) return;
			System.out.println("Nema konekcije sa PLC-om kod Run!");
			// Drops the wireless link and redraws, so the badge shows DISCONNECTED before the
			// message appears.
			konekcija=false;
			try {
				Runtime.getRuntime().exec("netsh wlan disconnect");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			napraviBi();
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om kod Run!");
			e.printStackTrace();
		}


	}
	

	/**
	 * Writes the setup as seven comma-separated lines: DI, DO, buttons and switches with their
	 * names; then sample time and external flags; then AI with seven fields per channel and AO
	 * with five. ucitajConfigFajl reads the same order, and names must not contain commas because
	 * the reader splits on them. The folder must already exist; an IOException is only printed.
	 */
	public void napraviNoviConfigFajl()
	{
		try {
			// Replaces the whole file on each call.
			FileWriter writer = new FileWriter("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv");
				
			writer.append(Integer.toString(brojDI));
			for(int i=0;i<brojDI;i++){
				writer.append(',');
				// A name that was never filled is null, and Writer.append writes it as the text
				// null.
				writer.append(nazivDI[i]);
				}
			writer.append('\n');
			
			writer.append(Integer.toString(brojDO));
			for(int i=0;i<brojDO;i++){
				writer.append(',');
				writer.append(nazivDO[i]);
				}
			writer.append('\n');

			writer.append(Integer.toString(brojTastera));
			for(int i=0;i<brojTastera;i++){
				writer.append(',');
				writer.append(nazivTastera[i]);
				}
			writer.append('\n');

			// Two names per switch, so a line for 2 switches has 1 + 4 fields.
			writer.append(Integer.toString(brojPrekidaca));
			for(int i=0;i<brojPrekidaca;i++){
				for(int j=0;j<2;j++){
				writer.append(',');
				writer.append(nazivPrekidaca[i][j]);
							}
				}
			writer.append('\n');
			
			// Sample time in milliseconds, then the two external check boxes as true or false.
			writer.append(Integer.toString(sampleTime));
			writer.append(',');
			writer.append(Boolean.toString(externalStart.isSelected()));
			writer.append(',');
			writer.append(Boolean.toString(externalStop.isSelected()));
			writer.append('\n');
	
			// Seven fields per AI channel: name, unit, intAI, low, high, U/I flag and set point.
			// For example, 2 channels give 1 + 14 fields.
			writer.append(Integer.toString(brojAI));
			for(int i=0;i<brojAI;i++){
			writer.append(',');
			writer.append(nazivAI[i]);
			writer.append(',');
			writer.append(nazivUnitAI[i]);
			writer.append(',');
			writer.append(Integer.toString(intAI[i]));
			writer.append(',');
			writer.append(Double.toString(loRangeAI[i]));
			writer.append(',');
			writer.append(Double.toString(hiRangeAI[i]));
			writer.append(',');
			writer.append(Boolean.toString(checkSetupAI[i].isSelected()));
			writer.append(',');
			writer.append(Double.toString(setupAI[i]));
			}
			writer.append('\n');
			
			// Five fields per AO channel: name, unit, intAO, low and high.
			writer.append(Integer.toString(brojAO));
			for(int i=0;i<brojAO;i++){
			writer.append(',');
			writer.append(nazivAO[i]);
			writer.append(',');
			writer.append(nazivUnitAO[i]);
			writer.append(',');
			writer.append(Integer.toString(intAO[i]));
			writer.append(',');
			writer.append(Double.toString(loRangeAO[i]));
			writer.append(',');
			writer.append(Double.toString(hiRangeAO[i]));
			}
			writer.append('\n');
			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	

    /**
     * Parses the file written by napraviNoviConfigFajl, one line per group, into the counts,
     * names, ranges and check boxes. It expects exactly that layout. A file with fewer lines
     * leaves later entries of linija null, and non-numeric counts throw NumberFormatException;
     * neither is caught here.
     */
    public void ucitajConfigFajl() {
        //parsiranje config fajla
        String delimiter = ",";
        BufferedReader infile = null;
        try {
            infile = new BufferedReader(new FileReader("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv"));
            String lin = null;
            // k starts at 1, so linija[1] holds the first line and the indexes below match the
            // line order.
            int k = 1;
            while ((lin = infile.readLine()) != null) {
                linija[k] = lin;
                // Records the number of the last line stored.
                ukupnoLinija = k++;
            }
            infile.close();
        } catch (IOException e) {
            // A missing or unreadable file leaves the setup as it is.
            JOptionPane.showMessageDialog(null, "Config file can not be read!");
            return;
        }
        String pomocno[] = linija[1].split(delimiter);
        // The count comes from field 0, and names fill from the remaining fields, so the number of
        // names read follows the line, not the count.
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
        // Reads (fields-1)/2 switches with two names each, while kk walks the fields in order. For
        // example, 5 fields give 2 switches with names from fields 1 to 4.
        for (int i = 1; i < 1 + (pomocno.length - 1) / 2; i++) {
            for (int j = 0; j < 2; j++) {
                nazivPrekidaca[i - 1][j] = pomocno[kk];
                kk++;
            }
        }
        pomocno = linija[5].split(delimiter);
        sampleTime = Integer.parseInt(pomocno[0]);
        // Any text other than exactly true leaves the box unticked.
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
        // Steps by seven while a full group of seven fields remains. For example, 15 fields give i
        // = 1 and 8, filling channels 0 and 1.
        for (int i = 1; i < pomocno.length - 6; i += 7) {
            nazivAI[(i - 1) / 7] = pomocno[i];
            nazivUnitAI[(i - 1) / 7] = pomocno[i + 1];
            intAI[(i - 1) / 7] = Integer.parseInt(pomocno[i + 2]);
            loRangeAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 3]);
            hiRangeAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 4]);
            if (pomocno[i + 5].equals("true")) {
                checkSetupAI[(i - 1) / 7].setSelected(true);
            } else {
                checkSetupAI[(i - 1) / 7].setSelected(false);
            }
            setupAI[(i - 1) / 7] = Double.parseDouble(pomocno[i + 6]);
        }
        pomocno = linija[7].split(delimiter);
        brojAO = Integer.parseInt(pomocno[0]);
        // Steps by five in the same way. For example, 11 fields give i = 1 and 6.
        for (int i = 1; i < pomocno.length - 4; i += 5) {
            nazivAO[(i - 1) / 5] = pomocno[i];
            nazivUnitAO[(i - 1) / 5] = pomocno[i + 1];
            intAO[(i - 1) / 5] = Integer.parseInt(pomocno[i + 2]);
            loRangeAO[(i - 1) / 5] = Double.parseDouble(pomocno[i + 3]);
            hiRangeAO[(i - 1) / 5] = Double.parseDouble(pomocno[i + 4]);
        }
    }

    /**
     * Writes the current run to a CSV named imeFajla in the reports folder. The header line has 98
     * fields: 10 single values and eleven blocks of eight. Then come 24 rows of brojUzoraka
     * values: the eight AI traces, their eight set point traces and the eight AO traces. The name
     * and header values come from upisiOsnovno.
     */
    public void saveReport() {
        try {
            String put = ("C:\\DLG_WIFI_8CH_Reports\\" + imeFajla);
            System.out.println(put);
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
            // Stored as the last sample index, brojUzoraka-1; ucitajReport adds the 1 back.
            writer.append((brojUzoraka - 1) + "");
            writer.append(',');
            writer.append(trajanjeMerenja + "");
            writer.append(',');
            writer.append(brojAI + "");
            writer.append(',');
            writer.append(brojAO + "");
            // All eight channels are written whatever brojAI and brojAO are, which keeps the
            // header at exactly 98 fields.
            for (int i = 0; i < 8; i++) {
                writer.append(',');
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
            writer.append('\n');
            // Index 0, the baseline, is written too, so each row holds indexes 0 to brojUzoraka-1.
            // For example, a run stopped at sample 100 gives 101 values.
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
            // Set point rows follow in the same channel order. proveriUnos writes the current set
            // points at index brojac of these arrays.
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
            // The last eight rows are the AO traces.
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
            // Confirms the save. An IOException before this point is only printed, with no dialog.
            JOptionPane.showMessageDialog(null, "File: ''" + imeFajla + "'' is saved!");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a report written by saveReport back into the fields it was written from, and leaves
     * the counters as Stop does, so the chart and the setup show the recorded run.
     */
    public void ucitajReport(File fajl) {
        //parsiranje report fajla
        String delimiter = ",";
        // Room for the header plus 24 data rows; any further lines are ignored.
        String redovi[] = new String[25];
        int k = 0;
        try {
            BufferedReader infile = new BufferedReader(new FileReader(fajl));
            String lin = null;
            // Stops at 25 lines, so a longer file cannot overrun redovi.
            while (k < 25 && (lin = infile.readLine()) != null) {
                redovi[k++] = lin;
            }
            // If reading fails partway, the empty catch below leaves k short of 25, and the check
            // that follows refuses the file.
            infile.close();
        } catch (IOException e) {
        }
        // A report is a header of 98 fields and 24 rows; anything else is refused before a field
        // changes.
        if (k < 25 || redovi[0].split(delimiter).length != 98) {
            JOptionPane.showMessageDialog(null, "Incorrect report file!");
            return;
        }
        try {
            String pomocno[] = redovi[0].split(delimiter);
            imeFajla = pomocno[0];
            datumMerenja = pomocno[1];
            timeMerenja = pomocno[2];
            reportMark = pomocno[3];
            operater = pomocno[4];
            sampleTime = Integer.parseInt(pomocno[5]);
            // Adding 1 undoes the -1 that saveReport writes.
            brojUzoraka = Integer.parseInt(pomocno[6]) + 1;
            trajanjeMerenja = Double.parseDouble(pomocno[7]);
            brojAI = Integer.parseInt(pomocno[8]);
            brojAO = Integer.parseInt(pomocno[9]);
            // Offsets follow the saveReport header: 10 single fields, then blocks of eight
            // starting at 10, 18, 26 and so on up to 90.
            for (int i = 0; i < 8; i++) {
                nazivAI[i] = pomocno[10 + i];
                nazivUnitAI[i] = pomocno[18 + i];
                loRangeAI[i] = Double.parseDouble(pomocno[26 + i]);
                hiRangeAI[i] = Double.parseDouble(pomocno[34 + i]);
                checkSetupAI[i].setSelected(pomocno[42 + i].equals("true"));
                nazivAO[i] = pomocno[50 + i];
                nazivUnitAO[i] = pomocno[58 + i];
                loRangeAO[i] = Double.parseDouble(pomocno[66 + i]);
                hiRangeAO[i] = Double.parseDouble(pomocno[74 + i]);
                intAI[i] = Integer.parseInt(pomocno[82 + i]);
                intAO[i] = Integer.parseInt(pomocno[90 + i]);
            }
            // The rows come in the order saveReport writes them.
            double nizovi[][] = {AIy0, AIy1, AIy2, AIy3, AIy4, AIy5, AIy6, AIy7, setAIy0, setAIy1, setAIy2,
                    setAIy3, setAIy4, setAIy5, setAIy6, setAIy7, AOy0, AOy1, AOy2, AOy3, AOy4, AOy5, AOy6, AOy7};
            // Each row fills its array from index 0. A failure in any row is caught below after
            // earlier header fields and rows have already been replaced.
            for (int r = 0; r < 24; r++) {
                pomocno = redovi[r + 1].split(delimiter);
                for (int i = 0; i < pomocno.length; i++) {
                    nizovi[r][i] = Double.parseDouble(pomocno[i]);
                }
            }
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            JOptionPane.showMessageDialog(null, "Incorrect report file!");
            return;
        }
        // Copied into the setup fields so that the next proveriUnos or upisiOsnovno keeps the
        // loaded mark and operator.
        poljeReportMark.setText(reportMark);
        poljeOperator.setText(operater);
        // As Stop leaves them: tempBrojac is the scroll limit for the recorded data.
        tempBrojac = brojUzoraka - 1;
        brojac = tempBrojac;
        // urediSetup refreshes the tabs from the loaded arrays. napraviBi then draws up to brojac,
        // so only the last 100 samples show when more were loaded.
        urediSetup();
        napraviBi();
    }

    /**
     * Resolves the card address and probes it with InetAddress.isReachable for 500 ms. Without an
     * answer it shows a message and ends the program with System.exit.
     */
    public void proveriESPWIFI() throws HeadlessException, IOException {
        inetAdresaESP = InetAddress.getByName(adresaESP);
        System.out.println("APIP adresaESP = " + inetAdresaESP.toString());
        if (!inetAdresaESP.isReachable(500)) {
            System.out.println("Nema konekcije sa WiFi!!!");
            JOptionPane.showMessageDialog(null, "Nema konekcije sa WiFi!!!");
            System.exit(0);
        }
    }

    /**
     * Clears the state arrays and gives every AI and AO channel an empty name and unit, 4095
     * counts and a 0..0 range. checkSetupAI must already exist, because its boxes are unticked
     * here.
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
        // Byte 0 of both command buffers is rewritten before every send, so these starting values
        // never go out.
        dataCon[0] = 11;
        dataSt[0] = 11;
    }

    /**
     * Builds the help pane. The string at each index of initString is inserted with the style
     * named at the same index of initStyles, so only the first three style names are used.
     */
    public void napraviHelp() {
        String[] initString =
                {"Warning :",
                    newline + "Do not use memory locations from D500 to D529 to programming PLC!" + newline + "These locations are reserved for communication between PLC and SCADA:" + newline + newline + "Just translate information to these locations:",
                    newline + " > Analog Inputs (max 8 x 16 bits): from D510 to D517," + newline + " > Related Setups (max 8 x 16 bits): from D520 to D527," + newline + " > Analog Outputs (max 8 x 16 bits): from D500 to D507," + newline + " > Digital Inputs (mah 32 x 1 bit): from D518 to D519,   (0 to 15: bits D518.0 to D518.7, 16 to 31: bits D519.0 to D519.7)" + newline + " > Digital Outputs (mah 32 x 1 bit): from D508 to D509,   (0 to 15: bits D508.0 to D508.7, 16 to 31: bits D509.0 to D509.7)," + newline + " > Buttons (mah 8 x 1 bit): from D528.0 to D528.7," + newline + " > Switches (mah 4 x 1 bit): from D528.8 to D528.11," + newline + " > External Start (1 bit): D529.0," + newline + " > External Stop (1 bit): D529.1," + newline};

        String[] initStyles =
                {"largebold", "italic", "bold", "regular", "small", "large", "button", "regular", "icon", "regular"};

        textPane = new JTextPane();
        panelHelp = new JPanel();
        panelHelp.add(textPane);
        textPane.setBackground(new Color(255, 255, 200));
        textPane.setForeground(new Color(0, 0, 140));
        StyledDocument doc = textPane.getStyledDocument();
        addStylesToDocument(doc);

        try {
            // Each insert goes at the current end of the document, keeping the strings in order.
            for (int i = 0; i < initString.length; i++) {
                doc.insertString(doc.getLength(), initString[i],
                        doc.getStyle(initStyles[i]));
            }
        } catch (BadLocationException ble) {
            System.err.println("Couldn't insert initial text into text pane.");
        }

        // The scroll pane wraps panelHelp, which holds the text pane.
        scroll = new JScrollPane(panelHelp);

        this.add(scroll);
        // A Swing component has only one parent, so this add moves the scroll pane out of the
        // panel it was just added to and into okvirHelp.
        okvirHelp.add(scroll);
    }

    /**
     * Defines the named styles napraviHelp looks up. Most derive from regular, so a change to
     * regular carries into italic, bold, small, large and icon.
     */
    protected void addStylesToDocument(StyledDocument doc) {
        //Initialize some styles.
        Style def = StyleContext.getDefaultStyleContext().
                getStyle(StyleContext.DEFAULT_STYLE);

        Style regular = doc.addStyle("regular", def);
        // The font family is set on def, the default style of the shared default StyleContext,
        // which regular and everything derived from it inherit.
        StyleConstants.setFontFamily(def, "SansSerif");

        Style large1 = doc.addStyle("large1", def);
        StyleConstants.setFontFamily(def, "SansSerif");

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

        // largebold derives from large2, the 14 pt style, and adds bold.
        large1 = doc.addStyle("largebold", large1);
        StyleConstants.setBold(large1, true);

        s = doc.addStyle("icon", regular);
        StyleConstants.setAlignment(s, StyleConstants.ALIGN_CENTER);
    }


	/**
	 * Attaches every listener. It must run after napraviOkvire, napraviSetup,
	 * napraviAkvizicioneKomponente and napraviMeni, because it uses the widgets they create.
	 */
	public void ukljuciListenere()
    {
	  	okvir.addWindowListener(new WindowAdapter ()
		{
		  	public void windowClosing(WindowEvent e)
		    {
		  		// Sends stop only while connected, then drops the wireless link and waits 1 s
		  		// before ending the program.
		  		if(konekcija)posaljiStopPC();
			  		try
			  		{
			  			Runtime.getRuntime().exec("netsh wlan disconnect");
			  			Thread.sleep(1000);		
			  		}
			  		catch(IOException | InterruptedException e1){e1.printStackTrace();}
			  	
		  		System.exit(0);
		    }
		  	
		}); 	
	  	
	  	
	  	jmSystemExit.addMenuListener(new MenuListener()  // Listener first menu
	  	{
	  		@Override
	  		public void menuSelected(MenuEvent e)
	  		{
			  	// Kept on top while the question is shown; any answer other than YES sets it back.
			  	okvir.setAlwaysOnTop(true);
				int result = JOptionPane.showConfirmDialog(okvir,"Are you sure?","Confirm Quit",JOptionPane.YES_NO_CANCEL_OPTION);
				// YES stops, disconnects and exits. NO, CANCEL or closing the dialog only restores
				// the window.
				if (result == JOptionPane.YES_OPTION)  // valid hand off values 0,1,2
				{       
					if(konekcija)posaljiStopPC();
				  	try
			  		{
			  			Runtime.getRuntime().exec("netsh wlan disconnect");
			  			Thread.sleep(1000);		
			  		}
			  		catch(IOException | InterruptedException e1){e1.printStackTrace();}
					System.exit(0);
				}
				else
		    	{
					okvir.setAlwaysOnTop(false);
		    	}
	  		}

			@Override
			public void menuCanceled(MenuEvent arg0) {}

			@Override
			public void menuDeselected(MenuEvent arg0) {}  		
	  	});
   
	  	jmiExit.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			// Ends the program as closing the main window does.
	  			okvir.dispatchEvent(new WindowEvent(okvir, WindowEvent.WINDOW_CLOSING));
	  		}
	  	});
	  	
	  	jmiOpen.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			// Reports cannot be opened during a run.
	  			if(merenje)JOptionPane.showMessageDialog(null, "Can not open in RUN mode!");
				else
				{
					JFileChooser izbor = new JFileChooser("C:\\DLG_WIFI_8CH_Reports");
					// ucitajReport refuses a file without 25 lines and a 98-field header before it
					// changes anything.
					if(izbor.showOpenDialog(okvir)==JFileChooser.APPROVE_OPTION) ucitajReport(izbor.getSelectedFile());
				}
	  		}
	  	});
	  	
	  	jmiSaveReport.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			// Refused during a run, while the arrays and the header are still changing.
	  			if(merenje)JOptionPane.showMessageDialog(null, "Can not save in RUN mode!");
				else saveReport();
	  		}
	  	});
	  	
	  	tasterSaveReport.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			if(merenje)JOptionPane.showMessageDialog(null, "Can not save in RUN mode!");
				else saveReport();
	  		}
	  	});
	  	
	  	jmiConnect.addActionListener(new ActionListener()   //Connect WIFI
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			// Acts only when not connected. After the handshake, proveriUnos refreshes the
	  			// settings and napraviBi redraws the badge. The handshake itself blocks the event
	  			// thread until it ends.
	  			if(!konekcija)
	  			{
		  			posaljiConnectWIFI();
		  			proveriUnos();
		  			napraviBi();
	  			}
	  		}
	  	});
	  	
	  	// Does exactly what Connect does.
	  	jmiConExt.addActionListener(new ActionListener()    //Connect WIFI (external)
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			if(!konekcija)
	  			{
		  			posaljiConnectWIFI();
		  			proveriUnos();
		  			napraviBi();
	  			}
	  		}
	  	});
	  	
	  	
	  	jmiDisconnect.addActionListener(new ActionListener()  //Disconnect WIFI()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			if(konekcija)
	  			{
	  				// The keep-alive stops first, so none is sent on a socket about to close.
	  				tajmerOdrzavanjaVeze.stop();	  				
		  			posaljiStopPC();
		  			
		  			if(merenje)merenje=false;
		  		
		  			try
					{
		  				Runtime.getRuntime().exec("netsh wlan disconnect");
						Thread.sleep(2000);
					}
	  	  			catch(IOException | InterruptedException e1){e1.printStackTrace();}

		  			// Cleared before socket.close. The display thread, woken by the closing socket
		  			// with an exception, then sees false and returns quietly.
		  			konekcija=false;		  			
		  			
		  			napraviBi();  // da se izvuce poslednja slika crteza
		  			// Sets tempBrojac from brojac, so the recorded part can still be scrolled and
		  			// saved.
		  			tempBrojac=brojac;
		  			upisiOsnovno();
		  			
		  			socket.close();
	  			}
	  		}
	  	});
	  	
	  	        // 2nd menu
	  	
	  	jmiVisibleSetup.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  				
	  			// The setup frame opens only while idle.
	  			if(!merenje)
	  			{
		  			okvirSetup.setVisible(true);
		  			okvirSetup.setAlwaysOnTop(true);
	  			}
	  			else
	  			{
	  				JOptionPane.showMessageDialog(null, "Not allowed to change settings in RUN mode!");
	  			}
	  		}
	  	});
	  	
	  	
	  	jmiInvisibleSetup.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			okvirSetup.setVisible(false);
	  		}
	  	});
	  	
	  	
	  	
	  	jmiAllVis.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			okvirDI.setVisible(true);
	  			okvirDO.setVisible(true);	
	  			okvirTasteri.setVisible(true);
	  			okvirPrekidaci.setVisible(true);
	  		}
	  	});
	  	
	  	
	  	jmiAllInvis.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			okvirDI.setVisible(false);
	  			okvirDO.setVisible(false);
	  			okvirTasteri.setVisible(false);
	  			okvirPrekidaci.setVisible(false);
	  		}
	  	});
	  	
	  	jmiHelpOn.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			okvirHelp.setVisible(true);
	  
	  		}
	  	});
	  	
	  	jmiHelpOff.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			okvirHelp.setVisible(false);
	  
	  		}
	  	});
	  	
	  	// 3rd menu
	  	
	  	jmiSaveSetup.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			// Reads the fields, refreshes the I/O frames and writes the config file.
	  			// proveriUnos already ends by rebuilding the tabs and redrawing.
	  			proveriUnos();
	  			osveziOkvire();
	  			napraviNoviConfigFajl();
	  		}
	  	});
	  	
	  	// Dugme za snimanje u svakom tabu:
		
		saveSetup.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				
				// Here the selected index is read after proveriUnos has rebuilt the tabs. The
				// other Save buttons read it before.
				int ind=pane.getSelectedIndex();
				pane.setSelectedIndex(ind);
	  		}
	  	});
		// --
		saveSetup1.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			// proveriUnos calls urediSetup, which removes and re-adds all tabs, so the
	  			// selected tab is saved first and selected again afterwards.
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind);
	  		}
	  	});
		// --
		saveSetup2.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind);
	  		}
	  	});
		// --
		saveSetup3.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind); 
	  		}
	  	});
		
		//	Listener za dugme Snimi u Virtual DI Setupu
		// --
		saveSetup4.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind); 
	  		}
	  	});
		
		// Listener za dugme Snimi u Virtual DO Setupu
		// --
		saveSetup5.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{   			
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind);
	  		}
	  	});
		// --
		saveSetup6.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			int ind=pane.getSelectedIndex();
	  			proveriUnos();	
	  			napraviNoviConfigFajl();
				pane.setSelectedIndex(ind);
	  		}
	  	});
		
		// Listener metod za main dugmad (tab) RUN i STOP/RUN
		
		tasterRun.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Acts only when connected and idle. It hides the setup frame, stops the
				// keep-alive and sends start.
				if (konekcija & !merenje)
				{
					if(okvirSetup.isVisible())okvirSetup.setVisible(false);
					tajmerOdrzavanjaVeze.stop();	  
					
					posaljiStartPC();
										
					// Reset on the event thread; the receive thread increments it on each data
					// packet.
					brojac=0;
				}
			}
		});
		
		tasterStopRun.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Sends stop, freezes tempBrojac as the scroll limit and fills the report header.
				// The display thread keeps waiting for packets.
				if (konekcija & merenje)
				{
					posaljiStopPC();
					merenje=false;
					tempBrojac=brojac;
					upisiOsnovno();
					tajmerOdrzavanjaVeze.start(); 
				}
			}
		});
		
		// Listenera za dugmad (tab) Virtual DI Setup
					
		taster[0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{   				
				// Each button only latches its flag bb[i] to 1 and turns green; the press sends
				// nothing.
				bb[0]=1;
				
				taster[0].setBackground(Color.green);		
			}
		});
			
		taster[1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				bb[1]=1;
					
				taster[1].setBackground(Color.green);			
			}
		}); 
		// ---
		taster[2].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[2]=1;
					
				taster[2].setBackground(Color.green);			
			}
		});
			
		taster[3].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[3]=1;
					
				taster[3].setBackground(Color.green);			
			}
		});
		// ---
		taster[4].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[4]=1;
					
				taster[4].setBackground(Color.green);			
			}
		});
			
		taster[5].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[5]=1;
					
				taster[5].setBackground(Color.green);			
			}
		});
		// ---
		taster[6].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[6]=1;
		
				taster[6].setBackground(Color.green);			
			}
		});
			
		taster[7].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[7]=1;
					
				taster[7].setBackground(Color.green);			
			}
		});
			
		// Listenera za Dugmice Virtual DO Setupu
		// --
		prekidac[0][0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Each switch is a pair of buttons. The left one sets bb[8+row] to 0 and the right
				// one sets it to 1, and only the pressed one is green.
				bb[8]=0;
					
				prekidac[0][0].setBackground(Color.green);
				prekidac[0][1].setBackground(new Color(245,245,245));
			}
		});
			
		prekidac[0][1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[8]=1;
					
				prekidac[0][1].setBackground(Color.green);
				prekidac[0][0].setBackground(new Color(245,245,245));
			}
		});
			
		// --
		prekidac[1][0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[9]=0;
					
				prekidac[1][0].setBackground(Color.green);
				prekidac[1][1].setBackground(new Color(245,245,245));
			}
		});
	
		prekidac[1][1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[9]=1;
					
				prekidac[1][1].setBackground(Color.green);
				prekidac[1][0].setBackground(new Color(245,245,245));
			}
		});
			
		// --
		prekidac[2][0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[10]=0;
					
				prekidac[2][0].setBackground(Color.green);
				prekidac[2][1].setBackground(new Color(245,245,245));
			}
		});
			
		prekidac[2][1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[10]=1;
					
				prekidac[2][1].setBackground(Color.green);
				prekidac[2][0].setBackground(new Color(245,245,245));
			}
		});
			
		// --
		prekidac[3][0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[11]=0;
					
				prekidac[3][0].setBackground(Color.green);
				prekidac[3][1].setBackground(new Color(245,245,245));
			}
		});
			
		prekidac[3][1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
					
				bb[11]=1;
					
				prekidac[3][1].setBackground(Color.green);
				prekidac[3][0].setBackground(new Color(245,245,245));
			}
		});
			
		// Listenera za tab DeviceSetup
		
		poljeBrojDI.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Enter in a count field applies the whole setup and rebuilds the tabs, keeping
				// the current tab selected.
				int ind=pane.getSelectedIndex();
				proveriUnos();
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});
		// --
		poljeBrojDO.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);				
			}
		});
			
		poljeBrojAI.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});
		// --
		poljeBrojAO.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});
			
		// Virtual DI-s setup
		poljeBrojTastera.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});
		// Virtual DO-s setup
		poljeBrojPrekidaca.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});
		// --
		poljePeriodAcq.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				proveriUnos();	
				urediSetup();
				pane.setSelectedIndex(ind);
			}
		});   			
		
		externalStart.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Only refreshes the frames and the toolbar. The flag reaches the config file on
				// the next save.
				osveziOkvire();
			}
		});
		
		externalStop.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				osveziOkvire();
			}
		});
		
		periodAcq.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				int ind=pane.getSelectedIndex();
				
				proveriUnos();	
				urediSetup();
				
				// The period field is editable only while the period box is ticked.
				if(periodAcq.isSelected())
				{
					poljePeriodAcq.setEnabled(true);				
				}
				else
				{
					poljePeriodAcq.setEnabled(false);
				}
				
				pane.setSelectedIndex(ind);
			}
		});
		// --
		checkSetupAI[0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e) 
			{
				// The set point field is editable only while the channel's box is ticked.
				if(checkSetupAI[0].isSelected())
				{
					poljeSetupAI[0].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[0].setEnabled(false);
				}
			}
		});
		
		// --
		checkSetupAI[1].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[1].isSelected())
				{
					poljeSetupAI[1].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[1].setEnabled(false);
				}
			}
		}); 
		// ---
		checkSetupAI[2].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[2].isSelected())
				{
					poljeSetupAI[2].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[2].setEnabled(false);
				}
			}
		});
		// --
		checkSetupAI[3].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[3].isSelected())
				{
					poljeSetupAI[3].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[3].setEnabled(false);
				}
			}
		});
		// ---
		checkSetupAI[4].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[4].isSelected())
				{
					poljeSetupAI[4].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[4].setEnabled(false);
				}
			}
		});
		// --
		checkSetupAI[5].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[5].isSelected())
				{
					poljeSetupAI[5].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[5].setEnabled(false);
				}
			}
		});
		// ---
		checkSetupAI[6].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[6].isSelected())
				{
					poljeSetupAI[6].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[6].setEnabled(false);
				}
			}
		});
		// --
		checkSetupAI[7].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(checkSetupAI[7].isSelected())
				{
					poljeSetupAI[7].setEnabled(true);				
				}
				else
				{
					poljeSetupAI[7].setEnabled(false);
				}
			}
		});
		
		
		// Listeneri za radio dugmad dT
		
		rb10ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// A new sample time applies at once only while disconnected. While connected, the
				// next proveriUnos picks it up, for example the one Run triggers through
				// posaljiStartPC.
				if(!konekcija & rb10ms.isSelected())proveriUnos();
			}
		});
		
		rb20ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb20ms.isSelected())proveriUnos();
			}
		});
			
		rb50ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb50ms.isSelected())proveriUnos();
			}
		});
			
		rb100ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb100ms.isSelected())proveriUnos();
			}
		});
			
		rb200ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb200ms.isSelected())proveriUnos();
			}
		});
			
		rb500ms.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb500ms.isSelected())proveriUnos();
			}
		});
			
		rb1s.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb1s.isSelected())proveriUnos();
			}
		});
			
		rb2s.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb2s.isSelected())proveriUnos();
			}
		});
			
		rb5s.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb5s.isSelected())proveriUnos();
			}
		});
			
		rb10s.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb10s.isSelected())proveriUnos();
			}
		});
			
		rb20s.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				if(!konekcija & rb20s.isSelected())proveriUnos();
			}
		});
		
		//  **************** mouse - listenin na Viewu
		
		okvir.addMouseMotionListener(new MouseAdapter()
		{
			public void mouseMoved(MouseEvent e) 
			{
			  	x=e.getX();	
			  	y=e.getY();
			  	// Plot area in window coordinates: with rezolucija 8, x from 21 to 829 and y from
			  	// 111 to 509.
			  	if(x>20 & x<rezolucija*10*10+30 & y<510 & y>110)okvir.setCursor (new Cursor(Cursor.HAND_CURSOR));
			  	else okvir.setCursor (new Cursor(Cursor.DEFAULT_CURSOR));
			}
		});
		
		// pomeranje prikaza prevlacenjem misa
			  
		okvir.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e) 
			{
			  	x=e.getX();	
			  	y=e.getY();
			  	int delta=0;
		  			
			  	// Drag scrolls only when not measuring and the button is released inside the plot
			  	// area. The press point xPritiska may lie anywhere. Every rezolucija (8) px of drag
			  	// moves brojac by one, truncated toward zero: a 100 px drag right adds 12, a 7 px
			  	// drag adds nothing, and a 20 px drag left subtracts 2.
			  	if(!merenje & (x>20 & x<rezolucija*10*10+30 & y<510 & y>110))
			  	{
			  		delta=x-xPritiska;
				  	brojac=brojac+delta/rezolucija;
				  	if(brojac<0)brojac=0;
				  	if(brojac>tempBrojac)brojac=tempBrojac;
			  	}
		  	  			
			  	// Redraws on every release, even outside the plot.
			  	napraviBi();  // pozove se na svako otpustanje misa
			}
		});
		
		okvir.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
			  	// Stored for the drag distance measured on release.
			  	xPritiska=e.getX();	
			}
		});
		
		okvir.addMouseWheelListener(new MouseWheelListener()
		{
			public void mouseWheelMoved(MouseWheelEvent e) 
			{
			  	double jedanOkret=e.getWheelRotation();  //nazad znak -
			  	
			  	// Each wheel notch changes skala by 0.025, and rotation toward the user shrinks
			  	// it, within 1.0 to 1.4. For example, four notches away from the user starting at
			  	// 1.0 give 1.1.
			  	skala=skala-jedanOkret*0.025;
			  	if(skala>1.4)skala=1.4;
			  	if(skala<1.0)skala=1.0;
			  	
			  	napraviBi();  // pozove se na svako okretanje tocka misa
			}
		});
		
		okvir.addMouseListener(new MouseAdapter()   //Listener za strelice pomeranja :)
		{
			public void mouseClicked(MouseEvent e)
			{
				 x=e.getX();	
				 y=e.getY();
				      
				 System.out.println("x = "+x+",  y = "+y);
				  					
				 // The arrows work only while idle and unzoomed, matching napraviBi, which draws
				 // them only at skala 1.
				 if(!merenje & skala==1.0)  // strelice za pomeranje prikaza
				 {
					 // Left hit boxes span x 16 to 30: a single step at y 284 to 300 and a
					 // ten-sample step at y 309 to 325. The right boxes start at
					 // rezolucija*100+35, which is 835 to 852 with rezolucija 8. Left steps stop
					 // at 0.
					 if(x>15 & x<31 & y>283 & y<301)  // strelica levo
					 {
						 brojac--;
						 if ( brojac<=0 ) brojac=0;				  
						 napraviBi();
					 } 
					 if(x>15 & x<31 & y>308 & y<326)
					 {
						 brojac=brojac-10;
						 if ( brojac<=0 ) brojac=0;				  
						 napraviBi();
					 }
					 // desna
					 if(x>rezolucija*100+34 & x<rezolucija*100+53 & y>283 & y<301)
					 {
						 // Right steps are capped at tempBrojac, the last sample of the recorded
						 // run.
						 brojac++;
						 if ( brojac>=tempBrojac ) brojac=tempBrojac;				  
						 napraviBi();
					 }
					  
					  
					 if(x>rezolucija*100+34 & x<rezolucija*100+53 & y>308 & y<326)
					 {
						 brojac=brojac+10;
						 if ( brojac>=tempBrojac ) brojac=tempBrojac;				 
						 napraviBi();
					 }
				 }
					
			 	//  *** Dupli klik na nazivu kanala kao direkt upis vrednosti za setup
							  
			 	if(skala==1.0)
			 	{
					   // 1
					  if(x>894 & x<967 & y>127 & y<140 & hiRangeAI[0]-loRangeAI[0]!=0)
					  {
						  // A double click on channel 0's legend box opens a set point prompt;
						  // only channels with a nonzero span respond. Cancel returns null and
						  // keeps the old set point. Otherwise the text goes into the field,
						  // proveriUnos parses it (non-numbers become 0.0) and the config is
						  // saved.
						  if (e.getClickCount() == 2 && !e.isConsumed()) 
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
					          String ss0=JOptionPane.showInputDialog("Set Point:");
					
					          if(ss0==null)ss0=setupAI[0]+"";
					          else poljeSetupAI[0].setText(ss0);
						  
						      proveriUnos();	      
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					  // 2
					  if(x>894 & x<967 & y>189 & y<202 & hiRangeAI[1]-loRangeAI[1]!=0)
					  {
			              // The remaining blocks repeat this for channels 1 to 7, each hit box 62
			              // px lower, the same step as the legend boxes.
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[1]+"";
						      else poljeSetupAI[1].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					   // 3
					  if(x>894 & x<967 & y>251 & y<264 & hiRangeAI[2]-loRangeAI[2]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[2]+"";
						      else poljeSetupAI[2].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					   // 4
					  if(x>894 & x<967 & y>313 & y<326 & hiRangeAI[3]-loRangeAI[3]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[3]+"";
						      else poljeSetupAI[3].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					   // 5
					  if(x>894 & x<967 & y>375 & y<388 & hiRangeAI[4]-loRangeAI[4]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[4]+"";
						      else poljeSetupAI[4].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					   // 6
					  if(x>894 & x<967 & y>437 & y<450 & hiRangeAI[5]-loRangeAI[5]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[5]+"";
						      else poljeSetupAI[5].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
			          // 7
					  if(x>894 & x<967 & y>499 & y<512 & hiRangeAI[6]-loRangeAI[6]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[6]+"";
						      else poljeSetupAI[6].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					  // 8
					  if(x>894 & x<967 & y>561 & y<574 & hiRangeAI[7]-loRangeAI[7]!=0)
					  {
			              if (e.getClickCount() == 2 && !e.isConsumed())
						  {
			              	  e.consume();
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
						      String ss0=JOptionPane.showInputDialog("Set Point:");
						  
						      if(ss0==null)ss0=setupAI[7]+"";
						      else poljeSetupAI[7].setText(ss0);
						      
						      proveriUnos();	
			              	  napraviNoviConfigFajl();
					      }
					  }
				 }        
			 }	  
		});     
	}          
	

    /**
     * Rebuilds the four small frames from the counts and names. It removes every button, sets
     * visibility, layout and size from the count, re-adds the buttons and copies names into button
     * texts, then colours inputs and outputs by state. It also sets toolbar visibility for the
     * external buttons and the period label.
     */
    public void osveziOkvire() {
        /**
         * ***********************************************************************
         * okvir za DI
         * ***********************************************************************
         */
        for (int j = 31; j >= 0; j--) { // za sve bdin-ove proveri da li su vec u frameu i ako jesu skloni ih odatle
            // Every button still in a frame is removed; every frame is cleared this way and then
            // rebuilt from scratch below, so the add order decides the on-screen order.
            if (bdin[j].getParent() != null) {
                okvirDI.remove(bdin[j]);
            }
        }

        if (brojDI == 0) /* ako nema ni jednog ulaza nece se ni pojaviti taj okvir */ {
            okvirDI.setVisible(false);
        } else {
            okvirDI.setVisible(true);
        }

        if (brojDI < 17) {
            // Up to 16 inputs fit in one row; from 17 on, a 2x16 grid is used. For example, 10
            // inputs give a 720 by 70 frame, 72 px per button.
            okvirDI.setLayout(new GridLayout(1, 16, 2, 2));
        } else {
            okvirDI.setLayout(new GridLayout(2, 16, 2, 2));
        }

        if (brojDI < 17) {
            okvirDI.setSize(72 * brojDI, 70);
        } else {
            okvirDI.setSize(1152, 100);
        }
        if (brojDI > 16) {
            // With more than 16 inputs, the unused buttons from 31 down to brojDI are added first
            // and blackened, so the grid always has 32 cells. For example, 20 inputs add 12 black
            // cells, then inputs 19 down to 0, so the bottom row ends with input 0.
            for (int j = 31; j >= brojDI; j--) {
                okvirDI.add(bdin[j]);
                bdin[j].setBackground(Color.black); // za polja koja ce se prikazivati u drugom redu postavi crnu boju
            }
        }
        for (int j = brojDI - 1; j >= 0; j--) { // dodaje kanale prema trenutnom brojDI
            okvirDI.add(bdin[j]);
            // Writing the stored name into the field means a name typed in the tab but not yet
            // read by proveriUnos is replaced here.
            fdin[j].setText(nazivDI[j]);
        }
        for (int j = 0; j < brojDI; j++) { // preispis iz pomocnih feld-ova
            bdin[j].setText(fdin[j].getText());
            // An empty name makes the button show its index.
            if (fdin[j].getText().length() == 0) {
                bdin[j].setText(String.valueOf(j));
            }
            nazivDI[j] = fdin[j].getText();
        }
        for (int i = 0; i < brojDI; i++) { // promeni boje u zavisnosti od stanja din[i]
            // Only the first brojDI buttons get a state colour; the unused ones stay black.
            if (din[i] == 0) {
                bdin[i].setBackground(new Color(245, 245, 245));
            } else {
                bdin[i].setBackground(Color.green);
            }
        }
        /***********************************************************************
         * ~*~*~~*~*~*~*~**~~*~*~*~~~*~~~~~*~*~okvir za DO*~~*~*~*~*~~*~*~*~*~*
         * ***********************************************************************
         */
        for (int j = 31; j >= 0; j--) { // za sve bdout-ove proveri da li su vec u frameu i ako jesu skloni ih odatle
            if (bdout[j].getParent() != null) {
                okvirDO.remove(bdout[j]);
            }
        }

        if (brojDO == 0) /* ako nema ni jednog izlaza nece se ni pojaviti taj okvir */ {
            okvirDO.setVisible(false);
        } else {
            okvirDO.setVisible(true);
        }
        // The outputs frame sits 30 px lower when the inputs frame uses two rows.
        if (brojDI > 16) {
            okvirDO.setLocation(16, 630);
        } else {
            okvirDO.setLocation(16, 600);
        }

        if (brojDO < 17) {
            okvirDO.setLayout(new GridLayout(1, 16, 2, 2));
        } else {
            okvirDO.setLayout(new GridLayout(2, 16, 2, 2));
        }

        if (brojDO < 17) {
            okvirDO.setSize(72 * brojDO, 70);
        } else {
            okvirDO.setSize(1152, 100);
        }
        if (brojDO > 16) {
            for (int j = 31; j >= brojDO; j--) {
                okvirDO.add(bdout[j]);
                bdout[j].setBackground(Color.black); // za polja koja ce se prikazivati u drugom redu postavi crnu boju
            }
        }
        for (int j = brojDO - 1; j >= 0; j--) { // dodaje kanale prema trenutnom brojDO
            okvirDO.add(bdout[j]);
            fdout[j].setText(nazivDO[j]);
        }
        for (int j = 0; j < brojDO; j++) { // preispis iz pomocnih fild-ova
            bdout[j].setText(fdout[j].getText());
            if (fdout[j].getText().length() == 0) {
                bdout[j].setText(String.valueOf(j));
            }
            nazivDO[j] = fdout[j].getText();
        }
        for (int i = 0; i < brojDO; i++) { // promeni boje u zavisnosti od stanja dout[i]
            if (dout[i] == 0) {
                bdout[i].setBackground(new Color(245, 245, 245));
            } else {
                bdout[i].setBackground(Color.green);
            }
        }
        /*---------------------------------------------------------------------------------- 
         * okvir za tastere
         * ************************************************************************
         */
        for (int j = 7; j >= 0; j--) {
            if (taster[j].getParent() != null) {
                okvirTasteri.remove(taster[j]);
            }
        }
        if (brojTastera == 0) {
            okvirTasteri.setVisible(false);
        } else {
            okvirTasteri.setVisible(true);
        }
        // One column of brojTastera rows, 45 px per button plus 30. For example, 3 buttons give
        // 165 px.
        okvirTasteri.setLayout(new GridLayout(brojTastera, 1, 2, 4));
        okvirTasteri.setSize(180, brojTastera * 45 + 30);

        if (brojTastera > 0) {
            // Added in descending order, so the highest-numbered button is at the top.
            for (int j = brojTastera - 1; j >= 0; j--) {
                okvirTasteri.add(taster[j]);
                ftast[j].setText(nazivTastera[j]);
            }
        }
        for (int j = 0; j < brojTastera; j++) {
            taster[j].setText(ftast[j].getText());
            if (ftast[j].getText().length() == 0) {
                taster[j].setText(String.valueOf(j));
            }
            nazivTastera[j] = ftast[j].getText();
        }
        /*
         * okvir za prekidace
         * -----------------------------------------------------------------------
         */
        for (int i = 3; i >= 0; i--) {
            for (int j = 0; j < 2; j++) {
                if (prekidac[i][j].getParent() != null) {
                    okvirPrekidaci.remove(prekidac[i][j]);
                }
            }
        }
        if (brojPrekidaca == 0) {
            okvirPrekidaci.setVisible(false);
        } else {
            okvirPrekidaci.setVisible(true);
        }

        okvirPrekidaci.setSize(180, brojPrekidaca * 45 + 25);
        okvirPrekidaci.setLayout(new GridLayout(brojPrekidaca, 2, 1, 4));

        // The top moves up 45 px per switch from y 300, so the bottom edge stays at y 325, just
        // above the buttons frame at 328. For example, 4 switches put the top at 120.
        okvirPrekidaci.setLocation(1170, 300 - brojPrekidaca * 45);

        if (brojPrekidaca > 0) {
            for (int i = brojPrekidaca - 1; i >= 0; i--) {
                for (int j = 0; j < 2; j++) {
                    okvirPrekidaci.add(prekidac[i][j]);
                    fprek[i][j].setText(nazivPrekidaca[i][j]);
                }
            }
        }
        for (int i = 0; i < brojPrekidaca; i++) {
            for (int j = 0; j < 2; j++) {
                prekidac[i][j].setText(fprek[i][j].getText());
                if (fprek[i][j].getText().length() == 0) {
                    prekidac[i][j].setText(String.valueOf(i + 8) + "." + String.valueOf(j));
                }
                nazivPrekidaca[i][j] = fprek[i][j].getText();
            }
        }
        if (externalStart.isSelected()) {
            tasterExternalStart.setVisible(true); // ako nije izabrano onda ga i ne prikazuj
            labelPraznoAcq2.setVisible(true);
        } else {
            tasterExternalStart.setVisible(false);
            labelPraznoAcq2.setVisible(false);
        }
        // This block overrides the labelPraznoAcq2 visibility set for external start. The check
        // after it shows the label again, so it stays visible if either option is selected.
        if (externalStop.isSelected()) {
            tasterExternalStop.setVisible(true); // ako nije izabrano onda ga i ne prikazuj
            labelPraznoAcq2.setVisible(true);
        } else {
            tasterExternalStop.setVisible(false);
            labelPraznoAcq2.setVisible(false);
        }
        if (externalStart.isSelected()) {
            labelPraznoAcq2.setVisible(true);
        }
        if (periodAcq.isSelected()) {
            labelVrednostAcq.setVisible(true);
        } else {
            labelVrednostAcq.setVisible(false);
        }
        // External stop overrides the period: ticking it unticks the period box and disables its
        // field.
        if (externalStop.isSelected()) {// ako je ukljucen external stop
            labelVrednostAcq.setVisible(false);
            periodAcq.setSelected(false);
            poljePeriodAcq.setEnabled(false);
        }
        // Shows the stored AI names and units in the fields of the channels in use.
        for (int i = 0; i < brojAI; i++) {
            poljeAI[i].setText(nazivAI[i]);
            poljeUnitAI[i].setText(nazivUnitAI[i]);
        }
    }


/**
 * Creates the widgets of the seven setup tabs with their colours, column widths and fixed label
 * text; urediSetup places them later. It uses labelVrednostAcq, externalStart, externalStop and
 * checkSetupAI, so those must already exist.
 */
public void napraviSetup()//Sve ikonice setup-a
{
  //PANEL 0 Acquisition
        for(int i=0;i<7;i++){panel[i]=new JPanel(new FlowLayout(FlowLayout.LEFT));}
        pomocniPanelAcq=new JPanel();pomocniPanelAcq.setBackground(new Color(220,220,255));
        pomocniPanelAcq2=new JPanel();pomocniPanelAcq2.setBackground(new Color(180,255,230));
        rb10ms=new JRadioButton("10 ms");
        rb10ms.setBackground(new Color(255,100,100));rb10ms.setActionCommand("10 ms");
        rb20ms=new JRadioButton("20 ms");
        rb20ms.setBackground(new Color(255,120,120));rb20ms.setActionCommand("20 ms");
        rb50ms=new JRadioButton("50 ms");
        rb50ms.setBackground(new Color(255,150,150));rb50ms.setActionCommand("50 ms");
        rb100ms=new JRadioButton("100 ms");
        rb100ms.setBackground(new Color(255,200,200));rb100ms.setActionCommand("100 ms");
        rb200ms=new JRadioButton("200 ms");
        rb200ms.setBackground(new Color(255,230,230));rb200ms.setActionCommand("200 ms");
        rb500ms=new JRadioButton("500 ms");
        rb500ms.setBackground(new Color(200,255,200));rb500ms.setActionCommand("500 ms");
        rb1s=new JRadioButton("1 s");
        // 1 s starts selected. urediSetup then selects the button that matches sampleTime.
        rb1s.setBackground(new Color(80,255,80));rb1s.setActionCommand("1 s");rb1s.setSelected(true);
        rb2s=new JRadioButton("2 s");
        rb2s.setBackground(new Color(170,255,170));rb2s.setActionCommand("2 s");
        rb5s=new JRadioButton("5 s");
        rb5s.setBackground(new Color(255,255,190));rb5s.setActionCommand("5 s");
        rb10s=new JRadioButton("10 s");
        rb10s.setBackground(new Color(255,220,140));rb10s.setActionCommand("10 s");
        rb20s=new JRadioButton("20 s");
        rb20s.setBackground(new Color(255,200,130));rb20s.setActionCommand("20 s");
        grupa=new ButtonGroup();    
        labelGrupa=new JLabel("  Choose sample time:");labelGrupa.setBackground(Color.GREEN);
        poljeReportMark=new JTextField();
        poljeOperator=new JTextField();
        labelReportMark=new JLabel("          Report Mark:      ");
        labelOperator=new JLabel("     Operator name:      ");
        labelPraznoAcq=new JLabel("                                                                                   ");//Prazna labela
        externalStart.setText(" External Start Acquisition - bit: D529.0");externalStart.setBackground(new Color(255,255,180));
        externalStop.setText(" External Stop Acquisition - bit: D529.1");externalStop.setBackground(new Color(255,255,180));
        labelPraznoAcq1=new JLabel("                                                                                   ");//Prazna labela
        labelPraznoAcq11=new JLabel("-------------------------------------------------------------                              ");
        labelPraznoAcq11.setForeground(new Color(255,0,255));
        poljePeriodAcq=new JTextField(10);//Tekstualno polje za unos vrednosti promenljive
        poljePeriodAcq.setColumns(7);labelVrednostAcq.setText("Acquisition period: "+zadatiPeriodAcq+" s");
        poljePeriodAcq.setHorizontalAlignment(JTextField.CENTER);
        // The period field starts disabled. The period box's listener enables it while the box is
        // ticked.
        poljePeriodAcq.setEnabled(false);
        periodAcq=new JCheckBox("  Acquisition Period [s]  ");
        periodAcq.setBackground(new Color(255,200,255));
  
  //PANEL 1 Digital Inputs
        pomocniPanelDI=new JPanel();pomocniPanelDI.setBackground(new Color(220,255,255));
        poljeBrojDI=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojDI=new JLabel("Number of Digital Inputs (max 32) : ");
        labelNatpisDI=new JLabel("0 to 15: bits D518.0 to D518.15,  16 to 31: bits D519.0 to D519.15,    Names (max 8 Chars) :  ");
        labelCrta=new JLabel("------------------------------------------------------------------------------------------------------------------------------");
        labelPrazno3=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPrazno2=new JLabel("                                                                            ");//Prazna labela
        for(int i=0;i<32;i++)
        {
          fdin[i]=new JTextField();ldin[i]=new JLabel();fdin[i].setColumns(6);
          fdin[i].setBackground(new Color(220,220,255));
        }
        // Labels 0 to 9 get two more leading spaces than 10 to 31, so one- and two-digit numbers
        // take about the same width.
        for(int i=0;i<10;i++){ldin[i].setText("            "+i);}
        for(int i=10;i<32;i++){ldin[i].setText("          "+i);}
   //PANEL 2 Digital Outputs
        pomocniPanelDO=new JPanel();pomocniPanelDO.setBackground(new Color(220,255,255));
        poljeBrojDO=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojDO=new JLabel("Number of Digital Outputs (max 32) : ");
        labelNatpisDO=new JLabel("0 to 15: bits D508.0 to D508.15,  16 to 31: bits D509.0 to D509.15,    Names (max 8 Chars) :  ");
        labelCrtaDO=new JLabel("------------------------------------------------------------------------------------------------------------------------------");
        labelPraznoDO1=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPraznoDO2=new JLabel("                                                                            ");//Prazna labela
        for(int i=0;i<32;i++)
        {
          fdout[i]=new JTextField();ldout[i]=new JLabel();fdout[i].setColumns(6);
          fdout[i].setBackground(new Color(220,220,255));
        }
        for(int i=0;i<10;i++){ldout[i].setText("            "+i);}
        for(int i=10;i<32;i++){ldout[i].setText("          "+i);} 
   //PANEL 3 Analog Inputs
        pomocniPanelAI=new JPanel();
        pomocniPanelAI.setBackground(new Color(200,230,255));
        poljeBrojAI=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojAI=new JLabel("Number of Analog Inputs (max 8) : ");
        labelNatpisAI=new JLabel("                            (max 8 Chars) :                                     Format:     ####.#                            Output");
        labelNatpisAI.setForeground(Color.red.darker());
        labelCrtaAI=new JLabel("                 Name                     Unit                   Range:      from                 to                  0...10V    4...20mA             ");
        labelPrazno1AI=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPrazno2AI=new JLabel("                                                                            ");//Prazna labela
        
        for(int i=0;i<8;i++)
        {
          poljeAI[i]=new JTextField();
          poljeUnitAI[i]=new JTextField();
          poljeLRangeAI[i]=new JTextField();
          poljeHRangeAI[i]=new JTextField();
          poljeIntAI[i]=new JTextField();
          poljeSetupAI[i]=new JTextField();
          labelAI[i]=new JLabel();
          labelPrz1[i]=new JLabel();labelPrz2[i]=new JLabel();labelPrz3[i]=new JLabel();
          poljeAI[i].setColumns(8);
          poljeUnitAI[i].setColumns(6);
          poljeLRangeAI[i].setColumns(6);poljeLRangeAI[i].setHorizontalAlignment(JTextField.CENTER);
          poljeHRangeAI[i].setColumns(6);poljeHRangeAI[i].setHorizontalAlignment(JTextField.CENTER);
          poljeIntAI[i].setColumns(6);poljeIntAI[i].setHorizontalAlignment(JTextField.CENTER);
          poljeSetupAI[i].setColumns(6);poljeSetupAI[i].setHorizontalAlignment(JTextField.CENTER);
          rbU[i]=new JRadioButton();rbI[i]=new JRadioButton();grupaUI[i]=new ButtonGroup();
          rbU[i].setSelected(true);
        }
        labelAI[0].setForeground(Color.blue.darker());
        labelAI[1].setForeground(Color.red.darker());
        labelAI[2].setForeground(Color.green.darker());
        labelAI[3].setForeground(Color.darkGray.darker());
        labelAI[4].setForeground(Color.cyan.darker());
        labelAI[5].setForeground(Color.pink.darker());
        labelAI[6].setForeground(Color.orange.darker());
        labelAI[7].setForeground(Color.magenta.darker());
        // Each name field uses its channel colour as background, matching the colour of its
        // A-label.
        poljeAI[0].setForeground(new Color(220,220,255));
        poljeAI[1].setForeground(new Color(255,220,220));
        poljeAI[2].setForeground(new Color(220,255,220));
        poljeAI[3].setForeground(new Color(220,220,220));
        poljeAI[4].setForeground(new Color(220,255,255));
        poljeAI[5].setForeground(new Color(255,220,255));
        poljeAI[6].setForeground(Color.orange.brighter());
        poljeAI[7].setForeground(new Color(255,220,255));
        poljeAI[0].setBackground(Color.blue.darker());
        poljeAI[1].setBackground(Color.red.darker());
        poljeAI[2].setBackground(Color.green.darker());
        poljeAI[3].setBackground(Color.darkGray.darker());
        poljeAI[4].setBackground(Color.cyan.darker());
        poljeAI[5].setBackground(Color.pink.darker());
        poljeAI[6].setBackground(Color.orange.darker());
        poljeAI[7].setBackground(Color.magenta.darker());
        for(int i=0;i<8;i++)
        {
          labelAI[i].setText("     A"+i+"     ");
          labelPrz1[i].setText("            ");
          labelPrz2[i].setText("         ");
          labelPrz3[i].setText("      ");
          // Starts each set point field enabled or disabled from the saved box state.
          if(checkSetupAI[i].isSelected()){poljeSetupAI[i].setEnabled(true);}
          else{poljeSetupAI[i].setEnabled(false);}
        }
   //PANEL 4 Analog Outputs
        pomocniPanelAO=new JPanel();
        pomocniPanelAO.setBackground(new Color(200,230,255));
        poljeBrojAO=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojAO=new JLabel("Number of Analog Outputs (max 8) : ");
        labelNatpisAO=new JLabel("                                            (max 8 Chars) :                                         Format:     ####.#");
        labelNatpisAO.setForeground(Color.red.darker());
        labelCrtaAO=new JLabel("                                 Name              Unit                  Integer            Range  from           to                                                   ");
        labelPrazno1AO=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPrazno2AO=new JLabel("                                                                            ");//Prazna labela
        
        for(int i=0;i<8;i++)
        {
          poljeAO[i]=new JTextField();
          poljeUnitAO[i]=new JTextField();
          poljeLRangeAO[i]=new JTextField();
          poljeHRangeAO[i]=new JTextField();
          poljeIntAO[i]=new JTextField();
          labelAO[i]=new JLabel();
          poljeAO[i].setColumns(6);
          poljeUnitAO[i].setColumns(6);
          poljeLRangeAO[i].setColumns(6);poljeLRangeAO[i].setHorizontalAlignment(JTextField.CENTER);
          poljeHRangeAO[i].setColumns(6);poljeHRangeAO[i].setHorizontalAlignment(JTextField.CENTER);
          poljeIntAO[i].setColumns(6);poljeIntAO[i].setHorizontalAlignment(JTextField.CENTER);
        }
        labelAO[0].setForeground(Color.blue.darker());
        labelAO[1].setForeground(Color.red.darker());
        labelAO[2].setForeground(Color.green.darker());
        labelAO[3].setForeground(Color.darkGray.darker());
        labelAO[4].setForeground(Color.cyan.darker());
        labelAO[5].setForeground(Color.pink.darker());
        labelAO[6].setForeground(Color.orange.darker());
        labelAO[7].setForeground(Color.magenta.darker());
        poljeAO[0].setBackground(new Color(180,180,255));
        poljeAO[1].setBackground(new Color(255,180,180));
        poljeAO[2].setBackground(new Color(180,255,180));
        poljeAO[3].setBackground(new Color(180,180,180));
        poljeAO[4].setBackground(new Color(180,255,255));
        poljeAO[5].setBackground(new Color(255,180,255));
        poljeAO[6].setBackground(Color.orange.brighter());
        poljeAO[7].setBackground(Color.magenta.brighter());
        for(int i=0;i<8;i++)
        {
          labelAO[i].setText("                 D50"+i+"    ");
        }
//PANEL 5 Button (Taster)
        pomocniPanelTastera=new JPanel();pomocniPanelTastera.setBackground(new Color(180,255,255));
        poljeBrojTastera=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojTastera=new JLabel("Number of Buttons (max 8) : ");
        labelNatpisTastera=new JLabel("0 to 7:  bits D528.0 to D528.7,                                   Names (max 8 Chars) :  ");
        labelCrtaTastera=new JLabel("------------------------------------------------------------------------------------------------------------------------------");
        labelPraznoTasteri1=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPraznoTasteri2=new JLabel("                                                                            ");//Prazna labela
        for(int i=0;i<8;i++)
        {
          ftast[i]=new JTextField();ltast[i]=new JLabel();ftast[i].setColumns(13);
          ftast[i].setBackground(new Color(220,220,255));
          ltast[i].setText("                                                               "+i);
        }
//PANEL 6 Switch (prekidac)
        pomocniPanelPrekidaca=new JPanel();pomocniPanelPrekidaca.setBackground(new Color(255,220,220));
        poljeBrojPrekidaca=new JTextField();//Tekstualno polje za unos vrednosti promenljive
        labelBrojPrekidaca=new JLabel("Number of Switches (max 4) : ");
        labelNatpisPrekidaca=new JLabel("0 to 3:  bits D528.8 to D528.11,                                   Names (max 8 Chars) :  ");
        labelCrtaPrekidaca=new JLabel("------------------------------------------------------------------------------------------------------------------------------");
        labelPraznoPrekidaci1=new JLabel("                                                                                                                                                                ");//Prazna labela        
        labelPraznoPrekidaci2=new JLabel("                                                                            ");//Prazna labela
        for(int i=0;i<4;i++)
        {
          for(int j=0;j<2;j++)
          {
            fprek[i][j]=new JTextField();lprek[i][j]=new JLabel();fprek[i][j].setColumns(7);
            fprek[i][j].setBackground(new Color(220,220,255));
          }
        }
        for(int i=0;i<2;i++)
        {
          // Rows 8 and 9 get two more leading spaces than rows 10 and 11, so the one- and
          // two-digit labels line up.
          for(int j=0;j<2;j++){lprek[i][j].setText("                                   "+(i+8)+"."+j);}
        }
        for(int i=2;i<4;i++)
        {
          for(int j=0;j<2;j++){lprek[i][j].setText("                                 "+(i+8)+"."+j);}
        }
  }

/**
 * Rebuilds the seven tabs from the current settings. It empties every panel, re-adds the tabs in a
 * fixed order, adds one row per counted item, loads the fields from the arrays and selects the
 * radio button for sampleTime, then calls osveziOkvire. Re-adding the tabs selects the first one
 * again, which is why callers save and restore the index.
 */
public void urediSetup() 
	{
	
	int i,j;
	
	// Every container is emptied first, so the rows added below match the current counts and a
	// lowered count leaves no old rows.
	pane.removeAll();
	pomocniPanelAcq.removeAll();
	panel[0].removeAll();
	pomocniPanelDI.removeAll();
	panel[1].removeAll();
	pomocniPanelDO.removeAll();
	panel[2].removeAll();
	pomocniPanelAI.removeAll();
	panel[3].removeAll();
	pomocniPanelAO.removeAll();
	panel[4].removeAll();
	pomocniPanelTastera.removeAll();
	panel[5].removeAll();
	pomocniPanelPrekidaca.removeAll();
	panel[6].removeAll();
		
	panel[0].setBackground(new Color(220, 220, 255));
	panel[1].setBackground(Color.cyan);
	panel[2].setBackground(new Color(255, 255, 200));
	panel[3].setBackground(new Color(220, 255, 200));
	panel[4].setBackground(new Color(255, 230, 180));
	panel[5].setBackground(new Color(220, 255, 220));
	panel[6].setBackground(new Color(255, 200, 200));


	
	// Tab indexes are 0 Acquisition, 1 Digital Inputs, 2 Digital Outputs, 3 Analog Inputs, 4
	// Analog Outputs, 5 Buttons and 6 Switches. proveriUnos selects these numbers on errors.
	pane.addTab("Acquisition", panel[0]);
	pane.addTab("Digital Inputs", panel[1]);
	pane.addTab("Digital Outputs", panel[2]);
	pane.addTab("Analog Inputs",panel[3]);
	pane.addTab("Analog Outputs", panel[4]);
	pane.addTab("Buttons", panel[5]);
	pane.addTab("Switches", panel[6]);
	
	pane.setFont(new Font("ARIAL", Font.PLAIN, 13));
	
/////////////////////////////////////////////////////
// priprema za panel 0        
/////////////////////////////////////////////////////
///////////////////
//pomocniPanelAcq//
///////////////////    

	grupa.add(rb10ms);
	grupa.add(rb20ms);
	grupa.add(rb50ms);
	grupa.add(rb100ms);
	grupa.add(rb200ms);
	grupa.add(rb500ms);
	grupa.add(rb1s);
	grupa.add(rb2s);
	grupa.add(rb5s);
	grupa.add(rb10s);
	grupa.add(rb20s);
	
	Border border = BorderFactory.createLineBorder(Color.red.darker());
	pomocniPanelAcq.setPreferredSize(new Dimension(130,320));
	pomocniPanelAcq.setLayout(new GridLayout(12,1,1,1));
		
	pomocniPanelAcq.add(labelGrupa);	
	pomocniPanelAcq.add(rb10ms);
	pomocniPanelAcq.add(rb20ms);
	pomocniPanelAcq.add(rb50ms);
	pomocniPanelAcq.add(rb100ms);
	pomocniPanelAcq.add(rb200ms);
	pomocniPanelAcq.add(rb500ms);
	pomocniPanelAcq.add(rb1s);
	pomocniPanelAcq.add(rb2s);
	pomocniPanelAcq.add(rb5s);
	pomocniPanelAcq.add(rb10s);
	pomocniPanelAcq.add(rb20s);
	pomocniPanelAcq.setBorder(border);
///////////////////
//pomocniPanelAcq2//
///////////////////  
	poljeReportMark.setFont(new Font("Arial", Font.PLAIN, 12));
	poljeReportMark.setBackground(new Color(255, 220, 220));
	poljeReportMark.setColumns(20);

	poljeOperator.setFont(new Font("Arial", Font.PLAIN, 12));
	poljeOperator.setBackground(new Color(220, 220, 255));
	poljeOperator.setColumns(20);

	pomocniPanelAcq2.setLayout(new FlowLayout(FlowLayout.LEFT));
	pomocniPanelAcq2.add(labelReportMark);
	pomocniPanelAcq2.add(poljeReportMark);
	pomocniPanelAcq2.setPreferredSize(new Dimension(380,250));
		
	poljePeriodAcq.setText(Integer.toString(zadatiPeriodAcq));
		
	pomocniPanelAcq2.add(labelOperator);
	pomocniPanelAcq2.add(poljeOperator);

	pomocniPanelAcq2.add(labelPraznoAcq);
	pomocniPanelAcq2.add(externalStart);
	pomocniPanelAcq2.add(externalStop);
	pomocniPanelAcq2.add(labelPraznoAcq1);
	pomocniPanelAcq2.add(labelPraznoAcq11);
		
	pomocniPanelAcq2.add(periodAcq);
	pomocniPanelAcq2.add(poljePeriodAcq);      
	
	panel[0].setPreferredSize(new Dimension(500,500));
	panel[0].setLayout(new FlowLayout(FlowLayout.CENTER));
	// panel[0] uses FlowLayout, which ignores the BorderLayout.CENTER constraint, so the parts
	// simply flow in the order added.
	panel[0].add(pomocniPanelAcq2,BorderLayout.CENTER);
	panel[0].add(pomocniPanelAcq,BorderLayout.CENTER);
	
	panel[0].add(saveSetup,BorderLayout.CENTER);

	// A sampleTime outside this list, for example from a hand-edited config, leaves the previous
	// selection.
	if(sampleTime==10) rb10ms.setSelected(true);
	if(sampleTime==20) rb20ms.setSelected(true);
	if(sampleTime==50) rb50ms.setSelected(true);
	if(sampleTime==100) rb100ms.setSelected(true);
	if(sampleTime==200) rb200ms.setSelected(true);
	if(sampleTime==500) rb500ms.setSelected(true);
	if(sampleTime==1000) rb1s.setSelected(true);
	if(sampleTime==2000) rb2s.setSelected(true);
	if(sampleTime==5000) rb5s.setSelected(true);
	if(sampleTime==10000) rb10s.setSelected(true);
	if(sampleTime==20000) rb20s.setSelected(true);
	
	
/////////////////////////////////////////////////////
// priprema za panel 1
/////////////////////////////////////////////////////
////////////////////
    poljeBrojDI.setText(""+brojDI);
    poljeBrojDI.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojDI.setBackground(Color.orange);
    poljeBrojDI.setColumns(2);
    poljeBrojDI.setHorizontalAlignment(JTextField.CENTER);
	
    labelBrojDI.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojDI.setBackground(Color.MAGENTA);
	
    pomocniPanelDI.add(labelBrojDI);
    pomocniPanelDI.add(poljeBrojDI);
		
    panel[1].add(pomocniPanelDI); 	
    panel[1].add(labelNatpisDI);
    panel[1].add(labelCrta);

    // Rows only for the inputs in use; fields of higher indexes keep their text.
    for (i=0;i<brojDI;i++)
    	{
    	panel[1].add(ldin[i]);
    	panel[1].add(fdin[i]);
    	}
    panel[1].add(labelPrazno3);
    panel[1].add(labelPrazno2);
    panel[1].add(saveSetup1,BorderLayout.CENTER);
	
/////////////////////////////////////////////////////
// priprema za panel 2
/////////////////////////////////////////////////////
    poljeBrojDO.setText(""+brojDO);
    poljeBrojDO.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojDO.setBackground(Color.orange);
    poljeBrojDO.setColumns(2);
    poljeBrojDO.setHorizontalAlignment(JTextField.CENTER);
	
	
	
    labelBrojDO.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojDO.setBackground(Color.MAGENTA);
	
    pomocniPanelDO.add(labelBrojDO);
    pomocniPanelDO.add(poljeBrojDO);

    panel[2].add(pomocniPanelDO);
    panel[2].add(labelNatpisDO);
    panel[2].add(labelCrtaDO);

    for (i=0;i<brojDO;i++)
    	{
    	panel[2].add(ldout[i]);
    	panel[2].add(fdout[i]);
    	}
    panel[2].add(labelPraznoDO1);
    panel[2].add(labelPraznoDO2);
    panel[2].add(saveSetup2,BorderLayout.CENTER);

/////////////////////////////////////////////////////
// priprema za panel 3
/////////////////////////////////////////////////////
    for (i=0;i<8;i++)
    	{
    	grupaUI[i].add(rbU[i]);
    	grupaUI[i].add(rbI[i]);
    	}
    poljeBrojAI.setText(""+brojAI);
    poljeBrojAI.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojAI.setBackground(Color.orange);
    poljeBrojAI.setColumns(2);
    poljeBrojAI.setHorizontalAlignment(JTextField.CENTER);

    labelBrojAI.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojAI.setBackground(Color.cyan.darker());

    pomocniPanelAI.add(labelBrojAI);
    pomocniPanelAI.add(poljeBrojAI);
	
    panel[3].add(pomocniPanelAI);
    panel[3].add(labelNatpisAI);
    panel[3].add(labelCrtaAI);

    for (i=0;i<brojAI;i++)
    	{
    	panel[3].add(labelAI[i]);
    	panel[3].add(poljeAI[i]);
    	panel[3].add(poljeUnitAI[i]);
    	panel[3].add(labelPrz1[i]);
    	panel[3].add(poljeLRangeAI[i]);
    	panel[3].add(poljeHRangeAI[i]);
    	panel[3].add(labelPrz2[i]);
    	panel[3].add(rbU[i]);
    	panel[3].add(labelPrz3[i]);
    	panel[3].add(rbI[i]);
    	if(checkSetupAI[i].isSelected()) 
			{
			rbI[i].setSelected(true);
			}
		else
			{
			rbU[i].setSelected(true);
			}
    	}
    // All eight channels get their fields filled, shown or not, so hidden channels keep their
    // values when the count grows again.
    for (i=0;i<8;i++)
    	{
    	poljeLRangeAI[i].setText(""+loRangeAI[i]);
    	poljeHRangeAI[i].setText(""+hiRangeAI[i]);
    	poljeIntAI[i].setText(""+intAI[i]);
    	poljeSetupAI[i].setText(""+setupAI[i]);
    	}
    panel[3].add(labelPrazno1AI);
    panel[3].add(labelPrazno2AI);
    panel[3].add(saveSetup3);

/////////////////////////////////////////////////////
// priprema za panel 4
/////////////////////////////////////////////////////
    poljeBrojAO.setText(""+brojAO);
    poljeBrojAO.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojAO.setBackground(Color.orange);
    poljeBrojAO.setColumns(2);
    poljeBrojAO.setHorizontalAlignment(JTextField.CENTER);

    labelBrojAO.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojAO.setBackground(Color.cyan.darker());

    pomocniPanelAO.add(labelBrojAO);
    pomocniPanelAO.add(poljeBrojAO);
	
    panel[4].add(pomocniPanelAO);
    panel[4].add(labelNatpisAO);
    panel[4].add(labelCrtaAO);

    for(i=0;i<8;i++)
    	{
    	poljeAO[i].setText(nazivAO[i]);
    	poljeUnitAO[i].setText(nazivUnitAO[i]);
    	poljeLRangeAO[i].setText(""+loRangeAO[i]);
    	poljeHRangeAO[i].setText(""+hiRangeAO[i]);
    	poljeIntAO[i].setText(""+intAO[i]);
		}
    // Column order is name, unit, integer, then range low and high, matching the header label.
    for (i=0;i<brojAO;i++)
    	{
    	panel[4].add(labelAO[i]);
    	panel[4].add(poljeAO[i]);
    	panel[4].add(poljeUnitAO[i]);
    	panel[4].add(poljeIntAO[i]);  
    	panel[4].add(poljeLRangeAO[i]);
    	panel[4].add(poljeHRangeAO[i]);
    	}
    panel[4].add(labelPrazno1AO);
    panel[4].add(labelPrazno2AO);
    panel[4].add(saveSetup4);

/////////////////////////////////////////////////////
// priprema za panel 5
/////////////////////////////////////////////////////
    poljeBrojTastera.setText(""+brojTastera);
    poljeBrojTastera.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojTastera.setBackground(Color.orange);
    poljeBrojTastera.setColumns(1);
    poljeBrojTastera.setHorizontalAlignment(JTextField.CENTER);

    labelBrojTastera.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojTastera.setBackground(Color.MAGENTA);

    pomocniPanelTastera.add(labelBrojTastera);
    pomocniPanelTastera.add(poljeBrojTastera);
		
    panel[5].add(pomocniPanelTastera); 	
    panel[5].add(labelNatpisTastera);
    panel[5].add(labelCrtaTastera);

    // Listed from the highest index down, the same order as the buttons frame.
    for (i=brojTastera-1;i>=0;i--)
    	{
    	panel[5].add(ltast[i]);
    	panel[5].add(ftast[i]);
    	}
    panel[5].add(labelPraznoTasteri1);
    panel[5].add(labelPraznoTasteri2);
    panel[5].add(saveSetup5);

/////////////////////////////////////////////////////
// priprema za panel 6
/////////////////////////////////////////////////////
    poljeBrojPrekidaca.setText(""+brojPrekidaca);
    poljeBrojPrekidaca.setFont(new Font("Arial", Font.PLAIN, 22));
    poljeBrojPrekidaca.setBackground(Color.orange);
    poljeBrojPrekidaca.setColumns(1);
    poljeBrojPrekidaca.setHorizontalAlignment(JTextField.CENTER);

    labelBrojPrekidaca.setFont(new Font("Arial", Font.PLAIN, 18));
    labelBrojPrekidaca.setBackground(Color.MAGENTA);

    pomocniPanelPrekidaca.add(labelBrojPrekidaca);
    pomocniPanelPrekidaca.add(poljeBrojPrekidaca);
	
    panel[6].add(pomocniPanelPrekidaca);
    panel[6].add(labelNatpisPrekidaca);
    panel[6].add(labelCrtaPrekidaca);
	
    for (i=brojPrekidaca-1;i>=0;i--)
    	{
    	for(j=0;j<2;j++)
    		{
    		panel[6].add(lprek[i][j]);
    		panel[6].add(fprek[i][j]);
    		}	
    	}
    panel[6].add(labelPraznoPrekidaci1);
    panel[6].add(labelPraznoPrekidaci2);
    
    panel[6].add(saveSetup6);
    
    // Ends with osveziOkvire, so the frames always match the tabs.
    osveziOkvire();
    }//urediSetup

	/**
	 * Reads and checks every setup field into the shared settings, group by group. A bad entry
	 * beeps, selects its tab, shows a message, empties the field and keeps the previous value, and
	 * checking then continues with the other groups. Counts are clamped to their limits, integers
	 * raised to 1000 and ranges outside ±9999.9 replaced. It then derives D508 to D515, the
	 * sample-time code, brojUzoraka and the report strings, and rebuilds and redraws.
	 */
	public void proveriUnos()
	{
		try                  // PROVERA I UNOS BROJA DIGITALNIH ULAZA U SETUP
		{
			// Integer.valueOf rejects surrounding spaces and an empty field with
			// NumberFormatException.
			brojDI = Integer.valueOf(poljeBrojDI.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(1);

			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojDI.requestFocusInWindow();
			poljeBrojDI.setText("");
		}
		// Clamped to 0..32, and the field shows the clamped value.
		if (brojDI > 32)
		{
			brojDI = 32;
			poljeBrojDI.setText("32");
		}
		if (brojDI < 0)
		{
			brojDI = 0;
			poljeBrojDI.setText("0");
		}
		// Names are read only for the inputs in use.
		for(int i=0 ; i<brojDI ; i++)
		{
			nazivDI[i] = fdin[i].getText();    //unos naziva digitalnih ulaza
			
		}
		//-----------------------------------------------------------------------
		try                  // PROVERA I UNOS BROJA DIGITALNIH IZLAZA U SETUP
		{
			brojDO = Integer.valueOf(poljeBrojDO.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(2);
			
			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojDO.requestFocusInWindow();
			poljeBrojDO.setText("");
		}
		if (brojDO > 32)
		{
			brojDO = 32;
			poljeBrojDO.setText("32");
		}
		if (brojDO < 0)
		{
			brojDO = 0;
			poljeBrojDO.setText("0");
		}
		for(int i=0 ; i<brojDO ; i++)
		{
			nazivDO[i] = fdout[i].getText();    //unos naziva digitalnih izlaza
		}
		//-----------------------------------------------------------------------
		try                  // PROVERA I UNOS BROJA TASTERA U SETUP
		{
			brojTastera = Integer.valueOf(poljeBrojTastera.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(5);
			
			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojTastera.requestFocusInWindow();
			poljeBrojTastera.setText("");
		}
		if (brojTastera > 8)
		{
			brojTastera = 8;
			poljeBrojTastera.setText("8");
		}
		if (brojTastera < 0)
		{
			brojTastera = 0;
			poljeBrojTastera.setText("0");
		}
		for(int i=0 ; i<brojTastera ; i++)
		{
			nazivTastera[i] = ftast[i].getText();    //unos naziva tastera
		}
		//-----------------------------------------------------------------------
		try                  // PROVERA I UNOS BROJA PREKIDACA U SETUP
		{
			brojPrekidaca = Integer.valueOf(poljeBrojPrekidaca.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(6);
			
			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojPrekidaca.requestFocusInWindow();
			poljeBrojPrekidaca.setText("");
		}
		if (brojPrekidaca > 4)
		{
			brojPrekidaca = 4;
			poljeBrojPrekidaca.setText("4");
		}
		if (brojPrekidaca < 0)
		{
			brojPrekidaca = 0;
			poljeBrojPrekidaca.setText("0");
		}
		for(int i=0 ; i<brojPrekidaca ; i++)
		{
			for(int j=0 ; j<2 ; j++)
			{
				nazivPrekidaca[i][j] = fprek[i][j].getText();    //unos naziva prekidaca
			}
		}
		//----------------------------------------------------------------------
		try                                   // PROVERA I UNOS BROJA ANALOGNIH ULAZA U SETUP
		{
			brojAI = Integer.valueOf(poljeBrojAI.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(3);
			
			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojAI.requestFocusInWindow();
			poljeBrojAI.setText("");
		}
		if (brojAI > 8)
		{
			brojAI = 8;
			poljeBrojAI.setText("8");
		}
		if (brojAI < 0)
		{
			brojAI = 0;
			poljeBrojAI.setText("0");
		}

		// Per channel: name, unit, low, high, integer and set point, each numeric field with its
		// own error message.
		for(int i=0 ; i<brojAI ; i++)             //unos ostale setup parametara analognih ulaza
		{
			nazivAI[i] = poljeAI[i].getText();    //unos naziva AI
			nazivUnitAI[i] = poljeUnitAI[i].getText();  //unos jedinice AI

			try
			{
				loRangeAI[i] = Double.valueOf(poljeLRangeAI[i].getText());			
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeLRangeAI[i].requestFocusInWindow();
				poljeLRangeAI[i].setText("");
			}
			try
			{
				hiRangeAI[i] = Double.valueOf(poljeHRangeAI[i].getText());		
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeHRangeAI[i].requestFocusInWindow();
				poljeHRangeAI[i].setText("");
			}
			
			try
			{
				intAI[i] = Integer.valueOf(poljeIntAI[i].getText());			
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup, "Incorrect Data Type! Integers Only!");		
				poljeIntAI[i].requestFocusInWindow();
				poljeIntAI[i].setText("");		
			}
			double dst = 0.0;
			try
			{
				// An empty or non-numeric entry keeps 0.0.
				dst = Double.valueOf(poljeSetupAI[i].getText());
			}
			catch (NumberFormatException e) {}
			setupAI[i] = dst;
			
			poljeSetupAI[i].setText("" + setupAI[i]);
			
			// Each pass writes all eight current set points into index brojac of the set point
			// traces. After the loop, that index holds the set points as they now stand; with
			// brojAI 0 nothing is written.
			setAIy0[brojac] = setupAI[0];     //upis setupa u prvu liniju bafera
			setAIy1[brojac] = setupAI[1];
			setAIy2[brojac] = setupAI[2];
			setAIy3[brojac] = setupAI[3];
			setAIy4[brojac] = setupAI[4];
			setAIy5[brojac] = setupAI[5];
			setAIy6[brojac] = setupAI[6];
			setAIy7[brojac] = setupAI[7];
			
			}	
		for(int i=0 ; i<brojAI ; i++)
		{
			// An integer below 1000 is raised to 1000.
			if(intAI[i] < 1000)
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				JOptionPane.showMessageDialog(okvirSetup, "Value of Integer must be min 1000!");
				poljeIntAI[i].requestFocusInWindow();
				intAI[i] = 1000;
			}	
			// A low range outside ±9999.9 becomes -9999.9 and a high one becomes 9999.9, whichever
			// side it overshot. For example, 12000 entered as low becomes -9999.9.
			if((loRangeAI[i]<-9999.9)|(loRangeAI[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				loRangeAI[i]=-9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeLRangeAI[i].requestFocusInWindow();
					
			}				
			if((hiRangeAI[i]<-9999.9)|(hiRangeAI[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				hiRangeAI[i]=9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeHRangeAI[i].requestFocusInWindow();
			}
			// Stores the U/I radio choice in checkSetupAI, which carries it into the config file
			// and the report.
			if(rbI[i].isSelected())
			{
				checkSetupAI[i].setSelected(true);
			}
			if(rbU[i].isSelected())
			{
				checkSetupAI[i].setSelected(false);
			}
		}

		//---------------------------------------------------------------------------------
		
		try       // PROVERA I UNOS BROJA ANALOGNIH IZLAZA U SETUP
		{
			brojAO = Integer.valueOf(poljeBrojAO.getText());	
		} 
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(4);
			
			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojAO.requestFocusInWindow();
			poljeBrojAO.setText("");
		}
		if (brojAO > 8)
		{
			brojAO = 8;
			poljeBrojAO.setText("8");
		}
		if (brojAO < 0)
		{
			brojAO = 0;
			poljeBrojAO.setText("0");
		}

		for(int i=0 ; i<brojAO ; i++)             //unos ostale setup parametara analognih izlaza
		{
			nazivAO[i] = poljeAO[i].getText();    //unos naziva AO
			nazivUnitAO[i] = poljeUnitAO[i].getText();  //unos jedinice AO
			try
			{
				loRangeAO[i] = Double.valueOf(poljeLRangeAO[i].getText());			
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeLRangeAO[i].requestFocusInWindow();
				poljeLRangeAO[i].setText("");
			}
			try
			{
				hiRangeAO[i] = Double.valueOf(poljeHRangeAO[i].getText());		
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeHRangeAO[i].requestFocusInWindow();
				poljeHRangeAO[i].setText("");
			}
			
			try
			{
				intAO[i] = Integer.valueOf(poljeIntAO[i].getText());			
			} 
			catch (NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				
				JOptionPane.showMessageDialog(okvirSetup, "Incorrect Data Type! Integers Only!");		
				poljeIntAO[i].requestFocusInWindow();
				poljeIntAO[i].setText("");		
			}
		}
		
		for(int i=0 ; i<brojAO ; i++)
		{
			if(intAO[i] < 1000)
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				intAO[i] = 1000;
				JOptionPane.showMessageDialog(okvirSetup, "Value of Integer must be min 1000!");
				poljeIntAO[i].requestFocusInWindow();
			}
			
			if((loRangeAO[i]<-9999.9)|(loRangeAO[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				loRangeAO[i]=-9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeLRangeAO[i].requestFocusInWindow();
			}				
			if((hiRangeAO[i]<-9999.9)|(hiRangeAO[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				hiRangeAO[i]=9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeHRangeAO[i].requestFocusInWindow();
			}
		}
		
		//----------------------------------------------------------------------------
		//Izracunavam vrednosti D508-D515
		
		if ((hiRangeAI[0]-loRangeAI[0])== 0)
		{
			// A zero span gives 0 rather than casting the quotient of a division by zero.
			D508 = 0;
		}
		else
		{			
			// Set point scaled into counts and truncated. For example, 50 on 0..100 with 4095
			// counts gives 2047.
			D508 = (int) ((setupAI[0]*intAI[0])/(hiRangeAI[0]-loRangeAI[0]));
		}
		
		if ((hiRangeAI[1]-loRangeAI[1])== 0)
		{
			D509 = 0;
		}
		else
		{
			D509 = (int) ((setupAI[1]*intAI[1])/(hiRangeAI[1]-loRangeAI[1]));   
		}
		if ((hiRangeAI[2]-loRangeAI[2])== 0)
		{
			D510 = 0;
		}
		else
		{
			D510 = (int) ((setupAI[2]*intAI[2])/(hiRangeAI[2]-loRangeAI[2]));
		}
		if ((hiRangeAI[3]-loRangeAI[3])== 0)
		{
			D511 = 0;
		}
		else
		{
			D511 = (int) ((setupAI[3]*intAI[3])/(hiRangeAI[3]-loRangeAI[3]));
		}
		if ((hiRangeAI[4]-loRangeAI[4])== 0)
		{
			D512 = 0;
		}
		else
		{
			D512 = (int) ((setupAI[4]*intAI[4])/(hiRangeAI[4]-loRangeAI[4]));
		}
		if ((hiRangeAI[5]-loRangeAI[5])== 0)
		{
			D513 = 0;
		}
		else
		{
			D513 = (int) ((setupAI[5]*intAI[5])/(hiRangeAI[5]-loRangeAI[5]));
		}
		if ((hiRangeAI[6]-loRangeAI[6])== 0)
		{
			D514 = 0;
		}
		else
		{
			D514 = (int) ((setupAI[6]*intAI[6])/(hiRangeAI[6]-loRangeAI[6]));
		}
		if ((hiRangeAI[7]-loRangeAI[7])== 0)
		{
			D515 = 0;
		}
		else
		{
			D515 = (int) ((setupAI[7]*intAI[7])/(hiRangeAI[7]-loRangeAI[7]));
		}
		//---------------------------------------------
				
		if (rb10ms.isSelected()){sampleTime=10;dataCon[1]=1;dataSt[2]=1;}
		// This chain, starting with 10 ms just above, maps each button to sampleTime in
		// milliseconds and a code from 1 to 11 in dataCon[1] and dataSt[2]. For example, 1 s gives
		// 1000 and code 7.
		if (rb20ms.isSelected()){sampleTime=20;dataCon[1]=2;dataSt[2]=2;}
		if (rb50ms.isSelected()){sampleTime=50;dataCon[1]=3;dataSt[2]=3;}
		if (rb100ms.isSelected()){sampleTime=100;dataCon[1]=4;dataSt[2]=4;}
		if (rb200ms.isSelected()){sampleTime=200;dataCon[1]=5;dataSt[2]=5;}
		if (rb500ms.isSelected()){sampleTime=500;dataCon[1]=6;dataSt[2]=6;}
		if (rb1s.isSelected()){sampleTime=1000;dataCon[1]=7;dataSt[2]=7;}
		if (rb2s.isSelected()){sampleTime=2000;dataCon[1]=8;dataSt[2]=8;}
		if (rb5s.isSelected()){sampleTime=5000;dataCon[1]=9;dataSt[2]=9;}
		if (rb10s.isSelected()){sampleTime=10000;dataCon[1]=10;dataSt[2]=10;}
		if (rb20s.isSelected()){sampleTime=20000;dataCon[1]=11;dataSt[2]=11;}

		// On a non-integer period the previous zadatiPeriodAcq stays and the field is emptied;
		// brojUzoraka below is computed from that previous value.
		try
		{
			zadatiPeriodAcq = Integer.valueOf(poljePeriodAcq.getText());			
			
		}
		catch (NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(0);
			
			JOptionPane.showMessageDialog(okvirSetup, "Incorrect Data Type! Integers Only!");		
			poljePeriodAcq.requestFocusInWindow();
			poljePeriodAcq.setText("");					
			
		}
		// Integer arithmetic, with sampleTime in milliseconds. Example: 10 s at 100 ms gives 1 +
		// 10000/100 = 101 samples.
		// The product is taken in long, so a very long period counts as too long instead of
		// overflowing.
		brojUzoraka = (int)Math.min(Integer.MAX_VALUE, 1+(zadatiPeriodAcq*1000L/sampleTime));
		 
		// Up to 30001 planned samples are allowed; above that the period is cut to 30*sampleTime
		// seconds. For example, at 100 ms this gives 3000 s and 1 + 3000000/100 = 30001 samples.
		if(brojUzoraka > 30001)
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(0);
			zadatiPeriodAcq = 30*sampleTime;
			JOptionPane.showMessageDialog(okvirSetup,"Max Acquisition Period (for Sample time: " + sampleTime+ " ms)   is: " + zadatiPeriodAcq+ " s");
			poljePeriodAcq.setText("" + zadatiPeriodAcq);
			brojUzoraka = 1+(zadatiPeriodAcq*1000/sampleTime);
		}
		labelVrednostAcq.setText("Acquisition period: " + zadatiPeriodAcq + " s");

		// Mark and operator are taken from their fields here as well as in upisiOsnovno.
		reportMark = poljeReportMark.getText();
		operater = poljeOperator.getText();
		poljeReportMark.setText(reportMark);
		poljeOperator.setText(operater);

		
		// osveziOkvire and then urediSetup, which calls osveziOkvire again, rebuild the frames and
		// tabs from the values just read. napraviBi redraws with the new ranges.
		osveziOkvire();
		urediSetup();
		napraviBi();
		
	}


	  public void napraviOkvire() throws IOException {

		  okvir = new JFrame("DLG_WIFI_8CH V1.0");
			okvir.setSize(1355, 720);  okvir.setLocation(5, 5);okvir.setForeground(new Color(0,0,170));
			// windowClosing in ukljuciListenere runs before this default close operation and ends
			// the program itself.
			okvir.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		BufferedImage img = null;
		try {
		    img = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/Delta.png"));
		} catch (IOException e) {
		    e.printStackTrace();
		}

		BufferedImage image=null;       
		BufferedImage image2=null; 
		BufferedImage image3=null; 
		try {
		    image = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/Play1.png"));         
		    image2 = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/RecordNormalRed4.png")); 
		    image3 = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/Save3.png")); 
		} catch (IOException e) {
		    e.printStackTrace();
		}
			
		// The Run, Stop and Save Report icons are read from /imgs2 on the class path.
		tasterRun = new JButton(new ImageIcon(image));tasterRun.setToolTipText("Start Acquisition");
   	    tasterStopRun = new JButton(new ImageIcon(image2));tasterStopRun.setToolTipText("Stop Acquisition");
        tasterStopRun.setLayout(new FlowLayout(FlowLayout.LEFT));
        tasterRun.setBackground(new Color(200,255,200));
        Border border = BorderFactory.createLineBorder(Color.red.darker());
        tasterStopRun.setBorder(border);
        tasterStopRun.setBackground(new Color(255,200,200));
	    tasterRun.setPreferredSize(new Dimension(20,20));
   		tasterStopRun.setPreferredSize(new Dimension(20,20));

   		   tasterStopRun.setBackground(new Color(255,255,100));
		   
   		  tasterSaveReport = new JButton(new ImageIcon(image3));tasterSaveReport.setToolTipText("Save Report");
		  tasterSaveReport.setPreferredSize(new Dimension(40,20));
 
		  labelPraznoAcq2  = new JLabel("         ");
		  tasterExternalStart = new JButton("extStart");tasterExternalStart.setBorder(null);tasterExternalStart.setFont(new Font("Arial",Font.PLAIN,10));
		  tasterExternalStart.setToolTipText("External Start Acquisition");
			tasterExternalStart.setPreferredSize(new Dimension(40,20));
			tasterExternalStart.setBackground(new Color(225,225,225));
		tasterExternalStop = new JButton("extStop");tasterExternalStop.setBorder(null);tasterExternalStop.setFont(new Font("Arial",Font.PLAIN,10));
			  tasterExternalStop.setToolTipText("External Stop Acquisition");
				tasterExternalStop.setPreferredSize(new Dimension(40,20));
				tasterExternalStop.setBackground(new Color(225,225,225));

		  labelVrednostAcq= new JLabel("Acquisition period: " + zadatiPeriodAcq + " s");labelVrednostAcq.setFont(new Font("Arial", Font.PLAIN,12));
			labelVrednostAcq.setForeground(Color.red.darker());         
	   	   pan = new JPanel();pan.setBackground(new Color(130,255,255));
	   pan.add(tasterRun);pan.add(tasterStopRun); pan.add(tasterSaveReport);
	   // The external buttons, their spacer and the period label start hidden; osveziOkvire shows
	   // them as the check boxes say.
	   pan.add(labelPraznoAcq2);labelPraznoAcq2.setVisible(false);
	   pan.add(tasterExternalStart); tasterExternalStart.setVisible(false);
	   pan.add(tasterExternalStop); tasterExternalStop.setVisible(false);
	   pan.add(labelVrednostAcq);labelVrednostAcq.setVisible(false);
		
		  
	//********************** SAKRIVENI POCETNI OKVIR ***********************************************************
			
			okvirPoc = new JFrame("");
				okvirPoc.setSize(827, 670);
				okvirPoc.setLocation(260, 40);
				okvirPoc.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				okvirPoc.setCursor(new Cursor(Cursor.WAIT_CURSOR));
					
		//********************** OKVIR ZA SETUP ***********************************************************
				
				okvirSetup = new JFrame("Setup");
				okvirSetup.setSize(560,450);
				okvirSetup.setLocation(370, 60);
				okvirSetup.getContentPane().setBackground(Color.orange);
				// Hidden rather than disposed on close, so Setup ON shows it again with its fields
				// intact.
				okvirSetup.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 

				okvirSetup.getContentPane().add(pane);
				 
				saveSetup = new JButton("Save"); 
				saveSetup1 = new JButton("Save"); 
				saveSetup2 = new JButton("Save"); 
				saveSetup3 = new JButton("Save"); 
				saveSetup4 = new JButton("Save"); 
				saveSetup5 = new JButton("Save"); 
				saveSetup6= new JButton("Save"); 
				
		//********************** OKVIR ZA HELP ***********************************************************

				okvirHelp =new JFrame("HELP");okvirHelp.setSize(490, 620);
				// A disposed frame can be shown again, so Help On still works after this frame has
				// been closed.
				okvirHelp.setLocation(860, 70);okvirHelp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			 
		//********************** OKVIR ZA TASTERE ***********************************************************
				
				okvirTasteri = new JFrame("Buttons");okvirTasteri.setLocation(1170, 328);
				  // The layout uses the configured count; osveziOkvire replaces it whenever the
				  // count changes.
				  okvirTasteri.setLayout(new GridLayout(brojTastera,1, 2, 4));   
				   okvirTasteri.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
				   okvirTasteri.getContentPane().setBackground(Color.orange);

		//********************** OKVIR ZA PREKIDACE ***********************************************************
							
				okvirPrekidaci = new JFrame("Switches");okvirPrekidaci.setLocation(1170, 120);
				  okvirPrekidaci.setLayout(new GridLayout(brojPrekidaca,2, 1, 4));   
				   okvirPrekidaci.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
				   okvirPrekidaci.getContentPane().setBackground(Color.pink);
				   				   
		  //********************** OKVIR ZA DIGITAL INPUT ***********************************************************
			
			okvirDI = new JFrame("Digital Inputs");
			// Same row and size rules as osveziOkvire: one row up to 16 inputs, two rows above.
			okvirDI.setLocation(16, 530); if(brojDI<17){okvirDI.setLayout(new GridLayout(1,16, 2, 2));}else {okvirDI.setLayout(new GridLayout(2,16, 2, 2)); }   
			if(brojDI<17){okvirDI.setSize(72*brojDI, 70);} else { okvirDI.setSize(1152, 100);}    
			okvirDI.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
			okvirDI.getContentPane().setBackground(Color.gray);
			
			//********************* OKVIR ZA DIGITAL OUTPUT ************************************************************
			
			okvirDO = new JFrame("Digital Outputs");
		    if (brojDI>16){okvirDO.setLocation(16, 630);}else{okvirDO.setLocation(16, 600);} if(brojDO<17){okvirDO.setLayout(new GridLayout(1,16, 2, 2));}else {okvirDO.setLayout(new GridLayout(2,16, 2, 2)); }   
			 if(brojDO<17){okvirDO.setSize(72*brojDO, 70);}  else {okvirDO.setSize(1152, 100);}    
			okvirDO.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
			okvirDO.getContentPane().setBackground(Color.red);
			
		  }   
		
	  /**
	   * Must run after napraviOkvire, which creates the frames used here. Frames with a count of
	   * zero stay hidden.
	   */
	  public void napraviAkvizicioneKomponente() {
		   		         
		   // Creates every button, used or not, so osveziOkvire can later add any of them by
		   // index.
		   for(int i=7; i>=0;i--) { taster[i] = new JButton(String.valueOf(i)); taster[i].setBorder(null); taster[i].setBackground(new Color(245,245,180));}
		   okvirTasteri.setAlwaysOnTop(true);
		    
		    for(int i=3; i>=0;i--) {
		      for(int j=0; j<2;j++) { prekidac[i][j] = new JButton(String.valueOf(i+8)); prekidac[i][j].setBorder(null); prekidac[i][j].setBackground(new Color(245,245,245));}}
			if (brojPrekidaca>0) {    	  
		    // With any switches configured, every switch starts with its left button green. The bb
		    // flags start at 0, which is the left side's value.
		    for(int i=3; i>=0;i--) { prekidac [i][0].setBackground(Color.green);} okvirPrekidaci.setVisible(true);}
			    okvirPrekidaci.setAlwaysOnTop(true);
		   
		   for(int j=31; j>=0;j--) {bdin[j] = new JButton(String.valueOf(j));bdin[j].setBorder(null);}
		   if (brojDI>16) {
		   // Same layout rule as osveziOkvire; the later call from urediSetup removes and re-adds
		   // these buttons.
		   for(int j=31; j>=brojDI;j--) { okvirDI.add(bdin[j]);bdin[j].setBackground(Color.black); }} 
		   for(int j=brojDI-1; j>=0;j--) { okvirDI.add(bdin[j]); }
		   if (brojDI>0) {okvirDI.setVisible(true);}
		   okvirDI.setAlwaysOnTop(true);
		   
		   for(int j=31 ; j>=0;j--) {bdout[j] = new JButton(String.valueOf(j));bdout[j].setBorder(null);}
		   if (brojDO>16) {
		   for(int j=31      ; j>=brojDO ; j--) { okvirDO.add(bdout[j]);bdout[j].setBackground(Color.black); }} 
		   for(int j=brojDO-1; j>=0      ; j--) { okvirDO.add(bdout[j]); }
		   if (brojDO>0) {okvirDO.setVisible(true);}
		   okvirDO.setAlwaysOnTop(true);
		  }
		
	/**
	 * Must run after napraviOkvire, because the bar is set on okvir.
	 */
	public void napraviMeni() {
	
		     jmb=new JMenuBar();jmb.setBackground(new Color(200,255,255));
			   jmSetup=new JMenu("Setup");jmSetup.setForeground(Color.red.darker());
			        jmSetup.setBorder(new CompoundBorder(new TitledBorder(""), new EmptyBorder(0, 0, 0, 0))); jmSetup.setFont(new Font("Arial",Font.BOLD,16));
			   		jmiVisibleSetup=new JMenuItem("ON" );  jmiVisibleSetup.setBackground(Color.green);
			   		jmiInvisibleSetup=new JMenuItem("OFF" );jmiInvisibleSetup.setBackground(Color.red);
			   		jmiSaveSetup=new JMenuItem("Save" );  jmiSaveSetup.setBackground(Color.yellow);
			   
			  jmFile=new JMenu("Reports");jmFile.setForeground(Color.GREEN.darker());
			        jmFile.setBorder(new CompoundBorder(new TitledBorder(""), new EmptyBorder(0, 0, 0, 0))); jmFile.setFont(new Font("Arial",Font.BOLD,15));
			        jmiOpen=new JMenuItem("Open");                                    jmiOpen.setBackground(Color.green);
			   		jmiSaveReport =new JMenuItem("Save Report" );            jmiSaveReport.setBackground(Color.yellow);
			   		jmiExit=new JMenuItem("Exit");                                        jmiExit.setBackground(Color.red);
			   		jmFile.add(jmiOpen);
			   		jmFile.addSeparator();
			   		jmFile.add(jmiSaveReport);
			   		jmFile.addSeparator();
			   		jmFile.add(jmiExit);
			   		
			   jmConnection=new JMenu("Connection");jmConnection.setForeground(Color.blue.darker());
		          jmiConnect=new JMenuItem("Connect");
		          jmiConExt=new JMenuItem("Connect for External Start");
		          jmiDisconnect=new JMenuItem("Disconnect");
		          jmConnection.add(jmiConnect);
		          jmConnection.add(jmiConExt);
		          jmConnection.addSeparator();
		          jmConnection.add(jmiDisconnect);
	        
			   jmVisible=new JMenu("Visible");jmVisible.setForeground(Color.gray);		       
		   		jmiAllVis=new JMenuItem("All on");jmiAllVis.setBackground(Color.green);
		   		jmiAllInvis=new JMenuItem("All off");jmiAllInvis.setBackground(Color.red);
		   		jmVisible.add(jmiAllVis);
		   		jmVisible.add(jmiAllInvis);

			   jmHelp=new JMenu("Help");jmHelp.setForeground(new Color(150,130,0));
		   		jmiHelpOn=new JMenuItem("On"); 
		   		jmiHelpOff=new JMenuItem("Off"); 
		   		jmHelp.add(jmiHelpOn);
		   		jmHelp.addSeparator();
		   		jmHelp.add(jmiHelpOff);
		   		
			   // The EXIT menu has no items; its MenuListener reacts when the menu itself is
			   // selected.
			   jmSystemExit=new JMenu("EXIT");jmSystemExit.setForeground(Color.red);      

			   	        jmSetup.add(jmiVisibleSetup);
					 jmSetup.add(jmiInvisibleSetup);
				  jmSetup.addSeparator();
						 jmSetup.add(jmiSaveSetup);
				
				         jmb.add(jmSetup);
     jmb.add(jmFile);
   jmb.add(jmConnection);
                 jmb.add(jmVisible);
                 jmb.add(jmHelp);
                 jmb.add(jmSystemExit);

               // The bar goes on the main window only, so the setup and small frames have no menu.
               okvir.setJMenuBar(jmb);
	   }
	
	
	/**
	 * Selects the radio button that matches sampleTime. A value that matches none leaves the
	 * selection unchanged.
	 */
	public void osveziAcq () {
	if (sampleTime==10)   {rb10ms.setSelected(true);}
	if (sampleTime==20)   {rb20ms.setSelected(true);}
	if (sampleTime==50)   {rb50ms.setSelected(true);}
	if (sampleTime==100)   {rb100ms.setSelected(true);}
	if (sampleTime==200)   {rb200ms.setSelected(true);}
	if (sampleTime==500)   {rb500ms.setSelected(true);}
	if (sampleTime==1000)   {rb1s.setSelected(true);}
	if (sampleTime==2000)   {rb2s.setSelected(true);}
	if (sampleTime==5000)   {rb5s.setSelected(true);}
	if (sampleTime==10000)   {rb10s.setSelected(true);}
	if (sampleTime==20000)   {rb20s.setSelected(true);}
	if (sampleTime==60000)   {rb1min.setSelected(true);}
	}
	       	  
	/**
	 * Stamps the end of a run. It builds the report file name and date from the clock, the
	 * duration and sample count from tempBrojac, and reads mark and operator from their fields.
	 * For example, tempBrojac 100 at 100 ms gives 10.0 s and brojUzoraka 101.
	 */
	public void upisiOsnovno() {
 
	  kalendar = Calendar.getInstance();          
    dan = ""+kalendar.get(Calendar.DAY_OF_MONTH);
    // Calendar months are zero-based, so they index meseci directly.
    mesec = meseci[kalendar.get(Calendar.MONTH)];
    godina = ""+kalendar.get(Calendar.YEAR);
    sat = ""+kalendar.get(Calendar.HOUR_OF_DAY);
    minut = ""+kalendar.get(Calendar.MINUTE);
    sekund = ""+kalendar.get(Calendar.SECOND);
    // The name has the form Report_ followed by day, month and year, then hour-minute-second and
    // .csv, with fields not zero-padded, so two stops in the same second get the same name.
    imeFajla ="Report_"+dan+mesec+godina+"_"+sat+"-"+minut+"-"+sekund+".csv";
    datumMerenja = dan+"-"+mesec+"-"+godina;
    timeMerenja = sat+"-"+minut+"-"+sekund;   
    // Dividing by 1000.0 keeps fractions: 7 samples at 50 ms give 350/1000.0 = 0.35 s.
    trajanjeMerenja =tempBrojac*sampleTime/1000.0;
    brojUzoraka = tempBrojac+1;
   reportMark = poljeReportMark.getText();
   	 operater = poljeOperator.getText();
   	 	 
   	  if (extStart==1 & externalStart.isSelected()) {tasterExternalStart.setBackground(new Color(225,225,225));eksterno=true;}
   	  
    }

	        

	/**
	 * Redraws the whole chart into a new bi and requests a repaint. It draws the background, grid
	 * and time axis; then, for each AI and AO channel with a nonzero span, its legend box, y
	 * labels, the samples up to brojac (at most 100) and the current value. Last come the run
	 * lamp, scroll arrows and link badge. Both the receive thread and the Swing thread call it.
	 */
	public void napraviBi() {
		// Capped at 10, so count<2 holds only on the first call. After that the clock is read only
		// while the display thread runs.
		count++;
		if (count>10) count=10;
		//sirina i visina slike zavise od rezolucije grafika
		bi=new BufferedImage((rezolucija*10*10)+40+5+250, (rezolucija*10*5)+40+35+50,BufferedImage.TYPE_INT_RGB);
		Graphics2D g2= bi.createGraphics();
		
		// The clock fields shown in the header are refreshed only here and in upisiOsnovno.
		if (running|count<2){
			kalendar= Calendar.getInstance();
			dan=""+kalendar.get(Calendar.DAY_OF_MONTH);
			mesec=meseci[kalendar.get(Calendar.MONTH)];
			godina=""+kalendar.get(Calendar.YEAR);

			sat=""+kalendar.get(Calendar.HOUR_OF_DAY);
			minut=""+kalendar.get(Calendar.MINUTE);
			sekund=""+kalendar.get(Calendar.SECOND);
		}
		
		// While pocetak is set the image stays blank.
		if (!pocetak){
		
			setBackground(new Color(210, 255, 210));
			g2.setFont(new Font("Arial",Font.PLAIN,12));
			g2.setColor(new Color(210, 255, 210));
			// The fill is larger than the image and is clipped to it.
			g2.fillRect(0, 0, 1340, 800);
			g2.setColor(new Color(140,255,255));
			// Plot frame and white area. With rezolucija 8 the white area spans x 25 to 825 and y
			// 50 to 450, 800 by 400 px.
			g2.fill3DRect(5, (430-((rezolucija*10)*5)), (rezolucija*10*10)+40, (rezolucija*10*5)+40, true);
			g2.setColor(new Color(255,255,255));
			g2.fillRect(25, (450-((rezolucija*10)*5)), (rezolucija*10*10), (rezolucija*10*5));
			g2.setColor(Color.BLUE);
			g2.drawString(dan+". "+mesec+". "+godina+". ",320,20);
			g2.setColor(new Color(25,25,00));
			g2.drawString(sat+":"+minut+":"+sekund, 450, 20);
			
			g2.setColor(Color.BLUE);
			// Baseline at y 450, then the horizontal grid in three shades: every rezolucija px (50
			// lines), every 5*rezolucija (10) and every 10*rezolucija (5). The darker lines are
			// drawn last so they stay on top.
			g2.drawLine(25, 450, (rezolucija*100)+25, 450);
			//horizontalna mreza
			for(int n=1; n<(50+1); n++){
				g2.setColor(new Color(200,255,255));
				g2.drawLine(25, (450-(rezolucija)*n), 25+(100*rezolucija), (450-(rezolucija)*n));
			}
			for(int n=1; n<(10+1);n++){
				g2.setColor(new Color(200,225,255));
				g2.drawLine(25,(450-(n*5*rezolucija)),25+(100*rezolucija), (450-(n*5*rezolucija)));
			}
			for(int n=1; n<(5+1);n++){
				g2.setColor(new Color(180,200,255));
				g2.drawLine(25,(450-(n*10*rezolucija)),25+(100*rezolucija), (450-(n*10*rezolucija)));
			}
			g2.setColor(Color.BLUE);

			// Each major tick is 10 samples, which is sampleTime/100 seconds; at 50 ms the labels
			// read 0.0, 0.5, 1.0 and so on.
			float ispis=sampleTime/100.0F;
			
			//vertikalna mreza i vremenska osa dok se grafik ne pomera
			if (brojac<=100){
				// Up to 100 samples the grid and time labels are fixed from 0; past that they
				// slide.
				for(int n=1; n<(100+1);n++){
					g2.setColor(new Color(200,255,255));
					g2.drawLine(25+(n*1*rezolucija),(450),25+(n*1*rezolucija), (450-(rezolucija*10*5)));
				}
				for(int n=1; n<(20+1);n++){
					g2.setColor(new Color(200,225,255));
					g2.drawLine(25+(n*5*rezolucija),(450),25+(n*5*rezolucija), (450-(rezolucija*10*5)));
				}
				for(int n=0; n<=10; n++){
					g2.setColor(new Color(180,200,255));
					g2.drawLine(25+(n*10*rezolucija),(450),25+(n*10*rezolucija), (450-(rezolucija*10*5)));
					g2.setColor(Color.BLUE);
					// At 60000 ms the labels are minutes, n*60000/6000 = 10n. Otherwise below 100
					// ms they show one decimal, and from 100 ms whole seconds n*sampleTime/100.
					if (sampleTime!=60000){
						if (sampleTime<100)g2.drawString(String.format("%.1f",ispis*n),20+(n*10*rezolucija),465);
						else g2.drawString(n*sampleTime/100+"",20+(n*10*rezolucija),465);
					}
					else g2.drawString(n*sampleTime/6000+"",20+(n*10*rezolucija),465);
				}
				if (sampleTime!=60000)g2.drawString("t [s]",(rezolucija*100)+15,443);
				else g2.drawString("t [min]",(rezolucija*100)+5,443);
				g2.drawLine(25, 450, 25, 450-(rezolucija*10*5));
			}
			
			//vertikalna mreza i vremenska osa kada grafik klizi
			if (brojac>100){
				// Past 100 samples, each grid line n sits at 25 + n*step -
				// rezolucija*(brojac-100), so it moves left rezolucija px per sample. For example,
				// with brojac 105 and rezolucija 8 the major line n=10 sits at 25+800-40 = 785.
				for(int n=1; n<(100+1);n++){
					g2.setColor(new Color(200,255,255));
					g2.drawLine(25+(n*1*rezolucija),(450),25+(n*1*rezolucija), (450-(rezolucija*10*5)));
				}
				for(int n=(brojac/5)-20; n<(brojac/5)+1;n++){
					g2.setColor(new Color(200,225,255));
					g2.drawLine(25+(n*5*rezolucija)-((rezolucija)*(brojac-100)),(450),25+(n*5*rezolucija)-((rezolucija)*(brojac-100)), (450-(rezolucija*10*5)));
				}
				for(int n=(brojac/10)-10; n<(brojac/10)+1; n++){
					g2.setColor(new Color(180,200,255));
					g2.drawLine(25+(n*10*rezolucija)-((rezolucija)*(brojac-100)),450,25+(n*10*rezolucija)-((rezolucija)*(brojac-100)), (450-(rezolucija*10*5)));
					g2.setColor(Color.BLUE);
					if (sampleTime!=60000){
						if (sampleTime<100)g2.drawString(String.format("%.1f",ispis*n),20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
						else g2.drawString(n*sampleTime/100+"",20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
					}
					else g2.drawString(n*sampleTime/6000+"",20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
				}
				g2.drawString("t [s]",(rezolucija*100)+15,443);
				g2.drawLine(25, 450, 25, 450-(rezolucija*10*5));
				//prekrivanje linija mreze koje izlaze levo od grafika
				g2.setColor(new Color(210,255,210));
				// Grid lines that slid left of the plot are painted over with the background and
				// frame colours.
				g2.fillRect(0, 50, 18, 500);
				g2.setColor(new Color(140,255,255));
				g2.fillRect(5,  50, 18, 422);
			}
			
			// All AI drawing is skipped when no channel is configured.
			if (brojAI>0){
				float dash1[] = {2.0f, 2.0f};
				BasicStroke dashed=new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dash1, 2.0f);
				
				// One decimal for wide spans, two for narrow ones, chosen per channel below.
				DecimalFormat fmr=new DecimalFormat ("###0.0");
				DecimalFormat fmr2=new DecimalFormat ("###0.00");
				
				// Channel 0 needs only a nonzero span. Each channel k from 1 on also needs brojAI
				// greater than k.
				if ((hiRangeAI[0]-loRangeAI[0])!=0){
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.blue.darker());
					// Legend boxes at the right of the plot, 62 px apart from channel to channel.
					g2.fill3DRect(50+rezolucija*100, 30, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[0]+" ["+nazivUnitAI[0]+"]",55+rezolucija*100,44);
					g2.fill3DRect(60+rezolucija*100, 50, 100, 23, true);
					g2.setColor(Color.blue.darker());
					// Channel names above the plot, 80 px apart.
					g2.drawString(nazivAI[0]+" ["+nazivUnitAI[0]+"]",5+(rezolucija*10*1),80);
					
					//vrednosti na y osi
					for (int n=0; n<=5; n++){
						// Six y labels from low to high in fifths, cut toward zero to one decimal.
						// For example, 0..100 gives 0.0, 20.0 and so on up to 100.0, each
						// 10*rezolucija px higher.
						double d=(10*loRangeAI[0]+2*n*(hiRangeAI[0]-loRangeAI[0]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					
					g2.setStroke(new BasicStroke(2.0f));
					
					if (brojac<=100){
						// While brojac is at most 100, samples 1 to brojac-1 are plotted from the
						// left edge, each joined to the next, so the segment reaches the newest
						// sample at index brojac.
						for(int i=1; i<brojac;i++){
							// Pixel y is 449 - (v-low)*50*rezolucija/(high-low), so low lies on
							// the baseline and high 400 px above it with rezolucija 8. For
							// example, 50 on 0..100 gives 449-200 = 249. The 4 px dot starts 2 px
							// higher to centre on that point.
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy0[1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])), 25+(i+1)*rezolucija, 449-(int)((AIy0[i+1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
						}
					}
					if(brojac>=101){
						// Past 100 samples the window covers samples brojac-100 to brojac-1, with
						// sample i at x 25+(i-brojac+101)*rezolucija. With rezolucija 8 the oldest
						// sits at 33 and the newest at 825.
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy0[i-1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
						}
					}
					//ispis trenutne vrednosti
					int kor0=0;
					// Negative values shift 5 px right. The text is right-aligned by taking about
					// 14 px per character off the start; for example, 12.3 starts at 160+800-56 =
					// 904 with rezolucija 8.
					if (AIy0[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					// Spans of 100 or more show one decimal, narrower spans two.
					if (hiRangeAI[0]-loRangeAI[0]>=100)g2.drawString(fmr.format(AIy0[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy0[brojac]).length(),70);
					else g2.drawString(fmr2.format(AIy0[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy0[brojac]).length(),70);
				}
				
				// Same drawing for channel 1, one legend box lower, drawn only when at least two
				// channels are in use.
				if ((hiRangeAI[1]-loRangeAI[1])!=0 & brojAI>1){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(new Color(220,0,0));
					g2.fill3DRect(50+rezolucija*100, 92, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[1]+" ["+nazivUnitAI[1]+"]",55+rezolucija*100,106);
					g2.fill3DRect(60+rezolucija*100, 112, 100, 23, true);
					g2.setColor(new Color(220, 0, 0));
					g2.drawString(nazivAI[1]+" ["+nazivUnitAI[1]+"]",85+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[1]+2*n*(hiRangeAI[1]-loRangeAI[1]));
						double p=(int)d;
						g2.drawString((p/10)+"",95+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy1[i]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy1[1]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy1[i]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])), 25+(i+1)*rezolucija, 449-(int)((AIy1[i+1]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy1[i]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy1[i-1]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy1[i]-loRangeAI[1])*50*rezolucija/(hiRangeAI[1]-loRangeAI[1])));
						}
					}
					int kor0=0;
					if (AIy1[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[1]-loRangeAI[1]>=100)g2.drawString(fmr.format(AIy1[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy1[brojac]).length(),132);
					else g2.drawString(fmr2.format(AIy1[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy1[brojac]).length(),132);
				}
				
				if ((hiRangeAI[2]-loRangeAI[2])!=0 & brojAI>2){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.green.darker());
					g2.fill3DRect(50+rezolucija*100, 154, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[2]+" ["+nazivUnitAI[2]+"]",55+rezolucija*100,168);
					g2.fill3DRect(60+rezolucija*100, 174, 100, 23, true);
					g2.setColor(Color.green.darker());
					g2.drawString(nazivAI[2]+" ["+nazivUnitAI[2]+"]",165+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[2]+2*n*(hiRangeAI[2]-loRangeAI[2]));
						double p=(int)d;
						g2.drawString((p/10)+"",175+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy2[i]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy2[1]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy2[i]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])), 25+(i+1)*rezolucija, 449-(int)((AIy2[i+1]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy2[i]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy2[i-1]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy2[i]-loRangeAI[2])*50*rezolucija/(hiRangeAI[2]-loRangeAI[2])));
						}
					}
					int kor0=0;
					if (AIy2[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[2]-loRangeAI[2]>=100)g2.drawString(fmr.format(AIy2[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy2[brojac]).length(),194);
					else g2.drawString(fmr2.format(AIy2[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy2[brojac]).length(),194);
				}
				
				if ((hiRangeAI[3]-loRangeAI[3])!=0 & brojAI>3){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.gray.darker());
					g2.fill3DRect(50+rezolucija*100, 216, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[3]+" ["+nazivUnitAI[3]+"]",55+rezolucija*100,230);
					g2.fill3DRect(60+rezolucija*100, 236, 100, 23, true);
					g2.setColor(Color.gray.darker());
					g2.drawString(nazivAI[3]+" ["+nazivUnitAI[3]+"]",245+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[3]+2*n*(hiRangeAI[3]-loRangeAI[3]));
						double p=(int)d;
						g2.drawString((p/10)+"",255+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy3[i]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy3[1]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy3[i]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])), 25+(i+1)*rezolucija, 449-(int)((AIy3[i+1]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy3[i]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy3[i-1]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy3[i]-loRangeAI[3])*50*rezolucija/(hiRangeAI[3]-loRangeAI[3])));
						}
					}
					int kor0=0;
					if (AIy3[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[3]-loRangeAI[3]>=100)g2.drawString(fmr.format(AIy3[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy3[brojac]).length(),256);
					else g2.drawString(fmr2.format(AIy3[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy3[brojac]).length(),256);
				}
				
				if ((hiRangeAI[4]-loRangeAI[4])!=0 & brojAI>4){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.cyan.darker());
					g2.fill3DRect(50+rezolucija*100, 278, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[4]+" ["+nazivUnitAI[4]+"]",55+rezolucija*100,292);
					g2.fill3DRect(60+rezolucija*100, 298, 100, 23, true);
					g2.setColor(Color.cyan.darker());
					g2.drawString(nazivAI[4]+" ["+nazivUnitAI[4]+"]",325+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[4]+2*n*(hiRangeAI[4]-loRangeAI[4]));
						double p=(int)d;
						g2.drawString((p/10)+"",335+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy4[i]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy4[1]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy4[i]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])), 25+(i+1)*rezolucija, 449-(int)((AIy4[i+1]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy4[i]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy4[i-1]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy4[i]-loRangeAI[4])*50*rezolucija/(hiRangeAI[4]-loRangeAI[4])));
						}
					}
					int kor0=0;
					if (AIy4[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[4]-loRangeAI[4]>=100)g2.drawString(fmr.format(AIy4[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy4[brojac]).length(),318);
					else g2.drawString(fmr2.format(AIy4[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy4[brojac]).length(),318);
				}
				
				if ((hiRangeAI[5]-loRangeAI[5])!=0 & brojAI>5){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.pink.darker());
					g2.fill3DRect(50+rezolucija*100, 340, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[5]+" ["+nazivUnitAI[5]+"]",55+rezolucija*100,354);
					g2.fill3DRect(60+rezolucija*100, 360, 100, 23, true);
					g2.setColor(Color.pink.darker());
					g2.drawString(nazivAI[5]+" ["+nazivUnitAI[5]+"]",405+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[5]+2*n*(hiRangeAI[5]-loRangeAI[5]));
						double p=(int)d;
						g2.drawString((p/10)+"",415+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy5[i]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy5[1]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy5[i]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])), 25+(i+1)*rezolucija, 449-(int)((AIy5[i+1]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy5[i]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy5[i-1]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy5[i]-loRangeAI[5])*50*rezolucija/(hiRangeAI[5]-loRangeAI[5])));
						}
					}
					int kor0=0;
					if (AIy5[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[5]-loRangeAI[5]>=100)g2.drawString(fmr.format(AIy5[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy5[brojac]).length(),380);
					else g2.drawString(fmr2.format(AIy5[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy5[brojac]).length(),380);
				}
				
				if ((hiRangeAI[6]-loRangeAI[6])!=0 & brojAI>6){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(new Color(255,130,0));
					g2.fill3DRect(50+rezolucija*100, 402, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[6]+" ["+nazivUnitAI[6]+"]",55+rezolucija*100,416);
					g2.fill3DRect(60+rezolucija*100, 422, 100, 23, true);
					if (checkSetupAI[6].isSelected()){
						g2.fill3DRect(60+rezolucija*100+25, 446, 75, 14, true);
					}
					g2.setColor(new Color(255,130,0));
					g2.drawString(nazivAI[6]+" ["+nazivUnitAI[6]+"]",485+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[6]+2*n*(hiRangeAI[6]-loRangeAI[6]));
						double p=(int)d;
						g2.drawString((p/10)+"",495+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy6[i]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy6[1]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy6[i]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])), 25+(i+1)*rezolucija, 449-(int)((AIy6[i+1]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy6[i]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy6[i-1]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy6[i]-loRangeAI[6])*50*rezolucija/(hiRangeAI[6]-loRangeAI[6])));
						}
					}
					int kor0=0;
					if (AIy6[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[6]-loRangeAI[6]>=100)g2.drawString(fmr.format(AIy6[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy6[brojac]).length(),442);
					else g2.drawString(fmr2.format(AIy6[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy6[brojac]).length(),442);
				}
				
				if ((hiRangeAI[7]-loRangeAI[7])!=0 & brojAI>7){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.magenta.darker());
					g2.fill3DRect(50+rezolucija*100, 464, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[7]+" ["+nazivUnitAI[7]+"]",55+rezolucija*100,478);
					g2.fill3DRect(60+rezolucija*100, 484, 100, 23, true);
					g2.setColor(Color.magenta.darker());
					g2.drawString(nazivAI[7]+" ["+nazivUnitAI[7]+"]",565+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[7]+2*n*(hiRangeAI[7]-loRangeAI[7]));
						double p=(int)d;
						g2.drawString((p/10)+"",575+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					g2.setStroke(new BasicStroke(2.0f));
					
					if(brojac<=100){
						for(int i=1; i<brojac;i++){
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy7[i]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy7[1]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy7[i]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])), 25+(i+1)*rezolucija, 449-(int)((AIy7[i+1]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy7[i]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy7[i-1]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy7[i]-loRangeAI[7])*50*rezolucija/(hiRangeAI[7]-loRangeAI[7])));
						}
					}
					int kor0=0;
					if (AIy7[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					if (hiRangeAI[7]-loRangeAI[7]>=100)g2.drawString(fmr.format(AIy7[brojac]),
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy7[brojac]).length(),504);
					else g2.drawString(fmr2.format(AIy7[brojac]),
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy7[brojac]).length(),504);
				}
			}
			
			//analogni izlazi
			if (brojAO>0){
				// AO traces use a 1 px stroke and 2 px dots, and their legend boxes sit 125 px
				// right of the AI ones. While brojac is at most 100 they also plot index 0.
				if ((hiRangeAO[0]-loRangeAO[0])!=0){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.blue);
					g2.fill3DRect(50+rezolucija*100+125, 30, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[0]+" ["+nazivUnitAO[0]+"]",55+rezolucija*100+125,44);
					g2.fill3DRect(60+rezolucija*100+125, 50, 100, 23, true);
					g2.setColor(Color.blue);
					g2.drawString(nazivAO[0]+" ["+nazivUnitAO[0]+"]",5+(rezolucija*10*1)+5+40,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[0]+2*n*(hiRangeAO[0]-loRangeAO[0]));
						double p=(int)d;
						// AO y labels sit on the grid lines themselves, 5 px lower than the AI
						// labels.
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+40,(450-(rezolucija*10*n)));
					}
					
					// Thinner than the 2 px AI stroke, so outputs read as secondary lines.
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						// Draws the baseline value at index 0 on the left edge.
						g2.fillOval(24,448-(int)((AOy0[0]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])),2,2);
					}
					if (brojac<=100){
						// i runs up to brojac inclusive, so the newest AO sample is drawn too.
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 448-(int)((AOy0[i]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])),2,2);
							g2.drawLine(25+(i-1)*rezolucija, 
									449-(int)((AOy0[i-1]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])),
									25+i*rezolucija, 
									449-(int)((AOy0[i]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy0[i]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy0[i-1]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy0[i]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])));
						}
					}
					//ispis trenutne vrednosti
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy0[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy0[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy0[brojac]).length(),70);
				}
				
				if ((hiRangeAO[1]-loRangeAO[1])!=0 & brojAO>1){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.red);
					g2.fill3DRect(50+rezolucija*100+125, 92, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[1]+" ["+nazivUnitAO[1]+"]",55+rezolucija*100+125,106);
					g2.fill3DRect(60+rezolucija*100+125, 112, 100, 23, true);
					g2.setColor(Color.red);
					g2.drawString(nazivAO[1]+" ["+nazivUnitAO[1]+"]",5+(rezolucija*10*1)+5+120,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[1]+2*n*(hiRangeAO[1]-loRangeAO[1]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+120,(450-(rezolucija*10*n)));
					}
					
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy1[0]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 448-(int)((AOy1[i]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])),2,2);
							g2.drawLine(25+(i-1)*rezolucija, 
									449-(int)((AOy1[i-1]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])),
									25+i*rezolucija, 
									449-(int)((AOy1[i]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy1[i]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy1[i-1]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy1[i]-loRangeAO[1])*50*rezolucija/(hiRangeAO[1]-loRangeAO[1])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy1[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy1[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy1[brojac]).length(),132);
				}
				
				if ((hiRangeAO[2]-loRangeAO[2])!=0 & brojAO>2){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.green);
					g2.fill3DRect(50+rezolucija*100+125, 154, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[2]+" ["+nazivUnitAO[2]+"]",55+rezolucija*100+125,168);
					g2.fill3DRect(60+rezolucija*100+125, 174, 100, 23, true);
					g2.setColor(Color.green);
					g2.drawString(nazivAO[2]+" ["+nazivUnitAO[2]+"]",5+(rezolucija*10*1)+5+200,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[2]+2*n*(hiRangeAO[2]-loRangeAO[2]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+200,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy2[0]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy2[i]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy2[i-1]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])), 
									25+i*rezolucija, 
									449-(int)((AOy2[i]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy2[i]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy2[i-1]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy2[i]-loRangeAO[2])*50*rezolucija/(hiRangeAO[2]-loRangeAO[2])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy2[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy2[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy2[brojac]).length(),194);
				}
				
				if ((hiRangeAO[3]-loRangeAO[3])!=0 & brojAO>3){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.gray);
					g2.fill3DRect(50+rezolucija*100+125, 216, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[3]+" ["+nazivUnitAO[3]+"]",55+rezolucija*100+125,230);
					g2.fill3DRect(60+rezolucija*100+125, 236, 100, 23, true);
					g2.setColor(Color.gray);
					g2.drawString(nazivAO[3]+" ["+nazivUnitAO[3]+"]",5+(rezolucija*10*1)+5+280,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[3]+2*n*(hiRangeAO[3]-loRangeAO[3]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+280,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy3[0]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy3[i]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy3[i-1]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])), 
									25+i*rezolucija, 
									449-(int)((AOy3[i]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy3[i]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy3[i-1]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy3[i]-loRangeAO[3])*50*rezolucija/(hiRangeAO[3]-loRangeAO[3])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy3[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy3[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy3[brojac]).length(),256);
				}
				
				if ((hiRangeAO[4]-loRangeAO[4])!=0 & brojAO>4){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.cyan);
					g2.fill3DRect(50+rezolucija*100+125, 278, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[4]+" ["+nazivUnitAO[4]+"]",55+rezolucija*100+125,292);
					g2.fill3DRect(60+rezolucija*100+125, 298, 100, 23, true);
					g2.setColor(Color.cyan);
					g2.drawString(nazivAO[4]+" ["+nazivUnitAO[4]+"]",5+(rezolucija*10*1)+5+360,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[4]+2*n*(hiRangeAO[4]-loRangeAO[4]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+360,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy4[0]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy4[i]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy4[i-1]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])), 
									25+i*rezolucija, 
									449-(int)((AOy4[i]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy4[i]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy4[i-1]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy4[i]-loRangeAO[4])*50*rezolucija/(hiRangeAO[4]-loRangeAO[4])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy4[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy4[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy4[brojac]).length(),318);
				}
				
				if ((hiRangeAO[5]-loRangeAO[5])!=0 & brojAO>5){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.pink);
					g2.fill3DRect(50+rezolucija*100+125, 340, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[5]+" ["+nazivUnitAO[5]+"]",55+rezolucija*100+125,354);
					g2.fill3DRect(60+rezolucija*100+125, 360, 100, 23, true);
					g2.setColor(Color.pink);
					g2.drawString(nazivAO[5]+" ["+nazivUnitAO[5]+"]",5+(rezolucija*10*1)+5+440,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[5]+2*n*(hiRangeAO[5]-loRangeAO[5]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+440,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy5[0]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy5[i]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy5[i-1]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])), 
									25+i*rezolucija, 
									449-(int)((AOy5[i]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy5[i]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy5[i-1]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy5[i]-loRangeAO[5])*50*rezolucija/(hiRangeAO[5]-loRangeAO[5])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy5[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy5[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy5[brojac]).length(),380);
				}
				
				if ((hiRangeAO[6]-loRangeAO[6])!=0 & brojAO>6){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.orange);
					g2.fill3DRect(50+rezolucija*100+125, 402, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[6]+" ["+nazivUnitAO[6]+"]",55+rezolucija*100+125,416);
					g2.fill3DRect(60+rezolucija*100+125, 422, 100, 23, true);
					g2.setColor(Color.orange);
					g2.drawString(nazivAO[6]+" ["+nazivUnitAO[6]+"]",5+(rezolucija*10*1)+5+520,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[6]+2*n*(hiRangeAO[6]-loRangeAO[6]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+520,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy6[0]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy6[i]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy6[i-1]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])), 
									25+i*rezolucija, 
									449-(int)((AOy6[i]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy6[i]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy6[i-1]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy6[i]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy6[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy6[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy6[brojac]).length(),442);
				}
				
				if ((hiRangeAO[7]-loRangeAO[7])!=0 & brojAO>7){
					g2.setFont(new Font("Arial",Font.PLAIN,12));
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.magenta);
					g2.fill3DRect(50+rezolucija*100+125, 464, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAO[7]+" ["+nazivUnitAO[7]+"]",55+rezolucija*100+125,478);
					g2.fill3DRect(60+rezolucija*100+125, 484, 100, 23, true);
					g2.setColor(Color.magenta);
					g2.drawString(nazivAO[7]+" ["+nazivUnitAO[7]+"]",5+(rezolucija*10*1)+5+600,100);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAO[7]+2*n*(hiRangeAO[7]-loRangeAO[7]));
						double p=(int)d;
						g2.drawString((p/10)+"",15+(rezolucija*10*1)+600,450-(rezolucija*10*n));
					}
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						g2.fillOval(24,448-(int)((AOy7[0]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])),2,2);
					}
					if (brojac<=100){
						for(int i=1; i<brojac+1;i++){
							g2.fillOval(24+i*rezolucija, 
									448-(int)((AOy7[i]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])),
									2,2);
							g2.drawLine(25+(i-1)*rezolucija, 449-(int)((AOy7[i-1]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])), 
									25+i*rezolucija, 
									449-(int)((AOy7[i]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])));
						}
					}
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 
									448-(int)((AOy7[i]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])),
									2,2);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 
									449-(int)((AOy7[i-1]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])), 
									25+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy7[i]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy7[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy7[brojac]),
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy7[brojac]).length(),504);
				}
			}
			//indikator rada: trepce dok traje merenje
			if (running){
				// Filled on even brojac and outlined on odd, so the lamp toggles with each new
				// sample. Without a display thread it is solid red.
				g2.setColor(Color.GREEN.darker());
				int r=brojac;
				if((r)%2==0)g2.fillOval(30, 36, 8, 8);
				if((r)%2!=0)g2.drawOval(30, 36, 8, 8);
			}
			if (!running){
				g2.setColor(Color.RED);
				g2.fillOval(30, 36, 8, 8);
			}
			
			// The arrows are drawn only at skala 1.0, the only scale where the mouse listener
			// reacts to them.
			if (skala==1){
				//ZOOM TASTER
				g2.setColor(new Color(235,255,255));
				g2.fill3DRect(7, 230, 18, 18, true);
				g2.fill3DRect(7, 255, 18, 18, true);
				g2.fill3DRect(7+rezolucija*10*10+19, 230, 18, 18, true);
				g2.fill3DRect(7+rezolucija*10*10+19, 255, 18, 18, true);
				g2.setColor(Color.blue.darker());
				g2.setFont(new Font("Calibri",Font.BOLD,20));
				g2.drawString("<", 9, 245);
				g2.drawString(">", 28+rezolucija*10*10, 245);
				g2.drawString("<<", 5, 270);
				g2.drawString(">>", 25+rezolucija*10*10, 270);
			}
			
			g2.setFont(new Font("Arial",Font.BOLD,12));
			// Badge at the top of the image showing the state of konekcija.
			if (konekcija){
				g2.setColor(new Color(000,170,000));
				g2.fill3DRect(565, 5, 100, 22, true);
				g2.setColor(new Color(200,255,200));
				g2.drawString("CONNECTED", 580, 21);
			}
			else{
				g2.setColor(new Color(255,000,000));
				g2.fill3DRect(565, 5, 100, 22, true);
				g2.setColor(new Color(255,180,180));
				g2.drawString("DISCONNECTED", 571, 21);
			}
		}

		// Displayed size is the image size times skala; for example, 1095 by 525 at 1.2 becomes
		// 1314 by 630.
		xZoom=(int)(bi.getWidth()*skala); 
		yZoom=(int)(bi.getHeight()*skala); 
		// repaint only queues a paint on the Swing thread, where paintComponent draws the newest
		// bi.
		repaint();
	}
	
	/**
	 * Draws bi, scaled to xZoom x yZoom, from the panel's top-left corner.
	 */
	public void paintComponent(Graphics g)
	{
		// The panel background is painted first, then the image over it.
		super.paintComponent(g);
		g.drawImage(bi, 0, 0, xZoom, yZoom, this);
	}
}
