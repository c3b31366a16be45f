package mainmenu.newSession;

import abstracts.interfaces.IFrame;
import abstracts.session.Session;

import mainmenu.Mainmenu;

/**
 * <div class="de">
 * Die Klasse INewSession ist das Interface der NewSession.
 * </div>
 */

public interface INewSession extends IFrame {
	
	/**
	 * <div class="de">
	 * Methode getMainmenu.
	 * </div>
	 *
	 * @return the Mainmenu
	 */
	public Mainmenu getMainmenu();
	/**
	 * <div class="de">
	 * Methode saveSession.
	 * </div>
	 *
	 * @param ses
	 *            the Session
	 * @return true, if successful
	 */
	boolean saveSession(Session ses);
	/**
	 * <div class="de">
	 * Methode setMainmenu.
	 * </div>
	 *
	 * @param mainmenu the Mainmenu
	 */
	public void setMainmenu(Mainmenu mainmenu);
}
