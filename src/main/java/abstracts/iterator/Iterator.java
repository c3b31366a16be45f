package abstracts.iterator;

import abstracts.session.AgendaItem;
import abstracts.session.Session;

import java.util.ArrayList;

/**
 * Die Aufgabe des Iterators ist es einen Agendpunkt und 
 * Mitglieder zu speichern.
 * 
 * In einer linearen Liste, haben wir sozusagen eine Weitergabe
 * der Liste.
 * 
 * <img src="iterator.JPG" alt="image not found"/>
 * 
 * <img src="abstracts/iterator/iterator.JPG" alt="image not found"/>
 */
public class Iterator implements IIterator
{
  // VARIABLEN
  private Session ses = null;
  private ArrayList<AgendaItem> meets = null;
  private int position = -1;
  
  /**
   * Konstruktor vom Iterator, mit dem die Session übergeben wird.
   * 
   * @param ses Session
   */
  public Iterator(Session ses)
  {
    meets = new ArrayList<AgendaItem>();
    this.ses = ses;
    initialize();
  }
  
  /**
   * Laedt die Session in eine rekursive Funktion.
   */
  private void initialize()
  {
    ArrayList<AgendaItem> mp = new ArrayList<AgendaItem>();
    mp = ses.getAgenda().getMeetingList();
    
    for( AgendaItem meetP : mp)
      addElements(meetP);
  }
  
  /**
   * Schreibt die Session in eine rekursive lineare Liste.
   * 
   * @param meetP
   */
  private void addElements(AgendaItem meetP)
  {
    meets.add(meetP);
    
    ArrayList<AgendaItem> mp = new ArrayList<AgendaItem>();
    mp = meetP.getMeetingList();
    
    for( AgendaItem meet : mp)
      addElements(meet);
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // METHODEN
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**
   * Start Position wird verringert.<br>
   * Liefert das Ergebniss bei der aktuellen Position<br> 
   * von AgendaItem. 
   */
  public AgendaItem before()
  {
    return meets.get(--position);
  }
  
  /**
   * Liefert das Ergebniss bei der aktuellen Position<br> 
   * von AgendaItem. 
   */
  public AgendaItem element()
  {
    if (position >= 0)
      return meets.get(position);
    else
      return meets.get(++position);
  }
  
  /**
   * Liefert das Ergebniss bei der aktuellen Position<br> 
   * von AgendaItem. 
   */
  public AgendaItem first()
  {
    position = 0;
    return meets.get(position);
  }
  
  /**
   * Es wird getestet ob wir genug Elemente haben 
   * um noch ein Element nach der aktuellen Position zu 
   * bekommen
   */
  public boolean hasNext()
  {
    if (position + 1 <= meets.size() - 1)
    {
      if (meets.get(position + 1) != null)
        return true;
      else
        return false;
    }
    else
      return false;
  }
  
  /**
   * Es wird getestet ob wir genug Elemente haben 
   * um noch ein Element vor der Start-Position zu 
   * bekommen
   */
  public boolean hasBefore()
  {
    if (position - 1 >= 0)
    {
      if (meets.get(position - 1) != null)
        return true;
      else
        return false;
    }
    else
      return false;
  }
  
  /**
   * Liefert das Ergebniss bei der aktuellen Position<br> 
   * von AgendaItem. 
   */
  public AgendaItem last()
  {
    position = meets.size() - 1;
    return meets.get(position);
  }
  
  /**
   * Start Position wird erhoeht.<br>
   * Liefert das Ergebniss bei der aktuellen Position<br> 
   * von AgendaItem. 
   */
  public AgendaItem next()
  {
    return meets.get(++position);
  }
  
  /**
   * Gibt die Size von allen AgendaItem's zurueck.
   * 
   * @return (int) size
   */
  public int size()
  {
    return meets.size();
  }
  
  /**
   * Versetzt den Iterator auf die Startposition (position = -1)
   * zurueck.
   * 
   * @return (int) position
   */
  public int resetPosition()
  {
    position = -1;
    return position;
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
