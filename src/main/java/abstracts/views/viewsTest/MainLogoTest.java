/*
 * Shows the splash window and steps its progress bar from 0 to 99, changing the info text at steps
 * 0, 40 and 85.
 */
package abstracts.views.viewsTest;

import abstracts.views.LogoGUI;

public class MainLogoTest {

	/**
	 * Main-Methode fuer GUI-Test
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {
		LogoGUI logo = new LogoGUI();
		logo.setVisible(true);
		// 100 steps with a 5 ms pause each take about half a second.
		for (int i = 0; i < 100; i++) {
			logo.getPBProgress().setValue(i);
			if (i == 0) {
				logo.setInfo("Initialisierung");
			}
			if (i == 40) {
				logo.setInfo("Sitzungsdaten werden geladen");
			}
			if (i == 85) {
				logo.setInfo("Start");
			}

			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
		// Ends the JVM, because the visible frame would otherwise keep the program running.
		System.exit(0);
	}

}
