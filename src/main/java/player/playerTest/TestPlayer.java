package player.playerTest;

import abstracts.enums.EMPStatus;
import abstracts.enums.EStatus;
import abstracts.enums.ETimeSystem;
import abstracts.iterator.Iterator;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import junit.framework.TestCase;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

import player.IPlayer;
import player.Player;
import player.PlayerGUI;

/**
 * Die Klasse testet Methoden der Klasse Player.
 */
public class TestPlayer extends TestCase{

	/** Ein kleines Vorspiel. 
	 *  In diesem Test wird ein Objekt der Klasse Player erzeugt. 
	 */
	private IPlayer player = null;
	private File settings = null;
	private File session = null;
	private Session ses = null;

	public void setUp() throws Exception {

		/** 
		 * Loeschen von settings.xml und sessions.xml.
		 */

		settings = new File("settings/settings.xml");
		// Both files are removed so every test starts from the same data. testSaveDatas writes the
		// position 1000,1000, and testGetLocation expects 100,100 again.
		settings.delete();
		session = new File("sessions/sessions.xml");
		session.delete();

		ArrayList<Session> sesL = new ArrayList<Session>();
		FileReader reader = new FileReader();
		sesL = reader.readSessionsXML();					// lesen von der sessions.xml
		ses = new Session();
		// This test relies on the reader still supplying at least one session after sessions.xml
		// was deleted. An empty list makes get(0) throw.
		ses = sesL.get(0);

		// The counts, names and durations asserted in the simpler tests below come from this
		// session: 2 items, 180, and the first and last names.
		player = new Player("withoutGUI",ses); 
	}

	/**
	 * Beendet den Player-Thread, den ein Test gestartet hat.
	 */
	public void tearDown() {
		// Runs after every test, including those that never called sesPlay(). Tests that build a
		// new Player replace the field, so only that last player is stopped here.
		player.sesStop();
	}


	/**
	 * Die Methode testet <code>getLocation()</code> aus der Klasse Player.
	 * Es wird ein Objekt der Klasse Point neu und
	 * ein Objekt der Klasse Point alt deklariert,
	 * alt bekommt von getLocation() seine Position zugewiesen.
	 * Die gehoernden Daten von neu und alt werden in assertEquals() verglichen.
	 *
	 */
	public void testGetLocation() {
		Point neu = new Point(100,100);	 
		Point alt = new Point();
		alt = player.getLocation();
		// 100,100 here and 625,185 in testGetSize are what the player reports after setUp has
		// removed settings.xml.
		assertEquals(alt ,neu);
	}

	/** 
	 * Testet die Methode <code>getSize()</code> aus der Klasse Player.
	 * Es wird ein Objekt der Klasse Dimension neu und
	 * ein Objekt der Klasse Dimension alt deklariert,
	 * alt bekommt von getSize() seine Groesse zugewiesen.
	 * Die gehoernden Daten von neu und alt werden in assertEquals() verglichen.
	 *
	 */
	public void testGetSize() {
		Dimension neu = new Dimension(625,185);
		Dimension alt = new Dimension();
		alt = player.getSize();

		assertEquals(alt,neu);
	}


	/**
	 * Testet die Methode <code>hide</code> aus der Klasse Player.
	 * Der erwartete Rueckgabewert bei hide(), ist <code>false</code>
	 */
	public void testHide() {
		assertEquals(false,player.hide());
	}

	/** 
	 * Testet die Methode <code>saveDatas() </code>.
	 * Nach erneutem Einlesen der Sitzung muss die gespeicherte Position erhalten sein.
	 */
	public void testSaveDatas() throws JDOMException, IOException { 

		FileReader reader = new FileReader();

		player.setLocation(1000, 1000);										// neue Position speichern
		assertEquals(true,player.saveDatas());

		ArrayList<Session> sesL = new ArrayList<Session>();
		reader = new FileReader();
		sesL = reader.readSessionsXML();					// lesen von der sessions.xml
		Session ses = new Session();
		ses = sesL.get(0);

		// Built from a fresh read of the file, so the assertion below checks the stored position
		// and not the object in memory.
		player = new Player("withoutGUI",ses);

		assertEquals(new Point(1000, 1000),player.getLocation());

	}

