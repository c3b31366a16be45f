/*
 * Builds a fixed-size "about" window that is centered on the screen and whose content pane is an
 * XPanel given the logo image path, with version and author labels placed at fixed pixel
 * positions. When the user closes it, a window listener hands focus back to the main menu, but
 * only if one was registered through setMainmenu.
 */
package abstracts.views;

import abstracts.classes.XPanel;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import mainmenu.Mainmenu;

public class AboutGUI extends JFrame {

	/**
	 * Ver.-Nr.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Content-Pane
	 */
	private JPanel jContentPane = null;
	/**
	 * Pfad
	 */
	private String path;
	/**
	 * Label Version
	 */
	private JLabel lVersion = null;
	/**
	 * Labelinhalt Autor
	 */
	private JLabel lAuthor = null;
	/**
	 * Referenz zur Klasse Mainmenu
	 */
	private Mainmenu mainmenu = null;

	/**
	 * This is the default constructor
	 */
	public AboutGUI() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		// Must be set before getJContentPane runs, because the logo path is built from it; a null
		// path would yield "nulllogo/logo.gif".
		path = ("images/");
		this.setSize(500, 264);
		// Relies on the 500 by 264 size set just above, since middle subtracts half of each
		// dimension.
		middle();
		this.setResizable(true);
		this.setContentPane(getJContentPane());
		this.setTitle("Über Sessiony");
		this.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// setMainmenu is optional, for example when the window is started on its own, so
				// closing must work without a main menu.
				if (mainmenu != null) {
					mainmenu.setFocus();
				}
			}
		});
	}

	/**
	 * Berechnet den Mittelpunkt des Bildschirmes.
	 */
	@SuppressWarnings("static-access")
	private void middle() {
		Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
		double y = dim.getHeight();
		double x = dim.getWidth();
		// Example: on a 1920 by 1080 screen the window is placed at (960 - 250, 540 - 132) = (710,
		// 408).
		this.setLocation((int) (x / 2) - 250, (int) (y / 2) - 132);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			lAuthor = new JLabel();
			lAuthor.setText("Autor: Erika Beispiel");
			lAuthor.setBounds(new Rectangle(5, 195, 120, 16));
			lVersion = new JLabel();
			lVersion.setText("Version: 0.1");
			lVersion.setBounds(new Rectangle(5, 212, 120, 16));
			jContentPane = new XPanel(path + "logo/logo.gif");
			// With no layout manager, only the setBounds values place the labels, at y 195 and 212
			// near the bottom edge.
			jContentPane.setLayout(null);
			jContentPane.add(lVersion, null);
			jContentPane.add(lAuthor, null);
		}
		return jContentPane;
	}

	/**
	 * Setzt eine Referenz zum Mainmenu
	 * 
	 * @param mainmenu
	 */
	public void setMainmenu(Mainmenu mainmenu) {
		this.mainmenu = mainmenu;
	}

}
