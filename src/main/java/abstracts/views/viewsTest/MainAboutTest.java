package abstracts.views.viewsTest;

import abstracts.views.AboutGUI;

public class MainAboutTest {

	/**
	 * Main-Methode fuer GUI-Test
	 * 
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {
		// No Mainmenu is set, so closing the frame refocuses nothing.
		AboutGUI about = new AboutGUI();
		about.setVisible(true);
	}

}
