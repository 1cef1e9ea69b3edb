import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

/**
 * Panel that builds the setup tabs. Most state is static, so every instance shares one set of
 * widgets and values; only the analog range, int and setup field arrays belong to each instance.
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable
{
/**
 * Indexes used below: 0 acquisition, 1 DI, 2 DO, 3 AI, 4 AO, 5 buttons, 6 switches.
 */
static JPanel[] panel=new JPanel[7];
static JTabbedPane pane=new JTabbedPane();

static JLabel labelGrupa;
static JPanel pomocniPanelAcq;
static JPanel pomocniPanelAcq2;
static JLabel labelPraznoAcq,labelPraznoAcq1,labelPraznoAcq11;
static JRadioButton  rb10ms,rb20ms,rb50ms,rb100ms,rb200ms,rb500ms,rb1s,rb2s,rb5s,rb10s,rb20s;
static ButtonGroup   grupa;

static JTextField poljeReportMark;
static JLabel labelReportMark;
static JTextField poljeOperator;
static JLabel labelOperator;
static JTextField poljePeriodAcq;
static JCheckBox periodAcq;
/**
 * Shown in poljePeriodAcq each time urediSetup runs.
 */
static int zadatiPeriodAcq=10;

static int brojAI=0;
static JTextField poljeBrojAI;
static JLabel labelBrojAI,labelNatpisAI,labelCrtaAI,labelPrazno1AI,labelPrazno2AI;
/**
 * Per-channel arrays are sized 8, so brojAI and brojAO must stay within 0..8 or the row loops
 * overrun them.
 */
static JTextField[] poljeAI=new JTextField[8];
static JTextField[] poljeUnitAI=new JTextField[8];
JTextField[] poljeLRangeAI=new JTextField[8];
static double[] loRangeAI=new double[8];
JTextField[] poljeHRangeAI=new JTextField[8];
static double[] hiRangeAI=new double[8];
JTextField[] poljeIntAI=new JTextField[8];
static int[] intAI=new int[8];
static double[] setupAI=new double[8];
static JCheckBox[] checkSetupAI=new JCheckBox[8];
static JLabel[] labelAI=new JLabel[8];
static JLabel[] labelPrz1=new JLabel[8];
static JLabel[] labelPrz2=new JLabel[8];
static JLabel[] labelPrz3=new JLabel[8];
JTextField[] poljeSetupAI=new JTextField[8];
static JPanel pomocniPanelAI;

static JRadioButton[] rbU=new JRadioButton[8];
static JRadioButton[] rbI=new JRadioButton[8];
static ButtonGroup[]  grupaUI=new ButtonGroup[8];

static int brojAO=0;
static JTextField poljeBrojAO;
static JLabel labelBrojAO,labelNatpisAO,labelCrtaAO,labelPrazno1AO,labelPrazno2AO;
static JTextField[] poljeAO=new JTextField[8];
static String[] nazivAO=new String[8];
static JTextField[] poljeUnitAO=new JTextField[8];
static String[] nazivUnitAO=new String[8];
JTextField[] poljeLRangeAO=new JTextField[8];
static double[] loRangeAO=new double[8];
JTextField[] poljeHRangeAO=new JTextField[8];
static double[] hiRangeAO=new double[8];
JTextField[] poljeIntAO=new JTextField[8];
static int[] intAO=new int[8];
static JLabel[] labelAO=new JLabel[8];
static JPanel pomocniPanelAO;

static int brojDI=0;
static JTextField poljeBrojDI;
static JLabel labelBrojDI;
/**
 * Sized 32, so brojDI must not exceed 32; brojDO is bound the same way by fdout.
 */
static JTextField[] fdin=new JTextField[32];
static JLabel[] ldin=new JLabel[32];
static JLabel labelNatpisDI,labelCrta,labelPrazno2,labelPrazno3;
static JPanel pomocniPanelDI;

static int brojDO=0;
static JTextField poljeBrojDO;
static JLabel labelBrojDO;
static JTextField[] fdout=new JTextField[32];
static JLabel[] ldout=new JLabel[32];
static JLabel labelNatpisDO,labelCrtaDO,labelPraznoDO1,labelPraznoDO2;
static JPanel pomocniPanelDO;

static int brojTastera=0;
static JTextField poljeBrojTastera;
static JLabel labelBrojTastera;
static JTextField[] ftast=new JTextField[8];
static JLabel[] ltast=new JLabel[8];
static JLabel labelNatpisTastera,labelCrtaTastera,labelPraznoTasteri1,labelPraznoTasteri2;
static JPanel pomocniPanelTastera;

static int brojPrekidaca=0;
static JTextField poljeBrojPrekidaca;
static JLabel labelBrojPrekidaca;
/**
 * Indexed [switch][side]. brojPrekidaca must stay within 0..4; each switch adds two label/field
 * pairs.
 */
static JTextField[][] fprek=new JTextField[4][2];
static JLabel[][] lprek=new JLabel[4][2];
static JLabel labelNatpisPrekidaca,labelCrtaPrekidaca;


/**
 * Rebuilds every tab from the current counts and values, and may be called again after a count
 * changes. Every array slot used below must already hold a component, because the arrays start out
 * full of nulls.
 */
