package abstracts.session;

import java.util.ArrayList;

/**
 * Allgemeines Interface fuer die Agenda
 */
public interface IAgenda
{
  // GETTERS, SETTERS
  public ArrayList<AgendaItem> getMeetingList();
  public String getProtocol();
  public void setMeetingList(ArrayList<AgendaItem> meeting);
  public void setProtocol(String pro);
}
