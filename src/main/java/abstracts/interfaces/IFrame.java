package abstracts.interfaces;

import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JFrame;

/**
 * Interface, dass alle Frames brauchen, damit aufgrund der Verwaltung 
 * des Hauptprogramms, die Frames ohne grosse Umwege gestartet und beendet
 * werden koennen.
 */
public interface IFrame 
{
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  // GETTERS, SETTERS
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**
   * Gibt das GUI zurueck.
   * 
   * @return (JFrame) getGUI()
   */
  public JFrame getGUI();

  /**
   * Holt sich das Makierte frame.
   */
  public abstract boolean setFocus();
  
  /**
   * Gibt die akuelle Position des Frames auf dem Bildschirm zurueck.
   * 
   * @return (Point) loc
   */
  public Point getLocation();

  /**
   * Gibt die akuelle Groesse des Frames zurueck.
   * 
   * @return (Dimension) size
   */
  public Dimension getSize();

  /**
   * Setzt die GUI-Variable vom Interface Frame neu.
   */
  public void setGUI(JFrame gui);

  /**
   * Setzt die Position des Frames neu.
   */
  public void setLocation(int x, int y);

  /**
   * Setzt die Groesse des Fster neu.
   */
  public void setSize(int width, int height);

  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  // METHODEN
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**
   * Versteckt das Frame, es ist aber noch angemeldet.
   */
  public boolean hide();

  /**
   * Zeigt das Frame.
   */
  public boolean show();

  /**
   * Oeffnet das Frame und ruft die Initialize-Methode auf.
   * 
   * @param gui (JFrame) - welches geoeffnet werden soll
   */
  public void init(JFrame gui);

  /**
   * Initialisiert das Frame
   */
  public void initialize();

  /**
   * Speichert die aktuellen Daten.
   */
  public boolean saveDatas();

  /**
   * Schliesst das Frame.
   * 
   * @return (boolean) - Rückgabewert ob das Frame erfolgreich geschlossen wurde
   */
  public boolean close();
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
