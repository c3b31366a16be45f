/*
 * JUnit 3 tests for Statistic through its IStatistic interface, always built in the "withoutGUI"
 * mode. setUp deletes the settings and sessions XML files, then reads the first session and builds
 * a fresh Statistic from it. Each test therefore starts from the data FileReader yields when those
 * files are absent. The tests check the percentage helpers, the durations and count of that
 * session, the default window position and size, and that a saved location carries over to a new
 * instance.
 */
package statistic.statisticTest;

import abstracts.session.AgendaItem;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.util.ArrayList;

import junit.framework.TestCase;

import statistic.IStatistic;
import statistic.Statistic;
import statistic.StatisticGUI;

public class TestStatistic extends TestCase{
	private IStatistic stat = null;
	private FileReader reader;
	private Session ses;
	
	public void setUp() throws Exception{
		
		//Remove Dateis settings.xml and sessions.xml
		File settings = new File("settings/settings.xml");
		// Deleting both files before reading keeps the expected counts and durations below
		// independent of earlier runs and of the location written by testSaveDatas.
		settings.delete();
		File sessions = new File("sessions/sessions.xml");
		sessions.delete();
		
		//Read a Session
		reader = new FileReader();
		ses = reader.readSessionsXML().get(0);
		stat = new Statistic("withoutGUI", ses);
	}
	
	public void testCalcPercentPD(){
		// Expects 10 of 20 to give 50 percent.
		assertEquals(50, stat.calcPercentPD(20, 10));//textbox 20 zweiter nicht gefüllt 10
	}
	
	public void testCalcPercentRD(){
		// 8.25 of 10 is 82.5 percent and 12.25 of 10 is 122.5 percent, so the expected 82 and 122
		// show that the fraction is cut off, not rounded.
		assertEquals(82, stat.calcPercentRD(10, 8.25f));//10 sec -> textbox = 8.25
		assertEquals(122, stat.calcPercentRD(10, 12.25f));//10 sec -> textbox = 12.25
	}
	
	public void testCalcPercentRDPD(){
		assertEquals(20, stat.calcPercentRDPD(50, 40));//gesamt 50 pause 10
	}
	
	public void testClose(){
		assertEquals(false, stat.close());
	}
	
	public void testGetGUI(){
		StatisticGUI gui = new StatisticGUI("withoutGUI", (Statistic) stat, ses);
		assertEquals(gui, stat.getGUI());
		
		//ohne Sitzung wird die Sitzung der Statistik angezeigt
		StatisticGUI gui2 = new StatisticGUI("withoutGUI", (Statistic) stat);
		assertEquals(gui2, stat.getGUI());
	}
	
	public void testGetLocation(){
		Point neu = new Point(0, 0);
		Point alt = new Point();
		alt = stat.getLocation();
		assertEquals(alt, neu);//testen auf 0, 0 standard
	}
	
	public void testGetMaxPDuration(){
		assertEquals(10, stat.getMaxPDuration());
	}
	
	public void testGetMPCount(){
		assertEquals(2, stat.getMPCount());
	}
	
	public void testGetPDuration(){
		assertEquals(180, stat.getPDuration());
	}
	
	public void testGetRDuration(){
		assertEquals(0.0f, stat.getRDuration());
		
		//Sitzung ohne Sitzungspunkte
		ses.getAgenda().setMeetingList(new ArrayList<AgendaItem>());
		// A session whose agenda has an empty meeting list must still give 0 instead of failing.
		assertEquals(0.0f, new Statistic("withoutGUI", ses).getRDuration());
	}
	
	public void testGetSize(){
		Dimension neu = new Dimension(600, 360);
		Dimension alt = new Dimension();
		alt = stat.getSize();
		assertEquals(alt, neu);//testen auf 600, 360 standard
	}
	
	public void testHide(){
		assertEquals(false, stat.hide());
	}
	
	public void testSaveDatas(){
	new FileReader();
	stat = new Statistic("withoutGUI", ses);
	stat.setLocation(1000, 1000);
	// The second Statistic has to read the saved location back, so saveDatas must write it to the
	// place a new instance loads from.
	assertEquals(true, stat.saveDatas());
	
	stat = new Statistic("withoutGUI", ses);
	assertEquals(new Point(1000, 1000), stat.getLocation());
	}
	
	public void testSetFocus(){
		assertEquals(false, stat.setFocus());
	}
	
	public void testSetGUI(){
		// The assertions expect that constructing a StatisticGUI for stat makes it the one getGUI
		// returns, and that setGUI switches back to an earlier one.
		StatisticGUI gui = new StatisticGUI("withoutGUI", (Statistic) stat, ses);
		assertEquals(gui, stat.getGUI());
		
		StatisticGUI gui2 = new StatisticGUI("withoutGUI", (Statistic) stat, ses);
		assertEquals(gui2, stat.getGUI());
		assertNotSame(gui, stat.getGUI());
		
		stat.setGUI(gui);
		assertEquals(gui, stat.getGUI());
		assertNotSame(gui2, stat.getGUI());
	}
	
	public void testSetLocation(){
		stat.setLocation(600, 600);
		Point neu = new Point(600, 600);
		Point alt = new Point();
		alt = stat.getLocation();
		assertEquals(alt, neu);
	}
	
	public void testSetSize(){
		stat.setSize(600, 600);
		Dimension neu = new Dimension(600, 600);
		Dimension alt = new Dimension();
		alt = stat.getSize();
		assertEquals(alt, neu);
	}
	
	public void testShow(){
		assertEquals(true, stat.show());
		stat.hide();
	}
}
