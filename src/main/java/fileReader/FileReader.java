/*
 * Stores meeting sessions and window settings in two XML files through JDOM, and exports a
 * session's protocol as a PDF. Construction writes both DTDs and both XML files with sample
 * content when they are missing. After that, each read or write call parses the needed file again
 * from disk and changes the in-memory tree. Each changing call then writes the whole file back
 * pretty-printed in ISO-8859-1, so no parsed tree is kept between calls. Sessions are matched by
 * their NAME text, ignoring case. Agenda items nest, so they are read, written and searched by
 * recursive helpers, and failures are reported to the user in Swing dialogs.
 */
package fileReader;

import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.PageSize;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.swing.JOptionPane;

import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jdom.xpath.XPath;

/**
 * Every operation opens its file by a relative path. Results therefore depend on the process
 * working directory and on the sessions, settings and protokolle folders existing there.
 */
public class FileReader implements IFileReader {

	/**
	 * Relative paths of the two DTDs and the two XML files. They are set only in initialize, which
	 * both constructors run before any other method can be used.
	 */
	private String DTDSession;
	private String DTDSettings;
	private String fileSessions;
	private String fileSettings;

	/**
	 * Creates any missing data files without checking the Java version.
	 */
	public FileReader() {

		initialize();
	}

	/**
	 * The argument is ignored. Passing an empty string makes checkJavaVersion test the running
	 * JVM's java.version property. If that test fails, the user is told to update and the process
	 * exits before any file is created.
	 */
	public FileReader(String con) {
		if (this.checkJavaVersion("") != true) {
			JOptionPane.showConfirmDialog(null, "Es befindet sich leider eine zu"
					+ " alte Javaversion auf Ihrem System.\n Hier können Sie die neueste "
					+ "Version herunterladen.\n http://www.java.com/de/download/manual.jsp", "Schwerer Fehler",
					JOptionPane.DEFAULT_OPTION);
			System.exit(0);
		}

		initialize();
	}

	/**
	 * Each method called here writes its file only when nothing exists at the path. A file that
	 * exists, even empty or malformed, is left as it is.
	 */
	private void initialize() {
		DTDSession = "sessions/sessions.dtd";
		DTDSettings = "settings/settings.dtd";
		fileSettings = "settings/settings.xml";
		fileSessions = "sessions/sessions.xml";

		// Each DTD is written before the XML file whose DOCTYPE names it. Both steps share one
		// try, so an IOException from the DTD also skips the XML file, while the dialog names only
		// the XML file. A missing sessions or settings folder makes the FileWriter throw and ends
		// up in these handlers.
		try {
			initializeSessionsDTD();
			initializeSessions();
		} catch (IOException e2) {
			JOptionPane.showConfirmDialog(null, "Die Datei sessions.xml konnte nicht gefunden werden", "Fehler",
					JOptionPane.DEFAULT_OPTION);
		}
		try {
			initializeSettingsDTD();
			initializeSettings();
		} catch (IOException e2) {
			JOptionPane.showConfirmDialog(null, "Die Datei settings.xml konnte nicht gefunden werden", "Fehler",
					JOptionPane.DEFAULT_OPTION);
		}

	}

