package abstracts.session.sessionTest;

import abstracts.session.Agenda;
import abstracts.session.Session;

import junit.framework.TestCase;

/**
 * Die Klasse TestSession führt die Methodentests für die Klasse Session durch
 *
 */
public class TestSession extends TestCase {

	private Session session;

	@Override
	public void setUp() throws Exception {
		Agenda agenda = new Agenda();
		agenda.setProtocol("Protokoll");

		session = new Session();
		session.setCity("TestCity");
		session.setDate("01.01.2009");
		session.setFrom("15:00");
		session.setName("TestName");
		session.setPublic("ja");
		session.setStatus("ausstehend");
		session.setUntil("16:30");
		session.setAgenda(agenda);
		session.setTimeSystem("ohne");

	}

	/**
	 * Test der Methode getAgenda()
	 */
	public void testGetAgenda() {
		//Test, ob die gegebene Agenda mit dem Gesetzten übereinstimmt
		assertEquals("Protokoll", session.getAgenda().getProtocol());
	}

	/**
	 * Test der Methode getCity()
	 */
	public void testGetCity() {
		//Test, ob die gegebene Stadt mit der gesetzten übereinstimmt
		assertEquals("TestCity", session.getCity());
	}

	/**
	 * Test der Methode getDate()
	 */
	public void testGetDate() {
		//Test, ob das gegebene Datum mit der gesetzten übereinstimmt
		assertEquals("01.01.2009", session.getDate());
	}

	/**
	 * Test der Methode getFrom()
	 */
	public void testGetFrom() {
		//Test, ob der gegebene Anfangszeit mit der gesetzten übereinstimmt
		assertEquals("15:00", session.getFrom());
	}

	/**
	 * Test der Methode getName()
	 */
	public void testGetName() {
		//Test, ob der gegebene Name mit dem gesetzten übereinstimmt
		assertEquals("TestName", session.getName());
	}

	/**
	 * Test der Methode getPublic()
	 */
	public void testGetPublic() {
		//Test, ob der gegebene Status mit dem eingestelltem Status übereinstimmt
		assertEquals("ja", session.getPublic());
	}

	/**
	 * Test der Methode getStatus()
	 */
	public void testGetStatus() {
		//Test, ob der gegebene Status mit dem eingestelltem Status übereinstimmt
		assertEquals("ausstehend", session.getStatus());
	}

	/**
	 * Test der Methode getTimeSystem()
	 */
	public void testGetTimeSystem() {
		//Test, ob das gegebene Zeitsystem mit dem eingestelltem Zeitsystem übereinstimmt
		assertEquals("ohne", session.getTimeSystem());
	}

	/**
	 * Test der Methode getUntil()
	 */
	public void testGetUntil() {
		//Test, ob der gegebene Endzeit mit der gesetzten übereinstimmt
		assertEquals("16:30", session.getUntil());
	}

	/**
	 *  Test der Methode setAgenda()
	 */
	public void testSetAgenda() {
		Agenda ageNeu = new Agenda();
		ageNeu.setProtocol("TEST");
		session.setAgenda(ageNeu);
		//Test, ob die gegebene Agenda mit dem gesetzen übereinstimmt
		assertEquals("TEST", session.getAgenda().getProtocol());
	}

	/**
	 *  Test der Methode setCity()
	 */
	public void testSetCity() {
		session.setCity("TestCity2");
		//Test, ob die gegebene Stadt mit der gesetzten übereinstimmt
		assertEquals("TestCity2", session.getCity());
	}

	/**
	 *  Test der Methode setDate()
	 */
	public void testSetDate() {
		session.setDate("01.02.2009");
		//Test, ob das gegebene Datum mit der gesetzten übereinstimmt
		assertEquals("01.02.2009", session.getDate());
	}

	/**
	 *  Test der Methode setFrom()
	 */
	public void testSetFrom() {
		session.setFrom("13:00");
		//Test, ob der gegebene Anfangszeit mit der gesetzten übereinstimmt
		assertEquals("13:00", session.getFrom());
	}

	/**
	 *  Test der Methode setName()
	 */
	public void testSetName() {
		session.setName("TestName2");
		//Test, ob der gegebene Name mit dem gesetzten übereinstimmt
		assertEquals("TestName2", session.getName());
	}

	/**
	 *  Test der Methode setPublic()
	 */
	public void testSetPublic() {
		session.setPublic("nein");
		//Test, ob der gegebene Status mit dem gesetzten übereinstimmt
		assertEquals("nein", session.getPublic());
	}

	/**
	 *  Test der Methode setStatus()
	 */
	public void testSetStatus() {
		session.setStatus("erledigt");
		//Test, ob der gegebene Status mit dem gesetzten übereinstimmt
		assertEquals("erledigt", session.getStatus());
	}

	/**
	 *  Test der Methode setTimeSystem()
	 */
	public void testSetTimeSystem() {
		session.setTimeSystem("Prioritätensystem");
		//Test, ob das gegebene Zeitsystem mit dem gesetzten übereinstimmt
		assertEquals("Prioritätensystem", session.getTimeSystem());
	}

	/**
	 *  Test der Methode setUntil()
	 */
	public void testSetUntil() {
		session.setUntil("14:30");
		//Test, ob der gegebene Endzeit mit der gesetzten übereinstimmt
		assertEquals("14:30", session.getUntil());
	}

}
