import java.io.FileWriter;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Formatter;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.Timer;

@SuppressWarnings("serial")
public class DLG_WIFI_8CH extends JPanel implements Runnable{

	static JFrame okvir;
	static boolean pocetak=true;
	static boolean merenje=false;
	static boolean konekcija=false;
	
	static byte[] bajtoviOdgovora=new byte[255];
	

	static JCheckBox externalStart;
	static JCheckBox externalStop;
	static JCheckBox periodAcq;
	static int[] D = new int[30];
	static int brojAI=0;

	static String[] nazivAI=new String[8];
	static String[] nazivUnitAI=new String[8];
	static double[] loRangeAI=new double[8];
	static double[] hiRangeAI=new double[8];
	static int[] intAI=new int[8];
	static double[] setupAI=new double[8];

	static JCheckBox[] checkSetupAI=new JCheckBox[8];
	
	static double[] kAI=new double[8];
	/**
	 * Index 0 holds the lower range as a baseline. Samples go to 1..30000, because brojac is
	 * incremented before each write and acquisition stops at 30000.
	 */
	static double[] AIy0=new double[30002];
	static double[] AIy1=new double[30002];
	static double[] AIy2=new double[30002];
	static double[] AIy3=new double[30002];
	static double[] AIy4=new double[30002];
	static double[] AIy5=new double[30002];
	static double[] AIy6=new double[30002];
	static double[] AIy7=new double[30002];
	static JRadioButton[] rbI=new JRadioButton[8];
	static int brojAO=0;
	static String[] nazivAO=new String[8];
	static String[] nazivUnitAO=new String[8];
	static double[] loRangeAO=new double[8];
	static double[] hiRangeAO=new double[8];
	static int[] intAO=new int[8];
	static int brojDI=0;
	static String[] nazivDI=new String[32];
	static int brojDO=0;
	static String[] nazivDO=new String[32];
	static int brojTastera=0;
	static String[] nazivTastera=new String[8];
	static int brojPrekidaca=0;
	static String[][] nazivPrekidaca=new String[4][2];
	

	
	static boolean running=false;
	static int sampleTime=100;
	static int brojac=0;
	static int tempBrojac=0;
	static int brojUzoraka=0;
	static Timer t;
	static int portESP=4210;
	static DatagramSocket socket;
	static int[] RxData=new int[255];
	static String adresaESP="192.168.4.1";
	static boolean  iskljucenjeOkvira=false;
	
	static byte[] dataSt=new byte[17];
	static byte[] dataStop=new byte[17];
	
	
	public void posaljiStartPC()
	{
		
		proveriUnos();	
		// Only bytes 0-2 are sent. Byte 1 takes the old byte 2 before byte 2 is overwritten with
		// 0xFF, so this order matters.
		dataSt[0]=100;			
		dataSt[1]=dataSt[2];
		dataSt[2]=-1;			
		
		try {

			System.out.println("Posle socket startPC");
			InetAddress IPAddress = InetAddress.getByName(adresaESP);

			DatagramPacket sendPacket = new DatagramPacket(dataSt, 3, IPAddress, portESP);  
			socket.send(sendPacket);
			// Measuring is enabled only after the send succeeds.
			merenje=true;
			System.out.println("Posle send startPC ");

		} catch (IOException e) {
			System.out.println("Nema konekcije sa PLC-om kod starta!");
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om kod starta!");
			e.printStackTrace();
		}

	}
	
	public void posaljiStopPC()
	{
		dataStop[0]=81;
		dataStop[1]=-1;
		dataStop[2]=-1;			
		// Measuring is cleared before the send, so it stays off even if the send fails.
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
		// The keep-alive shares dataStop with the stop command. Each call rewrites bytes 0-2
		// before sending.
		dataStop[0]=(byte) 'G';
		dataStop[1]=(byte) 'H';
		dataStop[2]=(byte) 'I';			

		
		try {

			InetAddress IPAddress = InetAddress.getByName(adresaESP);

			DatagramPacket sendPacket = new DatagramPacket(dataStop, 3, IPAddress, portESP);  
			socket.send(sendPacket);

			System.out.println("Posle send odrzavanje veze");

		} catch (IOException e) {
			System.out.println("Nema konekcije sa PLC-om!");
			JOptionPane.showMessageDialog(null, "Nema konekcije sa PLC-om!");
			e.printStackTrace();
		}
	}