public void urediSetup() 
	{
	
	int i,j;
	
	// Clear everything first, so a smaller count leaves no stale rows and a repeat call doesn't
	// stack a second copy of each panel.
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


	
	pane.addTab("Acquisition", panel[0]);
	
	pane.addTab("Analog Inputs",panel[3]);
	
	pane.setFont(new java.awt.Font("ARIAL", 0, 13));
	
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
	// Twelve rows: the heading label plus the eleven period buttons.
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
	poljeReportMark.setFont(new Font("Arial", 0, 12));
	poljeReportMark.setBackground(new Color(255, 220, 220));
	poljeReportMark.setColumns(20);

	poljeOperator.setFont(new Font("Arial", 0, 12));
	poljeOperator.setBackground(new Color(220, 220, 255));
	poljeOperator.setColumns(20);

	pomocniPanelAcq2.setLayout(new FlowLayout(FlowLayout.LEFT));
	pomocniPanelAcq2.add(labelReportMark);
	pomocniPanelAcq2.add(poljeReportMark);
	pomocniPanelAcq2.setPreferredSize(new Dimension(380,220));
		
	poljePeriodAcq.setText(Integer.toString(zadatiPeriodAcq));
		
	pomocniPanelAcq2.add(labelOperator);
	pomocniPanelAcq2.add(poljeOperator);

	pomocniPanelAcq2.add(labelPraznoAcq);
	pomocniPanelAcq2.add(labelPraznoAcq1);
	pomocniPanelAcq2.add(labelPraznoAcq11);
		
	pomocniPanelAcq2.add(periodAcq);
	pomocniPanelAcq2.add(poljePeriodAcq);      
	
	panel[0].setPreferredSize(new Dimension(500,500));
	panel[0].setLayout(new FlowLayout(FlowLayout.CENTER));
	// FlowLayout ignores the BorderLayout constraint, so the add order alone sets the placement.
	panel[0].add(pomocniPanelAcq2,BorderLayout.CENTER);
	panel[0].add(pomocniPanelAcq,BorderLayout.CENTER);
	
	panel[0].add(saveSetup,BorderLayout.CENTER);

	// sampleTime is in milliseconds; for example 1000 selects rb1s. A value matching none of the
	// eleven leaves the group's selection as it was.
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
    poljeBrojDI.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojDI.setBackground(Color.orange);
    poljeBrojDI.setColumns(2);
    poljeBrojDI.setHorizontalAlignment(JTextField.CENTER);
	
    labelBrojDI.setFont(new java.awt.Font("Arial", 0, 18));
    labelBrojDI.setBackground(Color.MAGENTA);
	
    pomocniPanelDI.add(labelBrojDI);
    pomocniPanelDI.add(poljeBrojDI);
		
    panel[1].add(pomocniPanelDI); 	
    panel[1].add(labelNatpisDI);
    panel[1].add(labelCrta);

    // A count of zero or less adds no rows, leaving only the header and the save control.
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
    poljeBrojDO.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojDO.setBackground(Color.orange);
    poljeBrojDO.setColumns(2);
    poljeBrojDO.setHorizontalAlignment(JTextField.CENTER);
	
	
	
    labelBrojDO.setFont(new java.awt.Font("Arial", 0, 18));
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
    poljeBrojAI.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojAI.setBackground(Color.orange);
    poljeBrojAI.setColumns(2);
    poljeBrojAI.setHorizontalAlignment(JTextField.CENTER);

    labelBrojAI.setFont(new java.awt.Font("Arial", 0, 18));
    labelBrojAI.setBackground(Color.cyan.darker());

    pomocniPanelAI.add(labelBrojAI);
    pomocniPanelAI.add(poljeBrojAI);
	
    panel[3].add(pomocniPanelAI);
    panel[3].add(labelNatpisAI);
    panel[3].add(labelCrtaAI);

    // Rows are added in this fixed column order, so the grid cells line up with the header labels.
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
			rbI[i].setSelected(false);
			}
    	}
    // Fills all eight channels, not only the shown ones, so raising the count later shows the
    // stored values. intAI and setupAI are written to their fields here even though those fields
    // are not added to the panel.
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
    poljeBrojAO.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojAO.setBackground(Color.orange);
    poljeBrojAO.setColumns(2);
    poljeBrojAO.setHorizontalAlignment(JTextField.CENTER);

    labelBrojAO.setFont(new java.awt.Font("Arial", 0, 18));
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
    // The column order here differs from the AI tab: the int field comes before the two range
    // fields.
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
    poljeBrojTastera.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojTastera.setBackground(Color.orange);
    // One column, since at most eight buttons are addressed.
    poljeBrojTastera.setColumns(1);
    poljeBrojTastera.setHorizontalAlignment(JTextField.CENTER);

    labelBrojTastera.setFont(new java.awt.Font("Arial", 0, 18));
    labelBrojTastera.setBackground(Color.MAGENTA);

    pomocniPanelTastera.add(labelBrojTastera);
    pomocniPanelTastera.add(poljeBrojTastera);
		
    panel[5].add(pomocniPanelTastera); 	
    panel[5].add(labelNatpisTastera);
    panel[5].add(labelCrtaTastera);

    // Added from the highest index down, so button brojTastera-1 appears first.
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
    poljeBrojPrekidaca.setFont(new java.awt.Font("Arial", 0, 22));
    poljeBrojPrekidaca.setBackground(Color.orange);
    poljeBrojPrekidaca.setColumns(1);
    poljeBrojPrekidaca.setHorizontalAlignment(JTextField.CENTER);

    labelBrojPrekidaca.setFont(new java.awt.Font("Arial", 0, 18));
    labelBrojPrekidaca.setBackground(Color.MAGENTA);

    pomocniPanelPrekidaca.add(labelBrojPrekidaca);
    pomocniPanelPrekidaca.add(poljeBrojPrekidaca);
	
    panel[6].add(pomocniPanelPrekidaca);
    panel[6].add(labelNatpisPrekidaca);
    panel[6].add(labelCrtaPrekidaca);
	
    // Also added in reverse, with both sides of each switch kept together.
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
    
    // Runs only after all seven panels have been rebuilt.
    osveziOkvire();
    }//urediSetup
}//DLG_WIFI_8CH
