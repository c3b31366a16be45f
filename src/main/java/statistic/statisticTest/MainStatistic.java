/*
 * Starts the statistic by handing the first session that FileReader reads from its sessions XML to
 * a new Statistic.
 */
package statistic.statisticTest;

import abstracts.session.Session;

import fileReader.FileReader;

import java.io.IOException;

import org.jdom.JDOMException;

import statistic.Statistic;

public class MainStatistic {
	
	public static void main(String[] args) throws JDOMException, IOException{
		FileReader reader = new FileReader();
		Session ses = reader.readSessionsXML().get(0);
		new Statistic(ses);
	}

}
