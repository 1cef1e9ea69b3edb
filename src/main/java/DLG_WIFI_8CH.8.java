import java.awt.Toolkit;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

/**
 * Setup panel for the eight-channel unit. All settings live in static fields, so every instance
 * shares them and other code reads them directly.
 */
@SuppressWarnings("serial")
public class DLG_WIFI_8CH extends JPanel implements Runnable
{
	/**
	 * Parent window for every message dialog raised while checking input.
	 */
	static JFrame okvirSetup;
	
	/**
	 * Tab indexes used by the checks: 0 acquisition, 1 DI, 2 DO, 3 AI, 4 AO, 5 buttons, 6
	 * switches.
	 */
	static JTabbedPane pane = new JTabbedPane();

	//------------- Period akvizicije--------------------------------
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

	static JTextField poljeReportMark;
	static JTextField poljeOperator;
	static JTextField poljePeriodAcq;
	/**
	 * Acquisition period in seconds, as the label text shows. Combined with sampleTime, it sets
	 * brojUzoraka.
	 */
	static int zadatiPeriodAcq = 10;
	
	//-----------Analogni ulazi-------------------------------------
	
	static int brojAI = 0;

	static JTextField poljeBrojAI;  // broj AI za setup

	static JTextField[] poljeAI = new JTextField[8];    // unos naziva AI
	static String[] nazivAI = new String[8];
	
	static JTextField[] poljeUnitAI = new JTextField[8];  // unos jedinice AI
	static String[] nazivUnitAI = new String[8];

	JTextField[] poljeLRangeAI = new JTextField[8];   // unos LoRange za AI
	static double[] loRangeAI = new double[8];

	JTextField[] poljeHRangeAI = new JTextField[8];    // unos HiRange za AI
	static double[] hiRangeAI = new double[8];

	JTextField[] poljeIntAI = new JTextField[8];  	// unos integracije za AI
	static  int[] intAI = new int[8];

	static double[] setupAI = new double[8];         // unos aktuelne vrednosti setupa
	static  JCheckBox[] checkSetupAI = new JCheckBox[8];
	
	static int D508;
	static int D509;
	static int D510;
	static int D511;
	static int D512;
	static int D513;
	static int D514;
	static int D515;
	
	JTextField[] poljeSetupAI = new JTextField[8];   // unos aktuelne vrednosti setupa

	static JRadioButton[] rbU = new JRadioButton[8];   			//izbor U/I
	static JRadioButton[] rbI = new JRadioButton[8];			//izbor U/I

	/**
	 * 30002 slots give room for the largest sample count the check in proveriUnos allows (30001),
	 * plus one.
	 */
	static double[] setAIy0 = new double[30002];     //inicijalizacija niza za novi setup
	static double[] setAIy1 = new double[30002];
	static double[] setAIy2 = new double[30002];
	static double[] setAIy3 = new double[30002];
	static double[] setAIy4 = new double[30002];
	static double[] setAIy5 = new double[30002];
	static double[] setAIy6 = new double[30002];
	static double[] setAIy7 = new double[30002];
	
	//-----------Analogni izlazi----------------------------------
	
	static int brojAO = 0;
	static JTextField poljeBrojAO;  // broj AO za setup

	static JTextField[] poljeAO = new JTextField[8];  // unos naziva AO
	static String[] nazivAO = new String[8];
	
	static JTextField[] poljeUnitAO = new JTextField[8];  // unos jedinice AO
	static String[] nazivUnitAO = new String[8];

	JTextField[] poljeLRangeAO = new JTextField[8];   // unos LoRange za AO
	static double[] loRangeAO = new double[8];
	
	JTextField[] poljeHRangeAO = new JTextField[8];    // unos HiRange za AO
	static double[] hiRangeAO = new double[8];

	JTextField[] poljeIntAO = new JTextField[8];  	// unos integracije za AO
	static  int[] intAO = new int[8];
	
	//-----------Digitalni ulazi----------------------------------
	
	static int brojDI = 0;
	static JTextField poljeBrojDI;  // broj DI za setup
	static JTextField[] fdin = new JTextField[32];     //unos naziva DI
	static String[] nazivDI = new String[32];
	
	//-----------Digitalni izlazi----------------------------------
	
	static int brojDO = 0;
	static JTextField poljeBrojDO;  // broj DO za setup
	static JTextField[] fdout = new JTextField[32];     //unos naziva DO
	static String[] nazivDO = new String[32];
	
	//-----------Tasteri----------------------------------
	
	static int brojTastera = 0;
	static JTextField poljeBrojTastera;  // broj tastera za setup
	static JTextField[] ftast = new JTextField[8];     //unos naziva tastera
	static String[] nazivTastera = new String[8];
	
