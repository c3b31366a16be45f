package editor;

import abstracts.interfaces.IFrame;
import abstracts.session.Agenda;

import mainmenu.Mainmenu;

/**
 * Controller contract that EditorGUI calls into. saveMeetingPoint is reached from the toolbar save
 * button with msg set to true, after the agenda's protocol has been set from the text area.
 */
public interface IEditor extends IFrame
{
    /**
     * Setzt seinen eigenen Mainmenu<br>
     * Nötig für Aktualisierungen
     *
     * @param mainmenu
     */

    public void setMainmenu(Mainmenu mainmenu);

    /**
     * Gibt seinen eigenen Mainmenu<br>
     * Nötig für Aktualisierungen
     *
     * @return Mainmenu
     */

    public Mainmenu getMainmenu();

    /**
     * Setze Text in den Editors
     *
     * @param text
     */

    public void setEditorText(String text);

    /**
     * Gebe Text, der im Editor steht,
     * als String zurück.
     *
     * @return textField
     */

    public String getEditorText();

    /**
     * Löscht alle Text im Editor.
     */

    public void clearEditorText();

    /**
     * Setzt den Fokus zurück auf ihn.
     */

    public void setFocusTexteditor();

    /**
     * Speichert einen bestimmten TOP als String
     *
     * @param sesName
     * @param meet
     * @param msg
     */

    public void saveMeetingPoint(String sesName, Agenda meet, boolean msg);
}
