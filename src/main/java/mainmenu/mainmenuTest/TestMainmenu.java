package mainmenu.mainmenuTest;

import abstracts.enums.EMPStatus;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;

import junit.framework.TestCase;

import mainmenu.AMainmenuGUI;
import mainmenu.IMainmenu;
import mainmenu.Mainmenu;
import mainmenu.MainmenuGUI;

/**
 * The Class TestMainmenu.
 */
public class TestMainmenu extends TestCase {

	/** The mainmenu. */
	private IMainmenu mainmenu = null;

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	public void setUp() {
		File settings = new File("settings/settings.xml");
		settings.delete();
		File sessions = new File("sessions/sessions.xml");
		sessions.delete();
		this.mainmenu = new Mainmenu("withoutGUI");
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#close()}.
	 */
	public void testClose() {
		mainmenu = new Mainmenu("withoutGUI");
		assertEquals(false, mainmenu.close());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getGUI()}.
	 */
	public void testGetGUI() {
		MainmenuGUI gui = new MainmenuGUI("withoutGUI", (Mainmenu) mainmenu);
		assertEquals(gui, mainmenu.getGUI());

	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getLocation()}.
	 */
	public void testGetLocation() {
		Point neu = new Point(0, 0);
		Point alt = new Point();
		alt = mainmenu.getLocation();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getSize()}.
	 */
	public void testGetSize() {
		Dimension neu = new Dimension(1280, 1024);
		Dimension alt = new Dimension();
		alt = mainmenu.getSize();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#hide()}.
	 */
	public void testHide() {
		assertEquals(false, mainmenu.hide());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#saveDatas()}.
	 */
	public void testSaveDatas() {
		new FileReader();
		this.mainmenu = new Mainmenu("withoutGUI");
		mainmenu.setLocation(1000, 1000);
		assertEquals(true, mainmenu.saveDatas());
		mainmenu = new Mainmenu("withoutGUI");
		assertEquals(new Point(1000, 1000), mainmenu.getLocation());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#setFocus()}.
	 */
	public void testSetFocus() {
		assertEquals(false, mainmenu.setFocus());

	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#setGUI}.
	 */
	public void testSetGUI() {
		MainmenuGUI gui = new MainmenuGUI("withoutGUI", (Mainmenu) mainmenu);
		assertEquals(gui, this.mainmenu.getGUI());
		MainmenuGUI gui2 = new MainmenuGUI("withoutGUI", (Mainmenu) mainmenu);
		assertNotSame(gui, mainmenu.getGUI());
		assertEquals(gui2, this.mainmenu.getGUI());
		mainmenu.setGUI(gui);
		assertEquals(gui, mainmenu.getGUI());
		assertNotSame(gui2, mainmenu.getGUI());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#setLocation(int, int)}.
	 */
	public void testSetLocation() {
		mainmenu.setLocation(600, 600);
		Point neu = new Point(600, 600);
		Point alt = new Point();
		alt = mainmenu.getLocation();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#setSize(int, int)}.
	 */
	public void testSetSize() {
		mainmenu.setSize(600, 600);
		Dimension neu = new Dimension(600, 600);
		Dimension alt = new Dimension();
		alt = mainmenu.getSize();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#show()}.
	 */
	public void testShow() {
		assertEquals(true, mainmenu.show());
		mainmenu.hide();
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getSMain()}.
	 */
	public void testGetSMain() {
		assertEquals(250, mainmenu.getSMain());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getsOption()}.
	 */
	public void testGetsOption() {
		assertEquals(78, mainmenu.getsOption());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#searchMeetingPoint(AgendaItem, String)}.
	 */
	public void testSearchMeetingPoint() {
		AgendaItem meet = new AgendaItem();
		meet.setName("TestPunkt");
		assertEquals(meet, mainmenu.searchMeetingPoint(meet, "TestPunkt"));
		assertEquals(null, mainmenu.searchMeetingPoint(meet, "TestPunkt2"));
	}
	/**
	 * Test method for {@link mainmenu.Mainmenu#showAgenda(Session)}.
	 */
	public void testShowAgenda() {
		Session ses = new Session();
		Agenda age = new Agenda();
		age.setProtocol("TestProtokoll");
		ses.setAgenda(age);
		((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().setText("");
		this.mainmenu.showAgenda(ses);
		assertEquals("Sitzungsprotokoll:\nTestProtokoll\n\nBezeichnung                                      Gep.Dauer Wir.Dauer    \n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
	}
	/**
	 * Test method for {@link mainmenu.Mainmenu#showHeaderText(boolean)}.
	 */
	public void testShowHeaderText(){
		Session ses = new Session();
		Agenda age = new Agenda();
		age.setProtocol("TestProtokoll");
		ses.setAgenda(age);
		((AMainmenuGUI)this.mainmenu.getGUI()).getTAProtocol().setText("");
		this.mainmenu.showHeaderText(false);
		assertEquals("Bezeichnung                                      Gep.Dauer Wir.Dauer    \n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
		((AMainmenuGUI)this.mainmenu.getGUI()).getTAProtocol().setText("");
		this.mainmenu.showHeaderText(true);
		assertEquals("Bezeichnung                                      Gep.Dauer Wir.Dauer Pri\n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
	}
	/**
	 * Test method for {@link mainmenu.Mainmenu#showMeetingPoint(int, String, String, String, String, String)}.
	 */
	public void testShowMeetingPoint() {
		Session ses = new Session();
		Agenda age = new Agenda();
		age.setProtocol("TestProtokoll");
		ses.setAgenda(age);
		((AMainmenuGUI)this.mainmenu.getGUI()).getTAProtocol().setText("");
		this.mainmenu.showMeetingPoint(0, "1", "TEST", "1", "0", "10");
		assertEquals("1 TEST                                                 1 m       0 m  10\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
	}
	/**
	 * Test method for {@link mainmenu.Mainmenu#showProtocolText(String, String, int, String, String)}.
	 */
	public void testShowProtocolText() {
		Session ses = new Session();
		Agenda age = new Agenda();
		age.setProtocol("TestProtokoll");
		ses.setAgenda(age);
		((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().setText("");
		this.mainmenu.showProtocolText("TestProtokoll", "", 0, "1", EMPStatus.offen.toString());
		assertEquals("  Protokoll: offen\n  TestProtokoll\n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
	}
}
