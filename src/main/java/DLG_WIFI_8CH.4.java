import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.DatagramSocket;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;

/**
 * Holds the state and listeners of the main window and the setup frames. All fields but
 * poljeSetupAI are static, so every instance shares them.
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable{
	

	// Okviri za pojedine setup forme
	static JFrame okvir;
	static JFrame okvirSetup;
	static JFrame okvirHelp;
	static JFrame okvirTasteri;
	static JFrame okvirPrekidaci;
	static JFrame okvirDI;
	static JFrame okvirDO;

	
	// Dugmad u tabelama (za pojedine setup forme)
	static JButton tasterRun;
	static JButton tasterStopRun;
	static JButton tasterSaveReport;
	
	// Menu items and menu lists
	static JMenu jmSystemExit;
	static JMenuItem jmiSaveReport, jmiExit;
	static JMenuItem jmiVisibleSetup,jmiInvisibleSetup;
	static JMenuItem jmiSaveSetup;
	static JMenuItem jmiAllVis, jmiAllInvis;
	static JMenuItem jmiHelpOn,jmiHelpOff;
	static JMenuItem jmiConnect, jmiDisconnect,jmiConExt;

	// Flag-ovi:
	static boolean merenje=false;
	static boolean konekcija=false;
	
	// Zaglavlje tabele:
	static JTabbedPane pane = new JTabbedPane();
    
	// Oznake i polja (JTextField) za tab TimeSetup:
	static JRadioButton rb10ms,rb20ms,rb50ms,rb100ms,rb200ms,rb500ms;
	static JRadioButton rb1s, rb2s, rb5s,rb10s,rb20s;
	static JTextField poljePeriodAcq;
	
	// Polja (JTextField) za tab AnalogSetup:
	
	static JCheckBox externalStart;
	static JCheckBox externalStop;
	static JCheckBox periodAcq;
 
	static JTextField poljeBrojAI;
	static double[] loRangeAI = new double[8];
	static double[] hiRangeAI = new double[8];
	static double[] setupAI = new double[8];
	static JCheckBox[] checkSetupAI = new JCheckBox[8];
	JTextField[] poljeSetupAI = new JTextField[8];
	
	static JTextField poljeBrojAO; 
	static JTextField poljeBrojDI;
	static JTextField poljeBrojDO;
	 
	// Tasteri i polja (JTextField) za tab Virtual DI Setup:
	
	static JButton[] taster = new JButton[8];
	static JTextField poljeBrojTastera;
	static int[] bb=new int[12];  // natik 8 + prekidaci od 4;
	
	// Prekidaci i polja (JTextField) za tab Virtual DO Setup:
		
	static JButton[][] prekidac = new JButton[4][2];
	static JTextField poljeBrojPrekidaca;

	// Dugme za snimanje svakog taba:
	static JButton  saveSetup,
	                saveSetup1,
	                saveSetup2,
	                saveSetup3,
	                saveSetup4,
	                saveSetup5,
	                saveSetup6;
	// ===========================================================================================	      
    
    static int brojac=0, tempBrojac=0;
	
    /**
     * Scales the plot width at 100 px per unit, so the plot area and the right arrows both shift
     * when it changes.
     */
    static int rezolucija=8;
    /**
     * Zoom factor, kept within 1.0..1.4 by the wheel handler. Only at 1.0 do the arrows and the
     * set point double clicks work.
     */
    static double skala=1;
	/**
	 * Last mouse position, overwritten by the move, release and click handlers.
	 */
	static int x=0;
	static int y=0;
	static int xx=0;

	/**
	 * Stopped on Run and on disconnect, restarted on Stop.
	 */
	static Timer t;


	static DatagramSocket socket;

	public void ukljuciListenere()
    {
	  	// Closing the window sends the stop only when connected, then drops wlan. Runtime.exec
	  	// returns at once, so the 1 s sleep gives netsh time before System.exit. A failed exec or
	  	// an interrupt is only printed, and the program still exits.
	  	okvir.addWindowListener(new WindowAdapter ()
		{
		  	public void windowClosing(WindowEvent e)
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
		  	
		}); 	
	  	
	  	
	  	// menuSelected runs as soon as the menu is opened, so opening this menu asks for
	  	// confirmation right away.
	  	jmSystemExit.addMenuListener(new MenuListener()  // Listener first menu
	  	{
	  		@Override
	  		public void menuSelected(MenuEvent e)
	  		{
			  	// Keeps the main frame on top while the dialog is open. Every answer but Yes,
			  	// including closing the dialog, puts it back to normal.
			  	okvir.setAlwaysOnTop(true);
				int result = JOptionPane.showConfirmDialog(okvir,"Are you sure?","Confirm Quit",JOptionPane.YES_NO_CANCEL_OPTION);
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
	  		}
	  	});
	  	
	  	jmiSaveReport.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			// Reports cannot be saved during a run.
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
	  	
	  	// Both connect items run the same steps and do nothing while konekcija is true.
	  	jmiConnect.addActionListener(new ActionListener()   //Connect WIFI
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
	  	
	  	
	  	// Order matters here. The timer is stopped and posaljiStopPC is sent before wlan is
	  	// dropped, and konekcija is cleared only after the 2 s wait. Runtime.exec does not wait
	  	// for netsh to finish, hence the sleep.
	  	jmiDisconnect.addActionListener(new ActionListener()  //Disconnect WIFI()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{
	  			if(konekcija)
	  			{
	  				t.stop();	  				
		  			posaljiStopPC();
		  			
		  			// Clears merenje even if a run was active, so Run is accepted again after
		  			// reconnecting.
		  			if(merenje)merenje=false;
		  		
		  			try
					{
		  				Runtime.getRuntime().exec("netsh wlan disconnect");
						Thread.sleep(2000);
					}
	  	  			catch(IOException | InterruptedException e1){e1.printStackTrace();}

		  			konekcija=false;		  			
		  			
		  			napraviBi();  // da se izvuce poslednja slika crteza
		  			// tempBrojac becomes the scroll limit for the recorded data.
		  			tempBrojac=brojac;
		  			upisiOsnovno();
		  			
		  			// The socket is closed only after posaljiStopPC has run.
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
	  			// Setup cannot be opened during a run.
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
	  			Help.okvirHelp.setVisible(true);
	  
	  		}
	  	});
	  	
	  	jmiHelpOff.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
	  			Help.okvirHelp.setVisible(false);
	  
	  		}
	  	});
	  	
	  	// 3rd menu
	  	
	  	jmiSaveSetup.addActionListener(new ActionListener()
	  	{
	  		@Override
	  		public void actionPerformed(ActionEvent e)
	  		{  			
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
				
				// Here the tab index is read after saving, so the tab reselected is whichever one
				// is current at that point.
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
	  			// The selected tab is read before proveriUnos and napraviNoviConfigFajl and
	  			// reselected afterwards, so the user stays on the same tab.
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
				// Ignored unless connected and idle. The timer is stopped before posaljiStartPC,
				// and brojac restarts at 0. tempBrojac keeps its old value until the run is
				// stopped.
				if (konekcija & !merenje)
				{
					if(okvirSetup.isVisible())okvirSetup.setVisible(false);
					t.stop();	  
					
					posaljiStartPC();
										
					brojac=0;
				}
			}
		});
		
		tasterStopRun.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				// Stop order is posaljiStopPC, clear merenje, fix tempBrojac as the scroll limit,
				// then upisiOsnovno and restart the timer that was stopped on Run.
				if (konekcija & merenje)
				{
					posaljiStopPC();
					merenje=false;
					tempBrojac=brojac;
					upisiOsnovno();
					t.start(); 
				}
			}
		});
		
		// Listenera za dugmad (tab) Virtual DI Setup
					
		taster[0].addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{   				
				// Virtual keys 0..7 only ever set their bb slot to 1 and turn green here. Nothing
				// in these handlers sets them back to 0.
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
				// Switch i writes bb[8+i]: the left button gives 0 and the right gives 1. The
				// chosen button turns green and its partner goes back to light grey (245,245,245),
				// so each pair shows a single state.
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
				// Pressing Enter in a count field checks input and calls urediSetup, then returns
				// to the tab that was open.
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
		
		// Ticking either external trigger box only refreshes the frames, and no input check runs.
		externalStart.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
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
				
				// The period field can be edited only while periodAcq is ticked.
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
				// Each channel's set point field is editable only while its check box is ticked.
				// The same holds for the channels below.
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
				// The new period reaches proveriUnos only while not connected. While connected,
				// the radio selection changes but nothing checks it.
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
			  	// Plot area in frame coordinates is 20 < x < rezolucija*100+30 and 110 < y < 510;
			  	// with rezolucija 8 that is x 21..829. These listeners sit on the JFrame, so every
			  	// hit box here is measured from the window's outer corner, title bar included.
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
			  	// area. The press point xx may lie anywhere. Every 8 px of drag moves brojac by
			  	// one, truncated toward zero: a 100 px drag right adds 12, a 7 px drag adds
			  	// nothing, and a 20 px drag left subtracts 2.
			  	if(!merenje & (x>20 & x<rezolucija*10*10+30 & y<510 & y>110))
			  	{
			  		delta=x-xx;
				  	brojac=brojac+delta/8;
				  	if(brojac<0)brojac=0;
				  	// brojac stays within 0..tempBrojac. tempBrojac is set to brojac when a run is
				  	// stopped or the link is dropped, so the view cannot scroll past the last
				  	// recorded position.
				  	if(brojac>tempBrojac)brojac=tempBrojac;
			  	}
		  	  			
			  	napraviBi();  // pozove se na svako otpustanje misa
			}
		});
		
		okvir.addMouseListener(new MouseAdapter()
		{
			public void mousePressed(MouseEvent e)
			{
			  	// Press position, from which the release handler measures the drag.
			  	xx=e.getX();	
			}
		});
		
		okvir.addMouseWheelListener(new MouseWheelListener()
		{
			public void mouseWheelMoved(MouseWheelEvent e) 
			{
			  	double jedanOkret=e.getWheelRotation();  //nazad znak -
			  	
			  	// Each wheel notch changes skala by 0.025, and rolling away from the user
			  	// (negative rotation) zooms in. The result is clamped to 1.0..1.4, so 16 notches
			  	// span the whole range.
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
				      
				 // Every click prints its coordinates, which is useful for finding the pixel
				 // bounds of the hit boxes below.
				 System.out.println("x = "+x+",  y = "+y);
				  					
				 // Arrows react only while not measuring and at skala exactly 1.0, that is, fully
				 // zoomed out.
				 if(!merenje & skala==1.0)  // strelice za pomeranje prikaza
				 {
					 // Left arrows sit at x 16..30. The upper one (y 284..300) steps back by 1 and
					 // the lower one (y 309..325) by 10, never below 0.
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
						  // Only a double click opens the dialog. consume marks the event, so the
						  // isConsumed check rejects it if it is seen again.
						  if (e.getClickCount() == 2 && !e.isConsumed()) 
						  {
			              	  e.consume();
			              	  // The setup window is made always-on-top when shown, so it is hidden
			              	  // first to keep it from covering the input dialog.
			              	  if(okvirSetup.isVisible())okvirSetup.setVisible(false);
			              	  
					          String ss0=JOptionPane.showInputDialog("Set Point:");
					
					          // Cancel returns null, so the field keeps its text, yet the input is
					          // still checked and the config file rewritten. OK on an empty box
					          // puts an empty string into the field.
					          if(ss0==null)ss0=setupAI[0]+"";
					          else poljeSetupAI[0].setText(ss0);
						  
						      proveriUnos();	      
			              	  napraviNoviConfigFajl();
					      }
					  }
	            	  
					  // 2
					  if(x>894 & x<967 & y>189 & y<202 & hiRangeAI[1]-loRangeAI[1]!=0)
					  {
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
	
}
