import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Calendar;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * Strip-chart panel for up to 8 analog inputs and 8 outputs, drawn into the off-screen image bi.
 * All state is static, so every instance draws the same data and settings.
 */
public class DLG_WIFI_8CH extends JPanel  implements Runnable{

	static boolean pocetak=true;
	static boolean konekcija=false;
	//analogni ulazi
	static int brojAI=0;
	/**
	 * Per-channel settings, indexed 0..7. brojAI counts how many of them are in use.
	 */
	static String nazivAI[]=new String [8];
	static String nazivUnitAI[]=new String [8];
	static double loRangeAI[]=new double[8]; 
	static double hiRangeAI[]=new double[8];
	static JCheckBox checkSetupAI[]=new JCheckBox[8];
	
	//promenljive koje se formiraju za prikazivanje podataka na grafiku
	static double AIy0[]=new double[30002];
	/**
	 * Each sample buffer has 30002 slots indexed by brojac. The current value is read at [brojac],
	 * and the growing loop reads up to [brojac], so brojac must stay below 30002.
	 */
	static double AIy1[]=new double[30002];
	static double AIy2[]=new double[30002];
	static double AIy3[]=new double[30002];
	static double AIy4[]=new double[30002];
	static double AIy5[]=new double[30002];
	static double AIy6[]=new double[30002];
	static double AIy7[]=new double[30002];
	//analogni izlazi
	static int brojAO=0;
	static String nazivAO[]=new String [8];
	static String nazivUnitAO[]=new String [8];
	static double loRangeAO[]=new double[8]; 
	static double hiRangeAO[]=new double[8];
	
	//promenljive koje se formiraju za prikazivanje podataka na grafiku
	static double AOy0[]=new double[30002];
	static double AOy1[]=new double[30002];
	static double AOy2[]=new double[30002];
	static double AOy3[]=new double[30002];
	static double AOy4[]=new double[30002];
	static double AOy5[]=new double[30002];
	static double AOy6[]=new double[30002];
	static double AOy7[]=new double[30002];
	
