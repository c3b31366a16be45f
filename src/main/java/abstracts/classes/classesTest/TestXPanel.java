package abstracts.classes.classesTest;

import abstracts.classes.XPanel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import junit.framework.TestCase;

/**
 * Die Klasse TestXPanel prüft, dass XPanel sein Bild hinter dem Inhalt zeichnet
 */
public class TestXPanel extends TestCase {

	/**
	 * Ein rotes Bild von 20x10 auf einem weißen Panel von 40x10:
	 * links muss das Bild stehen, rechts der Hintergrund des Panels.
	 */
	public void testPaintsImageAsBackground() throws Exception {
		BufferedImage image = new BufferedImage(20, 10, BufferedImage.TYPE_INT_RGB);
		Graphics g = image.getGraphics();
		g.setColor(Color.red);
		g.fillRect(0, 0, 20, 10);
		g.dispose();
		File file = File.createTempFile("xpanel", ".png");
		file.deleteOnExit();
		ImageIO.write(image, "png", file);

		XPanel panel = new XPanel(file.getPath());
		panel.setBackground(Color.white);
		panel.setSize(40, 10);
		BufferedImage shot = new BufferedImage(40, 10, BufferedImage.TYPE_INT_RGB);
		g = shot.getGraphics();
		panel.paint(g);
		g.dispose();

		assertEquals(Color.red.getRGB(), shot.getRGB(5, 5));
		assertEquals(Color.white.getRGB(), shot.getRGB(30, 5));
	}
}