	//-----------Prekidaci----------------------------------
	
	static int brojPrekidaca = 0;
	static JTextField poljeBrojPrekidaca;  // broj prekidaca za setup
	/**
	 * Each switch carries two names, one per position.
	 */
	static JTextField[][] fprek = new JTextField[4][2];     //unos naziva prekidaca
	static String[][] nazivPrekidaca = new String[4][2];
	
	//------------------------------------------------
	
	static int sampleTime = 100;
	/**
	 * Buffer row that proveriUnos fills with the AI setup values.
	 */
	static int brojac=0;
	
	static String reportMark;
	static String operater;
	static int brojUzoraka = 0;

	
	//------------------------------------------------
	
	static byte[] dataCon = new byte[17];
	/**
	 * dataSt[2] is set to the same sample-time code as dataCon[1].
	 */
	static byte[] dataSt = new byte[17];

	// --------------------------------------------------------------------------------

	public void proveriUnos()
	{
		try                  // PROVERA I UNOS BROJA DIGITALNIH ULAZA U SETUP
		{
			// If the text does not parse, brojDI keeps its previous value and the range clamp
			// below still applies. The method does not stop here; every later section still runs.
			brojDI = Integer.valueOf(poljeBrojDI.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(1);

			JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Integers Only!");	
			poljeBrojDI.requestFocusInWindow();
			poljeBrojDI.setText("");
		}
		// The cap equals the length of fdin and nazivDI, so the name loop cannot index past either
		// array.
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
		for(int i=0 ; i<brojDI ; i++)
		{
			nazivDI[i] = fdin[i].getText();    //unos naziva digitalnih ulaza
			
		}
		//-----------------------------------------------------------------------
		try                  // PROVERA I UNOS BROJA DIGITALNIH IZLAZA U SETUP
		{
			brojDO = Integer.valueOf(poljeBrojDO.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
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
			brojTastera = Integer.valueOf(poljeBrojTastera.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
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
			brojPrekidaca = Integer.valueOf(poljeBrojPrekidaca.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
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
			brojAI = Integer.valueOf(poljeBrojAI.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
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

		// Only the first brojAI channels are read. Higher channels keep whatever values they held
		// before.
		for(int i=0 ; i<brojAI ; i++)             //unos ostale setup parametara analognih ulaza
		{
			nazivAI[i] = poljeAI[i].getText();    //unos naziva AI
			nazivUnitAI[i] = poljeUnitAI[i].getText();  //unos jedinice AI

			try
			{
				loRangeAI[i] = Double.valueOf(poljeLRangeAI[i].getText().toString());			
			} 
			catch (java.lang.NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeLRangeAI[i].requestFocusInWindow();
				poljeLRangeAI[i].setText("");
			}
			try
			{
				hiRangeAI[i] = Double.valueOf(poljeHRangeAI[i].getText().toString());		
			} 
			catch (java.lang.NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeHRangeAI[i].requestFocusInWindow();
				poljeHRangeAI[i].setText("");
			}
			
			try
			{
				intAI[i] = Integer.valueOf(poljeIntAI[i].getText().toString());			
			} 
			catch (java.lang.NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				
				JOptionPane.showMessageDialog(okvirSetup, "Incorrect Data Type! Integers Only!");		
				poljeIntAI[i].requestFocusInWindow();
				poljeIntAI[i].setText("");		
			}
			Double dst = 0.0;
			poljeSetupAI[i].getText();
			setupAI[i] = dst;
			
			poljeSetupAI[i].setText("" + setupAI[i]);
			
			// Every pass writes all eight channel values into row brojac, not just channel i.
			setAIy0[brojac] = setupAI[0];     //upis setupa u prvu liniju bafera
			setAIy1[brojac] = setupAI[1];
			setAIy2[brojac] = setupAI[2];
			setAIy3[brojac] = setupAI[3];
			setAIy4[brojac] = setupAI[4];
			setAIy5[brojac] = setupAI[5];
			setAIy6[brojac] = setupAI[6];
			setAIy7[brojac] = setupAI[7];
			
			}	
		// The limits are checked in a second pass, after all parsing. A field that failed to parse
		// is therefore checked with its previous value.
		for(int i=0 ; i<brojAI ; i++)
		{
			// Values under 1000 are raised to 1000 after the message is shown.
			if(intAI[i] < 1000)
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				JOptionPane.showMessageDialog(okvirSetup, "Value of Integer must be min 1000!");
				poljeIntAI[i].requestFocusInWindow();
				intAI[i] = 1000;
			}	
			// An out-of-range low limit is reset to the bottom of the allowed span, -9999.9.
			if((loRangeAI[i]<-9999.9)|(loRangeAI[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				loRangeAI[i]=-9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeLRangeAI[i].requestFocusInWindow();
					
			}				
			// An out-of-range high limit is reset to the top of the allowed span, 9999.9.
			if((hiRangeAI[i]<-9999.9)|(hiRangeAI[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				hiRangeAI[i]=9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeHRangeAI[i].requestFocusInWindow();
			}
			// The check box mirrors the I/U choice: set for I, cleared for U, and left unchanged
			// if neither is selected.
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
			brojAO = Integer.valueOf(poljeBrojAO.getText().toString());	
		} 
		catch (java.lang.NumberFormatException e) 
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
				loRangeAO[i] = Double.valueOf(poljeLRangeAO[i].getText().toString());			
			} 
			catch (java.lang.NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeLRangeAO[i].requestFocusInWindow();
				poljeLRangeAO[i].setText("");
			}
			try
			{
				hiRangeAO[i] = Double.valueOf(poljeHRangeAO[i].getText().toString());		
			} 
			catch (java.lang.NumberFormatException e) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(4);
				
				JOptionPane.showMessageDialog(okvirSetup,  "Incorrect Data Type! Numbers Only!");	
				poljeHRangeAO[i].requestFocusInWindow();
				poljeHRangeAO[i].setText("");
			}
			
			try
			{
				intAO[i] = Integer.valueOf(poljeIntAO[i].getText().toString());			
			} 
			catch (java.lang.NumberFormatException e) 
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
				pane.setSelectedIndex(3);
				intAO[i] = 1000;
				JOptionPane.showMessageDialog(okvirSetup, "Value of Integer must be min 1000!");
				poljeIntAO[i].requestFocusInWindow();
			}
			
			if((loRangeAO[i]<-9999.9)|(loRangeAO[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				loRangeAO[i]=-9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeLRangeAO[i].requestFocusInWindow();
			}				
			if((hiRangeAO[i]<-9999.9)|(hiRangeAO[i]>9999.9)) 
			{
				Toolkit.getDefaultToolkit().beep();  
				pane.setSelectedIndex(3);
				hiRangeAO[i]=9999.9;
				JOptionPane.showMessageDialog(okvirSetup, "Min Range: -9999.9, Max Range: 9999.9 !");
				poljeHRangeAO[i].requestFocusInWindow();
			}
		}
		
		//----------------------------------------------------------------------------
		//Izracunavam vrednosti D508-D515
		
		if ((hiRangeAI[0]-loRangeAI[0])== 0)
		{
			// Without this guard, a zero span would divide a double by zero. The result would be
			// infinite or NaN, and the int cast would turn it into Integer.MAX_VALUE, MIN_VALUE or
			// 0.
			D508 = 0;
		}
		else
		{			
			// Example: setup 5.0, integration 1000, range 0 to 10 gives 5.0*1000/10 = 500.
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

		try
		{
			// If the text does not parse, the previous period stays in use for the sample count.
			zadatiPeriodAcq = Integer.valueOf(poljePeriodAcq.getText().toString());			
			
		}
		catch (java.lang.NumberFormatException e) 
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(0);
			
			JOptionPane.showMessageDialog(okvirSetup, "Incorrect Data Type! Integers Only!");		
			poljePeriodAcq.requestFocusInWindow();
			poljePeriodAcq.setText("");					
			
		}
		// Integer arithmetic, with sampleTime in milliseconds. Example: 10 s at 100 ms gives 1 +
		// 10000/100 = 101 samples.
		brojUzoraka = 1+(zadatiPeriodAcq*1000/sampleTime);
		 
		labelVrednostAcq.setText("Acquisition period: " + zadatiPeriodAcq + " s");
	
		// 30001 is the most samples the setAIy buffers can hold.
		if(brojUzoraka > 30001)
		{
			Toolkit.getDefaultToolkit().beep();  
			pane.setSelectedIndex(0);
			// 30*sampleTime is the longest period that still fits. Example: at 100 ms this gives
			// 3000 s, and 1 + 3000000/100 = 30001 samples.
			zadatiPeriodAcq = 30*sampleTime;
			JOptionPane.showMessageDialog(okvirSetup,"Max Acquisition Period (for Sample time: " + sampleTime+ " ms)   is: " + zadatiPeriodAcq+ " s");
			poljePeriodAcq.setText("" + zadatiPeriodAcq);
		}

		reportMark = poljeReportMark.getText();
		operater = poljeOperator.getText();
		poljeReportMark.setText(reportMark);
		poljeOperator.setText(operater);

		
		// Called only after every value above has been stored and clamped.
		osveziOkvire();
		urediSetup();
		napraviBi();
		
	}

}
