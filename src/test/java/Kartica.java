import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * Plays the card for a test on 127.0.0.1:4210: answers connect with the reply it is given,
 * answers the keep-alive with 'G', and sends what the test tells it to the program's port 2223.
 */
class Kartica implements AutoCloseable
{
	final DatagramSocket socket;
	int[] connectReply = {98, 99, 254, 255};

	Kartica() throws Exception
	{
		socket = new DatagramSocket(4210, InetAddress.getByName("127.0.0.1"));
	}

	/** The next datagram from the program (answering connect and keep-alive on the way), or null. */
	int[] receive(long ms) throws Exception
	{
		socket.setSoTimeout((int) ms);
		byte[] buf = new byte[255];
		DatagramPacket p = new DatagramPacket(buf, buf.length);
		try { socket.receive(p); } catch (SocketTimeoutException e) { return null; }
		int[] b = new int[p.getLength()];
		for (int i = 0; i < b.length; i++) b[i] = buf[i] & 0xFF;
		if (b.length == 3 && b[0] == 99) send(connectReply);
		if (Arrays.equals(b, new int[] {'G', 'H', 'I'})) send('G');
		return b;
	}

	/** Waits for the datagram that starts with the given bytes, skipping others. */
	int[] expect(long ms, int... start) throws Exception
	{
		long end = System.currentTimeMillis() + ms;
		while (System.currentTimeMillis() < end)
		{
			int[] b = receive(Math.max(1, end - System.currentTimeMillis()));
			if (b != null && b.length >= start.length && Arrays.equals(Arrays.copyOf(b, start.length), start)) return b;
		}
		return null;
	}

	/** Connection → Connect, answered as the card; returns the connect datagram. */
	int[] connect() throws Exception
	{
		Program.click(() -> DLG_WIFI_8CH.jmiConnect.doClick());
		int[] con = expect(10000, 99);
		if (!Program.waitFor(() -> DLG_WIFI_8CH.konekcija, 3000)) throw new AssertionError("no connection");
		Program.settle();
		return con;
	}

	/** The toolbar Run, as the card sees it; returns the start datagram, or null. */
	int[] run() throws Exception
	{
		Program.click(() -> DLG_WIFI_8CH.tasterRun.doClick());
		int[] start = expect(3000, 100);
		Program.settle();
		return start;
	}

	/** The toolbar Stop, as the card sees it; returns the stop datagram, or null. */
	int[] stop() throws Exception
	{
		Program.click(() -> DLG_WIFI_8CH.tasterStopRun.doClick());
		int[] stop = expect(3000, 81, 255, 255);
		Program.settle();
		return stop;
	}

	/** Connection → Disconnect, when connected. */
	void disconnect() throws Exception
	{
		if (DLG_WIFI_8CH.konekcija)
		{
			Program.click(() -> DLG_WIFI_8CH.jmiDisconnect.doClick());
			Program.waitFor(() -> !DLG_WIFI_8CH.konekcija, 5000);
		}
		Program.settle();
	}

	void send(int... bytes) throws Exception
	{
		byte[] d = new byte[bytes.length];
		for (int i = 0; i < d.length; i++) d[i] = (byte) bytes[i];
		socket.send(new DatagramPacket(d, d.length, InetAddress.getByName("127.0.0.1"), 2223));
	}

	/** One 17-byte sample: eight raw counts, high byte first, then 0. */
	void sample(int... counts) throws Exception
	{
		int[] d = new int[17];
		for (int i = 0; i < counts.length; i++) { d[2 * i] = counts[i] >> 8; d[2 * i + 1] = counts[i] & 0xFF; }
		send(d);
	}

	@Override
	public void close()
	{
		socket.close();
	}
}
