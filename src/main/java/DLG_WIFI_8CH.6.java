import java.awt.Color;
import java.awt.FlowLayout;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Configuration panel. Nearly every widget is a static field, so all instances share the same
 * components, and each call to napraviSetup replaces them for every instance at once.
 */
public class DLG_WIFI_8CH extends JPanel implements Runnable {
//Podesavanja interfejsa po grupama
static JPanel[] panel=new JPanel[7];
//0   Acquisition - Podesavanje sample period-a i flagova
static JPanel pomocniPanelAcq;
static JPanel pomocniPanelAcq2;
static JLabel labelGrupa,labelPraznoAcq,labelPraznoAcq1,labelPraznoAcq11,labelVrednostAcq;
static JRadioButton rb10ms,rb20ms,rb50ms,rb100ms,rb200ms,rb500ms,rb1s,rb2s,rb5s,rb10s,rb20s;
static ButtonGroup grupa;
static JTextField poljeReportMark;
static JLabel labelReportMark;
static JTextField poljeOperator;
static JLabel labelOperator;
static JTextField poljePeriodAcq;
static JCheckBox externalStart,externalStop,periodAcq;
/**
 * Acquisition period in seconds. It is joined into the label text as-is, so 10 reads "Acquisition
 * period: 10 s".
 */
static int zadatiPeriodAcq=10;
//1.1   Analog Inputs
static JTextField poljeBrojAI;
static JLabel labelBrojAI,labelNatpisAI,labelCrtaAI,labelPrazno1AI,labelPrazno2AI;
/**
 * Every per-channel array here is sized 8, matching the 0..7 loops in napraviSetup. Changing the
 * channel count means changing the array sizes and every loop bound together.
 */
static JTextField[] poljeAI=new JTextField[8];
static JTextField[] poljeUnitAI=new JTextField[8];
/**
 * Unlike their static neighbours, these range, integer and setup arrays are instance fields. Each
 * panel object keeps its own copies, yet napraviSetup fills them in the same pass as the shared
 * static ones.
 */
JTextField[] poljeLRangeAI=new JTextField[8];
JTextField[] poljeHRangeAI=new JTextField[8];
JTextField[] poljeIntAI=new JTextField[8];
JTextField[] poljeSetupAI=new JTextField[8];
static JCheckBox[] checkSetupAI=new JCheckBox[8];
static JLabel[] labelAI=new JLabel[8];
static JLabel[] labelPrz1=new JLabel[8];
static JLabel[] labelPrz2=new JLabel[8];
static JLabel[] labelPrz3=new JLabel[8];
static JPanel pomocniPanelAI;
static JRadioButton[] rbU=new JRadioButton[8];
static JRadioButton[] rbI=new JRadioButton[8];
static ButtonGroup[] grupaUI=new ButtonGroup[8];
//2.1   Analog Ouputs
static JTextField poljeBrojAO;
static JLabel labelBrojAO,labelNatpisAO,labelCrtaAO,labelPrazno1AO,labelPrazno2AO;
static JTextField[] poljeAO=new JTextField[8];
static JTextField[] poljeUnitAO=new JTextField[8];
JTextField[] poljeLRangeAO=new JTextField[8];
JTextField[] poljeHRangeAO=new JTextField[8];
JTextField[] poljeIntAO=new JTextField[8];
static JLabel[] labelAO=new JLabel[8];
static JPanel pomocniPanelAO;
//3.1   Digital Inputs
static JTextField poljeBrojDI;
static JLabel labelBrojDI;
/**
 * Holds 32 digital input name fields and labels, indexed 0..31. This matches the "max 32" in the
 * count label.
 */
static JTextField[] fdin=new JTextField[32];
static JLabel[] ldin=new JLabel[32];
static JLabel labelNatpisDI,labelCrta,labelPrazno2,labelPrazno3;
static JPanel pomocniPanelDI;
//4.1   Digital Outputs
static JTextField poljeBrojDO;
static JLabel labelBrojDO;
static JTextField[] fdout=new JTextField[32];
static JLabel[] ldout=new JLabel[32];
static JLabel labelNatpisDO,labelCrtaDO,labelPraznoDO1,labelPraznoDO2;
static JPanel pomocniPanelDO;
//5.1   Taster(Buttons)
static JTextField poljeBrojTastera;
static JLabel labelBrojTastera;
static JTextField[] ftast=new JTextField[8];
static JLabel[] ltast=new JLabel[8];
static JLabel labelNatpisTastera,labelCrtaTastera,labelPraznoTasteri1,labelPraznoTasteri2;
static JPanel pomocniPanelTastera;
//6.1   Prekidaci(Switches)
static JTextField poljeBrojPrekidaca;
static JLabel labelBrojPrekidaca;
/**
 * Rows are the four switches, with two fields per switch. Labels are numbered (row+8).column, so
 * row 0 gives "8.0" and "8.1" and row 3 gives "11.0" and "11.1".
 */
static JTextField[][] fprek=new JTextField[4][2];
static JLabel[][] lprek=new JLabel[4][2];
static JLabel labelNatpisPrekidaca,labelCrtaPrekidaca,labelPraznoPrekidaci1,labelPraznoPrekidaci2;
static JPanel pomocniPanelPrekidaca;
public void napraviSetup()//Sve ikonice setup-a
{
  //PANEL 0 Acquisition
        for(int i=0;i<7;i++){panel[i]=new JPanel(new FlowLayout(FlowLayout.LEFT));}
        pomocniPanelAcq=new JPanel();pomocniPanelAcq.setBackground(new Color(220,220,255));
        pomocniPanelAcq2=new JPanel();pomocniPanelAcq2.setBackground(new Color(180,255,230));
        rb10ms=new JRadioButton("10 ms");
        // The action command is set to the same text as the visible label. A selected button
        // therefore reports, for example, "10 ms"; keep both strings in step when editing.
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
        // 1 s is the sample time preselected when the panel is built.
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
        // The constructor asks for 10 columns, but setColumns(7) below overrides it, so the final
        // width is 7 columns.
        poljePeriodAcq=new JTextField(10);//Tekstualno polje za unos vrednosti promenljive
        poljePeriodAcq.setColumns(7);labelVrednostAcq.setText("Acquisition period: "+zadatiPeriodAcq+" s");
        poljePeriodAcq.setHorizontalAlignment(JTextField.CENTER);
        // The period field starts disabled, and nothing in this method enables it.
        poljePeriodAcq.setEnabled(false);
        periodAcq=new JCheckBox("  Acquisition Period [s]  ");
        periodAcq.setBackground(new Color(255,200,255));
  
  //PANEL 3 Digital Inputs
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
        // Single-digit indices get two more leading spaces than two-digit ones so the numbers line
        // up. Index 5 becomes "            5" and 12 becomes "          12".
        for(int i=0;i<10;i++){ldin[i].setText("            "+i);}
        for(int i=10;i<32;i++){ldin[i].setText("          "+i);}
   //PANEL 4 Digital Outputs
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
        // Same padding rule as the digital inputs: two extra spaces for indices 0..9.
        for(int i=0;i<10;i++){ldout[i].setText("            "+i);}
        for(int i=10;i<32;i++){ldout[i].setText("          "+i);} 
   //PANEL 1 Analog Inputs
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
          // Each channel gets its own ButtonGroup, so the rbU/rbI choice of one channel cannot
          // affect another.
          rbU[i]=new JRadioButton();rbI[i]=new JRadioButton();grupaUI[i]=new ButtonGroup();
          // Every channel starts with rbU selected.
          rbU[i].setSelected(true);
        }
        // Channel colours are paired. Each label's foreground uses the same shade as its name
        // field's background below, so A0 is dark blue in both.
        labelAI[0].setForeground(Color.blue.darker());
        labelAI[1].setForeground(Color.red.darker());
        labelAI[2].setForeground(Color.green.darker());
        labelAI[3].setForeground(Color.darkGray.darker());
        labelAI[4].setForeground(Color.cyan.darker());
        labelAI[5].setForeground(Color.pink.darker());
        labelAI[6].setForeground(Color.orange.darker());
        labelAI[7].setForeground(Color.magenta.darker());
        // Name field text uses light tints to stay readable on the dark backgrounds set just
        // after.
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
        // The enabled state of poljeSetupAI copies checkSetupAI only at the moment this loop runs.
        // Later checkbox changes are not reflected by this method.
        for(int i=0;i<8;i++)
        {
          // Label padding is fixed here, giving "     A0     " to "     A7     ". Column alignment
          // with the header text depends on these space counts.
          labelAI[i].setText("     A"+i+"     ");
          labelPrz1[i].setText("            ");
          labelPrz2[i].setText("         ");
          labelPrz3[i].setText("      ");
          if(checkSetupAI[i].isSelected()){poljeSetupAI[i].setEnabled(true);}
          else{poljeSetupAI[i].setEnabled(false);}
        }
   //PANEL 2 Analog Outputs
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
        // Output labels use the same colour order as the analog inputs, so channel i has the same
        // hue in both groups.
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
          // Plain string concatenation gives D500 to D507 for i 0..7. It only holds for
          // single-digit i; i = 10 would produce "D5010".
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
          // Button name fields are 13 columns wide, wider than the 6-column digital name fields.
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
            // Every switch cell gets its own field and label, 4 x 2 = 8 pairs in all.
            fprek[i][j]=new JTextField();lprek[i][j]=new JLabel();fprek[i][j].setColumns(7);
            fprek[i][j].setBackground(new Color(220,220,255));
          }
        }
        // Rows 0-1 print single-digit prefixes "8." and "9.", so they get two more spaces than
        // rows 2-3. Those rows print "10." and "11.", which keeps the columns aligned.
        for(int i=0;i<2;i++)
        {
          for(int j=0;j<2;j++){lprek[i][j].setText("                                   "+(i+8)+"."+j);}
        }
        for(int i=2;i<4;i++)
        {
          for(int j=0;j<2;j++){lprek[i][j].setText("                                 "+(i+8)+"."+j);}
        }
  }
}
