package editor;

import abstracts.session.Agenda;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

/**
 * Diese Klasse ermoeglicht es, in einem abgespeckten Editor jegliche Sitzungen
 * zu speichern und zu laden.
 */
public class Editor implements IEditor {
	private AEditorGUI editorGUI = null;

	private Mainmenu mainmenu = null;
	
	private Agenda meet = null;
	
	private FileReader reader = null;

	private boolean save = true;
	
	private String sesName = null;
	
	
	
	/** 
	 * 
	 * Hier wird der Default-Konstruktor definiert.
	 * 
	 * @pre none
	 * @post none
	 *
	 */
	public Editor() {
		// The reader is created first because init reads settings.xml through it, and the GUI is
		// handed this editor while it is being built.
		initialize();
		editorGUI = new EditorGUI(this);
	}
	
	/** 
	 * 
	 * Hier wird der Konstruktor definiert.
	 * 
	 * @pre ses != null && meet != null
	 * @post none
	 *
	 * @param ses		Der Name der Sitzung.
	 * @param meet		Die Agenda der Sitzung.
	 * @param save		Der Boolean, welcher angibt, ob gespeichert werden darf.
	 */
	public Editor(String ses, Agenda meet, boolean save) {
		// The fields are set before the GUI is built, so the GUI receives a fully set up editor.
		this.sesName = ses;
		this.meet = meet;
		this.save = save;

		initialize();
		editorGUI = new EditorGUI(this, sesName, meet);
	}
	
	/** 
	 * 
	 * Hier wird der zweite Default-Konstruktor definiert.
	 * 
	 * @pre none
	 * @post none
	 *
	 * @param ohne	Ein Bezeichner, damit dieser Konstruktor zugewiesen
	 * 				werden kann.
	 */
	public Editor(String ohne) {
		initialize();
		// The ohne argument is never read; it only selects this overload.
		editorGUI = new EditorGUI("withoutGUI", this);
	}
	
    /**
    * Diese Methode initialisiert ein neues Editor-Programm
	* 
    * @pre none
	* @post none
     */
	public void initialize() {	
        // Each call replaces the reader with a new instance.
        reader = new FileReader();
    }
	