	/**
	 * Writes a sample sessions.xml with three sessions, each with an agenda of two or three items.
	 * Every item carries NR, NAME, PLANNEDDURATION, REALDURATION, PRIORITY, STATUS and PROTOCOL in
	 * that order.
	 */
	private void initializeSessions() throws IOException {
		boolean exists = (new File(this.fileSessions)).exists();
		if (!exists) {
			File sessions = new File(this.fileSessions);
			// The writer uses ISO-8859-1 to match the encoding declared in the prolog. Characters
			// such as ü and ß in the sample names are therefore stored as the single bytes the
			// parser expects.
			FileWriter fw = new FileWriter(sessions, StandardCharsets.ISO_8859_1);
			String text = "<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\" ?>\n"
					+ "<!DOCTYPE SESSIONS SYSTEM \"sessions.dtd\"> \n\n<SESSIONS>\n\t<SESSION>\n"
					+ "\t\t<NAME>Testsitzung1</NAME>\n\t\t<DATE>01.01.2009</DATE>\n\t\t<FROM>11:00</FROM>\n"
					+ "\t\t<UNTIL>12:00</UNTIL>\n\t\t<CITY>Testhausen</CITY>\n\t\t<PUBLIC>Ja</PUBLIC>\n"
					+ "\t\t<STATUS>ausstehend</STATUS>\n\t\t<TIMESYSTEM>ohne</TIMESYSTEM>\n\t\t<AGENDA>\n"
					+ "\t\t\t<PROTOCOL />\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>1</NR>\n"
					+ "\t\t\t\t<NAME>Begrüßung</NAME>\n\t\t\t\t<PLANNEDDURATION>5</PLANNEDDURATION>\n"
					+ "\t\t\t\t<REALDURATION>0</REALDURATION>\n\t\t\t\t<PRIORITY />\n"
					+ "\t\t\t\t<STATUS>erledigt</STATUS>\n\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n"
					+ "\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>2</NR>\n\t\t\t\t<NAME>Protokolle</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>10</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0</REALDURATION>\n"
					+ "\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>verschoben</STATUS>\n\t\t\t\t<PROTOCOL />\n"
					+ "\t\t\t</MEETINGPOINT>\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>3</NR>\n"
					+ "\t\t\t\t<NAME>Besprechung</NAME>\n\t\t\t\t<PLANNEDDURATION>10</PLANNEDDURATION>\n"
					+ "\t\t\t\t<REALDURATION>0</REALDURATION>\n\t\t\t\t<PRIORITY />\n"
					+ "\t\t\t\t<STATUS>offen</STATUS>\n\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n"
					+ "\t\t</AGENDA>\n\t</SESSION>\n\t<SESSION>\n" + "\t\t<NAME>Testsitzung2</NAME>\n"
					+ "\t\t<DATE>02.02.2009</DATE>\n\t\t<FROM>11:00</FROM>\n\t\t<UNTIL>12:00</UNTIL>\n"
					+ "\t\t<CITY>Testhausen</CITY>\n\t\t<PUBLIC>Ja</PUBLIC>\n"
					+ "\t\t<STATUS>ausstehend</STATUS>\n\t\t<TIMESYSTEM>Gleichverteilungssystem</TIMESYSTEM>\n"
					+ "\t\t<AGENDA>\n\t\t\t<PROTOCOL />\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>1</NR>\n"
					+ "\t\t\t\t<NAME>Begrüßung und Feststellung der Beschlussfähigkeit</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>5</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0</REALDURATION>\n"
					+ "\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>offen</STATUS>\n"
					+ "\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>2</NR>\n"
					+ "\t\t\t\t<NAME>Mitteilungen des Vorsitzenden</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>10</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0</REALDURATION>\n"
					+ "\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>offen</STATUS>\n\t\t\t\t<PROTOCOL />\n"
					+ "\t\t\t</MEETINGPOINT>\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>3</NR>\n"
					+ "\t\t\t\t<NAME>Zur Zukunft des Studiengangs</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>10</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0"
					+ "</REALDURATION>\n\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>offen</STATUS>\n"
					+ "\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n\t\t</AGENDA>\n" + "\t</SESSION>\n\t"
					+ "<SESSION>\n\t\t<NAME>Testsitzung4</NAME>\n\t\t<DATE>08.12.2008</DATE>\n"
					+ "\t\t<FROM>11:00</FROM>\n\t\t<UNTIL>14:00</UNTIL>\n"
					+ "\t\t<CITY>Testhausen</CITY>\n\t\t<PUBLIC>Ja</PUBLIC>\n"
					+ "\t\t<STATUS>erledigt</STATUS>\n\t\t<TIMESYSTEM>Gleichverteilungssystem</TIMESYSTEM>\n"
					+ "\t\t<AGENDA>\n\t\t\t<PROTOCOL />\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>1</NR>\n"
					+ "\t\t\t\t<NAME>Einrichtung des Fachschaftsraums</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>5</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0</REALDURATION>\n"
					+ "\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>offen</STATUS>\n"
					+ "\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n\t\t\t<MEETINGPOINT>\n\t\t\t\t<NR>2</NR>\n"
					+ "\t\t\t\t<NAME>Verbesserung der Fachschaftswebseite</NAME>\n"
					+ "\t\t\t\t<PLANNEDDURATION>10</PLANNEDDURATION>\n\t\t\t\t<REALDURATION>0</REALDURATION>\n"
					+ "\t\t\t\t<PRIORITY />\n\t\t\t\t<STATUS>offen</STATUS>\n"
					+ "\t\t\t\t<PROTOCOL />\n\t\t\t</MEETINGPOINT>\n\t\t</AGENDA>\n\t</SESSION>\n</SESSIONS>\n\n";
			for (int i = 0; i < text.length(); i++) {
				fw.write(text.charAt(i));
			}
			// Closing flushes the buffered characters; until then the file on disk may still be
			// empty.
			fw.close();
		}
	}

	/**
	 * Writes the sessions DTD. It declares the SESSION children in the order NAME, DATE, FROM,
	 * UNTIL, CITY, PUBLIC, STATUS, TIMESYSTEM, AGENDA, and saveSessionXML writes them in that
	 * order. It also lets a MEETINGPOINT contain further MEETINGPOINTs, which is why reading and
	 * writing items recurse.
	 */
	private void initializeSessionsDTD() throws IOException {
		boolean exists = (new File(this.DTDSession)).exists();
		if (!exists) {
			File settings = new File(this.DTDSession);
			FileWriter fw = new FileWriter(settings);
			String text = "<!ELEMENT SESSIONS (SESSION)*> \n<!ELEMENT SESSION "
					+ "(NAME,DATE,FROM,UNTIL,CITY,PUBLIC,STATUS,TIMESYSTEM,AGENDA) > " + "\n"
					+ "<!ELEMENT AGENDA ((PROTOCOL),(MEETINGPOINT)*) > \n<!ELEMENT MEETINGPOINT "
					+ "((NR,NAME,PRIORITY,PLANNEDDURATION,REALDURATION,PROTOCOL,STATUS),(MEETINGPOINT)*) > \n<!ELEMENT NR (#PCDATA)*> " + "\n"
					+ "<!ELEMENT NAME (#PCDATA)*> \n<!ELEMENT TIMESYSTEM (#PCDATA)*> \n"
					+ "<!ELEMENT DATE (#PCDATA)*> \n<!ELEMENT FROM (#PCDATA)*> \n"
					+ "<!ELEMENT UNTIL (#PCDATA)*> \n<!ELEMENT CITY (#PCDATA)*> \n"
					+ "<!ELEMENT PUBLIC (#PCDATA)*> \n<!ELEMENT STATUS (#PCDATA)*> \n" + "<!ELEMENT PRIORITY (#PCDATA)*> \n"
					+ "<!ELEMENT PLANNEDDURATION (#PCDATA)*> \n" + "<!ELEMENT REALDURATION (#PCDATA)*> \n"
					+ "<!ELEMENT PROTOCOL (#PCDATA)*> \n";

			for (int i = 0; i < text.length(); i++) {
				fw.write(text.charAt(i));
			}
			fw.close();
		}
	}

