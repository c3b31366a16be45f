package player;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * Diese abstakte Klasse ist zum die View zu implementieren.
 */
public abstract class APlayerGUI extends JFrame {

	private static final long serialVersionUID = 1L;

	public abstract void loadInput(boolean load);

	/**
	 * Wenn der entsprechende Flag gesetzt ist wird ein Warnton abgespielt
	 * 
	 * @return true wenn Ton abgespielt werden soll. false wenn kein Ton
	 *         abgespielt werden darf
	 */
	public abstract boolean getSoundFlag();

	/**
	 * Mit diesem Flag wird festgelegt ob die Zeiten neu berechnet werden sollen oder nicht
	 * 
	 * @return true wenn die Zeiten neu berechnet werden sollen. false wenn nicht
	 */
	public abstract boolean getReloadTime();

	/**
	 * Setzt diesen Flag um die Zeiten neu zu berechnet
	 * 
	 * @param reloadTime
	 *            auf true setzten um die Zeiten neu zu berechnen
	 */
	public abstract void setReloadTime(boolean reloadTime);

	/**
	 * Mit diesem Flag wird siniert ob die View sich selbst Updaten sollte oder nicht
	 * 
	 * @return true wenn die View aktualisiert werden soll. false wenn die View nicht aktualsiert werden sollte
	 */
	public abstract boolean getReloadView();

	/**
	 * Setzt diesen Flag um einen View ein Update zu geben
	 * 
	 * @param reloadView
	 *            auf true setzten um einen View zum Update anzusteuerun
	 */
	public abstract void setReloadView(boolean reloadView);

	public abstract String getRest();

	public abstract void setRest(String rest);

	public abstract JLabel getIPDuration();

	public abstract JLabel getIRDuration();

	public abstract JLabel getIRest();

	public abstract JLabel getIPDurationMP();

	public abstract JLabel getIRDurationMP();

	public abstract JLabel getIRestMP();

}