	public void run() 
	{
		byte[] bajtoviOdgovora=new byte[255];
		
		Formatter fmt = new Formatter();


		String dec = fmt.toString().toUpperCase();

		InetAddress IPAddress;
		try {
			IPAddress = InetAddress.getByName(adresaESP);


			DatagramPacket sendPacket = new DatagramPacket(dataSt, 3, IPAddress, portESP);  

			DatagramPacket receivePacket = new DatagramPacket(bajtoviOdgovora, bajtoviOdgovora.length);

			while(running)
			{

				// This is the scale per raw count, recomputed for every packet so range edits
				// apply mid-run. For example, lo 0, hi 10 and intAI 4095 give about 0.002442.
				// intAI 0 yields Infinity or NaN, not an exception, because the numerator is a
				// double.
				kAI[0]=(hiRangeAI[0]-loRangeAI[0])/intAI[0];
				kAI[1]=(hiRangeAI[1]-loRangeAI[1])/intAI[1];
				kAI[2]=(hiRangeAI[2]-loRangeAI[2])/intAI[2];
				kAI[3]=(hiRangeAI[3]-loRangeAI[3])/intAI[3];
				kAI[4]=(hiRangeAI[4]-loRangeAI[4])/intAI[4];
				kAI[5]=(hiRangeAI[5]-loRangeAI[5])/intAI[5];
				kAI[6]=(hiRangeAI[6]-loRangeAI[6])/intAI[6];
				kAI[7]=(hiRangeAI[7]-loRangeAI[7])/intAI[7];
				AIy0[0]=loRangeAI[0];
				AIy1[0]=loRangeAI[1];
				AIy2[0]=loRangeAI[2];
				AIy3[0]=loRangeAI[3];
				AIy4[0]=loRangeAI[4];
				AIy5[0]=loRangeAI[5];
				AIy6[0]=loRangeAI[6];
				AIy7[0]=loRangeAI[7];


				// A silent device makes receive throw SocketTimeoutException after 20 s. It lands
				// in the IOException handler and ends the loop.
				socket.setSoTimeout(20000);
				socket.receive(receivePacket);

				int c=receivePacket.getLength();

				if(c==-1) return;
				for(int i=0;i<c;i++)
				{
					// Masking turns signed bytes into 0..255, so the 0xFF and 0x51 comparisons
					// below can match.
					RxData[i]=bajtoviOdgovora[i]&0xFF;
				}
				System.out.println("Broj ucitanih bajtova = "+c);

				// A 3-byte packet starting with 21 resets the sample counter and starts measuring.
				if(c==3 && RxData[0]==21)
				{
					brojac=0;
					merenje=true;

				}
				Formatter fmto = new Formatter();
				for(int j=0;j<c;j++)
					fmto.format("%02d ", RxData[j]);
				dec = fmto.toString().toUpperCase();
				System.out.println("OdgovorDec = "+dec);

				// A single-byte 71 ('G') reply is only logged.
				if(c==1 && RxData[0]==71)
				{
					System.out.println("G");
				}


				// This is a stop that comes from the device during measurement. The count is
				// snapshotted before the stop command is sent back.
				if(c==3 && merenje && RxData[0]==0xFF && RxData[1]==0x51)
				{
					tempBrojac=brojac;
					upisiOsnovno();
					posaljiStopPC();
					merenje=false;

					napraviBi();

					t.start();
				}

				// This restart variant also stops the timer started when the previous run ended.
				// The cleared bytes keep it from matching again before new data overwrites them.
				if(c==3 && RxData[0]==21 && RxData[1]==0xFF && RxData[2]==0xFF)
				{
					t.stop();
					RxData[0]=0;
					RxData[1]=0;
					RxData[2]=0;
					brojac=0;
					merenje=true;

				}

				// Only 17-byte packets carry samples. Their handling depends on the connection and
				// close flags before any sample is decoded.
				if(c==17)
				{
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
												
					if(konekcija && iskljucenjeOkvira)
					{

						
						posaljiStopPC();						
						socket.close();
						System.out.println("Iza iskljucenje okvira");
						return;
					}

					if(merenje){
						
						brojac++;



						// Each channel is two bytes, high byte first. For example, 0x03,0x33 gives
						// 3*256+51 = 819. Eight channels use bytes 0-15; byte 16 is not read here.
						D[0]=(((RxData[0]<<8)&0xff00)+(RxData[1]&0xFF))*100/100;
						
						D[1]=(((RxData[2]<<8)&0xff00)+(RxData[3]&0xFF))*100/100;
						D[2]=(((RxData[4]<<8)&0xff00)+(RxData[5]&0xFF))*100/100;
						D[3]=(((RxData[6]<<8)&0xff00)+(RxData[7]&0xFF))*100/100;
						D[4]=(((RxData[8]<<8)&0xff00)+(RxData[9]&0xFF))*100/100;
						D[5]=(((RxData[10]<<8)&0xff00)+(RxData[11]&0xFF))*100/100;
						D[6]=(((RxData[12]<<8)&0xff00)+(RxData[13]&0xFF))*100/100;
						D[7]=(((RxData[14]<<8)&0xff00)+(RxData[15]&0xFF))*100/100;
						AIy0[brojac]=kAI[0]*D[0]+loRangeAI[0];
						if (rbI[0].isSelected())
						{
							if(D[0]<819) D[0]=819;
							// With the mode selected, raw counts below 819 are raised to 819, then
							// 819..4095 is stretched to 0..4095 in integer arithmetic: 4095 gives
							// 3276*125/100 = 4095, and 820 gives 125/100 = 1.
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


						// For fast sampling, napraviBi is called only on every Nth sample: every
						// 3rd at 50, every 10th at 20 and 10. Any sampleTime under 100 other than
						// these never calls it here.
						if(sampleTime<100)
						{
							if(sampleTime==50&brojac%3==0) napraviBi();
							if(sampleTime==20&brojac%10==0) napraviBi();
							if(sampleTime==10&brojac%10==0) napraviBi();
						}
						else napraviBi();
						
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
							t.start();
							return;
						}
						// A timed run ends when brojac reaches brojUzoraka-1. For example, 100
						// requested samples stop at sample 99.
						if (periodAcq.isSelected() & brojac>=brojUzoraka-1)
						{
							merenje=false;
							tempBrojac=brojac;
							upisiOsnovno();
							// The divisors here differ from the ones above.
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
							t.start();
							JOptionPane.showMessageDialog(okvir, "Time elapsed");				
						}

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
							t.start();
							JOptionPane.showMessageDialog(okvir, "Max No of samples = 30000");				
						}
					}
				}
			}		

		} catch (IOException e) {
			// Clearing konekcija makes the next run treat the link as lost. The netsh command is
			// Windows-only.
			System.out.println("Nema konekcije sa PLC-om kod Run!");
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
	

	public void napraviNoviConfigFajl()
	{
		try {
			// The directory must already exist. Otherwise the IOException is only printed.
			FileWriter writer = new FileWriter("C:\\DLG_WIFI_8CH_Config\\Config_descomps.csv");
				
			// Each group is one line: a count, then that many comma-separated fields. A comma
			// inside a name would shift every following column.
			writer.append(Integer.toString(brojDI));
			for(int i=0;i<brojDI;i++){
				writer.append(',');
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

			writer.append(Integer.toString(brojPrekidaca));
			for(int i=0;i<brojPrekidaca;i++){
				for(int j=0;j<2;j++){
				writer.append(',');
				writer.append(nazivPrekidaca[i][j]);
							}
				}
			writer.append('\n');
			
			writer.append(Integer.toString(sampleTime));
			writer.append(',');
			writer.append(Boolean.toString(externalStart.isSelected()));
			writer.append(',');
			writer.append(Boolean.toString(externalStop.isSelected()));
			writer.append('\n');
	
			writer.append(Integer.toString(brojAI));
			// Each AI channel writes seven fields: name, unit, intAI, lo, hi, setup flag and setup
			// value.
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
			
			writer.append(Integer.toString(brojAO));
			// Each AO channel writes five fields: name, unit, intAO, lo and hi.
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



	
}
