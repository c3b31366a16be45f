/*
 * Declares getters and setters for a session: its Agenda, plus city, date, from, until, name,
 * public flag, status and time system, all kept as strings.
 */
package abstracts.session;

/**
 * Allgemeines Interface fuer die Session
 */
public interface ISession
{
  // GETTERS, SETTERS
  public Agenda getAgenda();
  public String getCity();
  public String getDate();
  public String getFrom();
  public String getName();
  public String getPublic();
  public String getStatus();
  public String getTimeSystem();
  public String getUntil();
  public void setAgenda(Agenda age);
  public void setCity(String city);
  public void setDate(String date);
  public void setFrom(String from);
  public void setName(String name);
  public void setPublic(String pub);
  public void setStatus(String status);
  public void setTimeSystem(String time);
  public void setUntil(String until);
}
