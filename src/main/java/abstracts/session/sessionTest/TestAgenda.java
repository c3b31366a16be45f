package abstracts.session.sessionTest;

import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.IAgenda;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.TestCase;

/**
 * Die Klasse TestAgenda führt die Methodentests für die Klasse Agenda durch
 *
 */
public class TestAgenda extends TestCase {

	private IAgenda agenda = null;
	private ArrayList<AgendaItem> meet = null;
	private AgendaItem mPoint = null;

	@Override
	public void setUp() throws Exception {
		mPoint = new AgendaItem();
		mPoint.setName("TestPunkt");
		meet = new ArrayList<AgendaItem>();
		meet.add(mPoint);

		agenda = new Agenda();
		agenda.setProtocol("TestProtokoll");
		agenda.setMeetingList(meet);
	}
	
	/**
	 * Test der Methode getMeetingList
	 */
	public void testGetMeetingList() {
		ArrayList<AgendaItem> meet = new ArrayList<AgendaItem>();
		//Test, ob die gegebene MeetingList mit der gesetzten überein stimmt
		meet = agenda.getMeetingList();
		Iterator iterator = meet.iterator();
		if (iterator.hasNext()) {
			AgendaItem point = (AgendaItem) iterator.next();
			assertEquals("TestPunkt", point.getName());
		}
	}
	
	/**
	 * Test der Methode getProtocol()
	 */
	public void testGetProtocol() {
		//Test, ob das gegebene Protocol mit dem Gesetztem übereinstimmt
		assertEquals("TestProtokoll", agenda.getProtocol());
	}
	
	/**
	 * Test der Methode setMeetingList
	 */
	public void testSetMeetingList() {
		this.meet = new ArrayList<AgendaItem>();
		mPoint = new AgendaItem();
		mPoint.setName("TestPunkt2");
		this.meet.add(mPoint);
		
		//Setze die gegebene Liste in die Agenda
		agenda.setMeetingList(this.meet);
		
		//Überprüfe, ob die abgespeicherte Liste die Richtige ist 
		ArrayList<AgendaItem> meet = new ArrayList<AgendaItem>();
		meet = agenda.getMeetingList();
		Iterator iterator = meet.iterator();
		if (iterator.hasNext()) {
			AgendaItem point = (AgendaItem) iterator.next();
			assertEquals("TestPunkt2", point.getName());
		}
	
	}

	/**
	 * Test die Methode setProtocol
	 */
	public void testSetProtocol() {
		//Test, ob das gesetzte Protocol mit dem Übergebenen übereinstimmt
		agenda.setProtocol("TestProtokoll2");
		assertEquals("TestProtokoll2", agenda.getProtocol());
	}

}
