/*
 * Reads the main-menu layout name from settings.xml and applies the matching Swing look and feel.
 * It then shows a splash window whose progress bar fills over a short loop, hides it and opens the
 * main menu. The look and feel is set before any window is built, so every window uses it.
 */
import abstracts.views.LogoGUI;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

/** <h4>Startet das Programm.</h4>
 */
public class Sessiony
{
  // MAIN
  public static void main(String[] args)
  {
    // Initialisiert den FileReader
    FileReader reader = new FileReader();
    
    // Ließt aus der XML-Datei das Layout aus & setzt es
    String layout = "";
    
    // Shared by both catch blocks; on either failure, layout stays empty.
    String msg = "Die Datei settings.xml konnte nicht gelesen werden";
    
    try
    {
      layout = reader.readSettingsXML("/SETTINGS/FRAME[@ID='Mainmenu']/LAYOUT");
    }
    catch (JDOMException e1)
    {
      JOptionPane.showConfirmDialog(null, msg, "Fehler", JOptionPane.CLOSED_OPTION);
    }
    catch (IOException e1)
    {
      JOptionPane.showConfirmDialog(null, msg, "Fehler", JOptionPane.CLOSED_OPTION);
    }
    
    // An empty layout, as left by a failed read, falls to the cross-platform branch of
    // switchLayout.
    switchLayout(layout);
    
    // LogoGUI anzeigen
    LogoGUI logo = new LogoGUI();

    Toolkit toolkit = Toolkit.getDefaultToolkit(); 
    Dimension screen = toolkit.getScreenSize(); 
    
    logo.setLocation(screen.width / 2 - 250, screen.height / 2 - 100);
    logo.setVisible(true);
    
    // One hundred steps of about 5 ms each keep the splash up for at least half a second; the bar
    // stops at 99.
    for (int i = 0; i < 100; i++) 
    {
      logo.getPBProgress().setValue(i);
      
      if (i == 0)
        logo.setInfo("Initialisierung");
      
      if (i == 40)
        logo.setInfo("Sitzungsdaten werden geladen");
      
      if (i == 85)
        logo.setInfo("Start");
      
      // An interrupt only shortens that step; the loop goes on.
      try {Thread.sleep(5);}
      catch (InterruptedException e){}
    }  
    
    logo.setVisible(false);
    
    // Hauptprogramm starten
    new Mainmenu();
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // Layout setzen
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  public static boolean switchLayout(String typ)
  {
    String msgLayout = "Das Layout konnte nicht geladen werden!";
    
    // Only "Standard", in any letter case, selects the system look and feel; every other value,
    // including "", selects the cross-platform one.
    if (typ.equalsIgnoreCase("Standard"))
    {           
      try
      {
        UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        return true;
      }
      catch (Exception e)
      {
        JOptionPane.showConfirmDialog(null, msgLayout, "Fehler", JOptionPane.CLOSED_OPTION);
        return false;
      }
    }
    else
    {
      try
      {
        UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        return true;
      }
      catch (Exception e)
      {
        JOptionPane.showConfirmDialog(null, msgLayout, "Fehler", JOptionPane.CLOSED_OPTION);
        return false;
      }
    }
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
