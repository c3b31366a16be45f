package statistic;

import javax.swing.JFrame;

public abstract class AStatisticGUI extends JFrame 
{
	private static final long serialVersionUID = 1L;

	/**
	 * Prüft, ob die Statistik aktualisiert werden muss
	 * und gleicht diese dann ab.
	 */
	public abstract void updateFrame();
	
}
