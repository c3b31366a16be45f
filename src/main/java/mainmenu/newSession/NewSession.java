/*
 * Controls the new-session window by holding a FileReader and the window frame, and forwarding
 * size, location, visibility and focus calls to that frame. Each constructor creates the reader
 * first and then builds a NewSessionGUI, passing itself to it. init restores the frame's size and
 * location from four settings.xml paths under the NewSession frame node, and saveDatas writes the
 * current values back to the same paths. saveSession stores a Session through the reader. Read and
 * write failures show an error dialog instead of throwing.
 */
package mainmenu.newSession;

import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

/**
 * <div class="de">
 * Die Klasse NewSession ist die Controller Klasse.
 * </div>
 */

public class NewSession implements INewSession {

	/** Mainmenu */
	private Mainmenu mainmenu = null;
	/** ANewSessionGUI */
	private ANewSessionGUI newSessionGUI = null;
	/** FileReader */
	private FileReader reader = null;

	/**
	 * Instantiates a new NewSession.
	 */
	public NewSession() {
		// The reader is created before the GUI is built, since init, saveDatas and saveSession all
		// depend on it.
		this.initialize();
		this.newSessionGUI = new NewSessionGUI(this);
	}
	/**
	 * Instantiates a new NewSession.
	 *
	 * @param ses
	 *            the Session
	 */
	public NewSession(Session ses) {
		this.initialize();
		this.newSessionGUI = new NewSessionGUI(ses, this);
	}

	/**
	 * Instantiates a new NewSession.
	 *
	 * @param withoutGUI
	 *            the String
	 */
	public NewSession(String withoutGUI) {
		this.initialize();
		// The parameter's value is ignored; the literal "withoutGUI" is always passed to the GUI
		// constructor.
		this.newSessionGUI = new NewSessionGUI("withoutGUI", this);
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#initialize()
	 */
	@Override
	public void initialize() {
		this.reader = new FileReader();
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#init(javax.swing.JFrame)
	 */
	@Override
	public void init(JFrame gui) {
		// Replaces the stored frame with the one given; a frame that is not an ANewSessionGUI
		// throws ClassCastException here.
		this.newSessionGUI = (ANewSessionGUI) gui;
		String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";

		try {
			// Size is applied before location, so a non-numeric size value aborts the try and
			// location is never applied, for example SIZEX "800" gives width 800 while "800px"
			// throws NumberFormatException.
			this.newSessionGUI.setSize(
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/SIZEX")),
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/SIZEY")));
			this.newSessionGUI.setLocation(
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/LOCATIONX")),
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/LOCATIONY")));

		} catch (NumberFormatException e) {
			// All three failures show the same read-error dialog, and the frame keeps whatever
			// geometry it already had.
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		} catch (JDOMException e) {
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#close()
	 */
	@Override
	public boolean close() {
		// Only reports whether a GUI is still attached; it closes nothing itself.
		if (this.newSessionGUI == null) {
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#getGUI()
	 */
	@Override
	public ANewSessionGUI getGUI() {
		return this.newSessionGUI;
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#getLocation()
	 */
	@Override
	public Point getLocation() {
		return this.newSessionGUI.getLocation();
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#getMainmenu()
	 */
	@Override
	public Mainmenu getMainmenu() {
		return this.mainmenu;
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#getSize()
	 */
	@Override
	public Dimension getSize() {
		return this.newSessionGUI.getSize();
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#hide()
	 */
	@Override
	public boolean hide() {
		this.newSessionGUI.setVisible(false);
		// Returns the visibility after the change, so false means the frame is now hidden.
		return this.newSessionGUI.isVisible();
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#saveDatas()
	 */
	@Override
	public boolean saveDatas() {
		String msg2 = "In die Datei settings.xml konnte nicht geschrieben werden";
		try {
			// Width, height and position are truncated to ints before being stored as text, for
			// example a width of 640.0 is written as "640".
			String valSX = String.valueOf((int) this.getSize().getWidth());
			String valSY = String.valueOf((int) this.getSize().getHeight());
			String valLX = String.valueOf((int) this.getLocation().getX());
			String valLY = String.valueOf((int) this.getLocation().getY());
			// The four keys are written one call at a time; if a later call throws, the earlier
			// writes are not undone here.
			this.reader.writeSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/SIZEX", valSX);
			this.reader.writeSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/SIZEY", valSY);
			this.reader.writeSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/LOCATIONX", valLX);
			this.reader.writeSettingsXML("/SETTINGS/FRAME[@ID='NewSession']/LOCATIONY", valLY);
			return true;
		} catch (JDOMException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		} catch (IOException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#saveSession(abstracts.session.Session)
	 */
	@Override
	public boolean saveSession(Session ses) {
		String msg2 = "Sitzung konnte nicht gespeichert werden";
		try {
			// Returns true only when the reader throws nothing; JDOM and IO failures show a dialog
			// and return false.
			reader.saveSessionXML(ses, true);
			return true;
		} catch (JDOMException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		} catch (IOException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#setFocus()
	 */
	@Override
	public boolean setFocus() {
		// The frame is restored from a minimized state before focus is requested, and the return
		// value is the focus state right after the request, which Swing does not guarantee to be
		// granted at once.
		this.newSessionGUI.setState(JFrame.NORMAL);
		this.newSessionGUI.requestFocus();
		return this.newSessionGUI.hasFocus();
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#setGUI(javax.swing.JFrame)
	 */
	@Override
	public void setGUI(JFrame gui) {
		// Performs the same cast as init but reads no settings.
		this.newSessionGUI = (ANewSessionGUI) gui;
	}
	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#setLocation(int, int)
	 */
	@Override
	public void setLocation(int abstandL, int abstandO) {
		newSessionGUI.setLocation(abstandL, abstandO);
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#setMainmenu(mainmenu.Mainmenu)
	 */
	@Override
	public void setMainmenu(Mainmenu mainmenu) {
		this.mainmenu = mainmenu;
	}

	/* (non-Javadoc)
	 * @see mainmenu.newSession.INewSession#setSize(int, int)
	 */
	@Override
	public void setSize(int breite, int hoehe) {
		newSessionGUI.setSize(breite, hoehe);
	}

	/* (non-Javadoc)
	 * @see abstracts.interfaces.IFrame#show()
	 */
	@Override
	public boolean show() {
		// Returns the visibility after the change, so true means the frame is now shown.
		this.newSessionGUI.setVisible(true);
		return this.newSessionGUI.isVisible();
	}
}
