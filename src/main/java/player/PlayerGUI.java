/*
 * Builds and drives an undecorated Swing window that plays a session's agenda. It shows a session
 * row and a current meeting-point row with planned, real and remaining durations, plus image
 * labels that act as transport buttons, a status selector, protocol and statistic launchers and a
 * switch to a compact view. Construction wires the frame to a Player in a fixed order: create
 * PlayerMin, take the first meeting point, build the panes, then call player.init(this). Clicks
 * call into the Player, and getters hand the time labels, the rest text and the reload flags to
 * other code. Text changes on the two rest labels recolour their header rows in four bands, mirror
 * the colour to PlayerMin and may play a sound.
 */
package player;

import abstracts.classes.XPanel;
import abstracts.enums.EMPStatus;
import abstracts.enums.ETimeSystem;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import editor.Editor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import player.playerMin.PlayerMin;

import statistic.Statistic;

/**
 * The class PlayerGUI extends APlayerGUI.
 * It implements the graphical interface of the Session-Player.
 */
public class PlayerGUI extends APlayerGUI {

	// Instanciate the number that defines the version of this class.
	private static final long serialVersionUID = 1L;
	// Instanciate the path of pictures.
	private String path;
	// Instanciate a point which is used to move the window if this window is not decorated.
	private Point pointNow = null;
	
	// Instanciate the session player.
	private Player player = null;
	// Instanciate the Session.
	private Session ses = null;
	// Instanciate the meeting point.
	private AgendaItem meet = null;
	// Instanciate some failsafe information.
	private boolean playS = false, breakS = true, stopS = false, sound = false;
	// Instanciate some reload information.
	private volatile boolean reloadTime = false, reloadView = false;
	// Instanciate an String which is used to save the rest-time of the current meeting point.
	private String  rest = "";
	
	// The class PlayerMin is another interface for the player. 
	private PlayerMin playerMin = null;
	// Instanciate some GUI-Components.
	private JPanel  mainPane = null;
	/**
	 * min, close, switchB, lStat and the b labels become buttons only through their mouse
	 * listeners, which show the m icon while pressed and the n icon once released.
	 */
	private JLabel  lPlayer = null, min = null, close = null, switchB = null, lStat = null; 
	private JPanel  pSessionHeader = null;
	/**
	 * Caption labels sit inside a header panel placed at x=12, so each value label is aligned by
	 * adding 12: lPDuration at x=355 in its header lines up with iPDuration at x=367 in the main
	 * pane.
	 */
	private JLabel  lSession = null, lMeetingPoints = null, lPDuration = null, lRDuration = null, lRest = null;
	private JLabel  iSession = null, iMeetingPoints = null, iPDuration = null, iRDuration = null, iRest = null;
	private JPanel  pMeetingPointHeader = null;
	private JLabel  lMeetingPoint = null, lNr = null, lPDurationMP = null, lRDurationMP = null, lRestMP = null, lPriority = null;
	private JLabel  iMeetingPoint = null, iNr = null, iPDurationMP = null, iRDurationMP = null, iRestMP = null, iPriority = null;
	private JLabel  bFirst = null, bBack = null, bPlay = null, bStop = null, bBreak = null;
	private JLabel  bNext = null, bLast = null, protocol = null, sProtocol = null;
	/**
	 * StatusMP shows the current point's status icon and opens the status popup; lSound flips the
	 * local sound flag.
	 */
	private JLabel  lStatusMP = null, StatusMP = null, lSound = null;
	private JPopupMenu popup = null;
	
	// Instanciate the editor.
	private Editor editor = null;
	// Instanciate the statistic.
	private Statistic statistic = null;
	
	/**
	 * Method: PlayerGUI() creates a new PlayerGUI.
	 * @param player
	 * @param ses
	 */	
	public PlayerGUI(Player player, Session ses){
		// Both fields must be set before initialize, which reads the player and the session while
		// building every label.
		this.ses = ses;
		this.player = player;
		initialize();
	}
	
