/*
 * Declares getters and setters for an agenda item. Number, name, planned and real duration,
 * priority, protocol and status are all plain strings. It also holds a meeting list of further
 * AgendaItem objects.
 */
package abstracts.session;

import java.util.ArrayList;

/**
 * Allgemeines Interface fuer die AgendaItem
 */
public interface IAgendaItem
{
  // GETTERS, SETTERS
  public ArrayList<AgendaItem> getMeetingList();
  public String getName();
  public String getNr();
  public String getPlannedDuration();
  public String getPriority();
  public String getProtocol();
  public String getRealDuration();
  public String getStatus();
  public void setMeetingList(ArrayList<AgendaItem> meeting);
  public void setName(String name);
  public void setNr(String nr);
  public void setPlannedDuration(String pDuration);
  public void setPriority(String priority);
  public void setProtocol(String pro);
  public void setRealDuration(String rDuration);
  public void setStatus(String status);
}
