package mainmenu;

import abstracts.interfaces.IFrame;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

/**
 * Das Interface stellt die Methoden für das Hauptmenü zur Verfügung.
 */
public interface IMainmenu extends IFrame{
	/**
	 * Erstellt eine PDF Datei von einer Sitzung.
	 * @param text - String Text der Datei
	 * @param fileName - String Name der Datei
	 * @param ses - Sitzungsobjekt
	 */
	void createPDF(String text, String fileName, Session ses);
	/**
	 * Löscht eine Sitzung.
	 * @param ses - Sitzungsobjekt
	 */
	void deleteSession(Session ses);
	/**
	 * Aktualisiert die Sitzungsliste.
	 * @param sesName - String Name der Sitzung
	 */
	void refresh(String sesName);
	/**
	 * @return Position des Trenners von SMain
	 */
	int getSMain();
	/**
	 * 
	 * @return Position des Trenners von sOption
	 */
	int getsOption();
	/**
	 * Sucht einen Tagesordnungspunkt der Tagesordnung anhand des Namens.
	 * @param meet - AgendaItem Aktuelle TOP, mit der Liste der Punkte
	 * @param text - String Name des Tagesordnungspunktes
	 * @return Tagesordnungspunkt als AgendaItem
	 */
	AgendaItem searchMeetingPoint(AgendaItem meet, String text);
	/**
	 * Protokolliert eine Sitzung.
	 * @param ses - Sitzungsobjekt
	 */
	void showAgenda(Session ses);
	/**
	 * Schreibt die Kopfzeile in das Textfeld der GUI.
	 * @param pri - boolean Priorisierung der Sitzung
	 */
	void showHeaderText(boolean pri);
	/**
	 * Schreibt den Protokoll-Text in das Textfeld der GUI.
	 * @param text - String Text
	 * @param header - String Kopf der Beschreibung
	 * @param deep - int Ebene des aktuellen Tagesordnungspunktes
	 * @param nr - String Nr des Tagesordnungspunktes
	 * @param status - Status des Tagesordnungspunktes
	 */
	void showProtocolText(String text, String header, int deep, String nr, String status);
	/**
	 * Schreibt einen Tagesordnungspunkt in das Textfeld der GUI.
	 * @param deep - int Ebene des aktuellen Tagesordnungspunktes
	 * @param nr - String Nr des Tagesordnungspunktes
	 * @param name - Name des Tagesordnungspunktes
	 * @param pD - geplante Dauer des Tagesordnungspunktes
	 * @param rD - reale Dauer des Tagesordnungspunktes
	 * @param pri - Priorisierung des Tagesordnungspunktes
	 */
	void showMeetingPoint(int deep, String nr, String name, String pD, String rD, String pri);

}
