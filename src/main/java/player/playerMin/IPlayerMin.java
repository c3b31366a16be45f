package player.playerMin;

import abstracts.interfaces.IFrame;

import java.awt.Color;

import player.Player;

public interface IPlayerMin extends IFrame {		

	/**
	 * 
	 * Ändern des Hintergrundes des Mini-Players an der Stelle der Session
	 * 
	 * @return	true bzw. false war änderung an der Stelle möglich
	 */
	public boolean setSessionBG(Color color);
	
	/**
	 * 
	 * Ändern des Hintergrundes des Mini-Players an der Stelle eines Meeting-Points
	 * 
	 * @return	true bzw. false ob Änderung an der Stelle möglich war
	 */
	public boolean setMeetingPointBG(Color color);
	
	/**
	 * 
	 * Setzung des dazugehörigen Player's
	 * 
	 */
	public void setPlayer(Player player);
	
	
	/**
	 * 
	 * Gibt den dazugehörigen Player zurück
	 * 
	 */
	public Player getPlayer();
	
}
