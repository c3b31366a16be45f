package mainmenu;

import abstracts.session.Session;

import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

/**
 * Abstrakte Klasse MainmenuGUI.
 * Die Methoden sind die für MainmenuGUI benötigten Methoden,
 * die mit dem Programmablauf von Mainmenu kommunizieren, damit sie Sitzungen
 * erstellen, auswählen, löschen oder öffnen können.
 */
public abstract class AMainmenuGUI extends JFrame{

	private static final long serialVersionUID = 1L;
	/**
	 * Erstellt die Auswahl der Sitzung, die in den Auswahlfenster eingetragen werden.
	 * @param sessions - Liste von Sitzungen
	 */
	public abstract void setSessionList(ArrayList<Session> sessions);
	/**
	 * Gibt den Typ des Layouts an.
	 * @return Layout als String
	 */
	public abstract String getLayoutTyp();
	/**
	 * Setzt das Layout fest.
	 * @param layoutTyp - String des Layouts
	 */
	public abstract void setLayoutTyp(String layoutTyp);
	/**
	 * Setzt eine ausgewählte Sitzung.
	 * @param sesName - Name der Sitzung
	 */
	public abstract void setSelectedSessionIndex(String sesName);
	/**
	 * @return SessionSplitIcon als JPanel
	 */
	public abstract JPanel getPSessionSplitIcon();
	/**
	 * @return SSessionP als JScrollPane
	 */
	public abstract JScrollPane getSSessionsP();
	/**
	 * @return TAProtocol als JTextArea
	 */
	public abstract JTextArea getTAProtocol();
	/**
	 * @return SOptionPane als JSplitPane
	 */
	public abstract JSplitPane getSOptionPane();
	/**
	 * @return SMainPane als JSplitPane
	 */
	public abstract JSplitPane getSMainPane();	
}