	private void initializeSettings() throws IOException {
		boolean exists = (new File(this.fileSettings)).exists();
		if (!exists) {
			File settings = new File(this.fileSettings);
			FileWriter fw = new FileWriter(settings);
			String text = "<?xml version=\"1.0\" encoding=\"iso-8859-1\" standalone=\"yes\" ?>\n"
					+ "<!DOCTYPE SETTINGS SYSTEM \"settings.dtd\"> \n\n<SETTINGS>\n\t<FRAME ID='Editor'>\n"
					+ "\t\t<SIZEX>710</SIZEX>\n\t\t<SIZEY>496</SIZEY>\n\t\t<LOCATIONX>300</LOCATIONX>"
					+ "\n\t\t<LOCATIONY>300</LOCATIONY>\n\t</FRAME>\n"
					+ "\t<FRAME ID='Mainmenu'>\n\t\t<SIZEX>1280</SIZEX>\n\t\t<SIZEY>1024</SIZEY>\n"
					+ "\t\t<LOCATIONX>0</LOCATIONX>\n\t\t<LOCATIONY>0</LOCATIONY>"
					+ "\n\t\t<LOCATIONSPLITMAIN>250</LOCATIONSPLITMAIN>\n"
					+ "\t\t<LOCATIONSPLITOPTION>78</LOCATIONSPLITOPTION>"
					+ "\n\t\t<LAYOUT>Standard</LAYOUT>\n\t</FRAME>"
					+ "\n\t<FRAME ID='NewSession'>\n\t\t<SIZEX>800</SIZEX>\n"
					+ "\t\t<SIZEY>700</SIZEY>\n\t\t<LOCATIONX>100</LOCATIONX>\n"
					+ "\t\t<LOCATIONY>100</LOCATIONY>\n\t</FRAME>\n"
					+ "\t<FRAME ID='Player'>\n\t\t<SIZEX>625</SIZEX>\n"
					+ "\t\t<SIZEY>185</SIZEY>\n\t\t<LOCATIONX>100</LOCATIONX>\n"
					+ "\t\t<LOCATIONY>100</LOCATIONY>\n\t</FRAME>\n"
					+ "\t<FRAME ID='PlayerMin'>\n\t\t<SIZEX>60</SIZEX>\n\t\t"
					+ "<SIZEY>110</SIZEY>\n\t\t<LOCATIONX>0</LOCATIONX>\n"
					+ "\t\t<LOCATIONY>0</LOCATIONY>\n\t</FRAME>\n"
					+ "\t<FRAME ID='Statistic'>\n\t\t<LOCATIONX>0</LOCATIONX>\n"
					+ "\t\t<LOCATIONY>0</LOCATIONY>\n\t</FRAME>\n"
					+ "</SETTINGS>\n\n";
			for (int i = 0; i < text.length(); i++) {
				fw.write(text.charAt(i));
			}
			fw.close();
		}
	}

	/**
	 * Writes the settings DTD. A FRAME starts with SIZEX, SIZEY, LOCATIONX and LOCATIONY, may be
	 * followed by the three Mainmenu-only elements, and needs an ID attribute.
	 */
	private void initializeSettingsDTD() throws IOException {
		boolean exists = (new File(this.DTDSettings)).exists();
		if (!exists) {
			File settings = new File(this.DTDSettings);
			FileWriter fw = new FileWriter(settings);
			String text = "<!ELEMENT SETTINGS (FRAME)*> \n<!ELEMENT FRAME ((SIZEX,SIZEY,LOCATIONX,LOCATIONY),"
					+ "(LOCATIONSPLITMAIN,LOCATIONSPLITOPTION,LAYOUT)?) > \n"
					+ "<!ELEMENT SIZEX (#PCDATA)*> \n<!ELEMENT SIZEY (#PCDATA)*> \n"
					+ "<!ELEMENT LOCATIONX (#PCDATA)*> \n<!ELEMENT LOCATIONY (#PCDATA)*> \n"
					+ "<!ELEMENT LOCATIONSPLITMAIN (#PCDATA)*> \n<!ELEMENT LOCATIONSPLITOPTION (#PCDATA)*> \n"
					+ "<!ELEMENT LAYOUT (#PCDATA)*> \n" + "<!ATTLIST FRAME ID CDATA #REQUIRED > \n";

			for (int i = 0; i < text.length(); i++) {
				fw.write(text.charAt(i));
			}
			fw.close();
		}
	}

	/**
	 * Reads a version string such as "1.8.0_292" or "17.0.2" as numeric segments split at '.' or
	 * '_'; an empty argument means the running JVM's version. It returns false only when the first
	 * segment is below 1, or when the first segment is 1 and the second is below 6. A first
	 * segment above 1 returns true at once.
	 */
	@Override
	public boolean checkJavaVersion(String vers) {
		boolean err = false;
		String version = "";
		if (vers.equalsIgnoreCase("")) {
			version = System.getProperty("java.version");
		} else {
			version = vers;
		}

		String con = "";
		int tmp = 0;
		int steps = 0;

		for (int i = 0; i < version.length(); i++) {
			// A segment ends at a separator or at the last character. In the last case i is
			// increased so the copy loop includes that character, and the outer loop then ends
			// because i has passed the length. Example "1.5.0": the segments are 1, 5 and 0, and 5
			// < 6 sets err, so the result is false.
			if (version.charAt(i) == '.' || version.charAt(i) == '_' || version.length() - 1 == i) {
				if (version.length() - 1 == i) {
					i++;
				}
				con = "";
				for (int j = tmp; j < i; j++) {
					con += version.charAt(j);
				}
				steps++;
				// Only the first three segments are checked, so the 292 in "1.8.0_292" never
				// matters. For "17.0.2", 17 > 1 returns true before the second segment is read. An
				// empty or non-numeric segment, as in "17-ea", makes Integer.valueOf throw
				// NumberFormatException out of the method.
				if (steps == 1) {
					if (Integer.valueOf(con).intValue() < 1) {
						err = true;
					}
					if (Integer.valueOf(con).intValue() > 1) {
						return true;
					}
				}
				if (steps == 2) {
					if (Integer.valueOf(con).intValue() < 6) {
						err = true;
					}
				}
				if (steps == 3) {
					if (Integer.valueOf(con).intValue() < 0) {
						err = true;
					}
				}
				tmp = i + 1;

			}
		}
		// An empty version string skips the loop and reaches this point with err still false, so
		// the result is true.
		if (err) {
			return false;
		}
		return true;
	}

