package mainmenu.newSession.newSessionTest;

import mainmenu.newSession.NewSession;

/**
 * <div class="de">
 * Die Klasse MainNewSessionTest öffnet das Fenster Neue Sitzung.
 * </div>
 */

public class MainNewSessionTest {

	/**
	 * The main method.
	 *
	 * @param args
	 *            the arguments
	 */
	public static void main(String[] args) {
		// The instance is not kept; nothing follows the construction.
		new NewSession();
	}
}
