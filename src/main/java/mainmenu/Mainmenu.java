package mainmenu;

import abstracts.enums.ETimeSystem;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import com.lowagie.text.DocumentException;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.JDOMException;

/**
 * Controller-Klasse der Top-Ebene.
 * Die Klasse verarbeitet alle Aktionen für die MainmenuClass(Master) und kommuniziert
 * mit der Methoden aus der FileReaderClasse,
 * um die Tätigketen vom Anzeigen, Laden von Layout und Sitzungen im Master
 * zu verarbeitet und die Tätigkeiten von der Erstellung der .xml,
 * .pdf und das Lesen von Datein zu verarbeiten.
 */
public class Mainmenu implements IMainmenu {

	private AMainmenuGUI mainmenuGUI = null;
	private FileReader reader  = null;

	private int sMain;
	private int sOption;
	/**
	 * Standard Konstruktor für den Aufbau von Mainmenu.
	 */
	public Mainmenu(){
		// init and every other method use reader, so it is created before the GUI.
		initialize();
		this.mainmenuGUI = new MainmenuGUI(this);
	}
	/**
	 * Erstellt den FileReader und die GUI des Masters mit dem Parameter "withoutGUI".
	 * @param withoutGUI
	 */
	public Mainmenu(String withoutGUI){
		initialize();
		this.mainmenuGUI = new MainmenuGUI("withoutGUI", this);
	}
	/** {@inheritDoc}*/
	public void initialize(){
		this.reader  = new FileReader();
	}
	/** {@inheritDoc}*/
	public void init(JFrame gui){
		this.mainmenuGUI = (AMainmenuGUI) gui;
		
		String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";
		
		try{
			// The settings are read in this order. The first unreadable or non-numeric value skips
			// all remaining ones, and fields not yet set keep their defaults (0 for the splitter
			// positions).
			this.sMain = Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONSPLITMAIN"));
			this.sOption = Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONSPLITOPTION"));
			mainmenuGUI.setSize(Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/SIZEX")),
					 	 Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/SIZEY")));
			mainmenuGUI.setLocation(Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONX")),
						  	 Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONY")));
			mainmenuGUI.setLayoutTyp(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LAYOUT"));
			
		}catch(NumberFormatException e){
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}catch(JDOMException e){
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}catch(IOException e){
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		
		String msg2 = "Die Datei sessions.xml konnte nicht gelesen werden";
		
		// Kept in its own try so the session list is still loaded when the settings fail.
		try{
			mainmenuGUI.setSessionList(reader.readSessionsXML());
		}catch(JDOMException e){
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
		}catch(IOException e){
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
		}

	}
	/** {@inheritDoc}*/
	public int getSMain(){
		return this.sMain;
	}
	/** {@inheritDoc}*/
	public int getsOption(){
		return this.sOption;
	}
	/** {@inheritDoc}*/
	public AgendaItem searchMeetingPoint(AgendaItem meet, String text){
		// Wenn der Name dem übergebenden AgendaItem entspricht, wird dieses zurückgegeben
		if(meet.getName().equalsIgnoreCase(text))
			return meet;
		AgendaItem meetTmp;
		ArrayList<AgendaItem> 	meetList = new ArrayList<AgendaItem>();
		// Liste mit allen Unterpunkten des meets holen
		meetList = meet.getMeetingList();
		// Zu den Unterpunkten wiederholt die searchMeetingPoint-Methode mit jedem TOP aufrufen
		for(AgendaItem meetP: meetList){
			meetTmp = new AgendaItem();
			// Depth-first, case-insensitive search. The first match in pre-order wins, and null
			// means no item at any level matched.
			meetTmp = searchMeetingPoint(meetP, text);
			// Wenn ein Punkt mit dem passenden Namen gefunden wird, wird er zurückgegeben
			if(meetTmp != null){
				return meetTmp;
			}
		}
		// Wird kein Punkt gefunden, bei dem der Vergleich zutrifft, wird null zurückgegeben
		return null;
	}
	/** {@inheritDoc}*/
	public void showAgenda(Session ses) {
		// Enspricht der Protokolltext nicht einem leeren String, wird er ausgelesen
		Agenda agenda	   = new Agenda();
		agenda			   = ses.getAgenda();
	
		// A protocol is shown when there is protocol text or at least one item. Protocol output is
		// appended to whatever the text area holds; refresh is what empties it.
		if(!agenda.getProtocol().equalsIgnoreCase("") || !agenda.getMeetingList().isEmpty()){
			showProtocolText(agenda.getProtocol(), "Sitzungsprotokoll:", 0, "", "");
			
			// The enum name is compared case-insensitively. It decides whether the header shows
			// the Pri column.
			if(ses.getTimeSystem().equalsIgnoreCase(ETimeSystem.Prioritätensystem.toString()))
				showHeaderText(true);
			else
				showHeaderText(false);
			
			for (AgendaItem meet : agenda.getMeetingList()){
					showMeetings(meet, 0);
			}
		}else
			mainmenuGUI.getTAProtocol().setText("Keine Tagesordnung vorhanden.");
		
		// Scrolls the text area back to the top after appending.
		mainmenuGUI.getTAProtocol().setCaretPosition(0);
	}
	/** {@inheritDoc}*/
	public void showHeaderText(boolean pri) {
		// Abstand zwischen der Bezeichnung und den Spalten der Dauer
		
		String tmp = "";
		// "Bezeichnung" is 11 characters, so 11 + 38 = 49 matches the name column of
		// showMeetingPoint.
		for(int i = 0; i < 38; i++)
			tmp = tmp + " ";
		
		if(pri)
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText()+"Bezeichnung"+tmp+"Gep.Dauer"+" "+"Wir.Dauer"+" "+"Pri"+"\n\n" );
		else
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText()+"Bezeichnung"+tmp+"Gep.Dauer"+" "+"Wir.Dauer"+" "+"   "+"\n\n" );
	}
	/** {@inheritDoc}*/
	public void showMeetingPoint(int deep, String nr, String name, String pD, String rD, String pri){
		// Für die Ebenen wird der Tagesordnungspunkt um zwei Leerzeichen
		// in die rechte Richtung verschoben
		String tmpTab = "";
		for(int i = 0; i < deep*2; i++)
			tmpTab = tmpTab + " ";
		
		int count = 0;
		int rest  = 0;
		
		count = count + nr.length() + name.length();
		// The name column is 49 characters wide including indent, number and the space after it.
		// Example: deep 1, nr "1.2", a 9-character name gives rest = 49 - 2 - 1 - 12 = 34, so the
		// line reaches exactly 49. A negative rest adds no padding.
		rest = (49 - (deep*2)) - 1 - count;
		
		String tmp = "";
		for(int i = 0; i < rest; i++)
			tmp = tmp + " ";
		
		int restPD = 0;
		// Durations are right-aligned in 7 characters. "15" gets 5 leading spaces.
		restPD = 7-pD.length();
		
		String tmp2 = "";
		for(int i = 0; i < restPD; i++)
			tmp2 = tmp2 + " ";
		
		int restRD = 0;
		restRD = 7-rD.length();
		
		String tmp3 = "";
		for(int i = 0; i < restRD; i++)
			tmp3 = tmp3 + " ";
		
		int countName 		= tmpTab.length()+nr.length() +1+name.length()+tmp.length();
		int countWithoutName	= tmpTab.length()+nr.length() +1+tmp.length();
		int anzahl = 0;
		// Bergenzt den Namen vom Punkt bis zum 49 Zeichen Abstand auf der Zeile
		// immer ab einen Wort
		String nameTmp = "";
		// Only true when rest was negative. Then tmp is empty and countWithoutName is just indent,
		// number and space.
		if(countName > 49){
			// Index 49 - countWithoutName is the first name character past the column. The search
			// walks back to the nearest space and keeps the name up to and including that space.
			for (int k = 49 - countWithoutName; k >= 0; k--){
			    if (name.charAt(k) == ' '){		    	
			    	nameTmp = name.substring(k+1)+"\n";
			    	name    = name.substring(0, k+1);
			    	break;
			    }else{
			    	anzahl++;
			    }
			}
			// Ohne Leerzeichen wird der Name an der Spaltengrenze umgebrochen
			if(nameTmp.equals("")){
				// A name with no space before the limit is cut hard at the limit. anzahl = 1 then
				// adds no padding.
				nameTmp = name.substring(49 - countWithoutName)+"\n";
				name    = name.substring(0, 49 - countWithoutName);
				anzahl  = 1;
			}
			// anzahl counts the characters skipped in the search. Adding anzahl-1 spaces pads the
			// shortened name back to 49 - countWithoutName, so the duration columns stay aligned.
			for(int i = 0; i < anzahl-1; i++){
				name = name + " ";
			}
			
			// The carried-over part of the name is indented by indent, number and one space so it
			// starts under the name. It is printed on its own line after the durations.
			int zeile = tmpTab.length()+nr.length() +1;
			for(int j = 0; j < zeile; j++){
				nameTmp = " " + nameTmp;
			}
		}		
		
		mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText()+tmpTab+""+nr+" "+name+tmp+tmp2+pD+" m "+tmp3+rD+" m  "+pri+"\n"+nameTmp);
		
	}
	/**
	 * Schreibt einen und die untergeordnete Tagesordnungspunkte in den Text in der GUI.
	 * @param meet - AgendaItem
	 * @param deep - int Ebene des Tagesordnungspunktes
	 */
	private void showMeetings(AgendaItem meet, int deep){

		showMeetingPoint(deep, meet.getNr(), meet.getName(),meet.getPlannedDuration(), meet.getRealDuration(), meet.getPriority());
		showProtocolText(meet.getProtocol(),"", deep, meet.getNr(), meet.getStatus());
		// Only the children get the next level, which is 2 more spaces of indent. Items are
		// written in pre-order.
		deep++;
		for (AgendaItem meetU : meet.getMeetingList()){
				showMeetings(meetU, deep);
		}	
	}
	/** {@inheritDoc}*/
	public void showProtocolText(String text, String header, int deep, String nr, String status) {
		
		int chars = 0;
		
		String tmpTab = "";
		// Item text is indented by 2 spaces per level plus the number length plus one, so it lines
		// up under the item name. Session text (empty nr) is not indented.
		if(!nr.equalsIgnoreCase("")){
			
			// Für die Ebenen wird der Text um zwei Leerzeichen je Ebene
			// und die Länge der Nummer in die rechte Richtung verschoben
			for(int i = 0; i < deep*2; i++)
				tmpTab = tmpTab + " ";
			
			int nrTmp = nr.length();
			for(int j = 0; j < (nrTmp)+1; j++)
				tmpTab = tmpTab + " ";

		}
		
		// Lines of protocol text are wrapped at 72 characters, counting the indent.
		chars = 72;
		String textTmp = "";
		int count = 0;
		int charsTmp = 0;
		
		text = tmpTab+text;

		// Der einebundene Text wird nach jedem max Char umgebrochen
		while(count != text.length()){
			
			textTmp = textTmp + text.charAt(count);
			// Wenn ein Umbruch per \n eingebunden ist, wird die nächste Zeile eingerückt
			if(text.charAt(count) == 10){
				// The indent is inserted into text itself, so the following iterations copy it
				// into textTmp. That is why the loop compares against the current text length each
				// time.
				text = text.substring(0, count+1) + tmpTab + text.substring(count+1);
				charsTmp = 0;
			}else{
				// Wenn die max Char erreicht sind, wird nach dem ersten Leerzeichen die 
				// Kennzeichnung/Ersetzung durchgeführt
				if((charsTmp+1)%chars == 0 && count+1 < text.length()){
					// Das nächste char darf nicht bereits ein Umbruch sein, ansonst wird auf den einen leeren String
					// kein \n gesetzt
					if(text.charAt(count+1) == 10){
						// The next character is already a line break, so it is copied as usual and
						// no second break is added.
						count++;
						continue;
					}
					// Wenn das erste char nach dem Umbruch ein Leerzeichen ist, wird dieses gelöscht
					if(text.charAt(count+1) == 32){
						// The space after a full line is replaced by a line break in text. The
						// next iteration handles it as an embedded break and indents the new line.
						text = text.substring(0, count+1) + "\n" + text.substring(count+2);
						count++;
						continue;
					}
					
					boolean find = false;
					// The lower bound stops the search at the start of the current line after its
					// indent, so breaks from earlier lines are never moved.
					for (int k = textTmp.length()-1; k >= textTmp.length()-1-charsTmp + tmpTab.length(); k--){
					    if (textTmp.charAt(k) == ' '){
							textTmp = textTmp.substring(0, k) + "\n" + tmpTab + textTmp.substring(k+1);
							charsTmp = 0;
					    	// The new line already holds the indent plus the word carried down, so
					    	// counting continues from that length.
					    	charsTmp = charsTmp + textTmp.substring(k+1).length();
					    	find = true;
					    	break;
					    }
					}
					// Wenn kein Leerzeichen auf eine Zeile vorhanden ist, wird einen Umbruch
					if(find == false){
						// A line without any space is broken right after the 72nd character.
						textTmp = textTmp + "\n" + tmpTab;
						charsTmp = tmpTab.length();
					}
				}else
					charsTmp++;
			}
			count++;
		}
		
		// Der aktuelle Text wird auf den umgebrochenen Text geändert
		text = textTmp;
		
		
		if(header.equalsIgnoreCase("")){
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText() + tmpTab + "Protokoll: " + status + "\n");
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText() + text + "\n\n");
		}else{
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText() + header + "\n");
			mainmenuGUI.getTAProtocol().setText(mainmenuGUI.getTAProtocol().getText() + text + "\n\n");
		}
	}
	/** {@inheritDoc}*/
	public boolean close(){
		// True only when no GUI is assigned.
		if(mainmenuGUI == null)
			return true;
		else
			return false;
	}
	/** {@inheritDoc}*/
	public void createPDF(String text, String filename, Session ses){
		
		try{
			reader.createPDF(text, filename, ses, true);
		}catch(DocumentException e){
			JOptionPane.showConfirmDialog(null, "Die Datei \""+filename+".pdf\" kann nicht erstellt werden", "Export-Fehler", JOptionPane.DEFAULT_OPTION);
		}catch(IOException e){
			JOptionPane.showConfirmDialog(null, "Die Datei \""+filename+".pdf\" kann nicht erstellt werden", "Export-Fehler", JOptionPane.DEFAULT_OPTION);
		}
		
		
	}
	/** {@inheritDoc}*/
	public void deleteSession(Session ses) {
		
		try{
			reader.deleteSessionXML(ses, true);
		}catch (JDOMException e){
			JOptionPane.showConfirmDialog(null, "Die Datei Sitzung konnte nicht gelöscht werden", "Fehler", JOptionPane.DEFAULT_OPTION);
		}catch (IOException e) {
			JOptionPane.showConfirmDialog(null, "Die Datei Sitzung konnte nicht gelöscht werden", "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		
		// Runs even when deleting failed, so the list shows what the file now holds.
		refresh("");
		
	}
	/** {@inheritDoc}*/
	public AMainmenuGUI getGUI() {
		return this.mainmenuGUI;
	}
	/** {@inheritDoc}*/
	public Point getLocation() {
		return mainmenuGUI.getLocation();
	}
	/** {@inheritDoc}*/
	public Dimension getSize() {
		return mainmenuGUI.getSize();
	}
	/** {@inheritDoc}*/
	public boolean hide() {
		mainmenuGUI.setVisible(false);
		// Returns the visibility after the change, so false means hidden.
		return mainmenuGUI.isVisible();
	}
	/** {@inheritDoc}*/
	public void refresh(String sesName){

		try {
			mainmenuGUI.setVisible(true);
			mainmenuGUI.setSessionList(reader.readSessionsXML());
		} catch (JDOMException e) {
			JOptionPane.showConfirmDialog(null, "Die Datei settings.xml konnte nicht gelesen werden", "Fehler", JOptionPane.DEFAULT_OPTION);
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(null, "Die Datei settings.xml konnte nicht gelesen werden", "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		// Clears the protocol of the previously shown session. An empty sesName comes from
		// deleteSession.
		mainmenuGUI.getTAProtocol().setText("");
		mainmenuGUI.setSelectedSessionIndex(sesName);
		mainmenuGUI.getSSessionsP().setViewportView(mainmenuGUI.getPSessionSplitIcon());
	}
	/** {@inheritDoc}*/
	public boolean saveDatas(){
		String valSX;
		String valSY;
		String valLX;
		String valLY;
		String valSM;
		String valSO;
		String layout;
		
		String msgSettingsWrite = "In die Datei settings.xml konnte nicht geschrieben werden";
		
		// Ist das Speichern möglich wird true zurückgegeben, wenn nicht false
		try{
			valSX = String.valueOf((int) getSize().getWidth());
			valSY = String.valueOf((int) getSize().getHeight());
			valLX = String.valueOf((int) getLocation().getX());
			valLY = String.valueOf((int) getLocation().getY());
			valSM = String.valueOf(mainmenuGUI.getSMainPane().getDividerLocation());
			valSO = String.valueOf(mainmenuGUI.getSOptionPane().getDividerLocation());
			layout = mainmenuGUI.getLayoutTyp();
			
			// The keys must match those read in init. A failure stops the remaining writes, but
			// values already written stay written.
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/SIZEX", 			   valSX);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/SIZEY", 			   valSY);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONX",	valLX);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONY",	valLY);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONSPLITMAIN",  valSM);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LOCATIONSPLITOPTION", valSO);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LAYOUT",  layout);
			return true;
		}catch(JDOMException e1){
			JOptionPane.showConfirmDialog(null, msgSettingsWrite, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		}catch(IOException e1){
			JOptionPane.showConfirmDialog(null, msgSettingsWrite, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		}
	}
	/** {@inheritDoc}*/
	public boolean setFocus(){
		mainmenuGUI.setState(Frame.NORMAL);
		mainmenuGUI.requestFocus();
		return mainmenuGUI.hasFocus();
	}
	/** {@inheritDoc}*/
	public void setGUI(JFrame gui) {
		this.mainmenuGUI = (AMainmenuGUI) gui;
	}

	/** {@inheritDoc}*/
	public void setLocation(int abstandL, int abstandO){
		mainmenuGUI.setLocation(abstandL, abstandO);
	}

	/** {@inheritDoc}*/
	public void setSize(int breite, int hoehe){
		mainmenuGUI.setSize(breite, hoehe);
	}

	/** {@inheritDoc}*/
	public boolean show() {
		mainmenuGUI.setVisible(true);
		return mainmenuGUI.isVisible();
	}

}