	/**
	 * Testet die Methode <code>setFocus()</code>,
	 * erwartet wird <code>false</code>.
	 * 
	 */
	public void testSetFocus() {
		assertEquals(false,player.setFocus());
	}

	/**
	 * Testet die Methode <code>setLocation()</code> aus der Klasse Player.
	 * Es wird ein Objekt der Klasse Point neu und
	 * ein Objekt der Klasse Point alt deklariert,
	 * alt bekommt von getLocation() seine Position zugewiesen, nachdem
	 * die Position schon manipuliert wurde.
	 * Die gehoernden Daten von neu und alt werden in assertEquals() verglichen.
	 *
	 */
	public void testSetLocation() {
		player.setLocation(600, 600);									// neue Position
		Point neu = new Point(600,600);	 
		Point alt = new Point();
		alt = player.getLocation();
		assertEquals(alt,neu);
	}

	/**
	 * Testet die Methode <code>setSize() </code> aus der Klasse Player.
	 * Es wird ein Objekt der Klasse Dimension neu und
	 * ein Objekt der Klasse Dimension alt deklariert,
	 * alt bekommt von getSize() seine Groesse zugewiesen, nachdem
	 * die Groesse schon manipuliert wurde.
	 * Die gehoernden Daten von neu und alt werden in assertEquals() verglichen.
	 * 
	 */
	public void testSetSize() {
		player.setSize(600, 600);									// neue Groesse
		Dimension neu = new Dimension(600,600);	 
		Dimension alt = new Dimension();
		alt = player.getSize();
		assertEquals(alt, neu);
	}

	/** 
	 * Testet die Methode <code>show()</code> aus der Klasse Player.
	 * Der erwartete Rueckgabewert ist <code>true</code>,
	 * danach wird der Player wieder versteckt.
	 *
	 */
	public void testShow() {
		assertEquals(true,player.show());
		player.hide();
	}

	/** 
	 * Testet die Methode <code>setMainmenu()</code>.
	 * <code>getMainmenu()</code> muss danach das gesetzte Mainmenu liefern.
	 * 
	 */
	public void testSetMainmenu() {
		Mainmenu main = new Mainmenu("withoutGUI");
		player.setMainmenu(main);
		assertEquals(main,player.getMainmenu());
	}

	/** 
	 * Testet die Methode <code>getMainmenu()</code>.
	 * Erwartet wird das zuvor gesetzte Mainmenu.
	 * 
	 */
	public void testGetMainmenu() {
		Mainmenu main = new Mainmenu("withoutGUI");
		player.setMainmenu(main);
		assertEquals(main,player.getMainmenu());
	}
	
	/** 
	 * Testet die Methode <code>close()</code>, 
	 * die als Rueckgabewert ein <code>boolscher</code> Wert hat.
	 * Erwartet wird <code>false</code>.
	 *
	 */
	public void testClose() {
		assertEquals(false, player.close());
	}
	
	/** 
	 * Testet die Methode <code>getMeetingPointCounter()</code>, 
	 * die den Zaehler der Meetingpoints zurueckgibt.
	 *
	 */
	public void testGetMeetingPointCounter() {
		assertEquals(2,player.getMeetingPointCounter());
	}
	
	/** 
	 * Testet die Methode <code>getPDuration()</code>, 
	 * die die Geplante Dauer zurueck liefert.
	 *
	 */
	public void testGetPDuration() {
		// 180 is the planned duration of the session read in setUp.
		assertEquals(180,player.getPDuration());
	}
		
	/** 
	 * Testet die Methode <code>getRDuration()</code>, 
	 * die die Echte Dauer zurueck liefert.
	 *
	 */
	public void testGetRDuration() {
		assertEquals(0f, player.getRDuration());
	}
		
	/** 
	 * Testet die Methode <code>getFirstMeetingPoint()</code>, 
	 * die uns den ersten Meetingpoint zurueckgibt.
	 *
	 */
	public void testGetFirstMeetingPoint() {
		assertEquals("Einrichtung des Fachschaftsraums",player.getFirstMeetingPoint().getName());
	}
	
	/** 
	 * Testet die Methode <code>getLastMeetingPoint()</code>, 
	 * die uns den letzten Meetingpoint zurueckgibt.
	 *
	 */
	public void testGetLastMeetingPoint() {
		assertEquals("Verbesserung der Fachschaftswebseite",player.getLastMeetingPoint().getName());
	}
	