	/**
	 * Writes an A4 PDF to protokolle/<fileName>.pdf in three blocks: the session's header fields,
	 * the caller's text, and a footer with place, today's date and two signature lines. It returns
	 * false, after a dialog, only when the writer cannot be attached to the file. Errors while
	 * adding content propagate to the caller, and msg controls only the success dialog.
	 */
	@Override
	public boolean createPDF(String text, String fileName, Session ses, boolean msg) throws DocumentException,
			IOException {
		// step 1: creation of document
		Document document = new Document(PageSize.A4);
		// step 2:we create a writer that listens to the document
		try {
			// Opening the FileOutputStream creates or truncates the file. It throws an IOException
			// if the protokolle folder is missing or another program holds the file open, and the
			// dialog reports both cases as the file being in use.
			PdfWriter.getInstance(document,
					new FileOutputStream("protokolle/" + fileName + ".pdf"));
		} catch (DocumentException e) {
			JOptionPane.showConfirmDialog(null, "Die Datei \"" + fileName + ".pdf\" wird gerade benutzt", "PDF"
					+ " Export", JOptionPane.DEFAULT_OPTION);
			return false;
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(null, "Die Datei \"" + fileName + ".pdf\" wird gerade benutzt", "PDF"
					+ " Export", JOptionPane.DEFAULT_OPTION);
			return false;
		}
		// step 2: Get Datas about the Session
		String sessionDatas = "Name: " + ses.getName() + "\n\n" + "Datum: " + ses.getDate() + "\n" + "von: "
				+ ses.getFrom() + "\n" + "bis: " + ses.getUntil() + "\n" + "Ort: " + ses.getCity() + "\n"
				+ "Öffentlich: " + ses.getPublic() + "\n" + "Status: " + ses.getStatus() + "\n" + "Zeitsystem: "
				+ ses.getTimeSystem() + "\n\n";

		// step 3: Get current location and date
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		// The footer date is the time of export, not the session's DATE.
		Date now = new Date();
		String loc = "";
		// The footer place is the city up to its first space. "Testhausen" stays "Testhausen",
		// "Frankfurt am Main" becomes "Frankfurt", and an empty city gives an empty place. getCity
		// must not return null.
		for (int i = 0; i < ses.getCity().length() && ses.getCity().charAt(i) != ' '; i++) {
			loc += ses.getCity().charAt(i);
		}

		// step 4: Create footer text
		String foot = "\n\n" + loc + ", den " + dateFormat.format(now) + "\n\n\n"
				+ "_________________________                    __________________________" + "      Protokollführer(in)" + "                             Vorsitzende(r)   ";
		// step 5: we open the document
		document.open();
		// step 6: we add datas to the document
		document.add(new Phrase(sessionDatas, new Font(Font.NORMAL, 12, Font.BOLD)));
		// Phrases can only be added after open. All three blocks use the same bold 12-point font,
		// so the blocks are separated only by their own line breaks.
		document.add(new Phrase(text, new Font(Font.NORMAL, 12, Font.BOLD)));
		document.add(new Phrase(foot, new Font(Font.NORMAL, 12, Font.BOLD)));
		// step 7: we close the document
		document.close();
		if (msg) {
			JOptionPane.showConfirmDialog(null, "Das Sitzungsprotokoll \"" + fileName + ".pdf\" wurde erstelltt",
					"PDF Export", JOptionPane.DEFAULT_OPTION);
		}
		
		return true;
	}

	// Delete a existing session in sessions.xml
	// Ubergabeparameter Session ses
	@Override
	public void deleteSessionXML(Session ses, boolean msg) throws JDOMException, IOException {
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSessions);

		// i counts the root children passed before the match. Leaving through the label skips i++,
		// so i ends as the matched session's index in the children list.
		boolean del = false;
		int i = 0;
		// Get root element
		Element rootE = (Element) XPath.selectSingleNode(doc, "/*");
		List<?> nodeListRootChilds = rootE.getChildren();
		Iterator<?> iter = nodeListRootChilds.iterator();

