/*
 * Builds a fixed-size window for editing the protocol text of one agenda entry: a header with the
 * session and entry names, a toolbar, and a scrolling text area. Each constructor calls
 * initialize, which hands the window to the Editor through init and then builds the content pane
 * lazily: getMainPane pulls in getPNorth (header from getPAnzeige, toolbar from getPMenu) and
 * getSText (text area from getTextField). The toolbar's formatting handlers only swap icons and
 * flip the boolean fields, and the three alignment handlers share those fields so that at most one
 * alignment is marked. Saving copies the text into the Agenda and passes it to
 * Editor.saveMeetingPoint, and closing calls saveDatas and then clears the Editor's reference to
 * this window.
 */
package editor;

import abstracts.session.Agenda;
import abstracts.session.AgendaItem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

public class EditorGUI extends AEditorGUI
{

    /**
     * Each flag is true while its toolbar label shows the marked "m" icon and false while it shows
     * the normal "n" icon; they start false to match the "n" icons the labels are created with.
     */
    private boolean labelFontBold = false;
    private boolean labelFontItalic = false;
    private boolean labelFontUnderline = false;
    private boolean labelFontLeft = false;
    private boolean labelFontCenter = false;
    private boolean labelFontRight = false;
    /**
     * Tracks the bullet label the same way as the other flags, toggled by its own click handler.
     */
    private boolean labelFontCount = false;
    /**
     * Session name shown in the header and passed to saveMeetingPoint and Mainmenu.refresh; it
     * stays null with the first and third constructors.
     */
    private String sesName = null;
    /**
     * Agenda entry whose protocol is edited; when null the text area is left empty and
     * unformatted, the header's entry label is blank, and saving only reports an error.
     */
    private Agenda meet = null;
    /**
     * Relative image folder prefix for every icon, assigned at the start of initialize before any
     * getter builds a file name from it.
     */
    private String path;
    /**
     * Must not be null, because initialize calls editor.init on it before any component exists.
     */
    private Editor editor = null;
    private JPanel mainPane = null;
    private JPanel pNorth = null;
    private JPanel pMenu = null;
    private JPanel pAnzeige = null;
    private JLabel empty = null;
    private JLabel save = null;
    private JLabel fontBold = null;
    private JLabel fontItalic = null;
    private JLabel fontUnderline = null;
    private JLabel fontLeft = null;
    private JLabel fontCenter = null;
    private JLabel fontRight = null;
    private JLabel fontBullet = null;
    private JComboBox fontColor = null;
    private JComboBox fontType = null;
    private JComboBox fontSize = null;
    private JSeparator vLine = null;
    private JSeparator vLine2 = null;
    private JSeparator vLine3 = null;
    private JSeparator vLine4 = null;
    private JLabel lSessionName = null;
    private JLabel lTagespunktName = null;
    private JLabel sessionName = null;
    private JLabel tagespunktName = null;
    private JTextArea textField = null;
    private JScrollPane sText = null;
    private static final long serialVersionUID = 1L;

    /**
     * Opens a visible editor with no session and no agenda entry, so the header values are empty
     * and the save button can only report that no entry was found.
     */
    public EditorGUI(Editor editor)
    {
        this.sesName = null;
        this.editor = editor;
        this.initialize();
        this.setVisible(true);
    }

    /**
     * Opens a visible editor for the given session and entry; both fields are set before
     * initialize because getPAnzeige and getTextField read them while building the components.
     */
    public EditorGUI(Editor editor, String sesName, Agenda meet)
    {
        this.sesName = sesName;
        this.meet = meet;
        this.editor = editor;
        this.initialize();
        this.setVisible(true);
    }

    /**
     * The String argument is not read; the components are built exactly as in the first
     * constructor, but the window is never shown, so windowOpened never fires for it.
     */
    public EditorGUI(String withoutGUI, Editor editor)
    {
        this.editor = editor;
        this.initialize();
        this.setVisible(false);
    }