	/**
	 * Method: PlayerGUI() creates a new PlayerGUI which is not visible.
	 * @param withoutGUI
	 * @param player
	 * @param ses
	 */	
	public PlayerGUI(String withoutGUI, Player player, Session ses){
		this.ses = ses;
		this.player = player;
		// The frame is fully built and handed to the player through initialize before it is
		// hidden.
		initialize();
		setVisible(false);
	}
	/**
	 * Methods: to init the frame
	 */	
	/**
	 * Method: initialize()
	 */	
	private void initialize() {
		// PlayerMin must exist before getMainPane runs, because the final setText calls there fire
		// listeners that call playerMin.setSessionBG and setMeetingPointBG.
		initPlayerMin();
		// meet has to be set before the panes are built, since they read its name, number,
		// durations, priority and status.
		meet = player.getFirstMeetingPoint();
		path = "images/";
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(path+"icon/sessiony.gif"));
		this.setResizable(false);
		this.setTitle("Sessiony - Sitzungsplayer");
		this.setSize(625, 210);
		// With no title bar, the window is moved by the two mouse listeners below and closed or
		// minimized through the close and min labels.
		this.setUndecorated(true);
		this.setContentPane(getMainPane());
		// Runs after the content pane is set, so every label already exists when the player
		// receives this frame.
		player.init(this);
		this.addMouseListener( new MouseAdapter() { 
			public void mousePressed(MouseEvent e) {
				// The press point is stored in frame coordinates and is the anchor for the drag
				// handler below.
				pointNow = e.getPoint();
			}
		});
		this.addMouseMotionListener( new MouseMotionAdapter() { 
			public void mouseDragged(MouseEvent e) {
            	Point location = getLocation();
            	// The frame moves by the mouse's offset from the press point: a press at (100, 10)
            	// and a drag event at (130, 15) shift the frame 30 pixels right and 5 down.
            	setLocation(location.x + e.getX() - pointNow.x, location.y + e.getY() - pointNow.y);
		}});
	}
	
	/**
	 * Method: initPlayerMin()
	 */	
	private void initPlayerMin(){
		// Created once and kept hidden until switchB shows it; both views share the same player.
		if(playerMin == null){
			playerMin = new PlayerMin();
			playerMin.setPlayer(player);
			playerMin.hide();
		}
	}

	/**
	 * Methods to initialize the GUI-Components 
	 * Method: getMainPane()
	 */	
	private JPanel getMainPane() {
		// Built once; later calls return the same pane. The rest labels get their text only at the
		// end, after the header panels they recolour exist.
		if (mainPane == null) {
			
			lStat = new JLabel(new ImageIcon(path+"player/statn.png"));
			lStat.setBounds(new Rectangle(545, 4, 20, 16));
			lStat.addMouseListener( new MouseAdapter() { 
				public void mouseReleased(MouseEvent e) {
					lStat.setIcon( new ImageIcon(path+"player/statn.png"));
					// A new Statistic is created when none exists or when close() on the existing
					// one returns true; otherwise the user is warned and the open one gets focus.
					if(statistic == null)
						statistic = new Statistic(ses);
					else{
						if(statistic.close())
							statistic = new Statistic(ses);
						else{
							JOptionPane.showConfirmDialog(null, "Es ist bereits eine Statistik geöffnet", "Warnung", JOptionPane.DEFAULT_OPTION);
							statistic.setFocus();
						}
					}
				}
				public void mousePressed(MouseEvent e) {
					lStat.setIcon( new ImageIcon(path+"player/statm.png"));
				}
			});
			
			// Each click flips the sound field and its icon; the field is exposed through
			// getSoundFlag, while the colour listeners below ask player.sound().
			lSound = new JLabel(new ImageIcon(path+"player/soundn.png"));
			lSound.setBounds(new Rectangle(260, 155, 70, 16));
			lSound.setText("Sound");
			lSound.addMouseListener( new MouseAdapter() { 
				public void mouseClicked(MouseEvent e) {
					if(sound){
						lSound.setIcon( new ImageIcon(path+"player/soundn.png"));
						sound = false;
					}
					else{
						lSound.setIcon( new ImageIcon(path+"player/soundm.png"));
						sound = true;
					}
				}
			});
			
			switchB = new JLabel(new ImageIcon(path+"player/switchn.png"));
			switchB.setBounds(new Rectangle(562, 4, 20, 16));
			switchB.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					switchB.setIcon( new ImageIcon(path+"player/switchm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					switchB.setIcon( new ImageIcon(path+"player/switchn.png"));
					// Switching to the compact view hides this frame and shows PlayerMin; no state
					// is passed, because both work through the same player.
					setVisible(false);
					playerMin.show();
				}
			});
			
			lPlayer = new JLabel(new ImageIcon(path+"icon/sessiony.gif"));
			lPlayer.setBounds(new Rectangle(14, 6, 517, 16));
			lPlayer.setFont(new Font("Dialog", Font.BOLD, 14));
			lPlayer.setHorizontalAlignment(SwingConstants.LEFT);
			// The title ends with the session's time system name.
			lPlayer.setText("Sessiony - Sitzungsplayer - "+ses.getTimeSystem());
			
			close = new JLabel(new ImageIcon(path+"player/closen.png"));
			close.setBounds(new Rectangle(597, 4, 20, 16));
			close.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					close.setIcon( new ImageIcon(path+"player/closem.png"));
				}
				public void mouseReleased(MouseEvent e) {
					close.setIcon( new ImageIcon(path+"player/closen.png"));
					// The order is: save data, stop the session, write the session XML, dispose
					// the frame, detach it from the player, then refresh the main menu by session
					// name. The Stop button follows the same path without saveDatas.
					player.saveDatas();
					player.sesStop();
					player.saveSessionXML(ses, true);
					dispose();
					player.setGUI(null);
					player.getMainmenu().refresh(ses.getName());
				}
			});
			
			min = new JLabel(new ImageIcon(path+"player/minn.png"));
			min.setBounds(new Rectangle(580, 4, 20, 16));
			min.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					min.setIcon( new ImageIcon(path+"player/minm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					min.setIcon( new ImageIcon(path+"player/minn.png"));
					// Iconifies the frame; the frame and its listeners stay alive.
					setState(Frame.ICONIFIED);
				}
			});
			
			// Statuses are compared case-insensitively with the enum names; any value that is
			// neither offen nor erledigt, unknown ones included, is shown as verschoben.
			if(meet.getStatus().equalsIgnoreCase(EMPStatus.offen.toString())){
				StatusMP = new JLabel(new ImageIcon(path+"player/offen.png"));
				StatusMP.setToolTipText(EMPStatus.offen.toString());
			}
			else if(meet.getStatus().equalsIgnoreCase(EMPStatus.erledigt.toString())){
				StatusMP = new JLabel(new ImageIcon(path+"player/erledigt.png"));
				StatusMP.setToolTipText(EMPStatus.erledigt.toString());
			}
			else{
				StatusMP = new JLabel(new ImageIcon(path+"player/verschoben.png"));
				StatusMP.setToolTipText(EMPStatus.verschoben.toString());
			}
			StatusMP.setBounds(new Rectangle(584, 155, 16, 16));
			
			// The offen item only changes the icon, tooltip and stored status, while the other two
			// items also put playback back into the playing state and advance to the next point.
			popup = new JPopupMenu();
			JMenuItem item;
			popup.add(item = new JMenuItem(EMPStatus.offen.toString()));
			item.setIcon( new ImageIcon(path+"player/offen.png"));
			item.setHorizontalTextPosition(SwingConstants.RIGHT);
			item.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e){
					StatusMP.setIcon( new ImageIcon(path+"player/offen.png"));
					StatusMP.setToolTipText(EMPStatus.offen.toString());
					meet.setStatus(EMPStatus.offen.toString());
				}
			});
			popup.add(item = new JMenuItem(EMPStatus.erledigt.toString()));
			item.setIcon( new ImageIcon(path+"player/erledigt.png"));
			item.setHorizontalTextPosition(SwingConstants.RIGHT);
			item.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e){
	    			// Clears the player's sleep flag and sets the icons and flags to playing with
	    			// break off, so Break and Play keep their guards consistent after the change.
	    			player.setSleepThread(false);
					bBreak.setIcon( new ImageIcon(path+"player/breakn.png"));
					breakS = false;
					bPlay.setIcon( new ImageIcon(path+"player/playm.png"));
					playS = true;
					StatusMP.setIcon( new ImageIcon(path+"player/erledigt.png"));
					StatusMP.setToolTipText(EMPStatus.erledigt.toString());
					meet.setStatus(EMPStatus.erledigt.toString());
					// The rest text shown for the point being closed is saved in rest before
					// reloadTime is raised; loadInput(true) then spins until reloadTime is false
					// again or no player thread exists, and moves to the next meeting point.
					rest = iRestMP.getText();
					reloadTime = true;
					loadInput(true);
				}
			});
			popup.add(item = new JMenuItem(EMPStatus.verschoben.toString()));
			item.setIcon( new ImageIcon(path+"player/verschoben.png"));
			item.setHorizontalTextPosition(SwingConstants.RIGHT);
			item.addMouseListener(new MouseAdapter(){
				public void mouseReleased(MouseEvent e){
	    			player.setSleepThread(false);
					bBreak.setIcon( new ImageIcon(path+"player/breakn.png"));
					breakS = false;
					bPlay.setIcon( new ImageIcon(path+"player/playm.png"));
					playS = true;
					StatusMP.setIcon( new ImageIcon(path+"player/verschoben.png"));
					StatusMP.setToolTipText(EMPStatus.verschoben.toString());
					meet.setStatus(EMPStatus.verschoben.toString());
					// Same path as erledigt: the point is stored as verschoben, its rest text is
					// kept, and the view advances to the next point.
					rest = iRestMP.getText();
					reloadTime = true;
					loadInput(true);
				}
			});
			popup.setBorder(new BevelBorder(BevelBorder.RAISED));
			popup.setBackground(Color.BLACK);
			
			StatusMP.add(popup);
			StatusMP.addMouseListener( new MouseAdapter() { 
				public void mouseReleased(MouseEvent e) {
					// The menu opens on middle or right button release, and only while
					// player.getPlayerThread() is non-null.
					if ( e.getButton()==MouseEvent.BUTTON2 || e.getButton()==MouseEvent.BUTTON3 ) {
						if(player.getPlayerThread() != null)
							popup.show(e.getComponent(), e.getX(), e.getY());
					}
				}
			});
			
			lStatusMP = new JLabel();
			lStatusMP.setBounds(new Rectangle(440, 155, 135, 16));
			lStatusMP.setText("Sitzungspunktstatus");
			
			protocol = new JLabel(new ImageIcon(path+"player/protocoln.png"));
			protocol.setBounds(new Rectangle(583, 115, 20, 20));
			protocol.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					protocol.setIcon( new ImageIcon(path+"player/protocolm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					protocol.setIcon( new ImageIcon(path+"player/protocoln.png"));
					// The editor for the point shown at click time is opened. One editor field is
					// shared with the session-protocol button, so only one protocol of either kind
					// is open at once.
					if(editor == null)
						editor = new Editor(ses.getName(),meet,false);
					else{
						if(editor.close())
							editor = new Editor(ses.getName(),meet,false);
						else{
							JOptionPane.showConfirmDialog(null, "Sie bearbeiten gerade schon ein Protokoll", "Warnung", JOptionPane.DEFAULT_OPTION);
							editor.setFocus();
						}
					}
				}
			});
			
			sProtocol = new JLabel(new ImageIcon(path+"player/protocoln.png"));
			sProtocol.setBounds(new Rectangle(583, 55, 20, 20));
			sProtocol.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					sProtocol.setIcon( new ImageIcon(path+"player/protocolm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					sProtocol.setIcon( new ImageIcon(path+"player/protocoln.png"));
					// Opens the protocol for the whole agenda, using the same single-editor rule
					// as the meeting-point protocol button.
					if(editor == null)
						editor = new Editor(ses.getName(),ses.getAgenda(),false);
					else{
						if(editor.close())
							editor = new Editor(ses.getName(),ses.getAgenda(),false);
						else{
							JOptionPane.showConfirmDialog(null, "Sie bearbeiten gerade schon ein Protokoll", "Warnung", JOptionPane.DEFAULT_OPTION);
							editor.setFocus();
						}
					}
				}
			});
			
			bLast = new JLabel(new ImageIcon(path+"player/lastn.png"));
			bLast.setBounds(new Rectangle(140, 155, 15, 16));
			bLast.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					bLast.setIcon( new ImageIcon(path+"player/lastm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					bLast.setIcon( new ImageIcon(path+"player/lastn.png"));
					// Each navigation button asks the player for a meeting point and shows it with
					// loadInput(false), so the view does not advance a second time.
					meet = player.getLastMeetingPoint();
					loadInput(false);
				}
			});
			
			bNext = new JLabel(new ImageIcon(path+"player/nextn.png"));
			bNext.setBounds(new Rectangle(120, 155, 15, 16));
			bNext.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					bNext.setIcon( new ImageIcon(path+"player/nextm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					bNext.setIcon( new ImageIcon(path+"player/nextn.png"));
					meet = player.getNextMeetingPoint();
					loadInput(false);
				}
			});
			
			bFirst = new JLabel(new ImageIcon(path+"player/firstn.png"));
			bFirst.setBounds(new Rectangle(20, 155, 15, 16));
			bFirst.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					bFirst.setIcon( new ImageIcon(path+"player/firstm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					bFirst.setIcon( new ImageIcon(path+"player/firstn.png"));
					meet = player.getFirstMeetingPoint();
					loadInput(false);
				}
			});
			
			bBack = new JLabel(new ImageIcon(path+"player/backn.png"));
			bBack.setBounds(new Rectangle(40, 155, 15, 16));
			bBack.addMouseListener( new MouseAdapter() { 
				public void mousePressed(MouseEvent e) {
					bBack.setIcon( new ImageIcon(path+"player/backm.png"));
				}
				public void mouseReleased(MouseEvent e) {
					bBack.setIcon( new ImageIcon(path+"player/backn.png"));
					meet = player.getBeforeMeetingPoint();
					loadInput(false);
				}
			});
			
			bBreak = new JLabel(new ImageIcon(path+"player/breakn.png"));
			bBreak.setBounds(new Rectangle(80, 155, 15, 16));
			bBreak.addMouseListener( new MouseAdapter() { 
				public void mouseClicked(MouseEvent e) {
					// Break acts only while playing and not already on break. The flags start with
					// playS false and breakS true, so it does nothing until Play has been clicked.
					if(!breakS && playS){
						bBreak.setIcon( new ImageIcon(path+"player/breakm.png"));
						breakS = true;
						player.sesBreak();
						bPlay.setIcon( new ImageIcon(path+"player/playn.png"));
						playS = false;
						bStop.setIcon( new ImageIcon(path+"player/stopn.png"));
						stopS = false;
					}
				}
			});
			
			bStop = new JLabel(new ImageIcon(path+"player/stopm.png"));
			bStop.setBounds(new Rectangle(60, 155, 15, 16));
			bStop.addMouseListener( new MouseAdapter() { 
				public void mouseClicked(MouseEvent e) {
					// stopS keeps the shutdown from running twice. The session is stopped, saved
					// and the frame detached before the icons and flags are reset.
					if(!stopS){
						bStop.setIcon( new ImageIcon(path+"player/stopm.png"));
						stopS = true;
						
						player.sesStop();
						player.saveSessionXML(ses, true);
						dispose();
						player.setGUI(null);
						player.getMainmenu().refresh(ses.getName());
						
						bPlay.setIcon( new ImageIcon(path+"player/playn.png"));
						playS = false;
						bBreak.setIcon( new ImageIcon(path+"player/breakn.png"));
						breakS = false;
					}
				}
			});
			
			bPlay = new JLabel(new ImageIcon(path+"player/playn.png"));
			bPlay.setBounds(new Rectangle(100, 155, 15, 16));
			bPlay.addMouseListener( new MouseAdapter() { 
				public void mouseClicked(MouseEvent e) {
					// Guarded by playS so a second click does not call sesPlay again; clearing
					// stopS and breakS re-enables Stop and Break.
					if(!playS){
						bPlay.setIcon( new ImageIcon(path+"player/playm.png"));
						playS = true;
						player.sesPlay();
						bStop.setIcon( new ImageIcon(path+"player/stopn.png"));
						stopS = false;
						bBreak.setIcon( new ImageIcon(path+"player/breakn.png"));
						breakS = false;
					}
				}
			});
			
			iPriority = new JLabel();
			iPriority.setBounds(new Rectangle(532, 117, 50, 16));
			// The priority value is shown only when the session's time system equals
			// Prioritätensystem, the same rule that governs the lPriority caption.
			if(ses.getTimeSystem().equalsIgnoreCase(ETimeSystem.Prioritätensystem.toString())){
				iPriority.setVisible(true);
				iPriority.setFont(new Font("Dialog", Font.BOLD, 12));
				iPriority.setText(meet.getPriority());
			}
			else
				iPriority.setVisible(false);
			
			iPDurationMP = new JLabel();
			iPDurationMP.setBounds(new Rectangle(367, 117, 50, 16));
			iPDurationMP.setFont(new Font("Dialog", Font.BOLD, 12));
			iPDurationMP.setText(meet.getPlannedDuration());
			
			iRDurationMP = new JLabel();
			iRDurationMP.setBounds(new Rectangle(422, 117, 50, 16));
			iRDurationMP.setFont(new Font("Dialog", Font.BOLD, 12));
			// A real duration of exactly "0" is displayed as "0.0".
			if(meet.getRealDuration().equalsIgnoreCase("0"))
				iRDurationMP.setText("0.0");
			else
				iRDurationMP.setText(meet.getRealDuration());
			
			iRestMP = new JLabel();
			iRestMP.setBounds(new Rectangle(475, 117, 50, 16));
			iRestMP.setFont(new Font("Dialog", Font.BOLD, 12));
			// Each text change picks a band from the parsed value: above 5 green, above 3 up to 5
			// yellow, above 0 up to 3 orange, and 0 or less red. The text must parse as a float.
			iRestMP.addPropertyChangeListener( new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					// The colour is captured before any branch runs, so the sound checks compare
					// the old colour with the new one.
					Color before = pMeetingPointHeader.getBackground();
					if (e.getPropertyName().equals("text")) {  
					    if(Float.valueOf(iRestMP.getText()) <= 5 && Float.valueOf(iRestMP.getText()) > 3){
					    	pMeetingPointHeader.setBackground(new Color(255, 255, 102));
					    	playerMin.setMeetingPointBG(new Color(255, 255, 102));
					    	// A sound plays only if the colour changed, the old colour was not the
					    	// initial white, and player.sound() is true. For example, going from
					    	// 5.2 to 4.9 turns green to yellow and plays. The first setText after
					    	// building leaves white silently.
					    	if((!before.equals(pMeetingPointHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    if(Float.valueOf(iRestMP.getText()) <= 3 && Float.valueOf(iRestMP.getText()) > 0){
					    	pMeetingPointHeader.setBackground(new Color(255, 204, 102));
					    	playerMin.setMeetingPointBG(new Color(255, 204, 102));
					    	if((!before.equals(pMeetingPointHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    if(Float.valueOf(iRestMP.getText()) <= 0){
					    	pMeetingPointHeader.setBackground(new Color(255, 51, 51));
					    	playerMin.setMeetingPointBG(new Color(255, 51, 51));
					    	if((!before.equals(pMeetingPointHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    // Entering the green band never plays a sound.
					    if(Float.valueOf(iRestMP.getText()) > 5){
					    	pMeetingPointHeader.setBackground(new Color(102, 255, 102));
					    	playerMin.setMeetingPointBG(new Color(102, 255, 102));
					    }
					    // On every rest change, a statistic window is refreshed when one exists
					    // and its close() returns false.
					    if(statistic != null && !statistic.close()){
					    	statistic.getGUI().updateFrame();
					    }
					}
				}
			});
			
			iNr = new JLabel();
			iNr.setBounds(new Rectangle(272, 117, 90, 16));
			iNr.setFont(new Font("Dialog", Font.BOLD, 12));
			iNr.setText(meet.getNr());
			
			iMeetingPoint = new JLabel();
			iMeetingPoint.setBounds(new Rectangle(17, 117, 250, 16));
			iMeetingPoint.setFont(new Font("Dialog", Font.BOLD, 12));
			iMeetingPoint.setText(meet.getName());
			iMeetingPoint.setToolTipText(meet.getName());
			
			iPDuration = new JLabel();
			iPDuration.setText(String.valueOf(player.getPDuration()));
			iPDuration.setFont(new Font("Dialog", Font.BOLD, 12));
			iPDuration.setBounds(new Rectangle(367, 57, 50, 16));
			
			iRDuration = new JLabel();
			iRDuration.setBounds(new Rectangle(422, 57, 50, 16));
			iRDuration.setFont(new Font("Dialog", Font.BOLD, 12));
			iRDuration.setText(String.valueOf(player.getRDuration()));
			
			iRest = new JLabel();
			iRest.setBounds(new Rectangle(477, 57, 50, 16));
			iRest.setFont(new Font("Dialog", Font.BOLD, 12));
			// Uses the same bands and sound rule as the meeting-point rest, applied to the session
			// header and PlayerMin's session colour, with no statistic refresh.
			iRest.addPropertyChangeListener( new PropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent e) {
					if (e.getPropertyName().equals("text")) {
						Color before = pSessionHeader.getBackground();
					    if(Float.valueOf(iRest.getText()) <= 5 && Float.valueOf(iRest.getText()) > 3){
					    	pSessionHeader.setBackground(new Color(255, 255, 102));
					    	playerMin.setSessionBG(new Color(255, 255, 102));
					    	if((!before.equals(pSessionHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    if(Float.valueOf(iRest.getText()) <= 3 && Float.valueOf(iRest.getText()) > 0){
					    	pSessionHeader.setBackground(new Color(255, 204, 102));
					    	playerMin.setSessionBG(new Color(255, 204, 102));
					    	if((!before.equals(pSessionHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    if(Float.valueOf(iRest.getText()) <= 0){
					    	pSessionHeader.setBackground(new Color(255, 51, 51));
					    	playerMin.setSessionBG(new Color(255, 51, 51));
					    	if((!before.equals(pSessionHeader.getBackground())) && (!before.equals(new Color( 255, 255, 255))) && player.sound())
					    		player.playSound();
					    }
					    if(Float.valueOf(iRest.getText()) > 5){
					    	pSessionHeader.setBackground(new Color(102, 255, 102));
					    	playerMin.setSessionBG(new Color(102, 255, 102));
					    }
					}
				}
			});
			
			iMeetingPoints = new JLabel();
			iMeetingPoints.setBounds(new Rectangle(272, 57, 90, 16));
			iMeetingPoints.setFont(new Font("Dialog", Font.BOLD, 12));
			iMeetingPoints.setText(String.valueOf(player.getMeetingPointCounter()));
			
			iSession = new JLabel();
			iSession.setText(ses.getName());
			iSession.setToolTipText(ses.getName());
			iSession.setFont(new Font("Dialog", Font.BOLD, 12));
			iSession.setBounds(new Rectangle(17, 57, 250, 16));
			
			// XPanel draws the given background image; the null layout means each child is placed
			// only by its setBounds call.
			mainPane = new XPanel(path+"player/bg.png");
			mainPane.setLayout(null);
			mainPane.setBackground(Color.white);
			mainPane.add(getPSessionHeader(), null);
			mainPane.add(getPMeetingPointHeader(), null);
			mainPane.add(iSession, null);
			mainPane.add(iMeetingPoints, null);
			mainPane.add(iPDuration, null);
			mainPane.add(iRDuration, null);
			mainPane.add(iRest, null);
			mainPane.add(iMeetingPoint, null);
			mainPane.add(iNr, null);
			mainPane.add(iPDurationMP, null);
			mainPane.add(iRDurationMP, null);
			mainPane.add(iRestMP, null);
			mainPane.add(iPriority, null);
			mainPane.add(bPlay, null);
			mainPane.add(bStop, null);
			mainPane.add(bBreak, null);
			mainPane.add(bBack, null);
			mainPane.add(bFirst, null);
			mainPane.add(min, null);
			mainPane.add(close, null);
			mainPane.add(bNext, null);
			mainPane.add(bLast, null);
			mainPane.add(protocol, null);
			mainPane.add(sProtocol, null);
			mainPane.add(lStatusMP, null);
			mainPane.add(StatusMP, null);
			mainPane.add(lPlayer, null);
			mainPane.add(switchB, null);
			mainPane.add(lSound, null);
			mainPane.add(lStat, null);
			
			// These setText calls fire the colour listeners for the first time. Both headers are
			// still white here, so no sound plays.
			iRest.setText(player.getRestTime(iPDuration.getText(), iRDuration.getText()));
			iRestMP.setText(player.getRestTime(iPDurationMP.getText(), iRDurationMP.getText()));
		}
		return mainPane;
	}

	/**
	 * Method: getPSessionHeader()
	 */	
	private JPanel getPSessionHeader() {
		// Built once; the session header holds only captions, while the values are separate labels
		// in the main pane.
		if (pSessionHeader == null) {
			lRest = new JLabel();
			lRest.setBounds(new Rectangle(465, 2, 50, 16));
			lRest.setFont(new Font("Dialog", Font.BOLD, 12));
			lRest.setText("Rest");
			
			lRDuration = new JLabel();
			lRDuration.setBounds(new Rectangle(410, 2, 50, 16));
			lRDuration.setFont(new Font("Dialog", Font.BOLD, 12));
			lRDuration.setText("WDauer");
			
			lPDuration = new JLabel();
			lPDuration.setText("PDauer");
			lPDuration.setFont(new Font("Dialog", Font.BOLD, 12));
			lPDuration.setBounds(new Rectangle(355, 2, 50, 16));
			
			lMeetingPoints = new JLabel();
			lMeetingPoints.setBounds(new Rectangle(260, 2, 90, 16));
			lMeetingPoints.setFont(new Font("Dialog", Font.BOLD, 12));
			lMeetingPoints.setText("Sitzungspunkte");
			
			lSession = new JLabel();
			lSession.setBounds(5, 2, 250, 16);
			lSession.setFont(new Font("Dialog", Font.BOLD, 12));
			lSession.setText("Sitzung");
			
			pSessionHeader = new JPanel();
			pSessionHeader.setLayout(null);
			pSessionHeader.setBounds(new Rectangle(12, 32, 595, 20));
			pSessionHeader.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			// The initial white is the colour the rest listeners treat as not yet coloured when
			// deciding whether to play a sound.
			pSessionHeader.setBackground(new Color(255, 255, 255));
			pSessionHeader.add(lSession, null);
			pSessionHeader.add(lMeetingPoints, null);
			pSessionHeader.add(lRDuration, null);
			pSessionHeader.add(lRest, null);
			pSessionHeader.add(lPDuration, null);
		}
		return pSessionHeader;
	}

	/**
	 * Method: getPMeetingPointHeader()
	 */	
	private JPanel getPMeetingPointHeader() {
		if (pMeetingPointHeader == null) {
			lPriority = new JLabel();
			lPriority.setBounds(new Rectangle(520, 2, 50, 16));
			lPriority.setFont(new Font("Dialog", Font.BOLD, 12));
			lPriority.setText("Priorität");
			// The priority caption follows the same time-system rule as the iPriority value label.
			if(ses.getTimeSystem().equalsIgnoreCase(ETimeSystem.Prioritätensystem.toString()))
				lPriority.setVisible(true);
			else
				lPriority.setVisible(false);
			
			lRestMP = new JLabel();
			lRestMP.setBounds(new Rectangle(465, 2, 50, 16));
			lRestMP.setFont(new Font("Dialog", Font.BOLD, 12));
			lRestMP.setText("Rest");
			
			lRDurationMP = new JLabel();
			lRDurationMP.setBounds(new Rectangle(410, 2, 50, 16));
			lRDurationMP.setFont(new Font("Dialog", Font.BOLD, 12));
			lRDurationMP.setText("WDauer");
			
			
			lPDurationMP = new JLabel();
			lPDurationMP.setBounds(new Rectangle(355, 2, 50, 16));
			lPDurationMP.setFont(new Font("Dialog", Font.BOLD, 12));
			lPDurationMP.setText("PDauer");
			
			
			lNr = new JLabel();
			lNr.setBounds(new Rectangle(260, 2, 90, 16));
			lNr.setFont(new Font("Dialog", Font.BOLD, 12));
			lNr.setText("Nummer");
			
			
			lMeetingPoint = new JLabel();
			lMeetingPoint.setBounds(5, 2, 250, 16);
			lMeetingPoint.setFont(new Font("Dialog", Font.BOLD, 12));
			lMeetingPoint.setText("Sitzungspunkt");
			
			
			pMeetingPointHeader = new JPanel();
			pMeetingPointHeader.setLayout(null);
			pMeetingPointHeader.setBounds(new Rectangle(12, 92, 595, 20));
			pMeetingPointHeader.setBackground(new Color(255, 255, 255));
			pMeetingPointHeader.setBorder(BorderFactory.createLineBorder(Color.black, 1));
			pMeetingPointHeader.add(lMeetingPoint, null);
			pMeetingPointHeader.add(lNr, null);
			pMeetingPointHeader.add(lPDurationMP, null);
			pMeetingPointHeader.add(lRDurationMP, null);
			pMeetingPointHeader.add(lRestMP, null);
			pMeetingPointHeader.add(lPriority, null);
		}
		return pMeetingPointHeader;
	}
	
	/**
	 * Method: loadInput()
	 */	
	@Override
	public void loadInput(boolean wait) {
		// Wait until the player thread has taken over the pending time reload.
		while( reloadTime && (player.getPlayerThread() != null) );

		// When wait is true the view advances to the next point before showing it; the status
		// popup items call it this way. When false, the current meet is shown as it stands.
		if(wait){
			meet = player.getNextMeetingPoint();
		}
		iMeetingPoint.setText(meet.getName());	
		iMeetingPoint.setToolTipText(meet.getName());	
		iNr.setText(meet.getNr());	
		iPDurationMP.setText(meet.getPlannedDuration());
		// The real duration is shown as given, without the "0" to "0.0" mapping used when building
		// the pane.
		iRDurationMP.setText(meet.getRealDuration());
		if(ses.getTimeSystem().equalsIgnoreCase(ETimeSystem.Prioritätensystem.toString())){
			iPriority.setText(meet.getPriority());
		}
		
		if(meet.getStatus().equalsIgnoreCase(EMPStatus.offen.toString())){
			StatusMP.setIcon( new ImageIcon(path+"player/offen.png"));
		}
		else if(meet.getStatus().equalsIgnoreCase(EMPStatus.erledigt.toString())){
			StatusMP.setIcon( new ImageIcon(path+"player/erledigt.png"));
		}
		else{
			StatusMP.setIcon( new ImageIcon(path+"player/verschoben.png"));
		}
		// Setting this text fires the meeting-point colour listener, so the row is recoloured and
		// may sound for the newly shown point.
		iRestMP.setText(player.getRestTime(meet.getPlannedDuration(), meet.getRealDuration()));
		// Cleared only after the row has been refreshed, so a reader of getReloadView that sees
		// false knows the view is current.
		reloadView = false;
	}
	
	/**
	 * Methods: getter && setter
	 */	
	@Override
	public boolean getSoundFlag() {
		// Returns the toggle flipped by the Sound label.
		return sound;
	}
	
	/**
	 * reloadTime is volatile, so a change made on another thread is seen by the wait loop in
	 * loadInput.
	 */
	@Override
	public boolean getReloadTime() {
		return reloadTime;
	}

	/**
	 * Setting false ends the wait loop in loadInput; the status popup items are the only code here
	 * that set it true.
	 */
	@Override
	public void setReloadTime(boolean reloadTime) {
		this.reloadTime = reloadTime;
	}

	/**
	 * reloadView is cleared by loadInput and otherwise changed only through setReloadView.
	 */
	@Override
	public boolean getReloadView() {
		return reloadView;
	}

	@Override
	public void setReloadView(boolean reloadView) {
		this.reloadView = reloadView;
	}

	/**
	 * Holds the rest text that the meeting point showed when its status was last set to erledigt
	 * or verschoben, or an empty string before that.
	 */
	@Override
	public String getRest() {
		return rest;
	}

	@Override
	public void setRest(String rest) {
		this.rest = rest;
	}
	
	/**
	 * Setting text on iRest or iRestMP through these getters runs the colour listeners, so that
	 * text must parse as a float.
	 */
	@Override
	public JLabel getIPDuration() {
		return iPDuration;
	}

	@Override
	public JLabel getIRDuration() {
		return iRDuration;
	}

	@Override
	public JLabel getIRest() {
		return iRest;
	}

	@Override
	public JLabel getIPDurationMP() {
		return iPDurationMP;
	}

	@Override
	public JLabel getIRDurationMP() {
		return iRDurationMP;
	}

	@Override
	public JLabel getIRestMP() {
		return iRestMP;
	}
	
}
