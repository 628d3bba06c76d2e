// Stand-in for the telephone system (a device that cannot be had here): answers trunk-number requests.
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;

/** java stubs/TelephoneSystem.java PORT TRUNK... answers the request 2 with the count and the TRUNKs. */
public class TelephoneSystem {

	public static void main(String[] args) throws Exception {
		ServerSocket server = new ServerSocket(Integer.parseInt(args[0]));
		while (true) {
			Socket socket = server.accept();
			new Thread(() -> {
				try (Socket s = socket) {
					DataInputStream in = new DataInputStream(s.getInputStream());
					DataOutputStream out = new DataOutputStream(s.getOutputStream());
					while (in.readInt() == 2) {
						out.writeInt(args.length - 1);
						for (int i = 1; i < args.length; i++) {
							out.writeInt(Integer.parseInt(args[i]));
						}
					}
				} catch (Exception e) {
				}
			}).start();
		}
	}
}
