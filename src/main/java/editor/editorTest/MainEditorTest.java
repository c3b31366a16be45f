/*
 * Starts the editor by hand from stored sessions: it reads the session list and opens an editor on
 * the first session's name and agenda if that agenda has meeting items, or an empty editor
 * otherwise.
 */
package editor.editorTest;

import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import editor.Editor;

import fileReader.FileReader;

import java.io.IOException;
import java.util.ArrayList;

import org.jdom.JDOMException;

public class MainEditorTest
{	
	
	public static void main(String[] args) throws JDOMException, IOException
	{		
		
		FileReader reader= new FileReader();
		ArrayList<Session> sesL= new ArrayList<Session>();
		Session ses= new Session();
		
		sesL= reader.readSessionsXML();
		if(!sesL.isEmpty())
		{
			ses=sesL.get(0);
			Agenda agenda= new Agenda();
			agenda=ses.getAgenda();
			ArrayList<AgendaItem> meetL= new ArrayList<AgendaItem>();
			meetL=agenda.getMeetingList();
			
			if(!meetL.isEmpty())
			{
				// Reached only when both the session list and the first agenda's meeting list are
				// non-empty.
				new Editor(ses.getName(), agenda, true);
			}
			else
			{			
				new Editor();			
			}
		}
		else
		{
			new Editor();	
		}
	}
}