	/** 
	 * Testet die Reihenfolge der Meetingpoints: 
	 * auf den ersten folgt der naechste Meetingpoint.
	 *
	 */
	public void testGetNextMeetingPoint() {
		assertEquals("Einrichtung des Fachschaftsraums",player.getFirstMeetingPoint().getName());
		// naechster MP ist also:
		assertEquals("Verbesserung der Fachschaftswebseite",player.getNextMeetingPoint().getName());
	}
	
	/** 
	 * Testet die Methode <code>getBeforeMeetingPoint()</code>, 
	 * die uns den vorherigen Meeting zurueckgibt.
	 *
	 */
	public void testGetBeforeMeetingPoint() {
		// getLastMeetingPoint() moves the position to the end, so getBeforeMeetingPoint() then
		// returns the first of the two items.
		assertEquals("Einrichtung des Fachschaftsraums",player.getFirstMeetingPoint().getName());
		// naechster MP ist also:
		assertEquals("Verbesserung der Fachschaftswebseite",player.getLastMeetingPoint().getName());
		// vorherige MP:
		assertEquals("Einrichtung des Fachschaftsraums",player.getBeforeMeetingPoint().getName());	
	}
	
	/** 
	 * Testet die Methode <code>getGUI()</code>, 
	 * die uns das GUI-Objekt zurueckgibt.
	 *
	 */
	public void testGetGUI() {
		PlayerGUI gui = new PlayerGUI("withoutGUI",(Player) player, new Session());
		// Creating a PlayerGUI for this player is expected to make it the player's GUI, even
		// though it gets a new empty Session and not ses.
		assertEquals(gui, player.getGUI());
	}
	
	/** 
	 * Testet die Methode <code>setGUI()</code>, 
	 * die das GUI-Objekt zum Player dazu laedt.
	 *
	 */
	public void testSetGUI() {
		PlayerGUI gui = new PlayerGUI("withoutGUI",(Player) player, new Session());
		assertEquals(gui, player.getGUI());
	
		PlayerGUI gui2 = new PlayerGUI("withoutGUI",(Player) player, new Session());
		// The most recently created GUI replaces the earlier one, until setGUI() puts the first
		// one back.
		assertEquals(gui2, player.getGUI());
	
		// das erste GUI ist nicht mehr gesetzt:
		assertNotSame(gui, player.getGUI());
	
		// Uebernehme das erste 
		player.setGUI(gui);
		// bis jetzt gilt:
		assertEquals(gui, player.getGUI());
	
		// es ist nicht gui2
		assertNotSame(gui2, player.getGUI());
	}

	
	/** 
	 * Testet die Methode <code>getPDuration()</code>, 
	 *
	 */
	public void testgetPDuration() {
		assertEquals(180, player.getPDuration());
	}
	
	/** 
	 * Testet die Methode <code>getRDuration()</code>, 
	 * 
	 */
	public void testgetRDuration() { 
		assertEquals(0f, player.getRDuration());
	}
	

	/* Die original Methode setFormat(float) muss public sein,
	 * damit die Methode getestet werden kann.
	 * 
	 */
	public void testsetFormat() {
	    // Rounds to two decimals and keeps the sign. 10.56989 becomes "10.57", -1.46412 becomes
	    // "-1.46", and 0.001256 becomes "0.00".
	    assertEquals("10.57",player.setFormat(10.56989f));
	    assertEquals("3.57",player.setFormat(3.568941f));
	    assertEquals("-1.46",player.setFormat(-1.46412f));
	    assertEquals("0.00",player.setFormat(0.001256f));
	    assertEquals("10.15",player.setFormat(10.1456785f));
	}
	
	/* Die original Methode getRestTime() muss public sein,
	 * damit die Methode getestet werden kann.
	 * 
	 */
	public void testgetRestTime() { 
		// The part after the point counts seconds, not hundredths. 10:00 minus 5:25 gives "4.35",
		// 10:00 minus 3:59 gives "6.01", and 10:00 minus 17:43 gives "-7.43". An overrun keeps its
		// minus sign, and equal values give "0.00".
		assertEquals("10.00",player.getRestTime("10","0"));
		assertEquals("4.35",player.getRestTime("10","5.25"));
		assertEquals("6.01",player.getRestTime("10","3.59"));
		assertEquals("0.00",player.getRestTime("10","10"));
		assertEquals("-1.25",player.getRestTime("10","11.25"));
		assertEquals("-7.43",player.getRestTime("10","17.43"));
	}

