package player;

import abstracts.interfaces.IFrame;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import mainmenu.Mainmenu;

/**
 * Diese Schnittstelle wird zur Kommunikation der Player GUI mit der "Player"
 * Klasse verwendet. Somit wird eine Entkopplung erreicht.
 * Durch diesen Schittstelle können auch mehrer Views, die diese Implementieren angesteuert werden. 
 */
public interface IPlayer extends IFrame {

	/**
	 * Diese Methode ermöglicht es den vorherigen Tagesordnungspunkt zu
	 * erhalten. Gibt es keinen vorherigen, wird der aktuelle ausgegeben.
	 * 
	 * @return gibt den vorherigen oder den aktuellen Tagesordungspunkt zurück
	 */
	AgendaItem getBeforeMeetingPoint();

	/**
	 * Diese Methode ermöglicht es den ersten Tagesordnungspunkt zu erhalten.
	 * 
	 * @return gibt den ersten Tagesordnungspunkt zurück
	 */
	AgendaItem getFirstMeetingPoint();

	/**
	 * Diese Methode ermöglicht es den letzten Tagesordnungspunkt zu erhalten.
	 * 
	 * @return gibt den letzten Tagesordnungspunkt zurück
	 */
	AgendaItem getLastMeetingPoint();

	Mainmenu getMainmenu();

	/**
	 * Diese Methode ermöglicht es die nächsten Tagesordnungspunkt zu erhalten.
	 * Gibt es keinen nächsten, wird der aktuelle ausgegeben.
	 * 
	 * @return gibt den nächsten oder den aktuellen Tagesordnungspunkt zurück
	 */
	AgendaItem getNextMeetingPoint();

	/**
	 * Berechnet die Plandauer für die Sitzung
	 * 
	 * @return die Plandauer für die Sitzung in Minuten
	 */
	int getPDuration();
	
	
	int getMeetingPointCounter();

	/**
	 * Berechnet die Realdauer (Dauer aller Sitzungspunkte)
	 * 
	 * @return die Realdauer (Dauer aller Sitzungspunkte
	 */
	float getRDuration();

	/**
	 * Berechnet die Restdauer basierend auf der Planzeit und der Realzeit
	 * 
	 * @return die Restdauer als String
	 */
	String getRestTime(String pD, String rD);

	/**
	 * Gibt den Thread zurück, der die Realzeit aktualisiert
	 * 
	 * @return der Thread oder null, wenn keiner läuft
	 */
	Thread getPlayerThread();

	/**
	 * Wenn der entsprechende Flag in der PlayerGUI gesetzt wurde wird ein
	 * Warnton abgespielt
	 */
	void playSound();

	/**
	 * Speichert die Sitzung in dem entsprechenden Verzeichnis
	 * 
	 * @param ses
	 *            Session-Objekt, welches gespeichert wird
	 * @param msg
	 *            Wenn Variable true ist, wird bei erfolgriecher Speicherung eine
	 *            Nachricht angezeigt
	 */
	void saveSessionXML(Session ses, boolean msg);

	/**
	 * Mit dieser Methode wird der Status im Player gesetzt, welcher die
	 * GuV-Sitzung praktisch in einen Pause Modus versetzt.
	 */
	void sesBreak();

	/**
	 * Mit dieser Methode wird der Status im Player gesetzt, welcher die
	 * GuV-Sitzung startet. Rest- und Realzeit beginnen ab 0.00 zu zählen.
	 */
	void sesPlay();

	/**
	 * Diese Methode führt das Beenden einer GuV-Sitzung vorzeitig und direkt
	 * aus.
	 */
	void sesStop();

	void setMainmenu(Mainmenu mainmenu);

	/**
	 * Setzt, dass der Thread im Player entweder schlafen soll oder nicht. Dies
	 * dient zum starten und stoppen der Sitzung.
	 * 
	 * @param sleep
	 *            Auf true setzten wenn der Thread schlafen soll
	 */
	void setSleepThread(boolean sleep);

	/**
	 * Setzt die Dezimaldarstellung. 0,355 ergibt 0.35
	 * 
	 * @param number
	 *            Die zu setztende Zahl
	 * @return Gesetzte Zahl
	 */
	String setFormat(float number);

	/**
	 * Wenn der entsprechende Flag gesetzt ist sollte ein Warnton abgespielt
	 * werden
	 * 
	 * @return true wenn Ton abgespielt werden soll. false wenn kein Ton
	 *         abgespielt werden darf
	 */
	boolean sound();

}