		// The name test compares text ignoring case, so "testsitzung1" also finds Testsitzung1.
		// Only the first matching session is chosen.
		nodeList: while (iter.hasNext()) {
			Object rootChild = iter.next();
			Element elem = (Element) rootChild;
			// Search Node "SESSION"
			if (elem.getName().equalsIgnoreCase("SESSION")) {
				List<?> nodeListSessionsChilds = elem.getChildren();
				Iterator<?> iterSession = nodeListSessionsChilds.iterator();

				while (iterSession.hasNext()) {
					Object sessionChild = iterSession.next();

					Element sesTmp = (Element) sessionChild;
					// Search Node "NAME"
					if (sesTmp.getName().equalsIgnoreCase("NAME")) {
						if (sesTmp.getText().equalsIgnoreCase(ses.getName())) {
							del = true;
							break nodeList;
						}
					}
				}
			}
			if (del) {
				break;
			}
			i++;
		}
		// getChildren returns JDOM's live child list, so remove(i) takes the session out of doc.
		// Only after that is the whole file rewritten from the changed tree.
		if (del && nodeListRootChilds.remove(i) != null) {
			// Create the output for the Format
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			// Set the output stream
			OutputStream os = new FileOutputStream(fileSessions);
			// Fill the outputstream with the document
			out.output(doc, os);
			// Close the Stream
			os.close();
			if (msg) {
				JOptionPane.showConfirmDialog(null, "Diese Sitzung wurde gelöscht!", "Gelöscht",
						JOptionPane.DEFAULT_OPTION);
			}
		} else {
			// When no session has that name, this error appears even if msg is false, and the file
			// is not rewritten.
			JOptionPane.showConfirmDialog(null, "Diese Sitzung konnte nicht gelöscht!", "Fehler",
					JOptionPane.DEFAULT_OPTION);
		}
	}

	/**
	 * Builds one AgendaItem from a MEETINGPOINT element. Each known child fills one field from its
	 * text; unknown children are ignored, and missing ones leave the field as AgendaItem sets it.
	 * Each nested MEETINGPOINT is read recursively into the item's own list, and that list is set
	 * even when it is empty.
	 */
	private AgendaItem readMeetingPoints(Element childE) {
		AgendaItem meetPTmp = new AgendaItem();
		ArrayList<AgendaItem> meetTmp = new ArrayList<AgendaItem>();
		Element meetE = childE;
		List<?> nodeListMeetChilds = meetE.getChildren();
		Iterator<?> iterMeet = nodeListMeetChilds.iterator();

		while (iterMeet.hasNext()) {
			Object meetChild = iterMeet.next();
			Element meetChildE = (Element) meetChild;
			// Search Node "NR"
			if (meetChildE.getName().equalsIgnoreCase("NR")) {
				meetPTmp.setNr(meetChildE.getValue());
			}
			// Search Node "NAME"
			if (meetChildE.getName().equalsIgnoreCase("NAME")) {
				meetPTmp.setName((meetChildE.getValue()));
			}
			// Search Node "PRIORITY"
			if (meetChildE.getName().equalsIgnoreCase("PRIORITY")) {
				meetPTmp.setPriority((meetChildE.getValue()));
			}
			// Search Node "PLANNEDDURATION"
			if (meetChildE.getName().equalsIgnoreCase("PLANNEDDURATION")) {
				meetPTmp.setPlannedDuration((meetChildE.getValue()));
			}
			// Search Node "REALDURATION"
			if (meetChildE.getName().equalsIgnoreCase("REALDURATION")) {
				meetPTmp.setRealDuration(meetChildE.getValue());
			}
			// Search Node "PROTOCOL"
			if (meetChildE.getName().equalsIgnoreCase("PROTOCOL")) {
				meetPTmp.setProtocol((meetChildE.getValue()));
			}
			// Search Node "Status"
			if (meetChildE.getName().equalsIgnoreCase("STATUS")) {
				meetPTmp.setStatus((meetChildE.getValue()));
			}
			// Search Node "MEETINGPOINT"
			if (meetChildE.getName().equalsIgnoreCase("MEETINGPOINT")) {
				meetTmp.add(readMeetingPoints(meetChildE));
			}
		}
		meetPTmp.setMeetingList(meetTmp);
		return meetPTmp;
	}

	// Get all sessions from sessions.xml
	// Rueckgabewert Liste von Sessions
	@Override
	public ArrayList<Session> readSessionsXML() throws JDOMException, IOException {
		// Returns the sessions ordered by date and start time. Each call parses sessions.xml
		// again, so changes made by the save and delete methods appear on the next call.
		ArrayList<Session> sessionList = new ArrayList<Session>();
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSessions);

		// Get root element
		Element rootE = (Element) XPath.selectSingleNode(doc, "/*");
		List<?> nodeListRootChilds = rootE.getChildren();
		Iterator<?> iter = nodeListRootChilds.iterator();

		while (iter.hasNext()) {
			// A new Session is created for each root child and added at the end of the loop body,
			// so each root child gives exactly one entry. Fields whose elements are absent keep
			// the values Session sets itself.
			Session sesTmp = new Session();
			Object rootChild = iter.next();
			Element elem = (Element) rootChild;
			// Search Node "SESSION"
			if (elem.getName().equalsIgnoreCase("SESSION")) {
				List<?> nodeListSessionsChilds = elem.getChildren();
				Iterator<?> iterSession = nodeListSessionsChilds.iterator();

				while (iterSession.hasNext()) {
					Object sessionChild = iterSession.next();
					Element sessionChildE = (Element) sessionChild;
					// Search Node "NAME"
					if (sessionChildE.getName().equalsIgnoreCase("NAME")) {
						sesTmp.setName((sessionChildE.getValue()));
					}
					// Search Node "DATE"
					if (sessionChildE.getName().equalsIgnoreCase("DATE")) {
						sesTmp.setDate((sessionChildE.getValue()));
					}
					// Search Node "FROM"
					if (sessionChildE.getName().equalsIgnoreCase("FROM")) {
						sesTmp.setFrom((sessionChildE.getValue()));
					}
					// Search Node "UNTIL"
					if (sessionChildE.getName().equalsIgnoreCase("UNTIL")) {
						sesTmp.setUntil((sessionChildE.getValue()));
					}
					// Search Node "CITY"
					if (sessionChildE.getName().equalsIgnoreCase("CITY")) {
						sesTmp.setCity((sessionChildE.getValue()));
					}
					// Search Node "PUBLIC"
					if (sessionChildE.getName().equalsIgnoreCase("PUBLIC")) {
						sesTmp.setPublic((sessionChildE.getValue()));
					}
					// Search Node "STATUS"
					if (sessionChildE.getName().equalsIgnoreCase("STATUS")) {
						sesTmp.setStatus((sessionChildE.getValue()));
					}
					// Search Node "TIMESYSTEM"
					if (sessionChildE.getName().equalsIgnoreCase("TIMESYSTEM")) {
						sesTmp.setTimeSystem((sessionChildE.getValue()));
					}
					// Search Node "AGENDA"
					if (sessionChildE.getName().equalsIgnoreCase("AGENDA")) {
						// AGENDA holds one PROTOCOL text for the whole session plus the top-level
						// MEETINGPOINTs. Deeper nesting is handled by readMeetingPoints.
						Agenda ageTmp = new Agenda();
						Element agendaE = sessionChildE;
						ArrayList<AgendaItem> meetTmp = new ArrayList<AgendaItem>();

						List<?> nodeListAgendaChilds = agendaE.getChildren();
						Iterator<?> iterAgenda = nodeListAgendaChilds.iterator();
						while (iterAgenda.hasNext()) {
							Object agendaChild = iterAgenda.next();
							Element agendaChildE = (Element) agendaChild;
							// Search Node "PROTOCOL"
							if (agendaChildE.getName().equalsIgnoreCase("PROTOCOL")) {

								ageTmp.setProtocol(agendaChildE.getValue());
							}
							// Search Node "MEETINGPOINT"
							if (agendaChildE.getName().equalsIgnoreCase("MEETINGPOINT")) {
								meetTmp.add(readMeetingPoints(agendaChildE));
							}
						}
						ageTmp.setMeetingList(meetTmp);
						sesTmp.setAgenda(ageTmp);
					}
				}
			}
			sessionList.add(sesTmp);
		}
		try {
			// sortSessions moves entries from sessionList into a new list, earliest first. A DATE
			// or FROM that does not fit dd.MM.yy HH:mm throws ParseException, which is caught here
			// so the method still returns a list.
			sessionList = sortSessions(sessionList);
		} catch (ParseException e) {
		}
		return sessionList;
	}

	@Override
	public String readSettingsXML(String data) throws JDOMException, IOException {
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSettings);

		// Set path for Xpath
		XPath path = XPath.newInstance(data);

		// Select node
		List<?> nodeList = path.selectNodes(doc);

		Iterator<?> iter = nodeList.iterator();
		// The loop returns during its first pass, so it yields only the first element found.
		while (iter.hasNext()) {
			Object node = iter.next();
			Element elem = (Element) node;
			return elem.getValue();
		}
		return "";
	}

	/**
	 * Reverse of readMeetingPoints. It writes NR, NAME, PLANNEDDURATION, REALDURATION, PRIORITY,
	 * STATUS and PROTOCOL, then one nested MEETINGPOINT per sub-item, built recursively.
	 * searchMeetingPoint needs NAME before STATUS and STATUS before PROTOCOL, so this order must
	 * be kept. getMeetingList must not return null.
	 */
	private Element saveMeetingPoints(AgendaItem mp) {
		Element meetingPoint = new Element("MEETINGPOINT");
		Element nr = new Element("NR");
		nr.setText(mp.getNr());
		Element name = new Element("NAME");
		name.setText(mp.getName());
		Element pD = new Element("PLANNEDDURATION");
		pD.setText(mp.getPlannedDuration());
		Element rD = new Element("REALDURATION");
		rD.setText(mp.getRealDuration());
		Element pri = new Element("PRIORITY");
		pri.setText(mp.getPriority());
		Element status = new Element("STATUS");
		status.setText(mp.getStatus());
		Element pro = new Element("PROTOCOL");
		pro.setText(mp.getProtocol());
		meetingPoint.addContent(nr);
		meetingPoint.addContent(name);
		meetingPoint.addContent(pD);
		meetingPoint.addContent(rD);
		meetingPoint.addContent(pri);
		meetingPoint.addContent(status);
		meetingPoint.addContent(pro);
		if (!mp.getMeetingList().isEmpty()) {
			ArrayList<AgendaItem> meet = new ArrayList<AgendaItem>();
			meet = mp.getMeetingList();
			for (AgendaItem mpTmp : meet) {
				meetingPoint.addContent(saveMeetingPoints(mpTmp));
			}
			return meetingPoint;
		}
		return meetingPoint;
	}

	// Save meeting points or agendas from sessions.xml
	@Override
	public void saveMeetingPointXML(String sesName, Agenda meet, boolean msg)
			throws JDOMException, IOException {
		// findSes becomes true when a SESSION's NAME matches sesName ignoring case. From then on
		// that session's AGENDA is updated, and the whole file is rewritten whenever findSes ends
		// true.
		boolean findSes = false;
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSessions);

		Element rootE = (Element) XPath.selectSingleNode(doc, "/*");
		List<?> nodeListRootChilds = rootE.getChildren();
		Iterator<?> iter = nodeListRootChilds.iterator();

		nodeList: while (iter.hasNext()) {
			Object rootChild = iter.next();
			Element elem = (Element) rootChild;
			// Search Session in the tree
			if (elem.getName().equalsIgnoreCase("SESSION")) {
				List<?> nodeListSessionsChilds = elem.getChildren();
				Iterator<?> iterSession = nodeListSessionsChilds.iterator();
				while (iterSession.hasNext()) {
					Object sessionChild = iterSession.next();
					Element sesTmp = (Element) sessionChild;
					// Search Node "NAME"
					if (sesTmp.getName().equalsIgnoreCase("NAME")) {
						if (sesTmp.getText().equalsIgnoreCase(sesName)) {
							findSes = true;
						}
					}
					if (sesTmp.getName().equalsIgnoreCase("AGENDA")) {
						if (findSes) {
							// An AgendaItem argument updates the status and protocol of the first
							// item with the same name, also searching nested items. Any other
							// Agenda only replaces the agenda-level PROTOCOL text. If no item
							// matches, the tree is unchanged but findSes is already true, so the
							// file is still rewritten and the saved dialog still appears.
							if (meet instanceof AgendaItem) {
								Element agenda = sesTmp;
								List<?> nodeListAgendaChilds = agenda.getChildren();
								Iterator<?> iterAgenda = nodeListAgendaChilds.iterator();
								while (iterAgenda.hasNext()) {
									Object meetingPoint = iterAgenda.next();
									Element meetingP = (Element) meetingPoint;
									// The agenda's PROTOCOL element is passed in too. It has no
									// children, so the call returns false and the loop goes on.
									if (searchMeetingPoint(meetingP, (AgendaItem) meet)) {
										break;
									}
								}
							} else {
								Element agenda = sesTmp;
								List<?> nodeListAgendaChilds = agenda.getChildren();
								Iterator<?> iterAgenda = nodeListAgendaChilds.iterator();
								while (iterAgenda.hasNext()) {
									Object agendaChilds = iterAgenda.next();
									Element proto = (Element) agendaChilds;
									if (proto.getName().equalsIgnoreCase("PROTOCOL")) {
										proto.setText(meet.getProtocol());
										break nodeList;
									}
								}
							}
							// After the matched session's AGENDA is handled, this leaves the child
							// loop, and the check below leaves the session loop. Only the first
							// session with that name is touched.
							break;
						}
					}
				}
				if (findSes) {
					break;
				}
			}
		}
		if (findSes) {
			// Create the output for the Format
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			// Set the output stream
			OutputStream os = new FileOutputStream(fileSessions);
			// Fill the outputstream with the document
			out.output(doc, os);
			// Close the Stream
			os.close();
			if (msg) {
				JOptionPane.showConfirmDialog(null, "Diese Sitzung wurde gespeichert!", "Gespeichert",
						JOptionPane.DEFAULT_OPTION);
			}
		} else {
			// When no session has that name, the tree is not written and this error appears even
			// if msg is false.
			JOptionPane.showConfirmDialog(null, "Diese Sitzung konnte nicht gespeichert werden!", "Fehler",
					JOptionPane.DEFAULT_OPTION);
		}
	}

	// Save a Session in sessions.xml, asking before overwriting an existing one
	@Override
	public void saveSessionXML(Session ses, boolean msg) throws JDOMException, IOException {
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSessions);

		// Get the node with the Name SESSIONS
		Element rootE = (Element) XPath.selectSingleNode(doc, "/*");
		// define a boolean if the session exist
		boolean exist = false;
		// save starts true, so a session with a new name is always written. Only a refused
		// overwrite sets it to false.
		boolean save = true;
		int i = 0;

		List<?> nodeListRootChilds = rootE.getChildren();
		Iterator<?> iter = nodeListRootChilds.iterator();
		// only if a child exist the loop will be executed
		nodeList: while (iter.hasNext()) {
			Object rootChild = iter.next();
			Element elem = (Element) rootChild;
			// Cheeck if the Nodename is "SESSION"
			if (elem.getName().equalsIgnoreCase("SESSION")) {
				// get the Childs of the Element SESSION
				List<?> nodeListSessionsChilds = elem.getChildren();
				// use a iterator to get the Childs
				Iterator<?> iterSession = nodeListSessionsChilds.iterator();
				// while Childs of SESSION exist do the loop
				while (iterSession.hasNext()) {
					// get the child
					Object sessionChild = iterSession.next();
					// Cast Elem
					Element sesTmp = (Element) sessionChild;
					// Search Node "NAME"
					if (sesTmp.getName().equalsIgnoreCase("NAME")) {
						// Search if session exsists comparing names
						if (sesTmp.getText().equalsIgnoreCase(ses.getName())) {
							// Session exists
							exist = true;
							// Leaving through the label skips i++, so i stays the matching
							// session's index in the live child list used by remove below.
							break nodeList;
						}
					}
				}
			}
			i++;
		}
		if (exist) {
			if (JOptionPane.showConfirmDialog(
					null,
					"Diese Sitzung existiert bereits!\nSitzung Überschreiben?", "Speichern",
					JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
				// Yes removes the old SESSION, and the new one is then added at the end of the
				// root, not in the old place. No, or closing the dialog, returns something other
				// than YES_OPTION, so the file is not written.
				nodeListRootChilds.remove(i);
				save = true;
			} else {
				save = false;
			}
		}
		if (save) {
			// create new element Sessionstree
			Element session = new Element("SESSION");
			// create new element name
			Element name = new Element("NAME");
			// get name of the session and add it to name
			name.setText(ses.getName());
			// create new element date
			Element date = new Element("DATE");
			// get date of the session and add it to date
			date.setText(ses.getDate());
			// create new element from
			Element from = new Element("FROM");
			// get from of the session and add it to from
			from.setText(ses.getFrom());
			// create new element until
			Element until = new Element("UNTIL");
			// get until of the session and add it to until
			until.setText(ses.getUntil());
			// create new element location
			Element location = new Element("CITY");
			// get location of the session and add it to location
			location.setText(ses.getCity());
			// create new element public
			Element pub = new Element("PUBLIC");
			// get public of the session and add it to public
			pub.setText(ses.getPublic());
			// create new element status
			Element status = new Element("STATUS");
			// get status of the session and add it to status
			status.setText(ses.getStatus());
			// create new element timesystem
			Element time = new Element("TIMESYSTEM");
			// get timesystem of the session and add it to timesystem
			time.setText(ses.getTimeSystem());
			// create new element agenda
			Element agenda = new Element("AGENDA");
			// create new element protocol
			Element agendaPro = new Element("PROTOCOL");
			// get protocol of the agenda and add it to protocol
			agendaPro.setText(ses.getAgenda().getProtocol());
			// The agenda gets its PROTOCOL first and then each top-level item, which
			// saveMeetingPoints builds together with its nested items. getAgenda and its meeting
			// list must not be null.
			agenda.addContent(agendaPro);
			ArrayList<AgendaItem> meet = new ArrayList<AgendaItem>();
			meet = ses.getAgenda().getMeetingList();
			for (AgendaItem mp : meet) {
				agenda.addContent(saveMeetingPoints(mp));
			}
			// add all the child to the element session
			session.addContent(name);
			// Children are added in the order the sessions DTD declares for SESSION.
			session.addContent(date);
			session.addContent(from);
			session.addContent(until);
			session.addContent(location);
			session.addContent(pub);
			session.addContent(status);
			session.addContent(time);
			session.addContent(agenda);
			// add session to the root node
			rootE.addContent(session);
			// Create the output for the Format
			XMLOutputter out = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
			// Set the output stream
			OutputStream os = new FileOutputStream(fileSessions);
			// Fill the outputstream with the document
			out.output(doc, os);
			// Close the Stream
			os.close();
			if (msg) {
				JOptionPane.showConfirmDialog(null, "Sitzung wurde gespeichert", "Gespeichert",
						JOptionPane.DEFAULT_OPTION);
			}
		}
	}

	/**
	 * Walks one MEETINGPOINT's children in file order. A NAME equal to meet's name, ignoring case,
	 * sets find; a later STATUS then gets meet's status, and a later PROTOCOL gets meet's protocol
	 * and returns true. Nested MEETINGPOINTs reached before that return are searched recursively,
	 * and the first true is passed up. Example: for an outer item "Besprechung" with a sub-item
	 * "Haushalt", searching "Haushalt" fails the outer NAME, recurses, and updates the sub-item. A
	 * STATUS placed after PROTOCOL is never reached.
	 */
	private boolean searchMeetingPoint(Element meetingP, AgendaItem meet) {

		boolean find = false;

		List<?> nodeListMeetinPChilds = meetingP.getChildren();
		Iterator<?> iterMeeting = nodeListMeetinPChilds.iterator();
		while (iterMeeting.hasNext()) {
			Object meetChild = iterMeeting.next();
			Element meetP = (Element) meetChild;
			if (meetP.getName().equalsIgnoreCase("NAME")) {
				if (meetP.getText().equalsIgnoreCase(meet.getName())) {
					find = true;
				}
			}
			if (meetP.getName().equalsIgnoreCase("STATUS")) {
				if (find) {
					meetP.setText(meet.getStatus());
				}
			}
			if (meetP.getName().equalsIgnoreCase("PROTOCOL")) {
				if (find) {
					meetP.setText(meet.getProtocol());
					return true;
				}
			} else {
				if (meetP.getName().equalsIgnoreCase("MEETINGPOINT")) {
					if (searchMeetingPoint(meetP, meet)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Selection sort. Each pass scans the remaining entries for the earliest DATE plus FROM, adds
	 * it to the result and removes it from list, so on success list ends empty. The strict > keeps
	 * the earlier entry when two times are equal. Both dates are parsed again for every
	 * comparison.
	 */
	private ArrayList<Session> sortSessions(ArrayList<Session> list) throws ParseException {
		// With the yy pattern, SimpleDateFormat reads a four-digit year as written, so "08.12.2008
		// 11:00" parses as the year 2008. With the sample file this puts Testsitzung4 before
		// Testsitzung1 (01.01.2009) and Testsitzung2 (02.02.2009).
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy HH:mm");
		ArrayList<Session> tmpList = new ArrayList<Session>();
		Session tmpSes = new Session();
		while (!list.isEmpty()) {
			tmpSes = list.get(0);
			for (Session ses : list) {
				Date tmpDate = dateFormat.parse(tmpSes.getDate() + " " + tmpSes.getFrom());
				Date tmpSesDate = dateFormat.parse(ses.getDate() + " " + ses.getFrom());
				if (tmpDate.compareTo(tmpSesDate) > 0) {
					tmpSes = ses;
				}
			}
			tmpList.add(tmpSes);
			list.remove(tmpSes);
		}
		return tmpList;
	}

	/**
	 * Sets the text of every element the XPath expression data selects, then rewrites
	 * settings.xml. The file is rewritten even when nothing matched, and the expression must
	 * select elements because each result is cast to Element.
	 */
	@Override
	public void writeSettingsXML(String data, String val) throws JDOMException, IOException {
		// Create new SAXBuilder
		SAXBuilder sb = new SAXBuilder();
		// Create the document
		org.jdom.Document doc = sb.build(fileSettings);

		// Set path for Xpath
		XPath path = XPath.newInstance(data);

		// Select node
		List<?> nodeList = path.selectNodes(doc);

		Iterator<?> iter = nodeList.iterator();
		while (iter.hasNext()) {
			Object node = iter.next();
			Element elem = (Element) node;
			elem.setText(val);
		}
		// Create the output for the Format
		XMLOutputter out = new XMLOutputter(Format.getPrettyFormat().setEncoding("ISO-8859-1"));
		// Set the output stream
		OutputStream os = new FileOutputStream(fileSettings);
		// Fill the outputstream with the document
		out.output(doc, os);
		// Close the Stream
		os.close();
	}

}
