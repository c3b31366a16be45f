package abstracts.session;

/**
 * Eine Session ist die gesamte Sitzung, welche stattfindet.
 * Nun besitzt diese wiederrum eigene Attribute, wie
 * zum Beispiel:
 * 
 * name, date, from, until, city, pub, status, timeSystem, agenda<br> 
 * 
 * pub: beschreibt ob man die Session oeffentlich darstellen darf, ja/nein<br> 
 * status: beschreibt den Status des Editoriellen Zustandes der Session<br>
 * timeSystem: Zeitsystem der Session, enum (ohne, Gleichverteilungssystem, Prioritätensystem)<br> 
 * agenda: Instanz der Agenda, haelt alle Unterpunkte der Agendaansicht<br>
 */
public class Session implements ISession 
{
  // VARIABLES
  private String name;
  private String date;
  private String from;
  private String until;
  private String city;
  private String pub;
  private String status;
  private String timeSystem;
  private Agenda agenda;

  /**
   * Konstruktor, der alle Attribute mit "" initialisiert.
   */
  public Session()
  {
    name = "";
    date = "";
    from = "";
    until = "";
    city = "";
    pub =  "";
    status = "";
    timeSystem = "";
    agenda = new Agenda();
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // GETTERS, SETTERS
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  /**<h4>Liefert die Referenz Instanz, der Liste von AgendaItem's.</h4>*/
  public Agenda getAgenda()
  {
    return agenda;
  }
  
  /**<h4>Liefert die Stadt, in welcher die Session stattfindet.</h4>*/
  public String getCity()
  {
    return city;
  }
  
  /**<h4>Liefert das Datum, an welchem die Session stattfindet.</h4>*/
  public String getDate()
  {
    return date;
  }
  
  /**<h4>Liefert die Zeit, an welchem die Session beginnt.</h4>*/
  public String getFrom()
  {
    return from;
  }
  
  /**<h4>Liefert den Namen der Session.</h4>*/
  public String getName()
  {
    return name;
  }
  
  /**<h4>Liefert den Public-Status der Session, ob man die Session oeffentlich darstellen darf.</h4>*/
  public String getPublic()
  {
    return pub;
  }
  
  /**<h4>Liefert den Status der Session, ob man sie bearbeiten darf.</h4>*/
  public String getStatus()
  {
    return status;
  }
  
  /**<h4>Liefert den Zeitsystem-Status, ohne, Gleichverteilungssystem, Prioritätensystem, der Session.</h4>*/
  public String getTimeSystem()
  {
    return timeSystem;
  }
  
  /**<h4>Liefert die Zeit, an welchem die Session endet.</h4>*/
  public String getUntil()
  {
    return until;
  }
  
  /**<h4>Setzt die Referenz Instanz, der Liste von AgendaItem's, neu.</h4>*/
  public void setAgenda(Agenda age)
  {
    agenda = age;
  }
  
  /**<h4>Setzt die Stadt neu, in welcher die Session stattfindet.</h4>*/
  public void setCity(String city)
  {
    this.city = city;
  }
  
  /**<h4>Setzt das Datum neu, an welchem die Session stattfindet.</h4>*/
  public void setDate(String date)
  {
    this.date = date;
  }
  
  /**<h4>Setzt die Zeit neu, an welchem die Session beginnt.</h4>*/
  public void setFrom(String from)
  {
    this.from = from;
  }
  
  /**<h4>Setzt den Namen der Session neu.</h4>*/
  public void setName(String name)
  {
    this.name = name;
  }
  
  /**<h4>Setzt den Public-Status der Session neu, ob man die Session oeffentlich darstellen darf.</h4>*/
  public void setPublic(String pub)
  {
    this.pub = pub;
  }
  
  /**<h4>Setzt den Status neu, der Session, ob man sie bearbeiten darf.</h4>*/
  public void setStatus(String status)
  {
    this.status = status;
  }
  
  /**<h4>Setzt den Zeitsystem-Status neu, ohne, Gleichverteilungssystem, Prioritätensystem, der Session.</h4>*/
  public void setTimeSystem(String time)
  {
    this.timeSystem = time;
  }

  /**<h4>Setzt die Zeit neu, an welchem die Session endet.</h4>*/
  public void setUntil(String until)
  {
    this.until = until;
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
