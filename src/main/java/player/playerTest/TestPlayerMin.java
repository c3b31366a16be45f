/*
 * JUnit 3 tests for PlayerMin. Each test runs on a fresh instance built without a visible window,
 * after settings/settings.xml has been deleted. Getter and setter pairs are checked by round trip,
 * and testSaveDatas checks that a location survives saving and building a new instance.
 */
package player.playerTest;

import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import junit.framework.TestCase;

import org.jdom.JDOMException;

import player.Player;
import player.playerMin.PlayerMin;
import player.playerMin.PlayerMinGUI;

public class TestPlayerMin extends TestCase {
	
	private PlayerMin playerMin;
	
	private File settings;
	
	@Override
	public void setUp() {
		
		// Deleting the file before each test stops values saved by one test from reaching the
		// next.
		settings = new File ("settings/settings.xml");
		settings.delete();
		
		playerMin = new PlayerMin("withoutGUI");
	
	}

	public void testClose() {
		
		assertEquals(false, playerMin.close());
						
	}

	public void testGetGUI() {
		
		// Relies on the new GUI's constructor handing itself to playerMin, so that getGUI returns
		// it.
		PlayerMinGUI gui = new PlayerMinGUI("withoutGUI",playerMin);
		
		assertEquals(gui, playerMin.getGUI());
		
	}

	public void testGetLocation() {

		// A fresh instance is expected to sit at the origin.
		Point neu = new Point(0,0);
		Point alt = new Point();
		alt = playerMin.getLocation();
		assertEquals(alt, neu);
	
	}

	public void testGetPlayer() throws JDOMException, IOException {
		
		ArrayList<Session> sesL = new ArrayList<Session>();
		
        FileReader reader = new FileReader();
        
        sesL = reader.readSessionsXML();
        
     
        // NEUE SESSION
        Session ses = new Session();
	  
        // DIE 1. SESSION AN DER STELLE 0 WIRD ALS SESSION GENUTZT         
        ses = sesL.get(0);
		
		Player player = new Player("withoutGUI",ses);
        
        playerMin.setPlayer(player);
		
        assertEquals(player, playerMin.getPlayer());
        
	}

	public void testGetSize() {
	
		// A fresh instance is expected to measure 60 by 110.
		Dimension neu = new Dimension(60,110);
		Dimension alt = new Dimension();
		alt = playerMin.getSize();
		assertEquals(alt, neu);
		
	}

	public void testHide() {
		
		// hide returns the visibility, so false means the window is hidden.
		assertEquals(false, playerMin.hide());
			
	}
	
	public void testSaveDatas() {
		
		new FileReader();
		playerMin = new PlayerMin("withoutGUI");
		
		// saveDatas writes 1000,1000, and the second instance is expected to read it back through
		// init.
		playerMin.setLocation(1000, 1000);
		
		assertEquals(true,playerMin.saveDatas());
			
		playerMin = new PlayerMin("withoutGUI");
		
		assertEquals(new Point(1000,1000), playerMin.getLocation());
		
	}

	public void testSetFocus() {
			
		// The frame is never shown here, so the focus request is expected to return false.
		assertEquals(false, playerMin.setFocus());
						
	}
	
	public void testSetGUI() {
		
		PlayerMinGUI gui = new PlayerMinGUI("withoutGUI",playerMin);
		
		assertEquals(gui, playerMin.getGUI());
		
		PlayerMinGUI gui2 = new PlayerMinGUI("withoutGUI",playerMin);
		
		assertEquals(gui2, playerMin.getGUI());
		assertNotSame(gui, playerMin.getGUI());
		
		// setGUI puts the first GUI back after gui2 replaced it.
		playerMin.setGUI(gui);
		
		assertEquals(gui, playerMin.getGUI());
		assertNotSame(gui2, playerMin.getGUI());
		
	}

	public void testSetLocation() {
		
		playerMin.setLocation(600,600);
		Point neu = new Point(600,600);
		Point alt = new Point();
		alt = playerMin.getLocation();
		assertEquals(alt, neu);
	
	}

	public void testSetMeetingPointBG() {
		
		// Passes because setMeetingPointBG compares against the same Color instance it set.
		assertEquals(true, playerMin.setMeetingPointBG(Color.RED));
	
	}

	public void testSetPlayer() throws JDOMException, IOException {
		
				ArrayList<Session> sesL = new ArrayList<Session>();
				
		        FileReader reader = new FileReader();
		        
		        sesL = reader.readSessionsXML();
		        
		     
		        // NEUE SESSION
		        Session ses = new Session();
			  
		        // DIE 1. SESSION AN DER STELLE 0 WIRD ALS SESSION GENUTZT         
		        ses = sesL.get(0);
				
				Player player = new Player("withoutGUI",ses);
		        
		        playerMin.setPlayer(player);
				
		        assertEquals(player, playerMin.getPlayer());
		
	}

	public void testSetSessionBG() {
		
		assertEquals(true, playerMin.setSessionBG(Color.RED));
		
	}
	
	public void testSetSize() {
		
		playerMin.setSize(600, 600);
		
		Dimension neu = new Dimension(600,600);
		Dimension alt = new Dimension();
		alt = playerMin.getSize();
		assertEquals(alt, neu);
		
	}
	
	public void testShow() {
		
		assertEquals(true, playerMin.show());
		
		// Hides the window again so it does not stay visible after the test.
		playerMin.hide();
		
	}

}
