/*
 * Shows a small borderless 60x110 window with two 40x40 white panels, for sessions on top and
 * meeting points below, over an image background. During initialize the frame is handed to
 * PlayerMin, which can then recolour the panels through getPSes and getPMP. Mouse listeners let
 * the window be dragged and, on a quick double click, save data, hide it and bring the full player
 * back.
 */
package player.playerMin;

import abstracts.classes.XPanel;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JPanel;

/**
 * 
 * UMSETZUNG DER DEFAULTIMPLEMENTIERUNG, ABLEITUNG VON APlayerMinGUI
 * 
 * Klasse um Schnittstellen von PlayerMin einhalten zu können
 * 
 */
public class PlayerMinGUI extends APlayerMinGUI {
	
	private static final long serialVersionUID = 1L;
	private JPanel mainPane = null;
	private String path;
	/**
	 * Point inside the window where the last mouse press happened; mousePressed sets it and
	 * mouseDragged reads it.
	 */
	private Point pointNow;
	private JPanel pSes = null;
	private JPanel pMP = null;
	private PlayerMin playerMin;
	
	/**
	 * Konstruktor
	 */
	public PlayerMinGUI(PlayerMin playerMin) {
		
		this.playerMin = playerMin;
		
		initialize();
	
	}
		
	/**
	 * Konstruktor ohne sichtbares Fenster
	 */
	public PlayerMinGUI(String withoutGUI, PlayerMin playerMin) {
		
		this.playerMin = playerMin;
		
		initialize();
		
		// The frame is built as usual and only then explicitly hidden.
		setVisible(false);
	
	}

	/**
	 * Initialisierung des GUI
	 */
	private void initialize() {
		
		path = "images/";
		
		setSize(60,110);
		
		setContentPane(getMainPane());

		setIconImage(Toolkit.getDefaultToolkit().getImage(path + "icon/sessiony.gif"));
	
		setResizable(false);
		
		setTitle("Sessiony - Sitzungsplayer - Mini");
		
		setUndecorated(true);
		
		// Runs after the content pane is set, so PlayerMin receives a frame whose session and
		// meeting-point panels already exist.
		playerMin.init(this);
			
		// Doppelklick innerhalb von 300 ms wechselt zurück zum Player
		addMouseListener(new MouseAdapter() {
						
			private int count = 0;
			private long time1 = System.currentTimeMillis();
		    private long time2 = System.currentTimeMillis();
			
			@Override
			public void mouseClicked(MouseEvent e) {
						
				if (count == 0) {
				    	
					time1 = System.currentTimeMillis();
					
		        } else {
		        	
		            time2 = System.currentTimeMillis();
		            
		        }
				
		        count++;
		        
		        // Clicks are judged in pairs: clicks at 1000 ms and 1250 ms differ by 250, at most
		        // 300, so the switch happens; at 1000 ms and 1400 ms the pair is dropped and
		        // counting restarts.
		        if(count >= 2) {
		           
		        	if(time2-time1 <= 300 && playerMin.getPlayer() != null){
				        
		        		playerMin.saveDatas();
		        		
		        		setVisible(false);
		        		
		        		playerMin.getPlayer().show();
		        		playerMin.getPlayer().setFocus();
		        		
		        		count = 0;
		        	
		        	} 	
		        	else {
		        		
		        		count = 0;
		        	}
		        }
				
			}
			
			@Override
			public void mousePressed(MouseEvent e) {
				
				pointNow = e.getPoint();
				
			}
		    	    
		}
		);
		
		// Verschieben des rahmenlosen Fensters per Maus
		addMouseMotionListener(new MouseMotionAdapter() {
			
			@Override
			public void mouseDragged(MouseEvent e) {
				
				Point location = getLocation();
				// Event coordinates are relative to the moving window, so adding their offset from
				// the press keeps the grabbed point under the cursor: window at (100,100), press
				// at (5,5), drag at (15,8) gives (110,103).
				setLocation(location.x + e.getX() - pointNow.x, location.y + e.getY() - pointNow.y);
				
			}
		}
		);
		
	}
	
	/**
	 * Hauptpanel
	 */
	private JPanel getMainPane() {
		
		if (mainPane == null) {
			
			mainPane = new XPanel(path + "player/bg.png");
			// Without a layout manager, the setBounds values of the two child panels fix their
			// positions.
			mainPane.setLayout(null);
			mainPane.add(getPSes(), null);
			mainPane.add(getPMP(), null);
			
		}
		
		return mainPane;
		
	}
	
	/**
	 * Panelstruktur für Sessions von PlayerMin
	 */
	@Override
	public JPanel getPSes() {
		
		if (pSes == null) {
			
			pSes = new JPanel();
			pSes.setLayout(new GridBagLayout());
			pSes.setBounds(new Rectangle(10,10,40,40));
			pSes.setBackground(new Color(255,255,255));
			
		}
		
		return pSes;
	
	}
	
	/**
	 * Panelstruktur für Meeting-Points von PlayerMin
	 */
	@Override
	public JPanel getPMP() {
		
		if (pMP == null) {
			
			pMP = new JPanel();
			pMP.setLayout(new GridBagLayout());
			pMP.setBounds(new Rectangle(10,60,40,40));
			pMP.setBackground(new Color(255,255,255));
			
		}
		
		return pMP;
	
	}
	
}
