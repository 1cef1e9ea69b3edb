// Stand-in for the 8-channel analog-input Wi-Fi acquisition card (a device, not rebuilt here).
// It plays the card's side of the UDP link on port 4210 of this machine, so that the program's
// Connect, Run/Stop, keep-alive and external start/stop run without the card.
//
//   java stubs/CardStandIn.java [8 raw counts]
//
// Console: a line of 8 numbers sets the raw counts (0..4095) of the next samples; "start" sends
// the external start [21, 255, 255] and starts sampling at the last code; "stop" sends the
// external stop [255, 81, 0] and stops sampling.
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketAddress;

public class CardStandIn
{
	// sample period in ms for the codes 1..11
	static final int[] PERIOD_MS = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000};

	static DatagramSocket socket;
	static SocketAddress pc;
	static int[] counts = new int[8];
	static int code = 4;
	static boolean sampling = false;

	public static void main(String[] args) throws Exception
	{
		for (int i = 0; i < 8 && i < args.length; i++) counts[i] = Integer.parseInt(args[i]);
		socket = new DatagramSocket(4210);
		System.out.println("Card stand-in on UDP port 4210");

		Thread sampler = new Thread(CardStandIn::sample, "sampler");
		sampler.setDaemon(true);
		sampler.start();
		Thread console = new Thread(CardStandIn::console, "console");
		console.setDaemon(true);
		console.start();

		byte[] buf = new byte[255];
		while (true)
		{
			DatagramPacket p = new DatagramPacket(buf, buf.length);
			socket.receive(p);
			int c = p.getLength();
			int[] b = new int[c];
			StringBuilder sb = new StringBuilder("got");
			for (int i = 0; i < c; i++) { b[i] = buf[i] & 0xFF; sb.append(' ').append(b[i]); }
			System.out.println(sb);
			synchronized (CardStandIn.class) { pc = p.getSocketAddress(); }

			if (c == 3 && b[0] == 99) send(98, 99, 254, 255);			// connect
			else if (c == 3 && b[0] == 100) start(b[1]);				// start
			else if (c == 3 && b[0] == 81) stop();						// stop
			else if (c == 3 && b[0] == 'G' && b[1] == 'H' && b[2] == 'I') send('G');	// keep-alive
		}
	}

	static synchronized void start(int newCode)
	{
		if (newCode >= 1 && newCode <= PERIOD_MS.length) code = newCode;
		sampling = true;
		CardStandIn.class.notifyAll();
	}

	static synchronized void stop()
	{
		sampling = false;
	}

	static void send(int... bytes)
	{
		byte[] data = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++) data[i] = (byte) bytes[i];
		SocketAddress to;
		synchronized (CardStandIn.class) { to = pc; }
		if (to == null) { System.out.println("no PC has written yet"); return; }
		try { socket.send(new DatagramPacket(data, data.length, to)); }
		catch (Exception e) { e.printStackTrace(); }
	}

	// one 17-byte datagram per sample period while sampling: 8 counts high byte first, then 0
	static void sample()
	{
		try
		{
			while (true)
			{
				int period;
				synchronized (CardStandIn.class)
				{
					while (!sampling) CardStandIn.class.wait();
					period = PERIOD_MS[code - 1];
				}
				Thread.sleep(period);
				int[] d = new int[17];
				synchronized (CardStandIn.class)
				{
					if (!sampling) continue;
					for (int i = 0; i < 8; i++) { d[2 * i] = (counts[i] >> 8) & 0xFF; d[2 * i + 1] = counts[i] & 0xFF; }
				}
				send(d);
			}
		}
		catch (InterruptedException e) { }
	}

	static void console()
	{
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null)
			{
				line = line.trim();
				if (line.equals("start")) { send(21, 255, 255); start(code); }
				else if (line.equals("stop")) { stop(); send(255, 81, 0); }
				else if (!line.isEmpty())
				{
					String[] f = line.split("[\\s,]+");
					if (f.length != 8) { System.out.println("give 8 counts, start or stop"); continue; }
					int[] n = new int[8];
					try { for (int i = 0; i < 8; i++) n[i] = Integer.parseInt(f[i]); }
					catch (NumberFormatException e) { System.out.println("give 8 counts, start or stop"); continue; }
					synchronized (CardStandIn.class) { counts = n; }
					System.out.println("counts set");
				}
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
}