	//nazivi meseci
	static String meseci[]={"Jan","Feb","Mar","Apr","May","Jun","July","Aug","Sep","Oct","Nov","Dec"};
	//promenljive za prikaz datuma i vremena iznad grafika
	static Calendar kalendar;
	static String dan;
	static String mesec;
	static String godina;
	static String sat;
	static String minut;
	static String sekund;
	
	
	static boolean running=false;
	/**
	 * Milliseconds per sample. Values below 100 give one-decimal time labels, and 60000 switches
	 * the axis to minutes.
	 */
	static int sampleTime=100;
	/**
	 * Index of the newest sample. At 100 or below the trace grows from the left; above 100 it
	 * slides.
	 */
	static int brojac=0;
	/**
	 * Pixels per sample horizontally, and pixels per 1/50 of a channel's span vertically. The
	 * fixed y=450 baseline suits the default of 8.
	 */
	static int rezolucija=8;
	static double skala=1;
	static int xZoom;
	static int yZoom;
	static BufferedImage bi;
	static int count=0;
	/**
	 * Rebuilds bi from the static state, stores the zoomed size and asks for a repaint. The plot
	 * baseline is fixed at y=450 and the grid grows upward from it.
	 */
	public void napraviBi() {
		// count is capped at 10 so it cannot overflow. It only has to tell the first call apart
		// from the rest.
		count++;
		if (count>10) count=10;
		//sirina i visina slike zavise od rezolucije grafika
		bi=new BufferedImage((rezolucija*10*10)+40+5+250, (rezolucija*10*5)+40+35+50,BufferedImage.TYPE_INT_RGB);
		Graphics2D g2= bi.createGraphics();
		
		// The clock is refreshed only while running, and on the very first call (count is then 1).
		// When stopped, the header keeps the time of the last running frame.
		if (running|count<2){
			kalendar= Calendar.getInstance();
			dan=""+kalendar.get(Calendar.DAY_OF_MONTH);
			mesec=""+meseci[kalendar.get(Calendar.MONTH)];
			godina=""+kalendar.get(Calendar.YEAR);

			sat=""+kalendar.get(Calendar.HOUR_OF_DAY);
			minut=""+kalendar.get(Calendar.MINUTE);
			sekund=""+kalendar.get(Calendar.SECOND);
		}
		String y1Jedinica="m/s";
		String y2Jedinica="bar";
		String y3Jedinica="Nm";
		String y4Jedinica="Kp";
		
		// Until pocetak is cleared nothing is drawn, and the new TYPE_INT_RGB image stays black,
		// its initial content.
		if (!pocetak){
		
			setBackground(new Color(210, 255, 210));
			g2.setFont(new Font("Arial",Font.PLAIN,12));
			g2.setColor(new Color(210, 255, 210));
			// Fixed 1340 x 800 fill. It covers the whole image only while rezolucija is 10 or less
			// (width 100*rezolucija+295 <= 1340).
			g2.fillRect(0, 0, 1340, 800);
			g2.setColor(new Color(140,255,255));
			// The frame reaches 20 px past the plot on every side. Its top is at
			// 430-50*rezolucija, so the plot bottom stays on y=450 for any resolution.
			g2.fill3DRect(5, (430-((rezolucija*10)*5)), (rezolucija*10*10)+40, (rezolucija*10*5)+40, true);
			g2.setColor(new Color(255,255,255));
			g2.fillRect(25, (450-((rezolucija*10)*5)), (rezolucija*10*10), (rezolucija*10*5));
			g2.setColor(Color.BLUE);
			g2.drawString(dan+". "+mesec+". "+godina+". ",320,20);
			g2.setColor(new Color(25,25,00));
			g2.drawString(sat+":"+minut+":"+sekund, 450, 20);
			
			g2.setColor(Color.BLUE);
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

			float ispis=sampleTime/100.0F;
			
			//vertikalna mreza i vremenska osa dok se grafik ne pomera
			if (brojac<=100){
				// Before 101 samples the time axis is fixed: 100 columns, rezolucija px apart, one
				// per sample.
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
					// Labels sit on every 10th sample, and sampleTime is read as milliseconds per
					// sample. 10*n samples take n*sampleTime/100 seconds: sampleTime=500, n=3
					// prints 15. Below 100 ms the result is fractional, so ispis*n is printed with
					// one decimal: 50 ms, n=3 prints 1.5. 60000 switches to minutes: n*60000/6000
					// = 10n.
					if (sampleTime!=60000){
						if (sampleTime<100)g2.drawString(String.format("%.1f",ispis*n)+"",20+(n*10*rezolucija),465);
						else g2.drawString(n*sampleTime/100+"",20+(n*10*rezolucija),465);
					}
					else g2.drawString(n*sampleTime/6000+"",20+(n*10*rezolucija),465);
				}
				// The axis unit follows the label branch above: minutes only for sampleTime 60000.
				if (sampleTime!=60000)g2.drawString("t [s]",(rezolucija*100)+15,443);
				else g2.drawString("t [min]",(rezolucija*100)+5,443);
				g2.drawLine(25, 450, 25, 450-(rezolucija*10*5));
			}
			
			//vertikalna mreza i vremenska osa kada grafik klizi
			if (brojac>100){
				// The 1-sample grid needs no shift. Moving it by whole multiples of its own
				// spacing leaves it looking the same.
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
						if (sampleTime<100)g2.drawString(String.format("%.1f",ispis*n)+"",20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
						else g2.drawString(n*sampleTime/100+"",20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
					}
					else g2.drawString(n*sampleTime/6000+"",20+(n*10*rezolucija)-((rezolucija)*(brojac-100)),465);
				}
				g2.drawString("t [s}",(rezolucija*100)+15,443);
				g2.drawLine(25, 450, 25, 450-(rezolucija*10*5));
				//prekrivanje linija mreze koje izlaze levo od grafika
				g2.setColor(new Color(220,255,220));
				// Covers the grid lines and labels that the shift pushed left of x=23. The
				// background colour goes first, then the frame colour over the frame strip. This
				// must come after the shifted grid is drawn, or the overflow stays visible.
				g2.fillRect(0, 50, 18, 500);
				g2.setColor(new Color(140,255,255));
				g2.fillRect(5,  50, 18, 422);
			}
			
			if (brojAI>0){
				// Dash pattern of 2 px on, 2 px off.
				float dash1[] = {2.0f, 2.0f};
				BasicStroke dashed=new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1, dash1, 2.0f);
				
				DecimalFormat fmr=new DecimalFormat ("###0.0");
				DecimalFormat fmr2=new DecimalFormat ("###0.00");
				
				// A zero span marks an unused channel. The check also keeps the pixel scale below
				// from dividing by zero. Later channels additionally need brojAI above their
				// index.
				if ((hiRangeAI[0]-loRangeAI[0])!=0){
					//boja linije treba da zadesi boju koja je i pored natpisa
					g2.setColor(Color.blue.darker());
					// Legend boxes stack every 62 px from y=30 (60 high plus a 2 px gap), one per
					// channel index. The output column sits 125 px further right. The inner white
					// box at y+20 holds the current value, drawn at baseline y+40.
					g2.fill3DRect(50+rezolucija*100, 30, 120, 60, true);
					g2.setColor(new Color(255,255,255));
					g2.drawString(nazivAI[0]+" ["+nazivUnitAI[0]+"]",55+rezolucija*100,44);
					g2.fill3DRect(60+rezolucija*100, 50, 100, 23, true);
					g2.setColor(Color.blue.darker());
					// The channel name is also written above its y-axis label column: inputs at
					// x=5+10*rezolucija+80*k, y=80. Outputs interleave 40 px to the right at
					// y=100.
					g2.drawString(nazivAI[0]+" ["+nazivUnitAI[0]+"]",5+(rezolucija*10*1),80);
					
					//vrednosti na y osi
					for (int n=0; n<=5; n++){
						// Tick value is lo + n*(hi-lo)/5, kept to one decimal by scaling by 10,
						// casting to int (which truncates toward zero) and dividing back. Example:
						// lo=-5, hi=5, n=3 gives d=-50+60=10, so the label is 1.0. There is one
						// tick per coarsest grid line, 10*rezolucija px apart, drawn 5 px above
						// the line.
						double d=(10*loRangeAI[0]+2*n*(hiRangeAI[0]-loRangeAI[0]));
						int b=(int)d;
						double p=b;
						g2.drawString(""+(p/10)+"",15+(rezolucija*10*1),(445-(rezolucija*10*n)));
					}
					
					g2.setStroke(new BasicStroke(2.0f));
					
					// In the growing phase, sample i is at x=25+i*rezolucija. The loop reads up to
					// AIy0[brojac] through i+1. Input index 0 is never plotted; the first segment
					// starts at the axis origin (25,449) instead.
					if (brojac<=100){
						for(int i=1; i<brojac;i++){
							// Value-to-pixel mapping is y = 449 - (v-lo)*50*rezolucija/(hi-lo). lo
							// lands on the axis and hi lands 50*rezolucija px higher, on the plot
							// top. Example: lo=0, hi=10, v=5, rezolucija=8 gives 449-200=249.
							// Values outside lo..hi are not clamped, so they draw outside the
							// white area. The 4 px dot is shifted up and left so it sits over the
							// point.
							g2.fillOval(24+i*rezolucija, 447-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])),4,4);
							g2.drawLine(25, 449, 25+rezolucija, 449-(int)((AIy0[1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
							g2.drawLine(25+i*rezolucija, 449-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])), 25+(i+1)*rezolucija, 449-(int)((AIy0[i+1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
						}
					}
					// In the sliding phase only the last window is drawn.
					// x=25+(i-(brojac-101))*rezolucija, so sample brojac-1 lands on the right edge
					// 25+100*rezolucija, and the first segment starts from sample brojac-101 at
					// x=25. Example: brojac=150 draws dots for samples 50..149.
					if(brojac>=101){
						for(int i=brojac-100; i<brojac;i++){
							g2.fillOval(24+(i-(brojac-101))*rezolucija, 447-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])),4,4);
							g2.drawLine(25+(i-1-(brojac-101))*rezolucija, 449-(int)((AIy0[i-1]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])), 25+(i-(brojac-101))*rezolucija, 449-(int)((AIy0[i]-loRangeAI[0])*50*rezolucija/(hiRangeAI[0]-loRangeAI[0])));
						}
					}
					//ispis trenutne vrednosti
					int kor0=0;
					// Indexing by brojac requires brojac <= 30001 for the 30002-slot buffers.
					if (AIy0[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.BOLD,24));
					// The value is right-aligned against x=160+100*rezolucija, the inner box's
					// right edge, by allowing 14 px per character (13 for two decimals). kor0
					// moves negative values 5 px right to offset the extra minus character.
					// Example: "12.34" at rezolucija 8 starts at 960-65=895. Spans of 100 or more
					// show one decimal, smaller spans show two. DecimalFormat follows the default
					// locale, so the separator may be a comma.
					if (hiRangeAI[0]-loRangeAI[0]>=100)g2.drawString(fmr.format(AIy0[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy0[brojac]).length(),70);
					else g2.drawString(fmr2.format(AIy0[brojac])+"",
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy0[brojac]).length(),70);
				}
				
				if ((hiRangeAI[1]-loRangeAI[1])!=0 & brojAI>1){
					// The previous channel left Arial bold 24 set for its value, so the font is
					// reset here.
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[1]-loRangeAI[1]>=100)g2.drawString(fmr.format(AIy1[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy1[brojac]).length(),132);
					else g2.drawString(fmr2.format(AIy1[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[2]-loRangeAI[2]>=100)g2.drawString(fmr.format(AIy2[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy2[brojac]).length(),194);
					else g2.drawString(fmr2.format(AIy2[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[3]-loRangeAI[3]>=100)g2.drawString(fmr.format(AIy3[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy3[brojac]).length(),256);
					else g2.drawString(fmr2.format(AIy3[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[4]-loRangeAI[4]>=100)g2.drawString(fmr.format(AIy4[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy4[brojac]).length(),318);
					else g2.drawString(fmr2.format(AIy4[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[5]-loRangeAI[5]>=100)g2.drawString(fmr.format(AIy5[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy5[brojac]).length(),380);
					else g2.drawString(fmr2.format(AIy5[brojac])+"",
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
					// checkSetupAI[6] must hold a checkbox before this channel is drawn, since
					// array slots start out null. The extra box is filled in the white set a few
					// lines above.
					if (checkSetupAI[6].isSelected()){
						g2.fill3DRect(60+rezolucija*100+25, 446, 75, 14, true);
					}
					g2.setColor(new Color(255,130,0));
					g2.drawString(nazivAI[6]+" ["+nazivUnitAI[6]+"]",485+(rezolucija*10*1),80);
					
					for (int n=0; n<=5; n++){
						double d=(10*loRangeAI[6]+2*n*(hiRangeAI[6]-loRangeAI[6]));
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[6]-loRangeAI[6]>=100)g2.drawString(fmr.format(AIy6[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy6[brojac]).length(),442);
					else g2.drawString(fmr2.format(AIy6[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					if (hiRangeAI[7]-loRangeAI[7]>=100)g2.drawString(fmr.format(AIy7[brojac])+"",
							160 + kor0+(rezolucija*10*10)-14*fmr.format(AIy7[brojac]).length(),504);
					else g2.drawString(fmr2.format(AIy7[brojac])+"",
							160 + kor0+(rezolucija*10*10)-13*fmr2.format(AIy7[brojac]).length(),504);
				}
			}
			
			//analogni izlazi
			if (brojAI>0){
				// Output traces use a 1 px stroke and 2 px dots, so they stay distinguishable from
				// the 2 px input traces on the same plot.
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
						int b=(int)d;
						double p=b;
						// Output ticks sit on the grid lines themselves, while input ticks sit 5
						// px above them. The output columns are 40 px right of the input columns
						// so both fit.
						g2.drawString(""+(p/10)+"",15+(rezolucija*10*1)+40,(450-(rezolucija*10*n)));
					}
					
					// The input blocks leave the 2 px stroke set, so it is reset here.
					g2.setStroke(new BasicStroke(1.0f));
					
					if (brojac<=100){
						// Outputs are plotted from index 0 at the axis x=25. The growing loop runs
						// to i=brojac inclusive, so the last point is sample brojac at
						// x=25+brojac*rezolucija. The 2 px dot at (24,448) centres on (25,449).
						g2.fillOval(24,448-(int)((AOy0[0]-loRangeAO[0])*50*rezolucija/(hiRangeAO[0]-loRangeAO[0])),2,2);
					}
					if (brojac<=100){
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
					g2.drawString(fmr.format(AOy0[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					g2.drawString(fmr.format(AOy1[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					g2.drawString(fmr.format(AOy2[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					g2.drawString(fmr.format(AOy3[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					g2.drawString(fmr.format(AOy4[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
					g2.drawString(fmr.format(AOy5[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
									26+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy6[i]-loRangeAO[6])*50*rezolucija/(hiRangeAO[6]-loRangeAO[6])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy6[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy6[brojac])+"",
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
						int b=(int)d;
						double p=b;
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
									26+(i-(brojac-101))*rezolucija, 
									449-(int)((AOy7[i]-loRangeAO[7])*50*rezolucija/(hiRangeAO[7]-loRangeAO[7])));
						}
					}
					DecimalFormat fmr=new DecimalFormat ("###0.0");
					int kor0=0;
					if (AOy7[brojac]<0)kor0=5; else kor0=0;
					g2.setFont(new Font("Arial",Font.PLAIN,22));
					g2.drawString(fmr.format(AOy7[brojac])+"",
							285 + kor0+(rezolucija*10*10)-14*fmr.format(AOy7[brojac]).length(),504);
				}
			}
			//indikator rada: trepce dok traje merenje
			if (running){
				// Fill alternates with brojac's parity, so the dot blinks once per sample while
				// running. It is solid red when stopped.
				g2.setColor(Color.GREEN.darker());
				int r=brojac;
				if((r)%2==0)g2.fillOval(30, 36, 8, 8);
				if((r)%2!=0)g2.drawOval(30, 36, 8, 8);
			}
			if (!running){
				g2.setColor(Color.RED);
				g2.fillOval(30, 36, 8, 8);
			}
			
			// Zoom arrows on both sides of the plot are drawn only at scale 1.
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
			// The connection badge reflects konekcija at the moment of drawing.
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

		// Image size scaled by skala. At skala 1 and rezolucija 8 this is 1095 x 525.
		xZoom=(int)(bi.getWidth()*skala); 
		yZoom=(int)(bi.getHeight()*skala); 
		// bi is a new image on every call, so a reference taken earlier keeps its old frame.
		// repaint only schedules the panel paint.
		repaint();
	}
}
