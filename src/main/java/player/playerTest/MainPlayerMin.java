/*
 * Opens a visible PlayerMin window and colors its session panel red and its meeting-point panel
 * yellow.
 */
package player.playerTest;

import java.awt.Color;

import player.playerMin.PlayerMin;

public class MainPlayerMin {

		public static void main(String[] args) {
			
			PlayerMin minP = new PlayerMin();
			
			minP.setSessionBG(Color.RED);
			
			minP.setMeetingPointBG(Color.YELLOW);
		
		}
		
	
}
