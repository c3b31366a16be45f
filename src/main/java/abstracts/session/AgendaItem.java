package abstracts.session;

import java.util.ArrayList;

/**
 * AgendaItem ist die Klasse von welcher alle Punkte erben,
 * die Menschen bearbeiten koennen.
 * 
 * Weiterhin besitzt sie einige zusaetzliche Eigenschaften, 
 * welche sich folgendermassen definieren lassen:
 * 
 * nr -> Identifiaktionsummer (id), Es ist gedacht, dass wenn darunter eine 
 * neue Unterklasse erstellt wird, dass beim gleichen Index dort noch der 
 * uebergeordnete Punkt steht. 
 * Beispiel:<br>
 * RootPunkt (-1 -> ist das selbst)<br>
 * - nr1 (1 -> ist das selbst)<br>
 * -- nr1_1 (1  -> ist der uebergeordnete)<br>
 * -- nr1_2 (1  -> ist der uebergeordnete)<br>
 * - nr2 (2 -> ist das selbst)<br>
 * -- nr2_1 (2 -> ist der uebergeordnete)<br>
 * ...<br>
 * 
 * rDuration -> Gebrauchte Zeit des Punktes<br>  
 * pDuration -> Geschaetzte Zeit des Punktes<br>
 * name -> Name des Punktes<br>   
 * status -> Status des Punktes<br>
 * priority -> Prioritaet des Punktes<br>
 * protocol -> Protokol des Punktes<br>
 *  
 *  
 *  Im Gegensatz zur Session bzw. zur Agenda kann die AgendaItem von anderen 
 *  Erstellt werden.
 *  
 *  im Iterator werden alle abgelegt:
 *  
 *  <img src="iterator.JPG" alt="image not found"/>
 */
public class AgendaItem extends Agenda implements IAgendaItem
{
  // VARIABLES
  private String nr; 
  private String rDuration;
  private String pDuration;
  private String name;
  private String status;
  private String priority;
  private String protocol;
  private ArrayList<AgendaItem> meeting = null;

  /**
   * Konstruktor, der alle Attribute mit "" initialisiert.
   */
  public AgendaItem()
  {
    nr = "";
    protocol =  "";
    priority = "";
    name = "";
    pDuration = "";
    rDuration = "";
    status = "";
    meeting = new ArrayList<AgendaItem>();
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // GETTERS, SETTERS
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**<h4>Liefert die Liste der Unterpunkte, welche man bearbeiten kann.</h4>*/
  public ArrayList<AgendaItem> getMeetingList()
  {
    return meeting;
  }
  
  /**<h4>Liefert den Namen des Punktes.</h4>*/
  public String getName()
  {
    return name;
  }
  
  /**<h4>Liefert die id des Punktes.</h4>*/
  public String getNr()
  {
    return nr;
  }
  
  /**<h4>Liefert die geplante Dauer des Punktes.</h4>*/
  public String getPlannedDuration()
  {
    return pDuration;
  }
  
  /**<h4>Liefert die Prioritaet des Agendpunktes.</h4>*/
  public String getPriority()
  {
    return priority;
  }
  
  /**<h4>Liefert das Protokol des Agendpunktes.</h4>*/
  public String getProtocol()
  {
    return protocol;
  }
  
  /**<h4>Liefert die reale Dauer des Agendpunktes.</h4>*/
  public String getRealDuration()
  {
    return rDuration;
  }
  
  /**<h4>Liefert den Status des Agendpunktes.</h4>*/
  public String getStatus()
  {
    return status;
  }
  
  /**<h4>Setzt die Unterliste der AgendaItem's fuer diesen Agendpunkt.</h4>*/
  public void setMeetingList(ArrayList<AgendaItem> meeting)
  {
    this.meeting = meeting;
  }
  
  /**<h4>Setzt den Namen des AgendaItem's neu.</h4>*/
  public void setName(String name)
  {
    this.name = name;
  }
  
  /**<h4>Setzt die ID des AgendaItem's neu.</h4>*/
  public void setNr(String nr)
  {
    this.nr = nr;
  }
  
  /**<h4>Setzt die geplante Dauer des AgendaItem's neu.</h4>*/
  public void setPlannedDuration(String pDuration)
  {
    this.pDuration = pDuration;
  }
  
  /**<h4>Setzt die Prioritaet des AgendaItem's neu.</h4>*/
  public void setPriority(String priority)
  {
    this.priority = priority;
  }
  
  /**<h4>Setzt das Protokol des AgendaItem's neu.</h4>*/
  public void setProtocol(String pro)
  {
    this.protocol = pro;
  }
  
  /**<h4>Setzt die reale Dauer des AgendaItem's neu.</h4>*/
  public void setRealDuration(String rDuration)
  {
    this.rDuration = rDuration;
  }
  
  /**<h4>Setzt den Status des AgendaItem's neu.</h4>*/
  public void setStatus(String status)
  {
    this.status = status;
  }
    
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