    /**
     * The path must be assigned first, since the icon and every getter below build file names from
     * it; editor.init(this) runs before setContentPane, so it sees this window before getMainPane
     * has created any component.
     */
    private void initialize()
    {
        this.path = "images/";

        this.setSize(636, 496);
        // Disposing rather than exiting closes only this window, after the windowClosing handler
        // below has run.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setResizable(false);

        this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.path + "icon/sessiony.gif"));
        this.setTitle("Sessiony - Protokoll");

        this.editor.init(this);
        this.setContentPane(this.getMainPane());

        // Both handlers reach the outer Editor through the captured constructor argument rather
        // than the field.
        this.addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent e)
            {
                // saveDatas runs before setGUI(null), so it is called while the Editor still
                // refers to this window.
                editor.saveDatas();
                editor.setGUI(null);
            }

            public void windowOpened(WindowEvent e)
            {
                // windowOpened fires only when the window is first shown, which is why the hidden
                // constructor never moves focus to the text editor.
                editor.setFocusTexteditor();
            }
        });

        this.addMouseListener(new MouseAdapter()
        {

            // Fires only for clicks that land on the frame itself rather than on a child component
            // that consumes them, such as the text area.
            public void mouseClicked(MouseEvent e)
            {
                editor.setFocus();
            }
        });
    }

    /**
     * Lazily builds the disabled colour picker from fourteen icon files; index 0, the first icon
     * added, is selected. No code in this class reads the selection.
     */
    private JComboBox getFontColor()
    {
        if(this.fontColor == null)
        {
            fontColor = new JComboBox();
            fontColor.addItem(new ImageIcon(path + "editor/color/black.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/bgrey.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/grey.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/lgrey.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/red.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/purple.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/bblue.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/lblue.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/turquoise.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/green.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/yellow.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/byellow.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/orange.gif"));
            fontColor.addItem(new ImageIcon(path + "editor/color/borange.gif"));
            fontColor.setSelectedIndex(0);
            fontColor.setEnabled(false);
            fontColor.setToolTipText("Schriftfarbe");
        }
        return fontColor;
    }

    private JComboBox getFontSize()
    {
        if(this.fontSize == null)
        {
            fontSize = new JComboBox();
            // Items are the strings "1" to "100", so item index i holds size i + 1; selecting
            // index 11 shows "12".
            for(int i = 1; i <= 100; i++)
            {
                fontSize.addItem(String.valueOf(i));
            }
            fontSize.setToolTipText("Schriftgröße");
            fontSize.setEnabled(false);
            fontSize.setSelectedIndex(11);
        }
        return fontSize;
    }

    private JComboBox getFontType()
    {
        if(this.fontType == null)
        {
            fontType = new JComboBox();
            fontType.addItem("Arial");
            fontType.addItem("Times New Roman ");
            fontType.addItem("Verda");
            fontType.setToolTipText("Schriftart");
            fontType.setEnabled(false);
            // Index 1 selects the second of the three entries added above.
            fontType.setSelectedIndex(1);
        }
        return fontType;
    }

    /**
     * Header rows go NORTH and the scrolling text area CENTER, so the text area takes all height
     * the header does not use.
     */
    private JPanel getMainPane()
    {
        if(this.mainPane == null)
        {
            this.mainPane = new JPanel();
            this.mainPane.setLayout(new BorderLayout());
            this.mainPane.add(this.getPNorth(), BorderLayout.NORTH);
            this.mainPane.add(this.getSText(), BorderLayout.CENTER);
        }
        return this.mainPane;
    }

    /**
     * Uses absolute positioning: each caption sits at x = 5, each value at x = 95, in two rows 20
     * pixels high at y = 0 and y = 20, which fit inside the preferred height of 45. The preferred
     * width of 1 does not limit anything, because the enclosing layouts stretch the panel across
     * the window.
     */
    private JPanel getPAnzeige()
    {
        if(this.pAnzeige == null)
        {
            this.lSessionName = new JLabel();
            this.lSessionName.setText("Sitzung: ");
            this.lSessionName.setBounds(5, 0, 100, 20);

            this.lTagespunktName = new JLabel();
            this.lTagespunktName.setText("Tagespunkt: ");
            this.lTagespunktName.setBounds(5, 20, 100, 20);

            this.sessionName = new JLabel();
            this.sessionName.setText(this.sesName);
            this.sessionName.setBounds(95, 0, 450, 20);

            this.tagespunktName = new JLabel();
            // An AgendaItem shows its number and name, so number 3 named "Budget" reads "3
            // Budget"; any other non-null Agenda shows the fixed word "Tagesordnung", and a null
            // entry leaves the label empty.
            if(this.meet != null)
            {
                if(this.meet instanceof AgendaItem)
                {
                    this.tagespunktName.setText(((AgendaItem) this.meet).getNr() + " " + ((AgendaItem) this.meet).getName());
                }
                else
                {
                    this.tagespunktName.setText("Tagesordnung");
                }
            }
            else
            {
                this.tagespunktName.setText("");
            }
            this.tagespunktName.setBounds(95, 20, 450, 20);

            this.pAnzeige = new JPanel();
            this.pAnzeige.setLayout(null);
            this.pAnzeige.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            this.pAnzeige.setBackground(new Color(204, 204, 204));
            this.pAnzeige.setPreferredSize(new Dimension(1, 45));
            this.pAnzeige.add(this.lSessionName, null);
            this.pAnzeige.add(this.sessionName, null);
            this.pAnzeige.add(this.lTagespunktName, null);
            this.pAnzeige.add(this.tagespunktName, null);
        }
        return this.pAnzeige;
    }

    /**
     * Creates the toolbar labels in reverse of their on-screen order; the alignment handlers read
     * fontLeft, fontCenter and fontRight only when clicked, by which time all three fields are
     * assigned.
     */
    private JPanel getPMenu()
    {
        if(this.pMenu == null)
        {
            this.fontBullet = new JLabel(new ImageIcon(this.path + "editor/format/bulletn.gif"));
            this.fontBullet.setToolTipText("Aufzählungszeichen");
            this.fontBullet.setEnabled(false);
            this.fontBullet.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Each click flips between the normal and marked bullet icon, independent of
                    // every other flag.
                    if(labelFontCount == true)
                    {
                        fontBullet.setIcon(new javax.swing.ImageIcon(path + "editor/format/bulletn.gif"));
                        labelFontCount = false;
                    }
                    else
                    {
                        fontBullet.setIcon(new javax.swing.ImageIcon(path + "editor/format/bulletm.gif"));
                        labelFontCount = true;
                    }
                }
            });
            this.fontRight = new JLabel(new ImageIcon(this.path + "editor/format/rightn.gif"));
            this.fontRight.setToolTipText("Rechtsbündig");
            this.fontRight.setEnabled(false);
            this.fontRight.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Clicking a marked right label only unmarks it, leaving no alignment marked;
                    // otherwise it marks right and resets left and center. Example: with left
                    // marked, a click on right sets the left icon to "leftn", labelFontLeft to
                    // false, and right to "rightm" with labelFontRight true.
                    if(labelFontRight == true)
                    {
                        fontRight.setIcon(new javax.swing.ImageIcon(path + "editor/format/rightn.gif"));
                        labelFontRight = false;
                    }
                    else
                    {
                        fontLeft.setIcon(new javax.swing.ImageIcon(path + "editor/format/leftn.gif"));
                        labelFontLeft = false;
                        fontCenter.setIcon(new javax.swing.ImageIcon(path + "editor/format/centern.gif"));
                        labelFontCenter = false;
                        fontRight.setIcon(new javax.swing.ImageIcon(path + "editor/format/rightm.gif"));
                        labelFontRight = true;
                    }
                }
            });
            this.fontCenter = new JLabel(new ImageIcon(this.path + "editor/format/centern.gif"));
            this.fontCenter.setToolTipText("Zentriert");
            this.fontCenter.setEnabled(false);
            this.fontCenter.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Same pattern as the right handler: unmark only itself if already marked,
                    // otherwise mark center and reset left and right to their "n" icons.
                    if(labelFontCenter == true)
                    {
                        fontCenter.setIcon(new javax.swing.ImageIcon(path + "editor/format/centern.gif"));
                        labelFontCenter = false;
                    }
                    else
                    {
                        fontLeft.setIcon(new javax.swing.ImageIcon(path + "editor/format/leftn.gif"));
                        labelFontLeft = false;
                        fontCenter.setIcon(new javax.swing.ImageIcon(path + "editor/format/centerm.gif"));
                        labelFontCenter = true;
                        fontRight.setIcon(new javax.swing.ImageIcon(path + "editor/format/rightn.gif"));
                        labelFontRight = false;
                    }
                }
            });
            this.fontLeft = new JLabel(new ImageIcon(this.path + "editor/format/leftn.gif"));
            this.fontLeft.setToolTipText("Linksbündig");
            this.fontLeft.setEnabled(false);
            this.fontLeft.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Same exclusive pattern for left alignment, so at most one of the three
                    // alignment flags is ever true.
                    if(labelFontLeft == true)
                    {
                        fontLeft.setIcon(new javax.swing.ImageIcon(path + "editor/format/leftn.gif"));
                        labelFontLeft = false;
                    }
                    else
                    {
                        fontLeft.setIcon(new javax.swing.ImageIcon(path + "editor/format/leftm.gif"));
                        labelFontLeft = true;
                        fontCenter.setIcon(new javax.swing.ImageIcon(path + "editor/format/centern.gif"));
                        labelFontCenter = false;
                        fontRight.setIcon(new javax.swing.ImageIcon(path + "editor/format/rightn.gif"));
                        labelFontRight = false;
                    }
                }
            });
            this.fontUnderline = new JLabel(new ImageIcon(this.path + "editor/format/unterstn.gif"));
            this.fontUnderline.setToolTipText("Unterstrichen");
            this.fontUnderline.setEnabled(false);
            this.fontUnderline.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    // Underline, italic and bold each toggle independently of one another and of
                    // the alignment group.
                    if(labelFontUnderline == true)
                    {
                        fontUnderline.setIcon(new javax.swing.ImageIcon(path + "editor/format/unterstn.gif"));
                        labelFontUnderline = false;
                    }
                    else
                    {
                        fontUnderline.setIcon(new javax.swing.ImageIcon(path + "editor/format/unterstm.gif"));
                        labelFontUnderline = true;
                    }
                }
            });
            this.fontItalic = new JLabel(new ImageIcon(this.path + "editor/format/kursivn.gif"));
            this.fontItalic.setToolTipText("Kursiv");
            this.fontItalic.setEnabled(false);
            this.fontItalic.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if(labelFontItalic == true)
                    {
                        fontItalic.setIcon(new javax.swing.ImageIcon(path + "editor/format/kursivn.gif"));
                        labelFontItalic = false;
                    }
                    else
                    {
                        fontItalic.setIcon(new javax.swing.ImageIcon(path + "editor/format/kursivm.gif"));
                        labelFontItalic = true;
                    }
                }
            });
            this.fontBold = new JLabel(new ImageIcon(this.path + "editor/format/fettn.gif"));
            this.fontBold.setToolTipText("Fett");
            this.fontBold.setEnabled(false);
            this.fontBold.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mouseClicked(MouseEvent e)
                {
                    if(labelFontBold == true)
                    {
                        fontBold.setIcon(new javax.swing.ImageIcon(path + "editor/format/fettn.gif"));
                        labelFontBold = false;
                    }
                    else
                    {
                        fontBold.setIcon(new javax.swing.ImageIcon(path + "editor/format/fettm.gif"));
                        labelFontBold = true;
                    }
                }
            });
            this.save = new JLabel(new ImageIcon(this.path + "editor/format/saven.gif"));
            this.save.setToolTipText("Speichern des Dokuments");
            // The pressed icon gives click feedback and is restored on release, before the
            // confirmation dialog opens.
            this.save.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    save.setIcon(new javax.swing.ImageIcon(path + "editor/format/savem.gif"));
                }

                public void mouseReleased(MouseEvent e)
                {
                    save.setIcon(new javax.swing.ImageIcon(path + "editor/format/saven.gif"));
                    // Only Yes saves; No, Cancel or closing the dialog leave the entry untouched.
                    if(JOptionPane.showConfirmDialog(null, "Protokoll speichern?", "Speichern", JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION)
                    {
                        if(meet != null)
                        {
                            // The text is stored into the entry before saveMeetingPoint so that
                            // the saved entry carries what is in the editor now; textField already
                            // exists here, since initialize built it through getSText.
                            meet.setProtocol(textField.getText());
                            editor.saveMeetingPoint(sesName, meet, true);
                            // The main menu is optional; when present it is refreshed with the
                            // header's session label text, which is sesName.
                            if(editor.getMainmenu() != null)
                            {
                                editor.getMainmenu().refresh(sessionName.getText());
                            }
                        }
                        else
                        {
                            // A confirm dialog with DEFAULT_OPTION serves as a plain error notice
                            // with a single button.
                            JOptionPane.showConfirmDialog(null, "Keinen Tagesordnungpunkt gefunden!", "Speicher-Fehler", JOptionPane.DEFAULT_OPTION);
                        }
                    }
                }
            });
            this.empty = new JLabel(new ImageIcon(this.path + "editor/format/emptyn.gif"));
            this.empty.setToolTipText("Neues leeres Dokument");
            // Same press/release icon swap as the save label; the clearing itself is delegated to
            // the Editor only after the user answers Yes.
            this.empty.addMouseListener(new java.awt.event.MouseAdapter()
            {
                public void mousePressed(MouseEvent e)
                {
                    empty.setIcon(new javax.swing.ImageIcon(path + "editor/format/emptym.gif"));
                }

                public void mouseReleased(MouseEvent e)
                {
                    empty.setIcon(new javax.swing.ImageIcon(path + "editor/format/emptyn.gif"));
                    if(JOptionPane.showConfirmDialog(null, "Sind Sie sicher? Die konplette Eingabe geht verloren!", "Neu", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
                    {
                        editor.clearEditorText();
                    }
                }
            });
            // FlowLayout honours preferred sizes, so each 1 by 20 separator shows as a thin
            // vertical bar between toolbar groups.
            this.vLine = new JSeparator(JSeparator.VERTICAL);
            this.vLine.setForeground(Color.black);
            this.vLine.setPreferredSize(new Dimension(1, 20));
            this.vLine2 = new JSeparator(JSeparator.VERTICAL);
            this.vLine2.setForeground(Color.black);
            this.vLine2.setPreferredSize(new Dimension(1, 20));
            this.vLine3 = new JSeparator(JSeparator.VERTICAL);
            this.vLine3.setForeground(Color.black);
            this.vLine3.setPreferredSize(new Dimension(1, 20));
            this.vLine4 = new JSeparator(JSeparator.VERTICAL);
            this.vLine4.setForeground(Color.black);
            this.vLine4.setPreferredSize(new Dimension(1, 20));
            this.pMenu = new JPanel();
            // Add order fixes the left-to-right toolbar: new and save, then font type, size and
            // colour, then bold, italic, underline, then the three alignments, then bullets.
            this.pMenu.setLayout(new FlowLayout(FlowLayout.LEFT));
            this.pMenu.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
            this.pMenu.add(this.empty, null);
            this.pMenu.add(this.save, null);
            this.pMenu.add(this.vLine);
            this.pMenu.add(this.getFontType(), null);
            this.pMenu.add(this.getFontSize(), null);
            this.pMenu.add(this.getFontColor(), null);
            this.pMenu.add(this.vLine2);
            this.pMenu.add(this.fontBold, null);
            this.pMenu.add(this.fontItalic, null);
            this.pMenu.add(this.fontUnderline, null);
            this.pMenu.add(this.vLine3);
            this.pMenu.add(this.fontLeft, null);
            this.pMenu.add(this.fontCenter, null);
            this.pMenu.add(this.fontRight, null);
            this.pMenu.add(this.vLine4);
            this.pMenu.add(this.fontBullet, null);
        }
        return this.pMenu;
    }

    private JPanel getPNorth()
    {
        if(this.pNorth == null)
        {
            this.pNorth = new JPanel();
            // GridLayout ignores the "NORTH" and "SOUTH" strings; placement follows add order,
            // header in the top cell and toolbar in the bottom, both given equal height.
            this.pNorth.setLayout(new GridLayout(2, 1));
            this.pNorth.add(this.getPAnzeige(), "NORTH");
            this.pNorth.add(this.getPMenu(), "SOUTH");
        }
        return this.pNorth;
    }

    /**
     * The bounds set here are replaced once BorderLayout sizes the CENTER region.
     */
    private JScrollPane getSText()
    {
        if(this.sText == null)
        {
            this.sText = new JScrollPane();
            this.sText.setBounds(10, 10, 610, 355);
            // A permanent vertical bar with no horizontal bar suits the line wrapping that
            // getTextField enables when an entry is loaded.
            this.sText.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
            this.sText.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
            // An outer 5-pixel grey line around an inner 2-pixel black matte frame the text area.
            this.sText.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray, 5), BorderFactory.createMatteBorder(2, 2, 2, 2, Color.black)));
            this.sText.setViewportView(this.getTextField());
        }
        return this.sText;
    }

    /**
     * Public and lazy, so every caller gets the one text area that getSText placed in the
     * viewport. Without an entry it stays a default JTextArea with no text, wrapping or custom
     * font.
     */
    public JTextArea getTextField()
    {
        if(this.textField == null)
        {
            this.textField = new JTextArea();
            if(this.meet != null)
            {
                // Loads the entry's stored protocol and shows it in bold 15-point monospaced text,
                // wrapped at word boundaries.
                this.textField.setText(this.meet.getProtocol());
                this.textField.setFont(new java.awt.Font("Monospaced", Font.BOLD, 15));
                this.textField.setLineWrap(true);
                this.textField.setWrapStyleWord(true);
                // Size and location are overridden by the scroll pane's viewport once it lays the
                // area out.
                this.textField.setSize(new Dimension(589, 173));
                this.textField.setLocation(new Point(0, 0));
                this.textField.setTabSize(1);
                // Insets are top, left, bottom, right: 10 pixels on three sides and 30 on the
                // right, keeping wrapped text clear of the scroll bar.
                this.textField.setMargin(new java.awt.Insets(10, 10, 10, 30));
            }
        }
        return this.textField;
    }
}
