/*
 * Shows typewriter text, pauses the calling thread for time milliseconds, then calls Runme.Cmd.
 */
package mmsd.phyochan.mmaiofontchangerv2;

public class ThreadCmd {
	public static void run(AutoWrite txt,String text,String shell,String cmd,int time){
		try {
			txt.setTypewriterText(text);
				Thread.sleep(time);
			Runme.Cmd(shell,cmd);
		} catch (InterruptedException e) {
			e.printStackTrace();
		
		}
	
	}
}
