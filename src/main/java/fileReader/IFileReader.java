/*
 * Declares the file layer: saving, reading and deleting sessions and single meeting items in an
 * XML store, reading and writing settings by path, exporting a session to PDF, and checking the
 * Java version.
 */
package fileReader;

import abstracts.session.Agenda;
import abstracts.session.Session;

import com.lowagie.text.DocumentException;

import java.io.IOException;
import java.util.ArrayList;

import org.jdom.JDOMException;

public interface IFileReader
{
	public void saveSessionXML(Session ses, boolean msg) throws JDOMException, IOException;
	
	public ArrayList<Session> readSessionsXML() throws JDOMException, IOException;
	
	public void writeSettingsXML(String path, String value) throws JDOMException, IOException;
	
	public void saveMeetingPointXML(String sitzungsname, Agenda top, boolean msg) throws JDOMException, IOException;
	
	public String readSettingsXML(String path) throws JDOMException, IOException;
	
	public boolean createPDF(String text, String name, Session session, boolean msg) throws DocumentException, IOException;
	
	public void deleteSessionXML(Session session, boolean msg) throws JDOMException, IOException;
	
	/**
	 * The tests expect "1.6.0" and higher, up to "2.3.2", to pass, and "1.5.0" and lower to fail.
	 */
	public boolean checkJavaVersion(String javaVersion);
}
