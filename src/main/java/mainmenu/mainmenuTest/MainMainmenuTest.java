package mainmenu.mainmenuTest;

import mainmenu.Mainmenu;

/**
 * <div class="de">
 * Die Klasse MainMainmenuTest startet das Hauptmenü.
 * </div>
 */

public class MainMainmenuTest {

	/**
	 * The main method.
	 *
	 * @param args
	 *            the arguments
	 */
	public static void main(String[] args) {
		// The no-argument constructor is used here, unlike the tests, which pass "withoutGUI".
		new Mainmenu();
	}
}
