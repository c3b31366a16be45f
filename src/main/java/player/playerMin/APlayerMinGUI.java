package player.playerMin;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * 
 * UMSETZUNG DER DEFAULTIMPLEMENTIERUNG
 * 
 * Klasse um Schnittstellen von playerMin einhalten zu können
 * 
 */
public abstract class APlayerMinGUI extends JFrame {

	private static final long serialVersionUID = 1L;
	
	// gibt PSes zurück, nötig für PlayerMin um die SessionsBG zu ändern
	public abstract JPanel getPSes();
	
	// gibt PMP zurück, nötig für PlayerMin um die MeetingPointBG zu ändern
	public abstract JPanel getPMP();
	
	

}
