package abstracts.classes;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel, das ein Bild als Hintergrund hinter seinen Komponenten zeichnet.
 */
public class XPanel extends JPanel {

	/**
	 * Ver.-Nr.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Hintergrundbild
	 */
	private Image image;

	/**
	 * Erzeugt das Panel mit dem Hintergrundbild unter dem Pfad
	 * 
	 * @param path
	 */
	public XPanel(String path) {
		super();
		image = new ImageIcon(path).getImage();
	}

	/**
	 * Zeichnet das Hintergrundbild
	 * 
	 * @param g
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		g.drawImage(image, 0, 0, this);
	}

}
