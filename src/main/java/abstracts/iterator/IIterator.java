/*
 * Declares two-way navigation over AgendaItem objects: step forward or back, jump to either end,
 * read the current item, reset, count.
 */
package abstracts.iterator;

import abstracts.session.AgendaItem;

/**
 * Allgemeines Interface fuer den Iterator
 */
public interface IIterator
{
  public AgendaItem before();
  public AgendaItem element();
  public AgendaItem first();
  public boolean hasBefore();
  public boolean hasNext();
  public AgendaItem last();
  public AgendaItem next();
  public int resetPosition();
  public int size();
}
