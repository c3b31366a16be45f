/*
 * Runs the application's JUnit 3 tests as one suite of twelve test classes. Running main starts
 * the Swing TestRunner on this class, and the runner then calls suite() to get the tests it runs.
 */
package abstracts.allTests;

import abstracts.classes.classesTest.TestXPanel;
import abstracts.iterator.iteratorTest.TestIterator;
import abstracts.session.sessionTest.TestAgenda;
import abstracts.session.sessionTest.TestAgendaItem;
import abstracts.session.sessionTest.TestSession;

import editor.editorTest.TestEditor;

import fileReader.fileReaderTest.TestFileReader;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.swingui.TestRunner;

import mainmenu.mainmenuTest.TestMainmenu;
import mainmenu.newSession.newSessionTest.TestNewSession;

import player.playerTest.TestPlayer;
import player.playerTest.TestPlayerMin;

import statistic.statisticTest.TestStatistic;

/**
 * Fuehrt alle JUnit Tests aus.
 */
public class AllTests extends TestCase 
{                               
  public static void main (String[] args) 
  {
    // The -noloading option makes the runner load test classes with the normal class loader
    // instead of reloading them for each run.
    new TestRunner().start(new String[] {"-noloading", AllTests.class.getName()});
  }

  /**
   * The runner finds this static method by its name, suite, and runs whatever Test it returns.
   */
  public static Test suite() 
  {
    TestSuite suite = new TestSuite();
    
    // TestSuite(Class) gathers the public test methods of that class, and the suites run in the
    // order they are added here.
    suite.addTest(new TestSuite(TestAgenda.class));
    suite.addTest(new TestSuite(TestEditor.class));
    suite.addTest(new TestSuite(TestFileReader.class));
    suite.addTest(new TestSuite(TestIterator.class));
    suite.addTest(new TestSuite(TestMainmenu.class));
    suite.addTest(new TestSuite(TestAgendaItem.class));
    suite.addTest(new TestSuite(TestNewSession.class));
    suite.addTest(new TestSuite(TestPlayer.class));
    suite.addTest(new TestSuite(TestPlayerMin.class));
    suite.addTest(new TestSuite(TestStatistic.class));
    suite.addTest(new TestSuite(TestSession.class));
    suite.addTest(new TestSuite(TestXPanel.class));
    
    return suite;
  }
}
