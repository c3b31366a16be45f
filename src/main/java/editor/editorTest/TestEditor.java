/*
 * JUnit tests for the editor run in "withoutGUI" mode. Before each test, setUp deletes
 * settings.xml and sessions.xml and builds a fresh Editor. Most tests check setter/getter round
 * trips, defaults and the return values of show, hide, close and setFocus. testSaveDatas and
 * testSaveMeetingPoint check that data written through the editor can be read back from the files.
 */
package editor.editorTest;

import abstracts.session.Session;

import editor.Editor;
import editor.EditorGUI;
import editor.IEditor;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import junit.framework.TestCase;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

public class TestEditor extends TestCase
{
	/**
	 * Declared as IEditor, but tests cast it to Editor when building an EditorGUI, so the concrete
	 * type must stay Editor.
	 */
	private IEditor editor=null;	
	private File sessions	= null;
	private File settings= null;
	
	public TestEditor()
	{
		
	}
	
	@Override
	public void setUp()
	{	
		//loesche settings.xml
		settings= new File ("settings/settings.xml");
		// The result of delete is ignored, so a file that does not exist does not stop the test.
		settings.delete();
		//loesche sessions.xml
		sessions= new File("sessions/sessions.xml");
		sessions.delete();
		editor= new Editor("withoutGUI");
	}
	
	public void testClearEditorText()
	{
		editor.clearEditorText();
		assertEquals(editor.getEditorText(), "");
	}
	
	public void testClose()
	{
		Mainmenu main=new Mainmenu("withoutGUI");
		editor.setMainmenu(main);
		assertEquals(false, editor.close());
	}
	
	public void testGetEditorText()
	{
		editor.setEditorText("Hallo");
		assertEquals("Hallo", editor.getEditorText());
	}
	
	public void testGetGUI(){
		EditorGUI gui=new EditorGUI("withoutGUI",(Editor)editor);
		// No setGUI call comes first, so building an EditorGUI with this editor is expected to
		// attach it as the editor's GUI.
		assertEquals(gui, editor.getGUI());		
	}
	
	public void testGetLocation()
	{
		Point neu= new Point(300,300);
		Point alt= new Point();
		alt=editor.getLocation();		
		// The expected default position is 300,300, because setUp has just deleted settings.xml.
		assertEquals(alt, neu);
	}
	
	public void testGetMainmenu()
	{
		Mainmenu main=new Mainmenu("withoutGUI");
		editor.setMainmenu(main);
		assertEquals(main, editor.getMainmenu());
	}
	
	public void testGetSize()
	{
		// The expected default size is 710 by 496 when no settings file exists.
		Dimension neu= new Dimension(710,496);
		Dimension alt= new Dimension();
		alt=editor.getSize();		
		assertEquals(alt, neu);
	}
	
	public void testHide()
	{
		assertEquals(false, editor.hide());
	}
	
	public void testSaveDatas()
	{
		new FileReader();
		editor=new Editor("withoutGUI");
		editor.setLocation(1000,1000);
		// saveDatas must persist the location, because the next Editor is expected to start at
		// 1000,1000.
		assertEquals(true, editor.saveDatas());
		
		//test ob die Einstellungen nachher ok sind!
		editor=new Editor("withoutGUI");
		assertEquals(new Point(1000,1000), editor.getLocation());
	
	}
	
	public void testSaveMeetingPoint() throws JDOMException, IOException
	{
		FileReader reader= new FileReader();
		
		ArrayList<Session> sesL= reader.readSessionsXML();
		// get(0) throws if the list is empty, so this test expects readSessionsXML to return a
		// session even though setUp deleted sessions.xml.
		Session ses=sesL.get(0);
		
		Editor edit= new Editor(ses.getName(),ses.getAgenda().getMeetingList().get(0),true);
		edit.hide();
		
		assertEquals("",ses.getAgenda().getMeetingList().get(0).getProtocol());
		
		ses.getAgenda().getMeetingList().get(0).setProtocol("TESTPROTOKOLL");
		// Save through the editor, then re-read with a separate FileReader, so the check below
		// sees stored data rather than the in-memory object.
		edit.saveMeetingPoint(ses.getName(),ses.getAgenda().getMeetingList().get(0),false);
	
		FileReader reader2= new FileReader();
		
		ArrayList<Session> sesL2= reader2.readSessionsXML();
		Session ses2=sesL2.get(0);
		
		assertEquals("TESTPROTOKOLL",ses2.getAgenda().getMeetingList().get(0).getProtocol());
		
	}
	
	public void testSesFocus()
	{
		// Without a GUI, setFocus is expected to return false.
		assertEquals(false, editor.setFocus());	
		editor.hide();
	}
	
	public void testSetEditorText()
	{
		editor.setEditorText("Hallo");
		assertEquals("Hallo", editor.getEditorText());
	}
	
	public void testSetFocus()
	{
		assertEquals(false, editor.setFocus());	
	}
	
	public void testSetGUI()
	{
		EditorGUI gui=new EditorGUI("withoutGUI",(Editor)editor);
		assertEquals(gui, editor.getGUI());
		EditorGUI gui2=new EditorGUI("withoutGUI",(Editor)editor);
		assertEquals(gui2, editor.getGUI());
		// Building gui2 is expected to replace gui as the editor's GUI; setGUI then restores the
		// first one.
		assertNotSame(gui,editor.getGUI());
		editor.setGUI(gui);
		assertEquals(gui, editor.getGUI());
		assertNotSame(gui2,editor.getGUI());
	}
	
	public void testSetLocation()
	{
		editor.setLocation(600,600);
		Point neu= new Point(600,600);
		Point alt= new Point();
		alt=editor.getLocation();		
		assertEquals(alt, neu);
	}
	
	public void testSetMainmenu()
	{
		Mainmenu main=new Mainmenu("withoutGUI");
		editor.setMainmenu(main);
		assertEquals(main, editor.getMainmenu());
	}
	
	public void testSetSize()
	{
		editor.setSize(600, 600);
		Dimension neu= new Dimension(600,600);
		Dimension alt= new Dimension();
		alt=editor.getSize();		
		assertEquals(alt, neu);
	}
	
	public void testShow()
	{
		// show is expected to return true even without a GUI; hide is called afterwards so the
		// editor is left hidden.
		assertEquals(true, editor.show());
		editor.hide();
	}
	
}