    /**
    * Diese Methode initialisiert die grafische Oberflaeche
    * gemaess denen im Dokument settings.xml stehenden Daten.
    * 
    * @pre gui != null
    * @post getGUI() != null
    * 
    * @param gui          der Parameter Klasse JFrame
    */	
    public void init(JFrame gui) {
        // Replaces the current window. The cast fails with ClassCastException for any frame that
        // is not an AEditorGUI.
        editorGUI = (AEditorGUI) gui;
              
        final String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";         
        
        try {     
            // Size is applied before location. If any of the four values fails to read or parse,
            // the remaining calls are skipped, so the frame may end up with the new size but its
            // old location.
            editorGUI.setSize(Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX")).intValue(),
                    Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEY")).intValue());
            editorGUI.setLocation(Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/LOCATIONX")).intValue(), 
                    Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Editor']/LOCATIONY")).intValue());       
        } catch (NumberFormatException nfe) {            
            // All three failures show the same message and return normally, so the window keeps
            // whatever size and location it already had.
            JOptionPane.showConfirmDialog(null, msg1, "Fehler",
                    JOptionPane.DEFAULT_OPTION);                                
        } catch (JDOMException jdome) {          
            JOptionPane.showConfirmDialog(null, msg1, "Fehler",
                    JOptionPane.DEFAULT_OPTION);                    
        } catch (IOException ioe) {           
            JOptionPane.showConfirmDialog(null, msg1, "Fehler",
                    JOptionPane.DEFAULT_OPTION);                         
        }
    }
	
	/**
	 * Diese Methode entfernt jeglichen Text aus dem Editor.
	 * 
	 * @pre Existenz des Textfeldes wird angenommen.
	 * @post none
	 */
	public void clearEditorText() {	
		editorGUI.getTextField().setText("");
	}
	
	
	/**
	 * Mit dieser Methode kann geprueft werden, ob der Editor beendet wurde.
	 * 
	 * @pre none
	 * @post none
	 * 
	 * @return		Liefert ab, ob das Programm beendet wurde.
	 */
	public boolean close() {
		// This returns true only while no window is attached, for example after setGUI(null).
		if(editorGUI == null) {
			return true;
		} else {
			return false;
		}
			
	}
	
	
	/**
	 * In dieser Methode wird der Text aus dem Editor heraus gelesen.
	 * 
	 * @pre Das Editorfenster wurde ueber das Mainprogramm erstellt.
	 * @post none
	 * 
	 * @return		Returned den Text, welcher gerade im Editor eingetragen
	 * 				ist.
	 */
	public String getEditorText() {
		return editorGUI.getTextField().getText();
	}
	
	/**
	 * Mit dieser Methode kann das Editorfenster geholt werden.
	 * 
	 * @pre none
	 * @post none
	 * 
	 * @return		Returned die Instanz des Editorframes.
	 */
	public AEditorGUI getGUI() {
		return editorGUI;
	}
	
	/**
	 * Diese Methode soll die Position des Editorfensters wiederrufen
     * 
     * @pre gui != null
     * @post none
     */
	public Point getLocation() {
		return editorGUI.getLocation();
	}
	
	/**
     * Diese Methode soll das Referenz auf das Mainmenu wiederrufen
     * 
     * @pre none
     * @post none
     */
	public Mainmenu getMainmenu() {
        return mainmenu;
    }
	
	/**
	 * Diese Methode soll die Groesse des Editorfensters wiederrufen.
	 * 
	 * @pre gui != null
     * @post none
	 */
	public Dimension getSize() {
        return editorGUI.getSize();
    }
	
	/**
	 * Diese Methode versteckt das Editorfenster.
	 * 
	 * @pre gui != null
	 * @post none
	 */
	public boolean hide() {
        editorGUI.setVisible(false);
        // This returns the visibility, so it is false once hiding has worked.
        return editorGUI.isVisible();
    }
	
	/**
     * Diese Methode soll die aktuellen Fensterdaten in die settings.xml
     * als default-values wegschreiben
     * 
     * @pre none
     * @post none
     * 
     * @return true, wenn Datenaktualisierung erfolgreich
     * 		   false, wenn Datenaktualisierung nicht erfolgreich
     */
	public boolean saveDatas() {
        final String msg2 = "In die Datei settings.xml konnte nicht geschrieben werden"; 
        
        try { 
            // The casts truncate, so a width of 640.0 is stored as "640". Size and location are
            // read through this editor's own getters, so the same window is saved that init
            // positions.
            String valSX = String.valueOf((int) getSize().getWidth());
            String valSY = String.valueOf((int) getSize().getHeight());
            String valLX = String.valueOf((int) getLocation().getX());
            String valLY = String.valueOf((int) getLocation().getY());
            
            // The four values are written one after another. If a later write throws, the earlier
            // values stay written and the method returns false.
            reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEX", valSX);
            reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/SIZEY", valSY);
            reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/LOCATIONX", valLX);
            reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Editor']/LOCATIONY", valLY);
            
            return true;
            
        } catch (JDOMException jdome) {
            JOptionPane.showConfirmDialog(null, msg2, "Fehler",
                    JOptionPane.DEFAULT_OPTION);
            return false;
       
        } catch (IOException ioe) {
            JOptionPane.showConfirmDialog(null, msg2, "Fehler",
                    JOptionPane.DEFAULT_OPTION); 
            return false;
        }           
    }
	
    /**
     * In dieser Methode wird die Sitzung gespeichert, sofern Speichern
     * erlaubt ist. Fehler beim Schreiben werden ignoriert.
     * 
     * @pre sessionName != null && meet != null
     * @post none
     * 
     * @param sessionName Der Name der zu speichernden Sitzung.
     * @param meet		  Die Agenda der zu speichernden Sitzung.
     * @param msg			Wird an saveMeetingPointXML weitergereicht.
     */
    public void saveMeetingPoint(String sessionName, Agenda meet, boolean msg) {
        try {
        	// When the constructor was given save = false, nothing is written. Read and write
        	// errors are dropped without a message in either case.
        	if (save) {
            reader.saveMeetingPointXML(sessionName, meet, msg);
        	}
        } catch (JDOMException jdome) {            
        } catch (IOException ioe) {         
        }
    }
	
	/**
	 * Mit dieser Methode kann Text auf dem Editor gesetzt werden.
	 * 
	 * @pre text != null
	 * @post none
	 * 
	 * @param text 		Beschreibt den gewuenschten Text, der geschrieben werden soll.
	 */
	public void setEditorText(String text) {
		editorGUI.getTextField().setText(text);
	}
	
    /**
    * Diese Methode soll den Focus auf das Editor-Fenster legen
    * 
    * @pre none
    * @post none
    * 
    * @return true, wenn Fenster den focus besitzt
    */
    public boolean setFocus() {
        // The window is set back from iconified to normal before it asks for focus. The focus
        // request is asynchronous in AWT, so the result may still be false right afterwards.
        editorGUI.setState(Frame.NORMAL);
        editorGUI.requestFocus();
        return editorGUI.hasFocus();
    }
    
    /**
     * In dieser Methode wird der Focus auf das Texteditorfenster gelegt.
     * 
     * @pre none
     * @post none
     */
    public void setFocusTexteditor() {
    	editorGUI.getTextField().requestFocus();
    }
		
	/**
     * Diese Methode soll die grafische Oberflaeche im Editor setzen
     * 
     * @pre gui != null
     * @post none
     * 
     * @param gui 		die grafische Oberflaeche im Editor
     */
	public void setGUI(JFrame gui) {
		// Unlike init, this only swaps the window reference and does not apply the settings from
		// settings.xml.
		editorGUI = (AEditorGUI) gui;
	}
	
	/**
     * Diese Methode soll die Position des Editorfensters setzen
     * 
     * @pre none
     * @post none
     * 
     * @param abstandL		der Abstand zum linken Bildschirmrand
     * @param abstandO		der Abstand zum oberen Bildschirmrand
     */
	public void setLocation(int abstandL, int abstandO) {
		editorGUI.setLocation(abstandL, abstandO);
	}
	
	/**
     * Diese Methode soll die Referenz auf das Mainmenu setzen
     * 
     * @pre mainmenu != null
     * @post none
     * 
     * @param mainmenu		die grafische Oberflaeche es Mainmenus
     */
	public void setMainmenu(Mainmenu mainmenu) {
        this.mainmenu = mainmenu;
    }
	
	/**
     * Diese Methode soll die Groesse des Editorfensters setzen
     * 
     * @pre none
     * @post none
     * 
     * @param breite		die Breite des Fensters
     * @param hoehe 		die Hoehe des Fensters
     */
	public void setSize(int breite, int hoehe) {
		editorGUI.setSize(breite, hoehe);
	}	
	
	/**
	 * Diese Methode soll das Editorfenster zeigen.
	 * 
	 * @pre gui 		!= null
	 * @post none
	 * 
	 * @return			true, falls das Fenster sichtbar geworden ist
	 * 					false, falls das Fenster nicht sichtbar geworden ist.
	 */
	public boolean show() {
        editorGUI.setVisible(true);
        // This returns true once the window is visible.
        return editorGUI.isVisible();
    }
	
}