	/** 
	 * Testet die Methode <code>getPlayerThread()</code>, 
	 * die uns ein Objekt PlayerThread zurueckgibt.
	 *
	 */
	public void testGetPlayerThread() {
		// No thread exists before sesPlay(), so null is expected.
		assertEquals(null,player.getPlayerThread());
	}

	/** 
	 * Testet die Methode <code>sesStop()</code>.
	 * @throws InterruptedException
	 *
	 */
	public void testSesStop() throws InterruptedException {
		player.sesPlay();
		// der Thread setzt sich nach dem Beenden selbst auf null
		Thread playerThread = player.getPlayerThread();
		player.sesStop();
		assertEquals(true, playerThread.isInterrupted());
	}

	/** 
	 * Testet die Methode <code>sesPlay()</code>.
	 * @throws InterruptedException
	 *
	 */
	public void testSesPlay() throws InterruptedException {

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		// Built on the same session object the player runs, so the iterator sees the real
		// durations the player writes into it.
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());
		// The rest is empty until it is set. These tests set it from getIRestMP() before calling
		// loadInput.
		assertEquals("", gui.getRest());											// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten
		// The counter steps once per second in minutes.seconds form. Reading it half a second
		// after start and then every whole second keeps each read between two steps, so small
		// delays in the thread do not change the expected value.
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02
	}

	/** 
	 * Testet die Methode <code>sesBreak()</code>,
	 * auch zweifach hintereinander aufgerufen.
	 * 
	 * @throws InterruptedException
	 *
	 */
	public void testSesBreak() throws InterruptedException {
		PlayerGUI gui = (PlayerGUI) player.getGUI();
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());
		assertEquals("", gui.getRest());											// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten (vgl. andere sleeps)
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01

		// At 1.3 seconds after start the counter is still expected to read "0.02", the same as at
		// 1.5 seconds in the other tests.
		Thread.sleep(800); // 0,8 Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02
// hier zum Testen eine Pause
		player.sesBreak();
		// A second sesBreak() must keep the pause in place. The counter stays at "0.02" for the
		// next two seconds.
		player.sesBreak();
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());

