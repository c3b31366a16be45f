package abstracts.session;

import java.util.ArrayList;

/**
 * Die Agenda ist immer nur einer Session zugeordnet, deshalb 
 * wird eine extra Instanz gehalten, worin die AgendaItem's stehen.
 * Die Session haelt lediglich eine Referenz von ihr.
 * 
 * Weiterhin wird das entsprechende Protokoll der Session gespeichert.
 */
public class Agenda implements IAgenda
{
  // VARIABLES
  private ArrayList<AgendaItem> meeting = null;
  private String protocol = "";
  
  /**
   * Konstruktor von der Agenda, im Konstruktor wird die Liste meeting<br>
   * initialisiert.
   */
  public Agenda()
  {
    meeting = new ArrayList<AgendaItem>();
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // GETTERS, SETTERS
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**<h4>Gibt die Liste der AgendaItem's zurueck.</h4>*/
  public ArrayList<AgendaItem> getMeetingList()
  {
    return meeting;
  }
  
  /**<h4>Gibt das Protokol der Session zurueck.</h4>*/
  public String getProtocol()
  {
    return protocol;
  }
  
  /**<h4>Setzt die Liste der AgendaItem's neu.</h4>*/
  public void setMeetingList(ArrayList<AgendaItem> meeting)
  {
    this.meeting = meeting;
  }
  
  /**<h4>Setzt das Protokol der Session neu.</h4>*/
  public void setProtocol(String pro)
  {
    this.protocol = pro;
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
