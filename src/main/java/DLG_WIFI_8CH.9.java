import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Calendar;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

// This file is an excerpt of the class DLG_WIFI_8CH. It covers building the
// floating windows, the buttons and menu bar, and refreshing the acquisition
// settings and report fields.
public class DLG_WIFI_8CH extends JPanel implements Runnable {
	
	static JFrame okvir, okvirPoc, okvirSetup, okvirHelp, okvirTasteri, okvirPrekidaci,okvirDI,okvirDO;
	static JButton tasterRun,tasterStopRun;
	static JButton tasterSaveReport;
	static JButton tasterExternalStart, tasterExternalStop ;
	static JPanel pan;
	static JMenuBar jmb;
	static JMenu jmFile, jmSetup, jmConnection, jmVisible, jmHelp,jmSystemExit;
	static JMenuItem jmiOpen,jmiSaveReport,jmiExit, jmiVisibleSetup,jmiInvisibleSetup,jmiSaveSetup, jmiAllVis,jmiAllInvis,
			         jmiHelpOn, jmiHelpOff, jmiConnect, jmiDisconnect, jmiConExt;
		
    static JTabbedPane pane = new JTabbedPane();
	static JLabel  labelPraznoAcq2, labelVrednostAcq;
	static JRadioButton rb10ms, rb20ms,rb50ms, rb100ms, rb200ms, rb500ms, rb1s, rb2s, rb5s,rb10s,rb20s,rb1min;
    static JTextField poljeReportMark, poljeOperator;
        
	  static JCheckBox externalStart;
	  boolean eksterno=true;
	  
	static int zadatiPeriodAcq=10; 
	static int extStart=0;

	static int brojDI = 0; static JButton []bdin = new JButton [32];
    static int brojDO = 0; static JButton []bdout = new JButton [32];
	static int brojTastera = 0; static JButton []taster = new JButton [8];
	static int brojPrekidaca = 0; static JButton [][]prekidac = new JButton [4][2];
	
	static JButton saveSetup,saveSetup1,saveSetup2,saveSetup3,saveSetup4,saveSetup5,saveSetup6;
	
	  /**
	   * The order must follow Calendar.MONTH, from 0 to 11.
	   */
	  static String [] meseci = new String [] {"Jan","Feb","Mar","Apr","May","Jun","July","Aug","Sep","Oct","Nov","Dec"};
	  static Calendar kalendar;             
	  static String dan,mesec,godina ;
	  static String sat,minut,sekund ;
	
	  static int sampleTime=100;
	  static int tempBrojac=0;

	  static String imeFajla,datumMerenja,timeMerenja,reportMark,operater;
	  static double trajanjeMerenja=0;
	  static int brojUzoraka=0;
	  
