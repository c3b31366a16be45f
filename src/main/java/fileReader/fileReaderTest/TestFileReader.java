package fileReader.fileReaderTest;

import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import com.lowagie.text.DocumentException;

import fileReader.FileReader;
import fileReader.IFileReader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.TestCase;

import org.jdom.JDOMException;

/**
 * JUnittest Klasse für den Filereader.
 * 
 */
public class TestFileReader extends TestCase{
	
	private IFileReader fileReader;
	private File sessions;
	
	/**
	 * Konstruktor.
	 */
	public TestFileReader(){}
	
	/**
	 * Löscht die Sessions.xml und initialisiert einen neuen FileReader.
	 */
	public void setUp(){
		
		// Löscht die Sessions.xml und somit alle Testsessions.
		sessions = new File ("sessions/sessions.xml");
		sessions.delete();
		fileReader = new FileReader();
	}
	
	/**
	 * Testet ob die JavaVersion fuer das Programm geeignet ist.
	 * 
	 */
	public void testCheckJavaVersion(){
		
		String vers = "1.6.0";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "1.6.1";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "1.7.0";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "1.7.3";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "2.0.0";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "2.3.2";
		assertEquals(true, fileReader.checkJavaVersion(vers));
		vers = "1.5.0";
		assertEquals(false, fileReader.checkJavaVersion(vers));
		vers = "1.2.9";
		assertEquals(false, fileReader.checkJavaVersion(vers));
		vers = "0.5.0";
		assertEquals(false, fileReader.checkJavaVersion(vers));
		vers = "0.2.7";
		assertEquals(false, fileReader.checkJavaVersion(vers));
		vers = "0.0.0";
		assertEquals(false, fileReader.checkJavaVersion(vers));
	}
	
	/**
	 * Testet das Erstellen einer PDF Datei auf die Richtigkeit.
	 * @throws IOException 
	 * @throws JDOMException 
	 * @throws DocumentException 
	 */
	public void testCreatePDF() throws JDOMException, IOException, DocumentException{

		ArrayList<Session> sessionList = new ArrayList<Session>();
		
		sessionList = fileReader.readSessionsXML();
		
		// Liest die erste Session aus der sessions.xml aus und prueft sie.
		Session ses = new Session();
		
		Iterator<Session> iterator = sessionList.iterator();
		if(iterator.hasNext()){
			
			Session sesTmp = iterator.next();
			ses= sesTmp;

			assertEquals("Testsitzung4", sesTmp.getName());
			assertEquals("Testhausen", sesTmp.getCity());
			assertEquals("erledigt", sesTmp.getStatus());
		}
		
		assertEquals(true,fileReader.createPDF("Testtext", "test.pdf", ses,false));
		
	}
	
