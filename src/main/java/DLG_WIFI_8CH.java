import java.awt.HeadlessException;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Calendar;
import java.util.Formatter;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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

/**
 * Nearly all state is static, so every instance, the display thread and the timer share one set of
 * fields.
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable {
	
	
	static 	String MacAdd = "60-67-20-C1-20-48";
	
	static JFrame okvir;				
	static JFrame okvirPoc;				
	static JFrame okvirSetup;				
	static JFrame okvirHelp;				
	static JFrame okvirTasteri;				
	static JFrame okvirPrekidaci;				
	static JFrame okvirDI;				
	static JFrame okvirDO;				
	
	static JButton tasterRun;
	static JButton tasterStopRun;
	static JButton tasterSaveReport;
	static JButton tasterExternalStart;
	static JButton tasterExternalStop;
	
	static JTextPane textPane;
	static JPanel panelHelp;
	static JButton but;
	static JScrollPane scroll;
	static String newline = "\n";
	
	static JPanel pan;
	static JLabel labelPan;
	
	static JMenuBar jmb;
		
	static JMenu jmFile;
	static JMenu jmSetup;
	static JMenu jmConnection;
	static JMenu jmVisible;
	static JMenu jmHelp;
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
	static JMenuItem jmiConnect;
	static JMenuItem jmiDisconnect;
	static JMenuItem jmiConExt;
	
	static boolean prviProlaz = false;
	static boolean naredniProlaz = false;
	static boolean pocetak = true;
	
	static boolean merenje = false;
	static boolean konekcija = false;
	static boolean portOk = false;
	
	static boolean pritisakMisa = false;
	
	static int pogresanUpis = 0;
	static byte[] bajtoviOdgovora = new byte[255];
	
	static JPanel[] panel = new JPanel[7];
	static JTabbedPane pane = new JTabbedPane();
		
	static JPanel pomocniPanelAcq;
	static JPanel pomocniPanelAcq2;
	static JLabel labelNatpisAcq;
	static JLabel labelCrtaAcq;
	static JLabel labelGrupa;
	static JLabel labelPraznoAcq;
	static JLabel labelPraznoAcq1;
	static JLabel labelPraznoAcq11;
	static JLabel labelPraznoAcq2;
	static JLabel labelVrednostAcq;
	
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
	static JCheckBox externalStart;
	static JCheckBox externalStop;
	static JCheckBox periodAcq;
	boolean eksterno = true;
	
	static int zadatiPeriodAcq = 10;
	static int extStart = 0;
	static int extStop = 0;
	
	static int[] D = new int[30];

	static int brojAI = 0;
	static JTextField poljeBrojAI;
	static JLabel labelBrojAI;
	
	static JLabel labelNatpisAI;
	static JLabel labelCrtaAI;
	static JLabel labelPrazno1AI;
	static JLabel labelPrazno2AI;
	static JLabel labelPrazno3AI;
	 	
	static JTextField  [] poljeAI = new JTextField[8];
	static String [] nazivAI = new String[8];
	static JTextField  [] poljeUnitAI = new JTextField[8];
	static String [] nazivUnitAI = new String[8];
	JTextField  [] poljeLRangeAI = new JTextField[8];
	static double [] loRangeAI = new double[8];
	JTextField  [] poljeHRangeAI = new JTextField[8];
	static double [] hiRangeAI = new double[8];
	
	JTextField  [] poljeIntAI = new JTextField[8];
	static int [] intAI = new int[8];
	static double [] setupAI = new double[8];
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
	static int D508;			//Norm1
	static int D509;			//Norm2
	static int D510;			//Norm3
	static int D511;			//Norm4
	static int D512;			//Norm5
	static int D513;			//Norm6
	static int D514;			//Norm7
	static int D515;			//Norm8
	
	JTextField [] poljeSetupAI = new JTextField[8];
	static JPanel pomocniPanelAI;
	static double [] kAI = new double[8];
	static double [] AIy0 = new double[30002];
	static double [] AIy1 = new double[30002];
	static double [] AIy2 = new double[30002];
	static double [] AIy3 = new double[30002];
	static double [] AIy4 = new double[30002];
	static double [] AIy5 = new double[30002];
	static double [] AIy6 = new double[30002];
	static double [] AIy7 = new double[30002];
	static JRadioButton [] rbU = new JRadioButton [8];
	static JRadioButton [] rbI = new JRadioButton [8];
	static ButtonGroup [] grupaUI = new ButtonGroup [8];

	static double [] setAIy0 = new double[30002];
	static double [] setAIy1 = new double[30002];
	static double [] setAIy2 = new double[30002];
	static double [] setAIy3 = new double[30002];
	static double [] setAIy4 = new double[30002];
	static double [] setAIy5 = new double[30002];
	static double [] setAIy6 = new double[30002];
	static double [] setAIy7 = new double[30002];
	
	static int brojAO = 0;
	static JTextField poljeBrojAO;
	static JLabel labelBrojAO;
	
	static JLabel labelNatpisAO;
	static JLabel labelCrtaAO;
	static JLabel labelPrazno1AO;
	static JLabel labelPrazno2AO;
	static JLabel labelPrazno3AO;
	 	
	static JTextField  [] poljeAO = new JTextField[8];
	static String [] nazivAO = new String[8];
	static JTextField  [] poljeUnitAO = new JTextField[8];
	static String [] nazivUnitAO = new String[8];
	JTextField  [] poljeLRangeAO = new JTextField[8];
	static double [] loRangeAO = new double[8];
	JTextField  [] poljeHRangeAO = new JTextField[8];
	static double [] hiRangeAO = new double[8];
	
	JTextField  [] poljeIntAO = new JTextField[8];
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
	static double [] AOy0 = new double[30002];
	static double [] AOy1 = new double[30002];
	static double [] AOy2 = new double[30002];
	static double [] AOy3 = new double[30002];
	static double [] AOy4 = new double[30002];
	static double [] AOy5 = new double[30002];
	static double [] AOy6 = new double[30002];
	static double [] AOy7 = new double[30002];

	static int brojDI = 0;
	static int [] din = new int[32];
	static JTextField poljeBrojDI;
	static JLabel labelBrojDI;
	static JButton [] bdin = new JButton[32];
	static JTextField  [] fdin = new JTextField[32];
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
	
	static int brojDO = 0;
	static int [] dout = new int[32];
	static JTextField poljeBrojDO;
	static JLabel labelBrojDO;
	static JButton [] bdout = new JButton[32];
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
	
	static int brojTastera = 0;
	static JButton [] taster = new JButton[8];
	static JTextField poljeBrojTastera;
	static JLabel labelBrojTastera;
	static JTextField  [] ftast = new JTextField[8];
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
	static int [] bb = new int[12];

	static int brojPrekidaca = 0;
	/**
	 * 4 rows by 2 columns, giving 8 switch buttons, with fprek, nazivPrekidaca and lprek indexed
	 * the same way.
	 */
	static JButton [][] prekidac = new JButton[4][2];
	static JTextField poljeBrojPrekidaca;
	static JLabel labelBrojPrekidaca;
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
	
	static JButton saveSetup;
	static JButton saveSetup1;
	static JButton saveSetup2;
	static JButton saveSetup3;
	static JButton saveSetup4;
	static JButton saveSetup5;
	static JButton saveSetup6;
	
	static int ukupnoLinija = 0;
	static int duzinaLinije = 0;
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
	static String[] meseci = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "July", "Aug", "Sep", "Oct", "Nov", "Dec"};
	
	static Calendar kalendar;
	static String dan;
	static String mesec;
	static String godina;
	static String sat;
	static String minut;
	static String sekund;
	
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
	static int sampleTime = 100;		//100 ms
	static int brojac = 0;
	static int tempBrojac = 0;
	
	static int rezolucija = 8;
	static int ukupanbrojuzoraka = 200;

	static double skala = 1.00;
	
	static int xZoom;
	static int yZoom;
	static int x = 0;
	static int y = 0;
	static int xx = 0;
	
	static BufferedImage bi;
	
	static String imeFajla;
	static String datumMerenja;
	static String timeMerenja;
	static String reportMark;
	static String operater;
	static double trajanjeMerenja = 0.00;
	static int brojUzoraka = 0;
	static int count = 0;
	
	static OutputStream os;
	static InputStream is;

	static Timer t;
	static Timer tt;

	static String adresa ="192.168.4.1";	//adresa WiFi AP konektora 
	static int portTCP = 4321;
	static int portESP =  4210;				//potrebno unutar EBPro podesiti poklapanje porta Esp8266
	static int portPC =  2223;				//sa PC
	static DatagramSocket socket;
	
	static InputStream isTCP;
	static OutputStream osTCP;
	static InetAddress inetAdresaESP; 

	static byte[] Tx1 = new byte[2];
	static byte[] TxData = new byte[81];
	/**
	 * Sized like the receive buffer, so every index below c (at most 255) fits.
	 */
	static int[] RxData = new int[255];

	static String adresaESP = "192.168.4.1";
	
	static boolean diskonekcija = false;
	static boolean iskljucenjeOkvira = false;
	
	/**
	 * The connect, start and stop command buffers share the same 17-byte size.
	 */
	static byte[] dataCon = new byte[17];
	static byte[] dataSt = new byte[17];
	static byte[] dataStop = new byte[17];
	
	
	
	/** Metod start() pokrece nit (u ovom slucaju nit Display)
	 */
	public synchronized void start() {		//**************Metod - pocetak izvrsavanja aplikacije
	
		// Passing this makes run() of this panel the thread body. The name "Display" identifies
		// the thread.
		nit = new Thread(this, "Display");		//pouzdan nacin pokretanja, tj. poznato je sta predstavlja this!
		// Set before nit.start() so the new thread sees true when it first checks the flag.
		running = true;

		nit.start();		//nit-aktivna

	}
	
	/** Metod stop() prekida aktivnu nit, oslobadja odgovarajuce resurse
	 */
	public synchronized void stop() {
		// The flag is cleared first so the thread loop ends, then interrupt wakes it from any
		// sleep or wait, and join blocks until it exits. stop() needs start() to have run at least
		// once, since nit is only assigned there.
		running = false;		//flag zaustavljanja aktivne niti 
								
		if(nit.isAlive())		//testiranje da li je nit aktivna
		{
			try {
				nit.interrupt();	//postavi specificirani flag u nit u prekinuto stanje
				nit.join();			//sacekaj da se nit zavrsi
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	/**
	 * Joins the Wi-Fi network, checks the device and the user input, then sends a 3-byte connect
	 * command over UDP and waits for one reply. Only the accepted reply starts data acquisition.
	 * Every failure path except the "AT+C" reply disconnects Wi-Fi and shows a dialog.
	 */
	public void posaljiConnectWIFI(){
		
		try {                                         	 
					// exec returns as soon as the process is launched, not when the network is
					// joined. The 5 s sleep gives the adapter time before the device is checked.
					Runtime.getRuntime().exec( "netsh wlan connect DeltaElectronics19ts112" );
	                Thread.sleep(5000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
		try {
			proveriESPWIFI();
		} catch (HeadlessException e1) {e1.printStackTrace();} catch (IOException e1) {e1.printStackTrace();}
	
		proveriUnos();
		// This local buffer hides the static field of the same name. Datagrams longer than 255
		// bytes are cut to this length by receive.
		byte[] bajtoviOdgovora = new byte[255];			

		Formatter fmt = new Formatter();
		String dec = fmt.toString().toUpperCase();
		
		// Byte 1 is copied from dataSt[2] at call time, so dataSt must already hold its value
		// here. (byte)255 is stored as -1 in Java but goes on the wire as 0xFF.
		dataCon[0] = 99;			//komanda za connect
		dataCon[1] = dataSt[2];
		dataCon[2] = (byte)255;		//pin za usera
		
		// This local counter hides the static count and only counts received datagrams.
		int count = 0;
		try {
			// Binds the fixed local port portPC. If that port is already bound, the exception is
			// an IOException and takes the no-connection path.
			socket = new DatagramSocket(portPC);
			// If nothing arrives within 20000 ms, receive throws SocketTimeoutException. That is
			// an IOException, so a silent device ends in the no-connection handler, which also
			// disconnects Wi-Fi.
			socket.setSoTimeout(20000);
			
			System.out.println("Posle socket konekcija"); 
			InetAddress IPAddress = InetAddress.getByName(adresaESP);            
			// Only the first 3 bytes of the 17-byte dataCon are sent.
			DatagramPacket sendPacket = new DatagramPacket(dataCon, 3, IPAddress, portESP);   
			socket.send(sendPacket);     
			

			DatagramPacket receivePacket = new DatagramPacket(bajtoviOdgovora, bajtoviOdgovora.length);
			System.out.println("Posle send konekcija");
			
			while(true){
				count++;
				
				
				Thread.sleep(0);				
				// Blocks until a datagram arrives or the socket timeout expires.
				socket.receive(receivePacket);
				int c = receivePacket.getLength();

					if(c  == -1){
					break;
				}        

				for(int i=0;i<c;i++){
			       // Java bytes are signed, so the mask maps them to 0..255. For example, byte -1
			       // becomes 255 and -2 becomes 254, which lets the comparisons below use 254 and
			       // 255.
			       RxData[i] = (bajtoviOdgovora[i]) & 0xFF;             //kako je to 0 do 255, onda je ubaceno &
				}
				
				System.out.println("Broj ucitanih bajtova = " + c);
				
				Formatter fmto = new Formatter();
				// Each byte is written as a decimal of at least two digits, so 5, 98, 255 prints
				// as "05 98 255 ". toUpperCase leaves digits unchanged.
				for (int j = 0; j < c; j++){ fmto.format("%02d ", RxData[j]); }
				
				dec = fmto.toString().toUpperCase();
				System.out.println("OdgovorDec = " + dec);

   // Only an exact 4-byte reply of 98, 99, 254, 255 sets konekcija. This is the only path that
   // starts the display thread and the timer.
   if ( c == 4 && RxData[0] == 98 && RxData[1] == 99 && RxData[2] == 254 && RxData[3] == 255){
	   			konekcija = true;
					break;
								}
   else if ( c == 16 && RxData[0] == 65 && RxData[1] == 84 && RxData[2] == 43 && RxData[3] == 67){ //"AT+C"
				break;	
								}
	else if(c == 17 && RxData[0] != 98 && RxData[1] != 99 && RxData[2] != 255 && RxData[3] != 255){
				
				try { 
					Runtime.getRuntime().exec( "netsh wlan disconnect" );
	                Thread.sleep(2000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
				
				JOptionPane.showMessageDialog(null, "Error - wait 2 minutes!");		//opet neki alert o gresci,
				
				break;
							}
	else if( ( (c != 17 ) 	| (c != 4)	|	(c != 1)) ){ 	//DOVESTI KAKO SE HVATA BROJ ODGOVORA
				
				try { 
					Runtime.getRuntime().exec( "netsh wlan disconnect" );
	                Thread.sleep(2000);
	            } catch (IOException | InterruptedException e1) { e1.printStackTrace(); }
				JOptionPane.showMessageDialog(null, "Error!");		//opet neki alert o gresci,
				break;
							}	
			  }     
			// t must already exist when a connection succeeds. The display thread is started
			// before the sampling timer.
			if(konekcija) {
				start();
				t.start();		//timer - period prikupljanja odbiraka
			}	

		} 
		catch (IOException e) {
			
			// This handler is reached on bind, send or receive failure, including the 20 s
			// timeout. The disconnect here is launched without the 2 s wait used in the reply
			// branches.
			System.out.println("Nema konekcije sa PLC-om - konekt!");
			try { 
				Runtime.getRuntime().exec( "netsh wlan disconnect" );
             } catch (IOException e1) { e1.printStackTrace(); }
			
						
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om - konekt!");
			e.printStackTrace();
		} catch (InterruptedException e) {

			// Thrown only by the sleeps in this method. No dialog is shown and Wi-Fi stays as it
			// is.
			e.printStackTrace();
		}
	}

}