// Start für weitere Tests
		player.sesPlay();
		// sesPlay() after a pause resumes from "0.02" instead of starting over, so one more second
		// gives "0.03".
		assertEquals(false, player.getPlayerThread().isInterrupted());
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.03", iter.first().getRealDuration());
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.04", iter.first().getRealDuration());
	}

	/**
	 * Testweise stelle ich 2 MeetingPoints in einer Sitzung und
	 * rechne nach, ob ich uebereinsteimme.	Gleichverteilungssystem2MP 
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcGleichverteilungssystem2MP() throws InterruptedException {

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		// next() moves the iterator forward, and later reads call first() again to go back to the
		// first item.
		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals(2, iter.size());	
		assertEquals("", gui.getRest());											// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.04", iter.first().getRealDuration());
		
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		// 5:00 planned minus 0:04 used gives the rest "4.56", in the same minutes.seconds form
		// that getRestTime() produces.
		assertEquals("4.56", gui.getIRestMP().getText());	

		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		iter.first().setStatus(EMPStatus.erledigt.toString());
		// The first item is marked erledigt before loadInput. The assertions below expect it to
		// keep its plan of 5 while the rest goes only to the items after it.
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// The only item left takes the whole rest. 10 plus 4:56 is 14:56, shown as "15".
		gui.loadInput(true);
		
		// erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
		// erwartet wird das alte + RestTime
		assertEquals("15", iter.last().getPlannedDuration());	
	}

	/**
	 * Testweise stelle ich 2 MeetingPoints in einer Sitzung (Gleichverteilungssystem),
	 * wobei der erste Meetingpoint seine Zeit ueberschreitet (negative Restzeit).
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcGleichverteilungssystem2MPN() throws InterruptedException {

		// alternative Sitzung
		Session ses = new Session();
		// This local ses shadows the field. The player and the iterator below must both use this
		// one, or the iterator would read the session from setUp.
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Gleichverteilungssystem.toString());

		Agenda agenda = new Agenda();
		// Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("7");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());

		// Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());

		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10	
		assertEquals(2, iter.size());	
		assertEquals("", gui.getRest());											// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten
		// The counter continues from the stored real duration of 7 instead of starting at zero.
		// One step gives "7.01".
		assertEquals("7.01", iter.first().getRealDuration());				// erwartet wird 7.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.02", iter.first().getRealDuration());				// erwartet wird 7.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.04", iter.first().getRealDuration());
		
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		// 5:00 planned minus 7:04 used gives "-2.04". An item over its time shows a negative rest.
		assertEquals("-2.04", gui.getIRestMP().getText());	

		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		iter.first().setStatus(EMPStatus.erledigt.toString());
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// The only item left absorbs the overrun. 10 minus 2:04 is 7:56, shown as "8".
		gui.loadInput(true);
		
		// erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
		// erwartet wird das alte + RestTime
		assertEquals("8", iter.last().getPlannedDuration());	
	}

	/**
	 * Testweise stelle ich 3 MeetingPoints in einer Sitzung und
	 * rechne nach, ob ich uebereinsteimme.	Gleichverteilungssystem 3MP
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcGleichverteilungssystemXMP() throws InterruptedException {

		// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Gleichverteilungssystem.toString());

		Agenda agenda = new Agenda();
		// Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("0");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());

		// Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());
		
		// Drittes alternatives Meeting.
		AgendaItem meet3 = new AgendaItem();
		meet3.setName("TOP3");
		meet3.setNr("3");
		meet3.setProtocol("");
		meet3.setPlannedDuration("15");
		meet3.setRealDuration("0");
		meet3.setPriority("5");
		meet3.setStatus(EMPStatus.offen.toString());

		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		meetL.add(meet3);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("15", iter.next().getPlannedDuration());				// erwartet wird 15
		assertEquals(3, iter.size());	
		assertEquals("", gui.getRest());											// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.04", iter.first().getRealDuration());
		
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		assertEquals("4.56", gui.getIRestMP().getText());	

		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		iter.first().setStatus(EMPStatus.erledigt.toString());
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// With Gleichverteilungssystem the rest is split evenly over the items after the first,
		// and each plan comes back rounded to whole minutes. 4:56 / 2 = 2:28, so 10 becomes "12"
		// (12:28) and 15 becomes "17" (17:28).
		gui.loadInput(true);
		
		// erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
		// erwartet wird das alte + RestTime/2
		assertEquals("12", iter.next().getPlannedDuration());	
		// erwartet wird das alte + RestTime/2
		assertEquals("17", iter.last().getPlannedDuration());	
	}

	/**
	 * Testweise stelle ich 3 MeetingPoints in einer Sitzung (Gleichverteilungssystem),
	 * wobei der erste Meetingpoint seine Zeit ueberschreitet (negative Restzeit).
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcGleichverteilungssystemXMPN() throws InterruptedException {

		// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Gleichverteilungssystem.toString());

		Agenda agenda = new Agenda();
		// Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("7");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());

		// Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());
		
		// Drittes alternatives Meeting.
		AgendaItem meet3 = new AgendaItem();
		meet3.setName("TOP3");
		meet3.setNr("3");
		meet3.setProtocol("");
		meet3.setPlannedDuration("15");
		meet3.setRealDuration("0");
		meet3.setPriority("5");
		meet3.setStatus(EMPStatus.offen.toString());

		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		meetL.add(meet3);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("15", iter.next().getPlannedDuration());				// erwartet wird 15
		assertEquals(3, iter.size());	
		assertEquals("", gui.getRest());		// erwartet wird ""

		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("7.01", iter.first().getRealDuration());				// erwartet wird 7.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.02", iter.first().getRealDuration());				// erwartet wird 7.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("7.04", iter.first().getRealDuration());
		
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		assertEquals("-2.04", gui.getIRestMP().getText());	

		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		iter.first().setStatus(EMPStatus.erledigt.toString());
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// A negative rest is split the same way. -2:04 / 2 = -1:02, so 10 becomes "9" (8:58) and
		// 15 becomes "14" (13:58). The "9" shows the value is rounded, not cut off.
		gui.loadInput(true);
		
		// erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
		// erwartet wird das alte + RestTime/2
		assertEquals("9", iter.next().getPlannedDuration());	
		// erwartet wird das alte + RestTime/2
		assertEquals("14", iter.last().getPlannedDuration());	
	}
	
	/**
	 * Testweise stelle ich 2 MeetingPoints in einer Sitzung und
	 * rechne nach, ob ich uebereinsteimme.	Prioritaetensystem 2MP
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcPrioritätensystem2MP() throws InterruptedException {

// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Prioritätensystem.toString());

		Agenda agenda = new Agenda();
//Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("0");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());
		
//Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());
		
		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("", gui.getRest());											// erwartet wird "" 
		
		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.03", iter.first().getRealDuration());
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.04", iter.first().getRealDuration());
		
		iter.first().setStatus(EMPStatus.erledigt.toString());
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		assertEquals("4.56", gui.getIRestMP().getText());	
		
		
// Im loadInput wird dann die berechnete Zeit uebernommen
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// With two items the single remaining item takes the whole rest, as in the even split. 10
		// plus 4:56 gives "15".
		gui.loadInput(true);
		
//erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
//erwartet wird das alte + RestTime
		assertEquals("15", iter.next().getPlannedDuration());	

	}
	
	/**
	 * Testweise stelle ich 2 MeetingPoints in einer Sitzung (Prioritaetensystem),
	 * wobei der erste Meetingpoint seine Zeit ueberschreitet (negative Restzeit).
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcPrioritätensystem2MPN() throws InterruptedException {

// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Prioritätensystem.toString());

		Agenda agenda = new Agenda();
//Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("15");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());
		
//Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());
		
		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("", gui.getRest());											// erwartet wird "" 
		
		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("15.01", iter.first().getRealDuration());				// erwartet wird 15.01
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.02", iter.first().getRealDuration());				// erwartet wird 15.02
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.03", iter.first().getRealDuration());
		
		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.04", iter.first().getRealDuration());
		
		iter.first().setStatus(EMPStatus.erledigt.toString());
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		// 5:00 planned minus 15:04 used gives "-10.04".
		assertEquals("-10.04", gui.getIRestMP().getText());	
		
		
// Im loadInput wird dann die berechnete Zeit uebernommen
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// 10 minus 10:04 is -0:04, which comes back as "0".
		gui.loadInput(true);
		
//erwartet wird das alte
		assertEquals("5", iter.first().getPlannedDuration());	
//erwartet wird das alte + RestTime
		assertEquals("0", iter.next().getPlannedDuration());	
	}

	/**
	 * Testweise stelle ich 3 MeetingPoints in einer Sitzung und
	 * rechne nach, ob ich uebereinsteimme.	Prioritaetensystem 3MP
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcPrioritätensystemXMP() throws InterruptedException {

		// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Prioritätensystem.toString());
		
		Agenda agenda = new Agenda();
		// Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("0");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());

		// Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());

		// Drittes alternatives Meeting.
		AgendaItem meet3 = new AgendaItem();
		meet3.setName("TOP3");
		meet3.setNr("3");
		meet3.setProtocol("");
		meet3.setPlannedDuration("15");
		meet3.setRealDuration("0");
		meet3.setPriority("5");
		meet3.setStatus(EMPStatus.offen.toString());
		
		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		meetL.add(meet3);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("15", iter.next().getPlannedDuration());				// erwartet wird 15
		assertEquals("", gui.getRest());											// erwartet wird "" 
		
		

		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("0.01", iter.first().getRealDuration());				// erwartet wird 0.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.02", iter.first().getRealDuration());				// erwartet wird 0.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("0.04", iter.first().getRealDuration());
		
		
		iter.first().setStatus(EMPStatus.erledigt.toString());
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	

		assertEquals("4.56", gui.getIRestMP().getText());	

		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		gui.loadInput(true);
		

		// Plans come back as whole minutes. 10 plus 2:36 shows as "13", and 15 plus 2:19 shows as
		// "17".
		assertEquals("5", iter.first().getPlannedDuration());	// erwartet wird das alte
		assertEquals("13", iter.next().getPlannedDuration());	// erwartet wird das alte +2.36 (4.56 * 18/34)
		assertEquals("17", iter.next().getPlannedDuration());	// erwartet wird das alte +2.19 (4.56 * 16/34)	
	}

	/**
	 * Testweise stelle ich 3 MeetingPoints in einer Sitzung (Prioritaetensystem),
	 * wobei der erste Meetingpoint seine Zeit ueberschreitet (negative Restzeit).
	 * 
	 * @throws InterruptedException
	 */
	public void testCalcPrioritätensystemXMPN() throws InterruptedException {

		// alternative Sitzung
		Session ses = new Session();
		ses.setName("TestSItzung9");
		ses.setFrom("13:00");
		ses.setUntil("15:00");
		ses.setCity("Testhausen");
		ses.setDate("31.12.2008");
		ses.setPublic("ja");
		ses.setStatus(EStatus.ausstehend.toString());
		ses.setTimeSystem(ETimeSystem.Prioritätensystem.toString());
		
		Agenda agenda = new Agenda();
		// Erstes alternatives Meeting.
		AgendaItem meet1 = new AgendaItem();	
		meet1.setName("TOP1");
		meet1.setNr("1");
		meet1.setProtocol("");
		meet1.setPlannedDuration("5");
		meet1.setRealDuration("15");
		meet1.setPriority("1");
		meet1.setStatus(EMPStatus.offen.toString());

		// Zweites alternatives Meeting.
		AgendaItem meet2 = new AgendaItem();
		meet2.setName("TOP2");
		meet2.setNr("2");
		meet2.setProtocol("");
		meet2.setPlannedDuration("10");
		meet2.setRealDuration("0");
		meet2.setPriority("3");
		meet2.setStatus(EMPStatus.offen.toString());

		// Drittes alternatives Meeting.
		AgendaItem meet3 = new AgendaItem();
		meet3.setName("TOP3");
		meet3.setNr("3");
		meet3.setProtocol("");
		meet3.setPlannedDuration("15");
		meet3.setRealDuration("0");
		meet3.setPriority("5");
		meet3.setStatus(EMPStatus.offen.toString());

		ArrayList<AgendaItem> meetL = new ArrayList<AgendaItem>();
		meetL.add(meet1);
		meetL.add(meet2);
		meetL.add(meet3);
		agenda.setMeetingList(meetL);
		ses.setAgenda(agenda);

		player = new Player("withoutGUI",ses); 

		PlayerGUI gui = (PlayerGUI)player.getGUI(); 
		Iterator iter = new Iterator(ses);

		player.sesPlay();
		assertEquals(false, player.getPlayerThread().isInterrupted());

		assertEquals("5", iter.first().getPlannedDuration());				// erwartet wird 5
		assertEquals("10", iter.next().getPlannedDuration());				// erwartet wird 10
		assertEquals("15", iter.next().getPlannedDuration());				// erwartet wird 15
		assertEquals("", gui.getRest());											// erwartet wird "" 
		
		

		Thread.sleep(500); // halbe Sekunde warten
		assertEquals("15.01", iter.first().getRealDuration());				// erwartet wird 15.01

		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.02", iter.first().getRealDuration());				// erwartet wird 15.02

		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.03", iter.first().getRealDuration());

		Thread.sleep(1000); // Sekunde warten
		assertEquals("15.04", iter.first().getRealDuration());
		
		
		iter.first().setStatus(EMPStatus.erledigt.toString());
		assertEquals(false, gui.getReloadTime());
		player.setSleepThread(false);	
		assertEquals("-10.04", gui.getIRestMP().getText());	
		
		
		// Im loadInput wird dann die berechnete Zeit uebernommen
		gui.setRest(gui.getIRestMP().getText());
		gui.setReloadTime(true);
		assertEquals(true, gui.getReloadTime());	
		// The overrun of 10:04 lowers both remaining plans, from 10 to "6" and from 15 to "9".
		// That is four and six whole minutes after rounding.
		gui.loadInput(true);
		

		assertEquals("5", iter.first().getPlannedDuration());	// erwartet wird das alte
		assertEquals("6", iter.next().getPlannedDuration());	// erwartet wird 6
		assertEquals("9", iter.next().getPlannedDuration());	// erwartet wird 9
	}

	
}