	/**
	 * Testet das Löschen einer Session aus der Sessions.xml auf die Richtigkeit.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testDeleteSessionXML() throws JDOMException, IOException{
		
		ArrayList<Session> sessionList = new ArrayList<Session>();
		
		sessionList = fileReader.readSessionsXML();
		
		// Liest die erste Session aus der sessions.xml aus und prueft sie.
		Session ses = new Session();
		
		Iterator<Session> iterator = sessionList.iterator();
		if(iterator.hasNext()){
			
			Session sesTmp = iterator.next();
			ses= sesTmp;

			assertEquals("Testsitzung4", sesTmp.getName());
			assertEquals("Testhausen", sesTmp.getCity());
			assertEquals("erledigt", sesTmp.getStatus());
		}
		
		fileReader.deleteSessionXML(ses,false);
		
		sessionList = fileReader.readSessionsXML();
		
		// Liest erneut die Sessions aus der sessions.xml aus und prueft die erste Session.
		Iterator<Session> iterator1 = sessionList.iterator();
		if(iterator1.hasNext()){
			
			Session sesTmp = iterator1.next();
			assertEquals("Testsitzung1", sesTmp.getName());
			assertEquals("Testhausen", sesTmp.getCity());
			assertEquals("ausstehend", sesTmp.getStatus());
		}
	}
	
	/**
	 * Testet das Auslesen der Sessions.xml auf die Richtigkeit.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testReadSessionsXML() throws JDOMException, IOException{
		
		ArrayList<Session> sessionList = new ArrayList<Session>();
		sessionList = fileReader.readSessionsXML();
		
		Iterator<Session> iterator = sessionList.iterator();
		if(iterator.hasNext()){
			
			Session ses = iterator.next();

			assertEquals("Testsitzung4", ses.getName());
			assertEquals("Testhausen", ses.getCity());
			assertEquals("erledigt", ses.getStatus());
		}
	}
	
	/**
	 * Testet das einlesen von Einstellungsdaten auf die Richtigkeit.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testReadSettingsXML() throws JDOMException, IOException{
		
		String SIZEXOld = fileReader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX");
		
		fileReader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX", "580");
		String SIZEX = fileReader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX");
		
		assertEquals("580", SIZEX);
		
		fileReader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX", SIZEXOld);
		
	}
	
	/**
	 * Testet ob ueber die FileReader-Schnittstelle TOPs ueberschrieben werden koennen.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testSaveMeetingPointXML() throws JDOMException, IOException{
		
		ArrayList<Session> sessionList = new ArrayList<Session>();
		ArrayList<AgendaItem> meetList = new ArrayList<AgendaItem>();
		
		sessionList = fileReader.readSessionsXML();
		
		Session ses = new Session();
		Agenda agenda = new Agenda();
		AgendaItem meet = new AgendaItem();
		
		ses = sessionList.get(0);
		agenda = ses.getAgenda();
		meetList = agenda.getMeetingList();
		meet = meetList.get(0);
		
		assertEquals("", meet.getProtocol());
		
		meet.setProtocol("Einer fehlt");
		fileReader.saveMeetingPointXML(ses.getName(), meet,false);
		
		sessionList = fileReader.readSessionsXML();

		ses = sessionList.get(0);
		agenda = ses.getAgenda();
		meetList = agenda.getMeetingList();
		meet = meetList.get(0);
		
		assertEquals("Einer fehlt", meet.getProtocol());
	}
	
	/**
	 * Ruft die FileReader Methode zum schreiben einer Sessions.xml auf und macht Stichprobentests um
	 * die Richtigkeit der Methode zu pruefen.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testSaveSessionsXML() throws JDOMException, IOException{
		
		//Agenda erstellen
		Agenda agenda = new Agenda();
		agenda.setProtocol("Protokoll");
		
		// Ein TOP wird hinzugefuegt.
		AgendaItem meet2 = new AgendaItem();
		
		meet2.setName("Test2");
		meet2.setNr("1.1");
		
		//Liste der TOPs
		ArrayList<AgendaItem> meetPL = new ArrayList<AgendaItem>();
		meetPL.add(meet2);
		
		agenda.setMeetingList(meetPL);
		
		//Session erstellen
		Session session = new Session();
		
		session.setCity("TestCity");
		session.setDate("01.01.2009");
		session.setFrom("15:00");
		session.setName("TestName");
		session.setPublic("ja");
		session.setStatus("ausstehend");
		session.setUntil("16:30");
		session.setAgenda(agenda);
		session.setTimeSystem("ohne");		
		fileReader.saveSessionXML(session, false);
		
		//Elemente aus der Sessions.XML einlesen und Pruefen ob diese richtig sind
		ArrayList<Session> sessionList = new ArrayList<Session>();
		sessionList = fileReader.readSessionsXML();
		
		for(Session ses : sessionList){
			
			if(ses.getName().equalsIgnoreCase("TestName")){

				assertEquals("TestName", ses.getName());
				assertEquals("TestCity", ses.getCity());
				assertEquals("ausstehend", ses.getStatus());
			}
		}
	}
	
	/**
	 * Testet das Schreiben von Einstellungsdaten auf die Richtigkeit.
	 * Alle Daten die zum Wiederherstellen existieren, werden gesichert.
	 * Alle Tests werden erst durchgefuehrt, dann werden die Daten auf den
	 * alten Stand gesetzt.
	 * @throws IOException 
	 * @throws JDOMException 
	 */
	public void testWriteSettingsXML() throws JDOMException, IOException{
		
		//Daten zum wiederherstellen sichern.
		String SIZEXOld = fileReader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX");
		
		//Daten schreiben
		fileReader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX", "200");
		String SIZEX = fileReader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX");
		
		//Vergleichen ob alles ok ist
		assertEquals("200", SIZEX);
		
		//Daten wiederherstellen
		fileReader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX", SIZEXOld);
		
	}
}
