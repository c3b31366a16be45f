/*
 * Builds an undecorated splash window that shows the logo as its background, with an info label
 * and a progress bar along the bottom edge. Callers make it visible, advance the bar through
 * getPBProgress and change the text through setInfo.
 */
package abstracts.views;

import abstracts.classes.XPanel;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

public class LogoGUI extends JFrame {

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
	 * Progress-Bar
	 */
	private JProgressBar pBProgress = null;
	/**
	 * Label Info
	 */
	private JLabel lInfo = null;

	/**
	 * This is the default constructor
	 */
	public LogoGUI() {
		super();
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 * @return void
	 */
	private void initialize() {
		path = "images/";
		this.setSize(500, 200);
		this.setResizable(true);
		this.setTitle("Sessiony");
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
						path + "icon/sessiony.gif"));
		this.setVisible(false);
		this.setContentPane(getJContentPane());
		// This must stay ahead of any setVisible(true) or pack call, because Swing rejects
		// setUndecorated on a displayable frame.
		this.setUndecorated(true);
	}

	/**
	 * This method initializes jContentPane
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJContentPane() {
		if (jContentPane == null) {
			lInfo = new JLabel();
			lInfo.setBounds(new Rectangle(10, 170, 492, 15));
			jContentPane = new XPanel(path + "logo/logo.gif");
			jContentPane.setLayout(null);
			// Under the null layout the bar is placed by its bounds, y 185 plus height 15, which
			// ends at the 200-pixel window height.
			jContentPane.add(getPBProgress(), BorderLayout.SOUTH);
			jContentPane.add(lInfo, null);
		}
		return jContentPane;
	}

	/**
	 * This method initializes pBProgress
	 * 
	 * @return javax.swing.JProgressBar
	 */
	public JProgressBar getPBProgress() {
		// Created lazily, so the bar in the pane is the same instance that callers get back.
		if (pBProgress == null) {
			pBProgress = new JProgressBar();
			pBProgress.setBounds(new Rectangle(0, 185, 492, 15));
		}
		return pBProgress;
	}

	/**
	 * Setzt den Infotext
	 * 
	 * @param info
	 */
	public void setInfo(String info) {
		// lInfo exists from construction on, because initialize builds the content pane.
		lInfo.setText(info);
	}

}
