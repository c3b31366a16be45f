package mainmenu.newSession;

import javax.swing.JFrame;

/**
 * <div class="de">
 * Die Klasse ANewSessionGUI ist die Vererbungsklasse der GUI.
 * </div>
 */

public abstract class ANewSessionGUI extends JFrame {

	/** Versions-ID */
	private static final long serialVersionUID = 1L;
}
