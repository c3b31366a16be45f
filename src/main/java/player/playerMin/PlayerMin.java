/*
 * Runs a small player window (APlayerMinGUI) and keeps its size and position in settings.xml
 * through a FileReader. Each constructor creates the FileReader first and then builds the GUI with
 * this instance, so reader exists before the frame entries are read. init and saveDatas use the
 * same four XPath paths under FRAME[@ID='PlayerMin'], so whatever is saved is what the next init
 * loads. The other methods pass size, location, visibility, focus and panel colors on to the
 * current GUI, which init or setGUI can replace.
 */
package player.playerMin;

import fileReader.FileReader;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.JDOMException;

import player.Player;

/**
 * 
 * UMSETZUNG DER DEFAULTIMPLEMENTIERUNG, ABLEITUNG VON IPlayerMin
 * 
 * Klasse für Sessiony PlayerMin
 * 
 */
public class PlayerMin implements IPlayerMin {

	/**
	 * The window every call forwards to; it is null until a GUI is set, and close reports exactly
	 * that.
	 */
	private APlayerMinGUI playerMinGUI;
	private FileReader reader;
	private Player player;

	/**
	 * Konstruktor
	 */
	public PlayerMin() {
		
		// reader has to exist before the GUI is built, because the GUI receives this instance.
		initialize();
		playerMinGUI = new PlayerMinGUI(this);
		playerMinGUI.setVisible(true);
	
	}
	
	/**
	 * Konstruktor
	 */
	public PlayerMin(String withoutGUI) {
		
		initialize();
		// The argument is only handed on to the GUI constructor, and the window stays hidden; the
		// tests use this form.
		playerMinGUI = new PlayerMinGUI(withoutGUI,this);
		playerMinGUI.setVisible(false);
	
	}

	
	@Override
	public void initialize() {		
	
		reader = new FileReader();
		
	}
	
	@Override
	public void init(JFrame gui) {
		
		playerMinGUI = (APlayerMinGUI) gui;
		String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";
		
		try {
			
			// Each entry is parsed with Integer.valueOf, so text that is not an integer ends in
			// the NumberFormatException branch with one error dialog. If a size value fails, the
			// location is not set either.
			playerMinGUI.setSize(
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/SIZEX")),
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/SIZEY")));
			playerMinGUI.setLocation(
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/LOCATIONX")),
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/LOCATIONY")));
			
		} catch (NumberFormatException e) { JOptionPane.showConfirmDialog(null,msg1,"Fehler",JOptionPane.DEFAULT_OPTION);
		} catch (JDOMException e) { JOptionPane.showConfirmDialog(null,msg1,"Fehler",JOptionPane.DEFAULT_OPTION);
		} catch (IOException e) { JOptionPane.showConfirmDialog(null,msg1,"Fehler",JOptionPane.DEFAULT_OPTION); }
				
	}

	@Override
	public boolean close() {
		
		// Returns true only when no GUI is attached; nothing is closed or disposed here.
		if (playerMinGUI == null) {
			return true;
		}
		else {
			return false;
		}
				
	}

	@Override
	public APlayerMinGUI getGUI() {
		
		return playerMinGUI;
	
	}

	@Override
	public Point getLocation() {
		
		return playerMinGUI.getLocation();
				
	}

	@Override
	public Player getPlayer() {
		
		return player;
	
	}
	
	@Override
	public Dimension getSize() {
		
		return playerMinGUI.getSize();

	}

	@Override
	public boolean hide() {
		
		playerMinGUI.setVisible(false);
		
		// Returns the visibility after hiding, so false means the hide worked.
		return playerMinGUI.isVisible();
					
	}

	@Override
	public boolean saveDatas() {
		
		String msg2 = "In die Datei settings.xml konnte nicht geschrieben werden";
		
		try {
			
			// Width, height and coordinates are cut to int before they are written; for example, a
			// width of 60.0 is stored as "60".
			String valSX = String.valueOf((int) getSize().getWidth());
			String valSY = String.valueOf((int) getSize().getHeight());
			String valLX = String.valueOf((int) getLocation().getX());
			String valLY = String.valueOf((int) getLocation().getY());
						
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/SIZEX", valSX);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/SIZEY", valSY);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/LOCATIONX", valLX);
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='PlayerMin']/LOCATIONY", valLY);
			
			// Returns true only after all four writes have run. An exception partway through
			// leaves the earlier entries already written.
			return true;
			
		} catch (JDOMException e1) { 
				JOptionPane.showConfirmDialog(null,msg2,"Fehler",JOptionPane.DEFAULT_OPTION);
			
			return false; 
		
		} catch (IOException e1) { JOptionPane.showConfirmDialog(null,msg2,"Fehler",JOptionPane.DEFAULT_OPTION);
			
		return false; }
		
	}

	@Override
	public boolean setFocus() {
		
		playerMinGUI.setState(JFrame.NORMAL);
		playerMinGUI.requestFocus();

		// Returns true only if the frame holds focus right after the request.
		return playerMinGUI.hasFocus();
		
	}

	@Override
	public void setGUI(JFrame gui) {
		
		playerMinGUI = (APlayerMinGUI) gui;
		
	}

	@Override
	public void setLocation(int abstandL, int abstandO) {
		
		playerMinGUI.setLocation(abstandL, abstandO);
	
	}	
		
	@Override
	public boolean setMeetingPointBG(Color color) {
			
		playerMinGUI.getPMP().setBackground(color);
		
		// Compares references, so the result is true only when the panel returns the very Color
		// object that was passed in.
		if (playerMinGUI.getPMP().getBackground() == color) {
			
			return true;
		
		} else {
			
			return false;
			
		}
		
	}

	@Override
	public void setPlayer(Player player) {
		
		this.player = player;
					
	}
	
	@Override
	public boolean setSessionBG(Color color) {
		
		playerMinGUI.getPSes().setBackground(color);

		// Uses the same reference comparison as setMeetingPointBG, here on the session panel.
		if (playerMinGUI.getPSes().getBackground() == color) {
			
			return true;
		
		} else {
			
			return false;
			
		}
		
	}
	
	
	@Override
	public void setSize(int breite, int hoehe) {
		
		playerMinGUI.setSize(breite,hoehe);
		
	}
	
	@Override
	public boolean show() {
		
		playerMinGUI.setVisible(true);
		
		// The counterpart of hide: true means the frame is now visible.
		return playerMinGUI.isVisible();
	
	}
	
}
