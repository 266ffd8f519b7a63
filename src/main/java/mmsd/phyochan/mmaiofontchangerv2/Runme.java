package mmsd.phyochan.mmaiofontchangerv2;

import java.io.DataOutputStream;
import java.io.IOException;

public class Runme {
	/**
	 * Starts the shell ("su " or "sh "), writes cmd and then exit to it, and waits for it to end.
	 * An empty cmd just ends the shell.
	 */
	public static void Cmd(String shell, String cmd) {
		try {
			Process process = Runtime.getRuntime().exec(shell.trim());
			DataOutputStream os = new DataOutputStream(process.getOutputStream());
			if (cmd.length() > 0) {
				os.writeBytes(cmd + "\n");
			}
			os.writeBytes("exit\n");
			os.flush();
			os.close();
			process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
