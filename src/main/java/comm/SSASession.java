/*
 * Holds one TCP connection to the telephone system and the trunk numbers it last reported. connect
 * opens the socket from a host:port address. retrieveTrunkNumbers needs a successful connect
 * first; it sends a request and reads the reply into a new list. Every I/O or format failure goes
 * through failed, which logs, closes and forgets the socket, so isOnline turns false and the next
 * request needs a new connect.
 */
package comm;

import data.SSIStream;
import data.basictypes.Cardinal;
import data.basictypes.MessageFormatException;
import data.enums.SSIMessagesEnum;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JProgressBar;

/**
 * The connection to the telephone system at host:port; without an address it stays offline. A
 * request is its SSIMessagesEnum kind as a Cardinal. A failure closes the connection.
 */
public class SSASession {

	public transient static Logger logger = Logger.getLogger(SSASession.class.getName());

	private final String address;
	private volatile Socket socket;
	private volatile List<Cardinal> trunkNumbers = new ArrayList<Cardinal>();

	public SSASession(String address) {
		this.address = address;
	}

	public void connect() throws SSACommException {
		if (address == null) return;
		try {
			// The last colon splits the address, so "pbx:4000" gives host "pbx" and port 4000;
			// with no colon, substring throws and that becomes code 1.
			int colon = address.lastIndexOf(':');
			socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
		} catch (IOException | RuntimeException e) {
			throw failed(1, e);
		}
	}

	public boolean isOnline() {
		return socket != null;
	}

	/** Waits at most timeout seconds for each part of the answer. */
	public synchronized void retrieveTrunkNumbers(JProgressBar progressBar, int timeout) throws SSACommException {
		try {
			socket.setSoTimeout(timeout * 1000);
			new DataOutputStream(socket.getOutputStream()).writeInt(SSIMessagesEnum.GET_TRUNK_NUMBERS);
			SSIStream dataStream = new SSIStream(socket.getInputStream());
			List<Cardinal> numbers = new ArrayList<Cardinal>();
			int count = dataStream.readCardinal().getIntValue();
			progressBar.setMaximum(count);
			for (int i = 1; i <= count; i++) {
				numbers.add(dataStream.readCardinal());
				progressBar.setValue(i);
			}
			// The list is replaced only after every number is read, so a failed read leaves the
			// previous list in place.
			trunkNumbers = numbers;
		} catch (IOException e) {
			throw failed(1, e);
		} catch (MessageFormatException e) {
			throw failed(13, e);
		}
	}

	public List<Cardinal> getTrunkNumbers() {
		return trunkNumbers;
	}

	private SSACommException failed(int code, Exception e) {
		logger.warning(address + ": " + e);
		try {
			if (socket != null) socket.close();
		} catch (IOException ignored) {
		}
		socket = null;
		return new SSACommException(code);
	}
}
