/*
 * Tests the main menu controller in its "withoutGUI" mode with JUnit 3. Each test starts from a
 * fresh Mainmenu built after the settings and sessions XML files are deleted, so stored values
 * cannot leak between tests. The tests check default and set window geometry, that saveDatas
 * stores values a new instance reads back, how GUI objects replace one another, and the exact text
 * the show methods write into the protocol text area. One test clicks a menu item by calling its
 * mouse listeners while a second thread answers the modal dialogs this opens.
 */
package mainmenu.mainmenuTest;

import abstracts.enums.EMPStatus;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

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
		// The settings file is removed so the location (0,0) and size (1280x1024) asserted below
		// come from defaults. If the file is missing, delete simply returns false, and that result
		// is ignored.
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
		// The assertion expects close to return false in the "withoutGUI" mode.
		mainmenu = new Mainmenu("withoutGUI");
		assertEquals(false, mainmenu.close());
	}

	/**
	 * Test method for {@link mainmenu.Mainmenu#getGUI()}.
	 */
	public void testGetGUI() {
		// The assertion expects that building a MainmenuGUI for the controller makes it the
		// controller's current GUI, with no setGUI call.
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
		// saveDatas writes the location, and the new instance built afterwards must read
		// (1000,1000) back. setUp deletes the file again before the next test.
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
		// Each new MainmenuGUI replaces the previous one as the controller's GUI. setGUI then
		// switches back to the first one.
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
		// show is expected to return true. hide is called afterwards so the frame does not stay
		// visible.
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
		// searchMeetingPoint returns the same item when its name equals the search text, and null
		// when nothing matches.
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
		// An agenda with no items yields the "Sitzungsprotokoll:" title, the protocol, a blank
		// line, and the column header without its last column.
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
		// With false the header ends in four spaces. With true those spaces hold the "Pri" column.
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
		// With first argument 0 the line starts without indentation. Both durations get an " m"
		// suffix, and the last argument ends the line.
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
		// Level 0 indents two spaces: a "Protokoll: <status>" line, then the text, then a blank
		// line.
		this.mainmenu.showProtocolText("TestProtokoll", "", 0, "1", EMPStatus.offen.toString());
		assertEquals("  Protokoll: offen\n  TestProtokoll\n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
		
		// Ein langer Text eines Unterpunktes wird mehrfach nach 72 Zeichen umgebrochen
		String text = "";
		for (int i = 0; i < 30; i++)
			text = text + "Antrag ";
		String line = "      Antrag Antrag Antrag Antrag Antrag Antrag Antrag Antrag Antrag\n";
		((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().setText("");
		// Level 1 indents six spaces. The 30 words wrap nine per line (6 + 62 = 68 characters, and
		// a tenth word would pass 72), so the result is 9 + 9 + 9 + 3 words.
		this.mainmenu.showProtocolText(text.trim(), "", 1, "1.1", EMPStatus.offen.toString());
		assertEquals("      Protokoll: offen\n" + line + line + line + "      Antrag Antrag Antrag\n\n", ((AMainmenuGUI)mainmenu.getGUI()).getTAProtocol().getText());
	}
	/**
	 * Test des Menüpunktes "Protokoll" für eine Sitzung ohne Tagesordnungspunkte.
	 */
	public void testEditProtocolEmptyAgenda() throws Exception {
		// Each loaded session gets an empty item list, so the protocol action finds no agenda
		// item.
		MainmenuGUI gui = (MainmenuGUI) mainmenu.getGUI();
		ArrayList<Session> sessions = new FileReader().readSessionsXML();
		for (Session ses : sessions)
			ses.getAgenda().setMeetingList(new ArrayList<AgendaItem>());
		gui.setSessionList(sessions);
		gui.getPSessionSplitIcon();
		
		// Beantwortet die Eingabe mit einem Namen und merkt sich die folgende Meldung
		final Object[] message = new Object[1];
		// The first dialog asks for input and is answered with a name. The message of the plain
		// dialog that follows is stored for the assertion.
		Thread answer = new Thread() {
			public void run() {
				try {
					answerOptionPane(true, "Begrüßung");
					message[0] = answerOptionPane(false, null);
				} catch (Exception e) {
				}
			}
		};
		// The thread starts before the menu action because a modal JOptionPane blocks the calling
		// thread until it is answered.
		answer.start();
		
		// Datei > Bearbeiten > Protokoll
		JMenuItem item = null;
		// In the first menu, the "Bearbeiten" submenu is searched and its item at index 1 is
		// taken. The null check is needed because JMenu.getItem returns null for separators.
		JMenu file = gui.getJMenuBar().getMenu(0);
		for (int i = 0; i < file.getItemCount(); i++)
			if (file.getItem(i) != null && file.getItem(i).getText().equals("Bearbeiten"))
				item = ((JMenu) file.getItem(i)).getItem(1);
		MouseEvent e = new MouseEvent(item, MouseEvent.MOUSE_RELEASED, 0, 0, 0, 0, 1, false, MouseEvent.BUTTON1);
		// Only listeners from the mainmenu package are called, so the installed Swing UI listeners
		// do not also react to the event.
		for (MouseListener l : item.getMouseListeners())
			if (l.getClass().getName().startsWith("mainmenu."))
				l.mouseReleased(e);
		// The join waits for both dialogs. If none appeared, message[0] stays null and the
		// assertion fails.
		answer.join();
		assertEquals("Keinen Tagesordnungspunkt gefunden!", message[0]);
	}
	/**
	 * Wartet auf einen angezeigten Dialog mit oder ohne Eingabefeld,
	 * bestätigt ihn mit der Eingabe und liefert seine Meldung.
	 */
	private static Object answerOptionPane(boolean wantsInput, final String input) throws Exception {
		// The loop polls 50 times at 100 ms, so it gives up after about five seconds.
		for (int i = 0; i < 50; i++) {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
					final JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
					// wantsInput separates input dialogs from message dialogs, so each call
					// answers only the kind it expects.
					if (pane.getWantsInput() == wantsInput) {
						// The value is set on the event dispatch thread. Setting it closes the
						// dialog and unblocks the code that opened it.
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								pane.setInputValue(input);
								pane.setValue(JOptionPane.OK_OPTION);
							}
						});
						return pane.getMessage();
					}
				}
			}
			Thread.sleep(100);
		}
		// No matching dialog appeared within the polling time.
		return null;
	}
}
