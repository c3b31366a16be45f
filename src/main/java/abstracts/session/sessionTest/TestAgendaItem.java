package abstracts.session.sessionTest;

import abstracts.enums.EMPStatus;
import abstracts.session.AgendaItem;

import java.util.ArrayList;
import java.util.Iterator;

import junit.framework.TestCase;

/**
 * Die Klasse TestAgendaItem führt die Methodentests für die Klasse AgendaItem durch
 *
 */
public class TestAgendaItem extends TestCase {
	
	private AgendaItem meet = null;

	@Override
	public void setUp() throws Exception {
		meet = new AgendaItem();
		meet.setName("Testname");
		meet.setNr("1");
		meet.setPlannedDuration("10");
		meet.setPriority("2");
		meet.setProtocol("TestProtokoll");
		meet.setRealDuration("15");

		AgendaItem meet2 = new AgendaItem();
		meet2.setName("Test2");
		meet2.setNr("1.1");
		ArrayList<AgendaItem> meetPL = new ArrayList<AgendaItem>();
		meetPL.add(meet2);

		meet.setMeetingList(meetPL);
	}
	
	/**
	 * Test der Methode getMeetingList
	 */
	public void testGetMeetingList() {
		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
	
		//Test, ob die gegebene MeetingList mit der gesetzten überein stimmt
		meetL = meet.getMeetingList();
		Iterator iterator = meetL.iterator();
		if (iterator.hasNext()) {
			AgendaItem point = (AgendaItem) iterator.next();
			assertEquals("Test2", point.getName());
			assertEquals("1.1", point.getNr());
		}
	}
	
	/**
	 * Test der Methode getName
	 */
	public void testGetName() {
		//Test, ob der gegebene Name mit dem Gesetzten überein stimmt
		assertEquals("Testname", meet.getName());
	}
	
	/**
	 * Test der Methode getNr
	 */
	public void testGetNr() {
		//Test, ob die gegebene Nr mit der Gesetzten überein stimmt
		assertEquals("1", meet.getNr());
	}
	
	/**
	 * Test der Methode getPlannedDuration
	 */
	public void testGetPlannedDuration() {
		//Test, ob die gegebene Dauer mit der Gesetzten überein stimmt
		assertEquals("10", meet.getPlannedDuration());
	}
	
	/**
	 * Test der Methode getPriority
	 */
	public void testGetPriority() {
		//Test, ob die gegebene Priorität mit der Gesetzten überein stimmt
		assertEquals("2", meet.getPriority());
	}
	
	/**
	 * Test der Methode getProtocol
	 */
	public void testGetProtocol() {
		//Test, ob das gegebene Protokol mit dem Gesetzten überein stimmt
		assertEquals("TestProtokoll", meet.getProtocol());
	}
	
	/**
	 * Test der Methode getRealDuration
	 */
	public void testGetRealDuration() {
		//Test, ob die gegebene Dauer mit der Gesetzten überein stimmt
		assertEquals("15", meet.getRealDuration());
	}
	
	/**
	 * Test der Methode getStatus
	 */
	public void testGetStatus() {
		meet.setStatus(EMPStatus.erledigt.toString());
		//Test, ob der gegebene Status mit dem Gesetzten überein stimmt
		assertEquals(EMPStatus.erledigt.toString(), meet.getStatus());
	}

	/**
	 * Test der Methode setMeetingList
	 */
	public void testSetMeetingList() {
		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		AgendaItem mPoint2 = new AgendaItem();
		mPoint2.setName("TestPunkt2");
		meetL.add(mPoint2);
		//Setze die gegebene Liste in die Agenda
		meet.setMeetingList(meetL);
		//Überprüfe, ob die abgespeicherte Liste die Richtige ist 
		ArrayList<AgendaItem> meet2 = new ArrayList<AgendaItem>();
		meet2 = meet.getMeetingList();
		Iterator iterator = meet2.iterator();
		if (iterator.hasNext()) {
			AgendaItem point = (AgendaItem) iterator.next();
			assertEquals("TestPunkt2", point.getName());
		}
	}
	
	/**
	 * Test der Methode setName
	 */
	public void testSetName() {
		meet.setName("Name");
		//Test, ob der gegebene Name mit dem gesetzten übereinstimmt
		assertEquals("Name", meet.getName());
	}
	
	/**
	 * Test der Methode setNr
	 */
	public void testSetNr() {
		meet.setNr("2");
		//Test, ob die gegebene Nr mit der gesetzten übereinstimmt
		assertEquals("2", meet.getNr());
	}
	
	/**
	 * Test der Methode setPlannedDuration
	 */
	public void testSetPlannedDuration() {
		meet.setPlannedDuration("20");
		//Test, ob die gegebene Dauer mit der gesetzten übereinstimmt
		assertEquals("20", meet.getPlannedDuration());
	}
	
	/**
	 * Test der Methode setPriority
	 */
	public void testSetPriority() {
		meet.setPriority("6");
		//Test, ob die gegebene Priorität mit der gesetzten übereinstimmt
		assertEquals("6", meet.getPriority());
	}
	
	/**
	 * Test der Methode setProtocol
	 */
	public void testSetProtocol() {
		meet.setProtocol("Protokoll2");
		//Test, ob das gegebene Protokoll mit dem gesetzten übereinstimmt
		assertEquals("Protokoll2", meet.getProtocol());
	}
	
	/**
	 * Test der Methode setRealDuration
	 */
	public void testSetRealDuration() {
		meet.setRealDuration("50");
		//Test, ob die gegebene Dauer mit der gesetzten übereinstimmt
		assertEquals("50", meet.getRealDuration());
	}
	
	/**
	 * Test der Methode setStatus
	 */
	public void testSetStatus() {
		meet.setStatus(EMPStatus.erledigt.toString());
		//Test, ob der gegebene Status mit dem gesetzten übereinstimmt
		assertEquals(EMPStatus.erledigt.toString(), meet.getStatus());
	}

}