	  /**
	   * Builds the main window and the floating frames. brojTastera, brojPrekidaca, brojDI and
	   * brojDO must already hold their final values, since sizes and layouts are computed here.
	   */
	  public void napravOkvire() throws IOException {

		  okvir = new JFrame("DLG_WIFI_8CH V1.0");
			okvir.setSize(1355, 720);  okvir.setLocation(5, 5);okvir.setForeground(new Color(0,0,170));
			// Closing the main window ends the whole program.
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
		// The three reads share one try. A failure leaves that image and every later one null.
		try {
		    image = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/Play1.png"));         
		    image2 = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/RecordNormalRed4.png")); 
		    image3 = ImageIO.read(DLG_WIFI_8CH.class.getResource("/imgs2/Save3.png")); 
		} catch (IOException e) {
		    e.printStackTrace();
		}
			
		tasterRun = new JButton(new ImageIcon(image));tasterRun.setToolTipText("Start Acquisition");
   	    tasterStopRun = new JButton(new ImageIcon(image2));tasterStopRun.setToolTipText("Stop Acquisition");
        tasterStopRun.setLayout(new FlowLayout(FlowLayout.LEFT));
        tasterRun.setBackground(new Color(200,255,200));
        Border border = BorderFactory.createLineBorder(Color.red.darker());
        tasterStopRun.setBorder(border);
        tasterStopRun.setBackground(new Color(255,200,200));
	    tasterRun.setPreferredSize(new Dimension(20,20));
   		tasterStopRun.setPreferredSize(new Dimension(20,20));

   		   // This replaces the background set above, so the stop button shows yellow.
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

		  // The text is built once from zadatiPeriodAcq. With the default 10 it reads "Acquisition
		  // period: 10 s".
		  labelVrednostAcq= new JLabel("Acquisition period: " + zadatiPeriodAcq + " s");labelVrednostAcq.setFont(new Font("Arial", Font.PLAIN,12));
			labelVrednostAcq.setForeground(Color.red.darker());         
	   	   pan = new JPanel();pan.setBackground(new Color(130,255,255));
	   pan.add(tasterRun);pan.add(tasterStopRun); pan.add(tasterSaveReport);
	   // These are added hidden. FlowLayout skips invisible components, so they take no space
	   // until shown.
	   pan.add(labelPraznoAcq2);labelPraznoAcq2.setVisible(false);
	   pan.add(tasterExternalStart); tasterExternalStart.setVisible(false);
	   pan.add(tasterExternalStop); tasterExternalStop.setVisible(false);
	   pan.add(labelVrednostAcq);labelVrednostAcq.setVisible(false);
		
		  
	//********************** SAKRIVENI POCETNI OKVIR ***********************************************************
			
			okvirPoc = new JFrame("");
				okvirPoc.setSize(827, 670);
				okvirPoc.setLocation(260, 40);
				// The close button is ignored on this frame.
				okvirPoc.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
				Cursor cursor2 = new Cursor(Cursor.WAIT_CURSOR);okvirPoc.setCursor(cursor2);
					
		//********************** OKVIR ZA SETUP ***********************************************************
				
				okvirSetup = new JFrame("Setup");
				okvirSetup.setSize(560,450);
				okvirSetup.setLocation(370, 60);
				okvirSetup.getContentPane().setBackground(Color.orange);
				// Hiding keeps the frame and its tabs, so it can be shown again.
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
				// Closing disposes the help frame instead of hiding it.
				okvirHelp.setLocation(860, 70);okvirHelp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			 
		//********************** OKVIR ZA TASTERE ***********************************************************
				
				okvirTasteri = new JFrame("Buttons");okvirTasteri.setLocation(1170, 328);
				  // Row count 0 means the rows follow from the number of added components in one
				  // column. brojTastera must be set before this method runs, because the layout is
				  // fixed here.
				  okvirTasteri.setLayout(new GridLayout(brojTastera,1, 2, 4));   
				   okvirTasteri.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
				   okvirTasteri.getContentPane().setBackground(Color.orange);

		//********************** OKVIR ZA PREKIDACE ***********************************************************
							
				okvirPrekidaci = new JFrame("Switches");okvirPrekidaci.setLocation(1170, 120);
				  // As above, but with two columns, one per button of a switch pair.
				  okvirPrekidaci.setLayout(new GridLayout(brojPrekidaca,2, 1, 4));   
				   okvirPrekidaci.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
				   okvirPrekidaci.getContentPane().setBackground(Color.pink);
				   				   
		  //********************** OKVIR ZA DIGITAL INPUT ***********************************************************
			
			okvirDI = new JFrame("Digital Inputs");
			okvirDI.setLocation(16, 530); if(brojDI<17){okvirDI.setLayout(new GridLayout(1,16, 2, 2));}else {okvirDI.setLayout(new GridLayout(2,16, 2, 2)); }   
			// Each input gets 72 pixels: 8 inputs give 576. Over 16, the width is fixed at 1152,
			// which is 16 x 72. With zero inputs the width is 0 and the frame is never shown.
			if(brojDI<17){okvirDI.setSize(72*brojDI, 70);} else { okvirDI.setSize(1152, 100);}    
			okvirDI.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
			okvirDI.getContentPane().setBackground(Color.gray);
			
			//********************* OKVIR ZA DIGITAL OUTPUT ************************************************************
			
			okvirDO = new JFrame("Digital Outputs");
		    // The outputs move down when the inputs take two rows. The inputs start at y 530, so
		    // their height of 100 ends at 630 and their height of 70 ends at 600.
		    if (brojDI>16){okvirDO.setLocation(16, 630);}else{okvirDO.setLocation(16, 600);} if(brojDO<17){okvirDO.setLayout(new GridLayout(1,16, 2, 2));}else {okvirDO.setLayout(new GridLayout(2,16, 2, 2)); }   
			 if(brojDO<17){okvirDO.setSize(72*brojDO, 70);}  else {okvirDO.setSize(1152, 100);}    
			okvirDO.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE); 
			okvirDO.getContentPane().setBackground(Color.red);
			
		  }   
		
	  /**
	   * Must run after napravOkvire, which creates the frames used here. Frames with a count of
	   * zero stay hidden.
	   */
	  public void napraviAkvizicioneKomponente() {
		   		         
		   for(int i=7; i>=0;i--) { taster[i] = new JButton(String.valueOf(i)); taster[i].setBorder(null); taster[i].setBackground(new Color(245,245,180));}
		   okvirTasteri.setAlwaysOnTop(true);
		    
		    for(int i=3; i>=0;i--) {
		      // Both buttons of a switch carry the label i+8, so the switches read 8 to 11, after
		      // the buttons 0 to 7.
		      for(int j=0; j<2;j++) { prekidac[i][j] = new JButton(String.valueOf(i+8)); prekidac[i][j].setBorder(null); prekidac[i][j].setBackground(new Color(245,245,245));}}
			if (brojPrekidaca>0) {    	  
		    // Only the first button of each pair turns green.
		    for(int i=3; i>=0;i--) { prekidac [i][0].setBackground(Color.green);} okvirPrekidaci.setVisible(true);}
			    okvirPrekidaci.setAlwaysOnTop(true);
		   
		   for(int j=31; j>=0;j--) {bdin[j] = new JButton(String.valueOf(j));bdin[j].setBorder(null);}
		   if (brojDI>16) {
		   // With more than 16 inputs, all 32 buttons fill the 2x16 grid. The unused indexes from
		   // 31 down to brojDI come first, in black. With brojDI 20, cells 31..20 are black and
		   // 19..0 follow.
		   for(int j=31; j>=brojDI;j--) { okvirDI.add(bdin[j]);bdin[j].setBackground(Color.black); }} 
		   // Descending order puts input 0 in the last cell. brojDI must not exceed 32, the size
		   // of bdin.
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
	 * Must run after napravOkvire, because the bar is set on okvir.
	 */
	public void napraviMeni() {
	
			jmb = new JMenuBar();

		     jmb=new JMenuBar();jmb.setBackground(new Color(200,255,255));
			   jmSetup=new JMenu("Setup");jmSetup.setForeground(Color.red.darker());CompoundBorder border_statusLabel1 = new CompoundBorder(new TitledBorder(""), new EmptyBorder(0, 0, 0, 0));
			        jmSetup.setBorder(border_statusLabel1); jmSetup.setFont(new Font("Arial",Font.BOLD,16));
			   		jmiVisibleSetup=new JMenuItem("ON" );  jmiVisibleSetup.setBackground(Color.green);
			   		jmiInvisibleSetup=new JMenuItem("OFF" );jmiInvisibleSetup.setBackground(Color.red);
			   		jmiSaveSetup=new JMenuItem("Save" );  jmiSaveSetup.setBackground(Color.yellow);
			   
			  jmFile=new JMenu("Reports");jmFile.setForeground(Color.GREEN.darker()); CompoundBorder border_statusLabel4 = new CompoundBorder(new TitledBorder(""), new EmptyBorder(0, 0, 0, 0));
			        jmFile.setBorder(border_statusLabel4); jmFile.setFont(new Font("Arial",Font.BOLD,15));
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
		   		
			   jmSystemExit=new JMenu("EXIT");jmSystemExit.setForeground(Color.red);      

			   	        jmSetup.add(jmiVisibleSetup);
					 jmSetup.add(jmiInvisibleSetup);
				  jmSetup.addSeparator();
						 jmSetup.add(jmiSaveSetup);
				
				         jmb.add(jmSetup);
     jmb.add(jmFile);
   jmb.add(jmConnection);
                 jmb.add(jmHelp);
                 jmb.add(jmSystemExit);

               okvir.setJMenuBar(jmb);
	   }
	
	
	/**
	 * sampleTime is in milliseconds. A value not listed here selects no button. The radio buttons
	 * must exist before this runs.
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
	 * Fills the report header fields from the current time and the text fields.
	 */
	public void upisiOsnovno() {
 
	  kalendar = Calendar.getInstance();          
    dan = ""+kalendar.get(Calendar.DAY_OF_MONTH);
    // Calendar.MONTH is zero-based, so it indexes meseci directly: 0 is "Jan".
    mesec = ""+meseci[kalendar.get(Calendar.MONTH)];
    godina = ""+kalendar.get(Calendar.YEAR);
    sat = ""+kalendar.get(Calendar.HOUR_OF_DAY);
    minut = ""+kalendar.get(Calendar.MINUTE);
    sekund = ""+kalendar.get(Calendar.SECOND);
    // Fields are not zero-padded. Day 5 of March at 9:07:03 gives "Report_5Mar", then the year,
    // then "_9-7-3.csv". Hyphens keep colons out of the file name.
    imeFajla ="Report_"+dan+mesec+godina+"_"+sat+"-"+minut+"-"+sekund+".csv";
    datumMerenja = dan+"-"+mesec+"-"+godina;
    timeMerenja = sat+"-"+minut+"-"+sekund;   
    // The product is int arithmetic, so it must stay within the int range. At 60000 ms that holds
    // only up to 35791 counts. At 100 ms, 250 counts give 25.0 s.
    trajanjeMerenja =tempBrojac*sampleTime/1000.0;
    // Samples are one more than the count, matching the duration above: 250 intervals span 25.0 s
    // and hold 251 samples.
    brojUzoraka = tempBrojac+1;
   reportMark = poljeReportMark.getText();
   	 operater = poljeOperator.getText();
   	 	 
   	  // The single & evaluates both sides, so externalStart must exist even when extStart is not
   	  // 1.
   	  if (extStart==1 & externalStart.isSelected()) {tasterExternalStart.setBackground(new Color(225,225,225));eksterno=true;}
   	  
    }

	        
}
