package mainmenu.newSession.newSessionTest;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;

import junit.framework.TestCase;

import mainmenu.Mainmenu;
import mainmenu.newSession.INewSession;
import mainmenu.newSession.NewSession;
import mainmenu.newSession.NewSessionGUI;

/**
 * The Class TestNewSession.
 */
public class TestNewSession extends TestCase {

	/** The new session. */
	private INewSession newSession;

	/* (non-Javadoc)
	 * @see junit.framework.TestCase#setUp()
	 */
	@Override
	public void setUp() throws Exception {
		File settings = new File("settings/settings.xml");
		settings.delete();
		this.newSession = new NewSession("withoutGUI");
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#close()}.
	 */
	public void testClose() {
		Mainmenu main = new Mainmenu("withoutGUI");
		newSession.setMainmenu(main);
		assertEquals(false, newSession.close());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#getGUI()}.
	 */
	public void testGetGUI() {
		NewSessionGUI gui = new NewSessionGUI("withoutGUI", (NewSession) newSession);
		assertEquals(gui, newSession.getGUI());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#getLocation()}.
	 */
	public void testGetLocation() {
		Point neu = new Point(100, 100);
		Point alt = new Point();
		alt = newSession.getLocation();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#getMainmenu()}.
	 */
	public void testGetMainmenu() {
		Mainmenu main = new Mainmenu("withoutGUI");
		newSession.setMainmenu(main);
		assertEquals(main, newSession.getMainmenu());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#getSize()}.
	 */
	public void testGetSize() {
		Dimension neu = new Dimension(800, 700);
		Dimension alt = new Dimension();
		alt = newSession.getSize();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#hide()}.
	 */
	public void testHide() {
		assertEquals(false, newSession.hide());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#saveDatas()}.
	 */
	public void testSaveDatas() {
		new FileReader();
		this.newSession = new NewSession("withoutGUI");
		newSession.setLocation(1000, 1000);
		assertEquals(true, newSession.saveDatas());
		this.newSession = new NewSession("withoutGUI");
		assertEquals(new Point(1000, 1000), newSession.getLocation());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#setFocus()}.
	 */
	public void testSetFocus() {
		assertEquals(false, newSession.setFocus());

	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#setGUI(javax.swing.JFrame)}.
	 */
	public void testSetGUI() {
		NewSessionGUI gui = new NewSessionGUI("withoutGUI", (NewSession) newSession);
		assertEquals(gui, this.newSession.getGUI());
		NewSessionGUI gui2 = new NewSessionGUI("withoutGUI", (NewSession) newSession);
		assertNotSame(gui, newSession.getGUI());
		assertEquals(gui2, this.newSession.getGUI());
		newSession.setGUI(gui);
		assertNotSame(gui2, newSession.getGUI());
		assertEquals(gui, newSession.getGUI());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#setLocation(int, int)}.
	 */
	public void testSetLocation() {
		newSession.setLocation(600, 600);
		Point neu = new Point(600, 600);
		Point alt = new Point();
		alt = newSession.getLocation();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#setMainmenu(mainmenu.Mainmenu)}.
	 */
	public void testSetMainmenu() {
		Mainmenu main = new Mainmenu("withoutGUI");
		newSession.setMainmenu(main);
		assertEquals(main, newSession.getMainmenu());
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#setSize(int, int)}.
	 */
	public void testSetSize() {
		newSession.setSize(600, 600);
		Dimension neu = new Dimension(600, 600);
		Dimension alt = new Dimension();
		alt = newSession.getSize();
		assertEquals(alt, neu);
	}

	/**
	 * Test method for {@link mainmenu.newSession.NewSession#show()}.
	 */
	public void testShow() {
		assertEquals(true, newSession.show());
		newSession.hide();
	}
}
