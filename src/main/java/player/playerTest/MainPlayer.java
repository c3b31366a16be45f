/*
 * Starts a full Player on the first session that FileReader.readSessionsXML returns.
 */
package player.playerTest;

import abstracts.session.Session;

import fileReader.FileReader;

import java.io.IOException;
import java.util.ArrayList;

import org.jdom.JDOMException;

import player.Player;

public class MainPlayer {
	
	public static void main (String[] args) throws JDOMException, IOException {
		
		ArrayList<Session> sesL = new ArrayList<Session>();
		
        FileReader reader = new FileReader();
        
        // At least one session is needed, because the get(0) below throws on an empty list.
        sesL = reader.readSessionsXML();
        
     
        // NEUE SESSION
        Session ses = new Session();
	  
        // DIE 1. SESSION AN DER STELLE 0 WIRD ALS SESSION GENUTZT         
        ses = sesL.get(0);
        
        new Player(ses);

	}

}
