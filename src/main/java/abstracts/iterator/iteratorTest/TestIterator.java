/*
 * Checks Iterator against the first session that FileReader.readSessionsXML returns. Each test
 * gets a new iterator from setUp, so no test depends on another's position. The expectations fix
 * the iterator's contract: two items in this order, a start position before the first item, and
 * resetPosition returning -1.
 */
package abstracts.iterator.iteratorTest;

import abstracts.iterator.IIterator;
import abstracts.iterator.Iterator;
import abstracts.session.Session;

import fileReader.FileReader;

import java.io.File;
import java.util.ArrayList;

import junit.framework.TestCase;

/**
 * Testet den Iterator.
 */
public class TestIterator extends TestCase 
{
  private IIterator iter = null;
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // SETUP & TEARDOWN
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  public void setUp() throws Exception
  {
    File session = new File("sessions/sessions.xml");
    // Deleting the file first makes every run read the same data, whatever earlier runs left
    // behind.
    session.delete();
    
    FileReader reader = new FileReader();
    
    ArrayList<Session> sesList = new ArrayList<Session>();
    // Replaces the empty list built above; only element 0 is used.
    sesList = reader.readSessionsXML();
    
    iter = new Iterator(sesList.get(0));
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // TESTS: GRUNDLOGIK
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
  public final void testBefore()
  {
    assertEquals(false, iter.hasBefore());
    
    assertEquals(true, iter.hasNext());
    assertEquals("Einrichtung des Fachschaftsraums", iter.next().getName());
    
    assertEquals(true, iter.hasNext());
    assertEquals("Verbesserung der Fachschaftswebseite", iter.next().getName());
    
    assertEquals(true, iter.hasBefore());
  }
  
  public final void testElement()
  {
    // Unlike testNext, element() comes first here, so the following next() must yield the second
    // item; element() must leave the position on the first.
    assertEquals("Einrichtung des Fachschaftsraums", iter.element().getName());
    assertEquals(true, iter.hasNext());
    assertEquals("Verbesserung der Fachschaftswebseite", iter.next().getName());
    assertEquals("Verbesserung der Fachschaftswebseite", iter.element().getName());
  }
  
  public final void testFirst()
  {
    assertEquals("Einrichtung des Fachschaftsraums", iter.first().getName());
  }
  
  public final void testHasBefore()
  {
    assertEquals(true, iter.hasNext());
    assertEquals("Einrichtung des Fachschaftsraums", iter.next().getName());
    
    assertEquals(true, iter.hasNext());
    assertEquals("Verbesserung der Fachschaftswebseite", iter.next().getName());
    
    assertEquals(true, iter.hasBefore());
    // After two next() calls, before() must return the first item.
    assertEquals("Einrichtung des Fachschaftsraums", iter.before().getName());
  }
  
  public final void testHasNext()
  {
    assertEquals(true, iter.hasNext());
    assertEquals("Einrichtung des Fachschaftsraums", iter.next().getName());
    
    assertEquals(true, iter.hasNext());
    assertEquals("Verbesserung der Fachschaftswebseite", iter.next().getName());
  }
  
  public final void testLast()
  {
    assertEquals("Verbesserung der Fachschaftswebseite", iter.last().getName());
  }
  
  public final void testNext()
  {
    assertEquals(true, iter.hasNext());
    assertEquals("Einrichtung des Fachschaftsraums", iter.next().getName());
  }
  
  public final void testSize()
  {
    // Two items, matching the two names expected throughout.
    assertEquals(2, iter.size());
  }

  public final void testResetPosition()
  {
    // -1 is the start position, before the first item.
    assertEquals(-1, iter.resetPosition());
  }
  
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ 
  // END
  // +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
}
