package editor;

import javax.swing.JFrame;
import javax.swing.JTextArea;

/**
* Diese Klasse erweitert das JFrame um eine Methode, die es ermoeglicht, in den
* Frame ausserhalb der Klasse zu schauen.
*/
public abstract class AEditorGUI extends JFrame {
	private static final long serialVersionUID = 1L;
	/**
	 * Dieser Vertrag sagt, dass alle Klassen, die diese Klasse erben, ein
	 * TextFeld liefern muessen.
	 * 
	 * @pre none
	 * @post $retour != null
	 * 
	 * @return Das darin enthaltene Textfeld.
	 */
	public abstract JTextArea getTextField();
}
