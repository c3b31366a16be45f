/*
 * Builds and runs the main window of a session manager. A left column lists the sessions of one
 * status, chosen by three toggle buttons, and pairs each name with a colored deadline icon. A
 * right split shows the chosen session's parameters above a read-only agenda text area. The frame
 * is put together once in initialize, mostly through cached getters, but the session and icon
 * lists are rebuilt each time the filter changes. Listeners find the selected session by comparing
 * the selected row's name with sessionList, then update the views or open one of four child
 * windows, keeping one window of each kind. Saving, searching, deleting, PDF creation and agenda
 * display are handed to mainmenu.
 */
package mainmenu;

import abstracts.enums.EStatus;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;
import abstracts.views.AboutGUI;

import editor.Editor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.ComponentOrientation;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

import mainmenu.newSession.NewSession;

import player.Player;

import statistic.Statistic;

public class MainmenuGUI extends AMainmenuGUI
{
	private static final long serialVersionUID = 1L;
	/**
	 * Every session the window knows of, of all statuses. Status filtering happens only when the
	 * lists are built, and each lookup scans this list in order, comparing names
	 * case-insensitively.
	 */
	private ArrayList<Session> sessionList = null;
	/**
	 * Layout picked in the View menu. layoutNow copies it once during initialize and decides the
	 * icon size, so a later pick changes this field but not the running window.
	 */
	private String layoutTyp;
	private String layoutNow;
	/**
	 * Folder prefix for image files. Paths are built as path plus a sub path, so the deadline
	 * icons resolve under images/sessions/.
	 */
	private String path;
	/**
	 * Status text of the active filter. It is rewritten from the toggle buttons on every list
	 * rebuild, and the icon builder and the PDF export read it so that they apply the same filter.
	 */
	private String selectedButton;
	/**
	 * Holds a session name, not a number. The next list rebuild selects the filtered entry with
	 * this name and then resets the field to the empty string.
	 */
	private String selectedIndex = null;
	/**
	 * Each of the four child windows below is kept as a single reference. Opening another of the
	 * same kind first calls close() on the current one and replaces it only when that returns
	 * true.
	 */
	private NewSession newSession = null;
	private Editor editor = null;
	private Player player = null;
	private Statistic statistic = null;
	private Mainmenu mainmenu = null;
	private JMenuBar mBMenu = null;
	private JMenu mFile = null;
	private JMenuItem iFileNew = null;
	private JMenu iFileMEdit = null;
	private JMenuItem iEditSession = null;
	private JMenuItem iEditProtocol = null;
	private JMenuItem iFileDelete = null;
	private JMenuItem iFileSearch = null;
	private JMenuItem iFileImport = null;
	private JMenuItem iFileExport = null;
	private JMenuItem iFileEnd = null;
	private JMenu mPlayer = null;
	private JMenuItem iPlayerStart = null;
	private JMenu mView = null;
	private JMenuItem iViewRefresh = null;
	private JMenu iViewMLayout = null;
	private JRadioButtonMenuItem iLayoutStandard = null;
	private JRadioButtonMenuItem iLayoutMetal = null;
	private JMenu mOptions = null;
	private JMenuItem iHelpUpdate = null;
	private JMenuItem iOptionsPreferences = null;
	private JMenu mHelp = null;
	private JMenuItem iHelpHelp = null;
	private JMenuItem iHelpAbout = null;
	private JSeparator hLine = null;
	private JSeparator hLine2 = null;
	private JSeparator hLine3 = null;
	private JSeparator hLine4 = null;
	private JSeparator hLine5 = null;
	private JSeparator hLine6 = null;
	private JSplitPane sMainPane = null;
	private JSplitPane sOptionPane = null;
	private JPanel mainPane = null;
	private JPanel pSessionCollection = null;
	private JPanel pSessionHeader = null;
	private JPanel pSession = null;
	private JPanel pSessionButton = null;
	private JPanel pParameter = null;
	private JPanel pParameterHeader = null;
	private JPanel pParameterBody = null;
	private JPanel pParameterBodyLabel = null;
	private JPanel pParameterBodyView = null;
	private JPanel pProtocol = null;
	private JPanel pProtocolHeader = null;
	private JPanel pProtocolBody = null;
	private JToggleButton bAusstehend = null;
	private JToggleButton bErledigt = null;
	private JToggleButton bArchiviert = null;
	private JLabel lProtocolHeader = null;
	private JLabel lParameterHeader = null;
	private JLabel lSessionHeader = null;
	private JLabel lDate = null;
	private JLabel lFrom = null;
	private JLabel lUntil = null;
	private JLabel lLocation = null;
	private JLabel lPublic = null;
	private JLabel lStatus = null;
	private JLabel lTimeSystem = null;
	private JLabel lViewDate = null;
	private JLabel lViewFrom = null;
	private JLabel lViewUntil = null;
	private JLabel lViewLocation = null;
	private JLabel lViewPublic = null;
	private JLabel lViewStatus = null;
	private JLabel lViewTimeSystem = null;
	/**
	 * Built once and reused. The status toggles and the search swap its viewport for a freshly
	 * built list panel.
	 */
	protected JScrollPane sSessions = null;
	private JPanel pSessionSplitIcon = null;
	/**
	 * Shown side by side. Both lists are filled by walking sessionList in the same order with the
	 * same status filter, so row i of the icon list belongs to row i of the name list.
	 */
	private JList lSessionsIcon = null;
	private JList lSessions = null;
	/**
	 * modelSI holds ImageIcon rows and modelS holds session names as Strings. The listeners cast
	 * modelS entries back to String and use them as lookup keys.
	 */
	private DefaultComboBoxModel modelSI = null;
	private DefaultComboBoxModel modelS = null;
	private JScrollPane sProtocolBody = null;
	private JTextArea tAProtocol = null;
	private JMenuItem iOptionsStatistic = null;

	/**
	 * Builds the frame and shows it immediately.
	 */
	public MainmenuGUI(Mainmenu mainmenu)
	{
		this.mainmenu = mainmenu;
		this.initialize();
		this.setVisible(true);
	}
	
	/**
	 * Builds the same frame as the other constructor but leaves it hidden.
	 */
	public MainmenuGUI(String withoutGUI, Mainmenu mainmenu)
	{
		this.mainmenu = mainmenu;
		this.initialize();
		this.setVisible(false);
	}
	
	private void initialize()
	{
		// Must be set before the content is built, because the first list build compares session
		// names against it. The empty string means no preset selection.
		this.selectedIndex = "";
		this.setSize(1200,1024);
		// An empty list is in place before the controller runs, so the builders below never meet a
		// null list when nothing is passed to setSessionList.
		this.sessionList = new ArrayList<Session>();
		// Gives the controller this frame while it is still being set up. layoutTyp is copied
		// right after, so whatever setLayoutTyp stores during this call is the value layoutNow
		// takes.
		this.mainmenu.init(this);
		// The starting filter matches the toggle that getBAusstehend preselects.
		this.selectedButton = EStatus.ausstehend.toString();
		this.path = "images/";
		this.layoutNow = this.layoutTyp;
		this.setIconImage(Toolkit.getDefaultToolkit().getImage(this.path+"icon/sessiony.gif"));
		this.setTitle("Sessiony - Sitzungsmanagement");
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// windowClosing listeners run before the default close operation. Data is therefore saved
		// and the controller's reference cleared before EXIT_ON_CLOSE ends the program.
		this.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				mainmenu.saveDatas();
				mainmenu.setGUI(null);
			}
		});
		// The menu bar's layout items read layoutTyp, and the content pane fills the session list
		// from whatever sessionList holds at this point. Both must therefore come after the
		// controller's init call.
		this.setJMenuBar(this.getMBMenu());
		this.setContentPane(this.getMainPane());
	}
	
	public String getLayoutTyp()
	{
		return this.layoutTyp;
	}
	
	/**
	 * Builds a fresh panel on every call, unlike the cached getters. The name list goes in the
	 * center with the icon list to its left. getLSessions must run first because it sets
	 * selectedButton, which the icon list filters on. If any session date fails to parse, an error
	 * dialog appears and the panel holds the names without the icon column.
	 */
	public JPanel getPSessionSplitIcon()
	{
		this.pSessionSplitIcon = new JPanel();
		this.pSessionSplitIcon.setLayout(new BorderLayout());
		this.pSessionSplitIcon.add(this.getLSessions(),BorderLayout.CENTER);
		try
		{
			this.pSessionSplitIcon.add(this.getLSessionsIcon(),BorderLayout.WEST);
		}
		catch (ParseException e)
		{
			JOptionPane.showConfirmDialog(null,"Das Datum einer Sitzung konnte nicht gelesen werden","Fehler",JOptionPane.DEFAULT_OPTION);
		}
		return this.pSessionSplitIcon;
	}
	
	/**
	 * The left side holds the status buttons and session list, the right side the parameter and
	 * agenda split.
	 */
	public JSplitPane getSMainPane()
	{
		if (this.sMainPane == null)
		{
			this.sMainPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);
			this.sMainPane.setOneTouchExpandable(true);
			this.sMainPane.setDividerLocation(250);
			this.sMainPane.setDividerSize(8);
			// Replaces the fixed 250 at once with the position kept by mainmenu, so only this call
			// decides the start position.
			this.sMainPane.setDividerLocation(this.mainmenu.getSMain());
			// The right side is built before the left because the first session-list build writes
			// into the value labels and text area that this side creates.
			this.sMainPane.setRightComponent(this.getSOptionPane());
			this.sMainPane.setLeftComponent(this.getPSessionCollection());
		}
		return this.sMainPane;
	}
	
	/**
	 * The top part holds the parameter captions and values, the bottom part the agenda text area.
	 * Building it creates the labels that getLSessions later fills.
	 */
	public JSplitPane getSOptionPane()
	{
		if (this.sOptionPane == null)
		{
			this.sOptionPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
			this.sOptionPane.setOneTouchExpandable(true);
			this.sOptionPane.setDividerSize(8);
			this.sOptionPane.setTopComponent(this.getPParameter());
			this.sOptionPane.setBottomComponent(this.getPProtocol());
			this.sOptionPane.setDividerLocation(78);
			// As in the main split, the position stored by mainmenu overrides the fixed value set
			// just before.
			this.sOptionPane.setDividerLocation(this.mainmenu.getsOption());
		}
		return this.sOptionPane;
	}
	
	/**
	 * Creates the scroll pane that the toggles and search later reuse. It is called only through
	 * the cached getPSession, so one instance exists per frame.
	 */
	private JScrollPane getSSessions()
	{
		this.sSessions = new JScrollPane();
		this.sSessions.setViewportView(this.getPSessionSplitIcon());
		return this.sSessions;
	}
	
	/**
	 * Returns the current scroll pane without building anything. The value is null until the
	 * content pane exists.
	 */
	public JScrollPane getSSessionsP()
	{
		return this.sSessions;
	}

	
	/**
	 * One text area shared by every view. It is cleared whenever another session or filter is
	 * shown, and its current text is what the PDF export hands to mainmenu.
	 */
	public JTextArea getTAProtocol()
	{
		if (this.tAProtocol == null)
		{
			this.tAProtocol = new JTextArea();
			this.tAProtocol.setEditable(false);
			this.tAProtocol.setLineWrap(true);
			this.tAProtocol.setWrapStyleWord(true);
			this.tAProtocol.setFont(new Font("Monospaced",Font.BOLD,18));
			this.tAProtocol.setBackground(Color.white);
			// Each tab advances the width of a single character.
			this.tAProtocol.setTabSize(1);
			this.tAProtocol.setMargin(new Insets(20,20,20,20));
		}
		return this.tAProtocol;
	}
	
	public void setLayoutTyp(String layout)
	{
		this.layoutTyp = layout;
	}
	
	/**
	 * Takes a session name, which the next list rebuild selects.
	 */
	public void setSelectedSessionIndex(String selectedIndex)
	{
		this.selectedIndex = selectedIndex;
	}
	
	/**
	 * Only the reference is stored. The visible lists change on the next rebuild through
	 * getPSessionSplitIcon.
	 */
	public void setSessionList(ArrayList<Session> sessions)
	{
		this.sessionList = sessions;
	}
	
	/**
	 * Toggle for archived sessions. On a left-button release it clears the agenda text, swaps a
	 * rebuilt list panel into sSessions and sets the header. The rebuild reads which toggle is
	 * selected to decide the filter.
	 */
	private JToggleButton getBArchiviert()
	{
		if (this.bArchiviert == null)
		{
			this.bArchiviert = new JToggleButton();
			this.bArchiviert.setText(EStatus.archiviert.toString());
			this.bArchiviert.setHorizontalAlignment(SwingConstants.LEFT);
			this.bArchiviert.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					if (e.getButton() == MouseEvent.BUTTON1)
					{
						tAProtocol.setText("");
						sSessions.setViewportView(getPSessionSplitIcon());
						lSessionHeader.setText(EStatus.archiviert.toString());
					}
				}
			});
		}
		return this.bArchiviert;
	}
	
	/**
	 * Toggle for pending sessions. It starts selected, so the first build lists pending sessions.
	 * Its listener works like the archived toggle's.
	 */
	private JToggleButton getBAusstehend()
	{
		if (this.bAusstehend == null)
		{
			this.bAusstehend = new JToggleButton();
			this.bAusstehend.setText(EStatus.ausstehend.toString());
			this.bAusstehend.setHorizontalAlignment(SwingConstants.LEFT);
			this.bAusstehend.setSelected(true);
			this.bAusstehend.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					if (e.getButton() == MouseEvent.BUTTON1)
					{
						tAProtocol.setText("");
						sSessions.setViewportView(getPSessionSplitIcon());
						lSessionHeader.setText(EStatus.ausstehend.toString());
					}
				}
			});
		}
		return this.bAusstehend;
	}
	
	/**
	 * Toggle for finished sessions, with the same release handling as the other two.
	 */
	private JToggleButton getBErledigt()
	{
		if (this.bErledigt == null)
		{
			this.bErledigt = new JToggleButton();
			this.bErledigt.setText(EStatus.erledigt.toString());
			this.bErledigt.setHorizontalAlignment(SwingConstants.LEFT);
			this.bErledigt.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					if (e.getButton() == MouseEvent.BUTTON1)
					{
						tAProtocol.setText("");
						sSessions.setViewportView(getPSessionSplitIcon());
						lSessionHeader.setText(EStatus.erledigt.toString());
					}
				}
			});
		}
		return this.bErledigt;
	}
	
	/**
	 * Asks for an agenda item name and opens an Editor on it for the selected session. Cancel does
	 * nothing, and an empty entry shows the not-found dialog. The entry Sitzungsprotokoll,
	 * compared case-insensitively, opens the editor on the whole agenda instead, provided it has
	 * at least one item.
	 */
	private JMenuItem getIEditProtocol()
	{
		if (this.iEditProtocol == null)
		{
			this.iEditProtocol = new JMenuItem();
			this.iEditProtocol.setText("Protokoll");
			this.iEditProtocol.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					AgendaItem mp = null;
					Session ses;
					Iterator<Session>itS;
					String text =JOptionPane.showInputDialog(null,"Geben Sie den Namen des Tagesordnungspunktes ein:","Protokoll bearbeiten",JOptionPane.QUESTION_MESSAGE);
					if (text != null)
					{
						if (text.equalsIgnoreCase("") == false)
						{
							itS = sessionList.iterator();
							while (itS.hasNext() == true)
							{
								ses = itS.next();
								// With no row selected, DefaultComboBoxModel.getElementAt(-1)
								// returns null, the comparison is false and nothing opens.
								if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())))
								{
									if (text.equalsIgnoreCase("Sitzungsprotokoll") == false)
									{
										AgendaItem meet = null;
										ArrayList<AgendaItem> meetList = new ArrayList<AgendaItem>();
										Agenda agenda = new Agenda();
										agenda = ses.getAgenda();
										meetList = agenda.getMeetingList();
										Iterator<AgendaItem> it = meetList.iterator();
										// Each top-level item goes to mainmenu.searchMeetingPoint
										// with the typed name, and the first non-null result is
										// the item edited. With items X, Y, Z and a hit under Y, Z
										// is never searched.
										while (it.hasNext() == true)
										{
											mp = it.next();
											meet = mainmenu.searchMeetingPoint(mp, text);
											if (meet != null)
											{
												break;
											}
										}
										if (meet != null)
										{
											// Only one editor exists at a time. A new one replaces
											// the old only when close() returns true; otherwise
											// the open editor gets focus.
											if (editor == null)
											{
												editor = new Editor(ses.getName(),meet,true);
												editor.setMainmenu(mainmenu);
											}
											else
											{
												if (editor.close() == true)
												{
													editor = new Editor(ses.getName(),meet,true);
													editor.setMainmenu(mainmenu);
												}
												else
												{
													JOptionPane.showConfirmDialog(null,"Sie bearbeiten gerade schon ein Protokoll","Warnung",JOptionPane.DEFAULT_OPTION);
													editor.setFocus();
												}
											}
										}
										else
										{
											JOptionPane.showConfirmDialog(null,"Keinen Tagesordnungspunkt gefunden!","Fehler",JOptionPane.DEFAULT_OPTION);
										}
									}
									else
									{
										// Editing the whole protocol needs at least one agenda
										// item; an empty agenda gets the same not-found dialog as
										// a missing item.
										if (ses.getAgenda().getMeetingList().isEmpty() == false)
										{
											Agenda agenda = new Agenda();
											agenda = ses.getAgenda();
											if (editor == null)
											{
												editor = new Editor(ses.getName(),agenda,true);
												editor.setMainmenu(mainmenu);
											}
											else
											{
												if (editor.close() == true)
												{
													editor = new Editor(ses.getName(),agenda,true);
													editor.setMainmenu(mainmenu);
												}
												else
												{
													JOptionPane.showConfirmDialog(null,"Sie bearbeiten gerade schon ein Protokoll","Warnung",JOptionPane.DEFAULT_OPTION);
													editor.setFocus();
												}
											}
										}
										else
										{
											JOptionPane.showConfirmDialog(null,"Keinen Tagesordnungspunkt gefunden!","Fehler",JOptionPane.DEFAULT_OPTION);
										}
									}
								}	
							}
						}
						else
						{
							JOptionPane.showConfirmDialog(null,"Keinen Tagesordnungspunkt gefunden!","Fehler",JOptionPane.DEFAULT_OPTION);
						}
					}
				}
			});
		}
		return this.iEditProtocol;
	}
	
	/**
	 * Opens a NewSession window filled from the selected session, under the same single-window
	 * rule as the editor. The not-found dialog appears when no session name matches the selected
	 * row, which includes having no row selected.
	 */
	private JMenuItem getIEditSession()
	{
		if (this.iEditSession == null)
		{
			this.iEditSession = new JMenuItem();
			this.iEditSession.setText("Sitzung");
			this.iEditSession.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					boolean find = false;
					Session ses;
					Iterator<Session> it = sessionList.iterator();
					while (it.hasNext() == true)
					{
						ses = it.next();
						if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
						{
							if (newSession == null)
							{
								newSession = new NewSession(ses);
								newSession.setMainmenu(mainmenu);
							}
							else
							{
								if (newSession.close() == true)
								{
									newSession = new NewSession(ses);
									newSession.setMainmenu(mainmenu);
								}
								else
								{
									JOptionPane.showConfirmDialog(null,"Sie bearbeiten gerade schon eine Sitzung","Warnung",JOptionPane.DEFAULT_OPTION);
									newSession.setFocus();
								}
							}
							find = true;
						}
					}
					if (find == false)
					{
						JOptionPane.showConfirmDialog(null,"Die Sitzung konnte nicht gefunden werden","Fehler",JOptionPane.DEFAULT_OPTION);
					}
				}
			});
		}
		return this.iEditSession;
	}
	
	/**
	 * Runs on press rather than release. It asks for confirmation for each matching session, and
	 * only YES deletes, through mainmenu. The scan stops right after that call. No, Cancel or
	 * closing the dialog keeps the session and the scan continues.
	 */
	private JMenuItem getIFileDelete()
	{
		if (this.iFileDelete == null)
		{
			this.iFileDelete = new JMenuItem();
			this.iFileDelete.setText("Löschen");
			this.iFileDelete.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					Iterator<Session>it;
					Session sessionTmp;
					it = sessionList.iterator();
					while (it.hasNext() == true)
					{
						sessionTmp = it.next();
						if (sessionTmp.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
						{
							if (JOptionPane.showConfirmDialog(null,"Die Sitzung "+sessionTmp.getName()+" wirklich löschen?","Löschen",JOptionPane.YES_NO_CANCEL_OPTION) == JOptionPane.YES_OPTION)
							{
								mainmenu.deleteSession(sessionTmp);
								break;
							}
						}
					}
				}
			});
		}
		return this.iFileDelete;
	}
	
	/**
	 * Saves and then ends the program directly, without passing through the window-closing
	 * listener set up in initialize.
	 */
	private JMenuItem getIFileEnd()
	{
		if (this.iFileEnd == null)
		{
			this.iFileEnd = new JMenuItem();
			this.iFileEnd.setText("Beenden");
			this.iFileEnd.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					mainmenu.saveDatas();
					System.exit(0);
				}
			});
		}
		return this.iFileEnd;
	}
	
	/**
	 * Exports only a session whose status equals the active filter and whose name matches the
	 * selected row. The agenda text area's current content goes to mainmenu.createPDF, together
	 * with the name and date joined by a space.
	 */
	private JMenuItem getIFileExport()
	{
		if (this.iFileExport == null)
		{
			this.iFileExport = new JMenuItem();
			this.iFileExport.setText("PDF Export");
			this.iFileExport.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					Session ses;
					Iterator<Session> it = sessionList.iterator();
					while (it.hasNext() == true)
					{
						ses = it.next();
						if (ses.getStatus().equalsIgnoreCase(selectedButton) == true)
						{
							if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
							{
								mainmenu.createPDF(tAProtocol.getText(),ses.getName()+" "+ses.getDate(),ses);
							}
						}
					}
				}
			});
		}
		return this.iFileExport;
	}
	
	private JMenuItem getIFileImport()
	{
		if (this.iFileImport == null)
		{
			this.iFileImport = new JMenuItem();
			this.iFileImport.setText("Import");
			this.iFileImport.setEnabled(false);
		}
		return this.iFileImport;
	}
	
	private JMenu getIFileMEdit()
	{
		if (this.iFileMEdit == null)
		{
			this.iFileMEdit = new JMenu();
			this.iFileMEdit.setText("Bearbeiten");
			this.iFileMEdit.add(this.getIEditSession());
			this.iFileMEdit.add(this.getIEditProtocol());
		}
		return this.iFileMEdit;
	}
	
	/**
	 * Opens an empty NewSession window. The newSession reference is shared with session editing,
	 * so an open edit window must close before a new session window starts, and the reverse.
	 */
	private JMenuItem getIFileNew()
	{
		if (this.iFileNew == null)
		{
			this.iFileNew = new JMenuItem();
			this.iFileNew.setText("Neu");
			this.iFileNew.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					if (newSession == null)
					{
						newSession = new NewSession();
						newSession.setMainmenu(mainmenu);
					}
					else
					{
						if (newSession.close() == true)
						{
							newSession = new NewSession();
							newSession.setMainmenu(mainmenu);
						}
						else
						{
							JOptionPane.showConfirmDialog(null,"Sie erstellen gerade schon eine Sitzung","Warnung",JOptionPane.DEFAULT_OPTION);
							newSession.setFocus();
						}
					}
				}
			});
		}
		return this.iFileNew;
	}
	
	private JMenuItem getIFileSearch()
	{
		if (this.iFileSearch == null)
		{
			this.iFileSearch = new JMenuItem();
			this.iFileSearch.setText("Suchen");
			this.iFileSearch.addMouseListener(new MouseAdapter()
			{
				// Runs on press. Cancel returns null and does nothing, while any other text, even
				// empty, triggers the refresh and a scan for an exact case-insensitive name match.
				public void mousePressed(MouseEvent e)
				{
					boolean find = false;
					Session ses;
					Iterator<Session> it;
					String text = JOptionPane.showInputDialog(null,"Geben Sie den Namen der Sitzung ein:","Suche",JOptionPane.QUESTION_MESSAGE);
					if (text != null)
					{
						// Runs before the scan, so the lookup works on the list as it stands after
						// this call.
						mainmenu.refresh("");
						it = sessionList.iterator();
						while (it.hasNext() == true)
						{
							ses = it.next();
							if (ses.getName().equalsIgnoreCase(text) == true)
							{
								// The found session's status decides the filter. Its toggle is
								// selected, which the ButtonGroup makes exclusive, and the rebuilt
								// list then reads that toggle. A status matching none of the three
								// leaves the current toggle in place.
								selectedButton = ses.getStatus();
								if (selectedButton.equalsIgnoreCase(EStatus.ausstehend.toString()) == true)
								{
									bAusstehend.setSelected(true);
									lSessionHeader.setText(EStatus.ausstehend.toString());
								}
								if (selectedButton.equalsIgnoreCase(EStatus.erledigt.toString()) == true)
								{
									bErledigt.setSelected(true);
									lSessionHeader.setText(EStatus.erledigt.toString());
								}
								if (selectedButton.equalsIgnoreCase(EStatus.archiviert.toString()) == true)
								{
									bArchiviert.setSelected(true);
									lSessionHeader.setText(EStatus.archiviert.toString());
								}
								tAProtocol.setText("");
								sSessions.setViewportView(getPSessionSplitIcon());
								getParameterAndProtocol(ses);
								// getLSessions has already selected a default row and reset
								// selectedIndex. This replaces that selection with the found
								// session's row, looked up with equals on the name exactly as
								// stored in the session.
								lSessions.setSelectedIndex(modelS.getIndexOf(ses.getName()));
								find = true;
							}
						}
						if (find == false)
						{
							JOptionPane.showConfirmDialog(null,"Die Sitzung wurde nicht gefunden","Sitzung nicht gefunden",JOptionPane.DEFAULT_OPTION);
						}
					}
				}
			});
		}
		return this.iFileSearch;
	}
	
	private JMenuItem getIHelpAbout()
	{
		if (this.iHelpAbout == null)
		{
			this.iHelpAbout = new JMenuItem();
			this.iHelpAbout.setText("Über Sessiony");
			this.iHelpAbout.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					AboutGUI about = new AboutGUI();
					about.setMainmenu(mainmenu);
					about.setVisible(true);
				}
			});
		}
		return this.iHelpAbout;
	}
	
	private JMenuItem getIHelpHelp()
	{
		if (this.iHelpHelp == null)
		{
			this.iHelpHelp = new JMenuItem();
			this.iHelpHelp.setText("Hilfe");
			this.iHelpHelp.setEnabled(false);
		}
		return this.iHelpHelp;
	}
	
	/**
	 * Picking this entry only changes layoutTyp and warns that the change applies after a restart.
	 * The running window keeps taking icon sizes from layoutNow. layoutTyp is read when the item
	 * is created, so it must be non-null by the time the menu bar is built.
	 */
	private JRadioButtonMenuItem getILayoutMetal()
	{
		if (this.iLayoutMetal == null)
		{
			this.iLayoutMetal = new JRadioButtonMenuItem();
			this.iLayoutMetal.setText("Metal");
			if (this.layoutTyp.equalsIgnoreCase("Metal") == true)
			{
				this.iLayoutMetal.setSelected(true);
			}
			this.iLayoutMetal.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					layoutTyp = "Metal";
					JOptionPane.showConfirmDialog(null,"Das Layout wird beim nächsten Neustart geändert!","Fehler",JOptionPane.DEFAULT_OPTION);
				}
			});
		}
		return this.iLayoutMetal;
	}
	
	/**
	 * Same behavior as the Metal entry, for the standard layout.
	 */
	private JRadioButtonMenuItem getILayoutStandard()
	{
		if (this.iLayoutStandard == null)
		{
			this.iLayoutStandard = new JRadioButtonMenuItem();
			this.iLayoutStandard.setText("Standard");
			if (this.layoutTyp.equalsIgnoreCase("Standard") == true)
			{
				this.iLayoutStandard.setSelected(true);
			}
			this.iLayoutStandard.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					layoutTyp = "Standard";
					JOptionPane.showConfirmDialog(null,"Das Layout wird beim nächsten Neustart geändert!","Fehler",JOptionPane.DEFAULT_OPTION);
				}
			});
		}
		return this.iLayoutStandard;
	}
	
	private JMenuItem getIOptionsPreferences()
	{
		if (this.iOptionsPreferences == null)
		{
			this.iOptionsPreferences = new JMenuItem();
			this.iOptionsPreferences.setText("Einstellungen");
			this.iOptionsPreferences.setEnabled(false);
		}
		return this.iOptionsPreferences;
	}
	
	private JMenuItem getIHelpUpdate()
	{
		if (this.iHelpUpdate == null)
		{
			this.iHelpUpdate = new JMenuItem();
			this.iHelpUpdate.setText("Update");
			this.iHelpUpdate.setEnabled(false);
		}
		return this.iHelpUpdate;
	}
	
	/**
	 * Needs a matched session with at least one agenda item. When a Player opens, the main frame
	 * is hidden. The same single-window rule as for the editor applies.
	 */
	private JMenuItem getIPlayerStart()
	{
		if (this.iPlayerStart == null)
		{
			this.iPlayerStart = new JMenuItem();
			this.iPlayerStart.setText("Sitzung starten");
			this.iPlayerStart.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					Session ses;
					Iterator<Session> it;
					boolean find = false;
					it = sessionList.iterator();
					while (it.hasNext() == true)
					{
						ses = it.next();
						if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
						{
							if (ses.getAgenda().getMeetingList().isEmpty() == false)
							{
								if (player == null)
								{
									player = new Player(ses);
									player.setMainmenu(mainmenu);
									setVisible(false);
								}
								else
								{
									if (player.close() == true)
									{
										player = new Player(ses);
										player.setMainmenu(mainmenu);
										setVisible(false);
									}
									else
									{
										JOptionPane.showConfirmDialog(null,"Sie moderieren bereits eine Sitzung","Warnung",JOptionPane.DEFAULT_OPTION);
										player.setFocus();
									}
								}
							}
							else
							{
								JOptionPane.showConfirmDialog(null,"Die Sitzung kann nicht moderiert werden,\nda keine Sitzungspunkte vorhanden sind","Fehler",JOptionPane.DEFAULT_OPTION);
							}
							find = true;
						}
					}
					if (find == false)
					{
						JOptionPane.showConfirmDialog(null,"Die Sitzung konnte nicht gefunden werden","Fehler",JOptionPane.DEFAULT_OPTION);
					}
				}
			});
		}
		return this.iPlayerStart;
	}
	
	/**
	 * Both radio items share one ButtonGroup, so picking one clears the other. The getters are
	 * cached, so the same instances are both grouped and added to the menu.
	 */
	private JMenu getIViewMLayout()
	{
		if (this.iViewMLayout == null)
		{
			ButtonGroup layoutGroup = new ButtonGroup();
			
			layoutGroup.add(this.getILayoutStandard());
			layoutGroup.add(this.getILayoutMetal());
			
			this.iViewMLayout = new JMenu();
			this.iViewMLayout.setText("Layout");
			this.iViewMLayout.add(this.getILayoutStandard());
			this.iViewMLayout.add(this.getILayoutMetal());
		}
		return this.iViewMLayout;
	}
	
	/**
	 * Passes the selected row's name to mainmenu.refresh. With nothing selected, the model returns
	 * null for index -1, and that null is what gets passed.
	 */
	private JMenuItem getIViewRefresh()
	{
		if (this.iViewRefresh == null)
		{
			this.iViewRefresh = new JMenuItem();
			this.iViewRefresh.setText("Neu laden");
			this.iViewRefresh.addMouseListener(new MouseAdapter()
			{
				public void mouseReleased(MouseEvent e)
				{
					if (e.getButton() == MouseEvent.BUTTON1)
					{
						mainmenu.refresh((String) modelS.getElementAt(lSessions.getSelectedIndex()));
					}
				}
			});
		}
		return this.iViewRefresh;
	}
	
	/**
	 * Rebuilds the name list for the active filter and shows one session's details. The value
	 * labels, the text area and the status toggles must already exist, which the build order in
	 * getSMainPane and getPSessionCollection ensures.
	 */
	private JList getLSessions()
	{
		// Clears the previous session's details. They are set again below from whichever session
		// ends up selected.
		this.lViewDate.setText("");
		this.lViewFrom.setText("");
		this.lViewUntil.setText("");
		this.lViewLocation.setText("");
		this.lViewPublic.setText("");
		this.lViewStatus.setText("");
		this.lViewTimeSystem.setText("");
		this.tAProtocol.setText("");
		
		Session sesTmp,ses;
		Iterator<Session> it;
		this.modelS = new DefaultComboBoxModel();
		
		// Derives the filter from the toggles. Exactly one is selected because they share a
		// ButtonGroup and one starts selected, so the final else means archived.
		if (this.bAusstehend.isSelected() == true)
		{
			this.selectedButton = EStatus.ausstehend.toString();
		}
		else if (this.bErledigt.isSelected() == true)
		{
			this.selectedButton = EStatus.erledigt.toString();
		}
		else
		{
			this.selectedButton = EStatus.archiviert.toString();
		}
		
		it = this.sessionList.iterator();
		while (it.hasNext() == true)
		{
			ses = it.next();
			if (ses.getStatus().equalsIgnoreCase(this.selectedButton) == true)
			{
				this.modelS.addElement(ses.getName());
			}
		}
		
		this.lSessions = new JList(this.modelS);
		this.lSessions.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		// j counts filtered sessions before the one named by selectedIndex. With filtered names A,
		// B, C and selectedIndex B: A sets sesTmp and j becomes 1, then B matches and stops the
		// counting, so row 1 is selected and B is shown. With no match, sesTmp stays the first
		// filtered session and row 0 is selected.
		int j = 0;
		// If no session passes the filter, this blank Session is the one displayed, and selecting
		// row 0 in the empty list selects nothing.
		sesTmp = new Session();
		boolean find = false;
		
		it = this.sessionList.iterator();
		while (it.hasNext() == true)
		{
			ses = it.next();
			if (ses.getStatus().equalsIgnoreCase(this.selectedButton) == true)
			{
				if (j == 0)
				{
					if (find == false)
					{
						sesTmp = ses;
					}
				}
				if (ses.getName().equalsIgnoreCase(this.selectedIndex) == true)
				{
					sesTmp = ses;
					find = true;
				}
				if (find == false)
				{
					j++;
				}
			}
		}
		if (find == true)
		{
			this.lSessions.setSelectedIndex(j);
		}
		else
		{
			this.lSessions.setSelectedIndex(0);
		}
		this.getParameterAndProtocol(sesTmp);
		// Consumed here, so later rebuilds, such as a filter toggle, start at the first entry.
		this.selectedIndex = "";
		// Clicking a row shows that session. The lookup goes by name, so it does not depend on row
		// order in sessionList.
		this.lSessions.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				Session ses;
				Iterator<Session> it = sessionList.iterator();
				while (it.hasNext() == true)
				{
					ses = it.next();
					if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
					{
						tAProtocol.setText("");
						getParameterAndProtocol(ses);
					}
				}
			}
		});
		
		return this.lSessions;
	}
	
	private JList getLSessionsIcon() throws ParseException
	{
		Session ses;
		Iterator<Session>it;
		// Today's date and each session date both go through this two-digit-year pattern. Today is
		// formatted with a four-digit year first, which the parser takes literally, so both sides
		// are calendar days at midnight in the default time zone.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
		this.modelSI = new DefaultComboBoxModel();
		String tmpS,date,color="";
		Date tmpDate,tmpDateNow;
		long differenz;
		
		tmpS = "";
		date = "";
		tmpS = new SimpleDateFormat("dd.MM.yyyy").format(new Date());
		// All ten characters of the dd.MM.yyyy text are kept.
		date += tmpS.substring(0,10);
		tmpDateNow = dateFormat.parse(date);

		it = this.sessionList.iterator();
		while (it.hasNext() == true)
		{
			ses = it.next();
			
			// A date that does not parse throws ParseException, which ends the whole icon build;
			// getPSessionSplitIcon catches it.
			tmpDate = dateFormat.parse(ses.getDate());
			// The color comes from whole days until the date. Past dates are red; otherwise the
			// day count is integer division of the milliseconds, and later checks override earlier
			// ones. So 0 to 3 days give orange, 4 or 5 give yellow, and 6 or more give green.
			if (tmpDate.compareTo(tmpDateNow) < 0)
			{
				color = "red";
			}
			if (tmpDate.compareTo(tmpDateNow) >= 0)
			{
				differenz = tmpDate.getTime() - tmpDateNow.getTime();
				if (differenz/(24*60*60*1000) <= 5)
				{
					color = "yellow";
				}
				if (differenz/(24*60*60*1000) <= 3)
				{
					color = "orange";
				}
				
				if ((differenz/(24*60*60*1000)) > 5)
				{
					color = "green";
				}
			}
			// A color is worked out for every session, but an icon is added only for sessions that
			// pass the filter, which keeps rows aligned with modelS.
			if (ses.getStatus().equalsIgnoreCase(this.selectedButton) == true)
			{
				// The Metal layout uses the icon files ending in 16; any other layout uses those
				// ending in 14.
				if (this.layoutNow.equalsIgnoreCase("Metal") == true)
				{
					this.modelSI.addElement(new ImageIcon(this.path+"sessions/"+color+"16.gif"));
				}
				else
				{
					this.modelSI.addElement(new ImageIcon(this.path+"sessions/"+color+"14.gif"));
				}
			}
		}
		
		this.lSessionsIcon = new JList(this.modelSI);
		this.lSessionsIcon.addMouseListener(new MouseAdapter()
		{
			public void mouseReleased(MouseEvent e)
			{
				Session ses;
				Iterator<Session> it;
				// Clicking an icon selects the same row in the name list and then shows that
				// session.
				lSessions.setSelectedIndex(lSessionsIcon.getSelectedIndex());
				it = sessionList.iterator();
				while (it.hasNext() == true)
				{
					ses = it.next();
					if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
					{
						tAProtocol.setText("");
						getParameterAndProtocol(ses);
					}
				}
			}
		});
		
		return this.lSessionsIcon;
	}
	
	private JPanel getMainPane()
	{
		if (this.mainPane == null)
		{
			this.mainPane = new JPanel();
			this.mainPane.setLayout(new BorderLayout());
			this.mainPane.add(this.getSMainPane(),BorderLayout.CENTER);
		}
		return this.mainPane;
	}

	/**
	 * The menus are added left to right in this order. getMView runs before getMHelp, which
	 * matters for the shared hLine6 field.
	 */
	private JMenuBar getMBMenu()
	{
		if (this.mBMenu == null)
		{
			this.mBMenu = new JMenuBar();
			this.mBMenu.add(this.getMFile());
			this.mBMenu.add(this.getMPlayer());
			this.mBMenu.add(this.getMView());
			this.mBMenu.add(this.getMOptions());
			this.mBMenu.add(this.getMHelp());
		}
		return this.mBMenu;
	}

	private JMenu getMFile()
	{
		if (this.mFile == null)
		{
			// Each separator is a new instance because a Swing component can sit in only one
			// container.
			this.hLine = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine.setForeground(Color.black);
			this.hLine.setPreferredSize(new Dimension(0,1));
			this.hLine2 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine2.setForeground(Color.black);
			this.hLine2.setPreferredSize(new Dimension(0,1));
			this.hLine3 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine3.setForeground(Color.black);
			this.hLine3.setPreferredSize(new Dimension(0,1));
			
			this.mFile = new JMenu();
			this.mFile.setText("Datei");
			this.mFile.add(this.getIFileNew());
			this.mFile.add(this.getIFileMEdit());
			this.mFile.add(this.getIFileDelete());
			this.mFile.add(this.hLine);
			this.mFile.add(this.getIFileSearch());
			this.mFile.add(this.hLine2);
			this.mFile.add(this.getIFileImport());
			this.mFile.add(this.getIFileExport());
			this.mFile.add(this.hLine3);
			this.mFile.add(this.getIFileEnd());
			this.mFile.setVisible(true);
		}
		return this.mFile;
	}

	private JMenu getMHelp()
	{
		if (this.mHelp == null)
		{
			this.hLine5 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine5.setForeground(Color.black);
			this.hLine5.setPreferredSize(new Dimension(0,1));
			this.hLine6 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine6.setForeground(Color.black);
			this.hLine6.setPreferredSize(new Dimension(0,1));
			
			this.mHelp = new JMenu();
			this.mHelp.setText("Hilfe");
			this.mHelp.add(this.getIHelpHelp());
			this.mHelp.add(this.hLine5);
			this.mHelp.add(this.getIHelpUpdate());
			this.mHelp.add(this.hLine6);
			this.mHelp.add(this.getIHelpAbout());
		}
		return this.mHelp;
	}

	private JMenu getMOptions()
	{
		if (this.mOptions == null)
		{
			this.hLine4 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine4.setForeground(Color.black);
			this.hLine4.setPreferredSize(new Dimension(0,1));
			
			this.mOptions = new JMenu();
			this.mOptions.setText("Extras");
			this.mOptions.add(this.getIOptionsStatistic());
			this.mOptions.add(this.hLine4);
			this.mOptions.add(this.getIOptionsPreferences());
		}
		return this.mOptions;
	}

	private JMenu getMPlayer()
	{
		if (this.mPlayer == null)
		{
			this.mPlayer = new JMenu();
			this.mPlayer.setText("Player");
			this.mPlayer.add(this.getIPlayerStart());
		}
		return this.mPlayer;
	}

	private JMenu getMView()
	{
		if (this.mView == null)
		{
			// getMHelp runs after this and points hLine6 at another separator. The one added to
			// this menu stays in place.
			this.hLine6 = new JSeparator(JSeparator.HORIZONTAL);
			this.hLine6.setForeground(Color.black);
			this.hLine6.setPreferredSize(new Dimension(0,1));
			
			this.mView = new JMenu();
			this.mView.setText("Ansicht");
			this.mView.add(this.getIViewRefresh());
			this.mView.add(this.hLine6);
			this.mView.add(this.getIViewMLayout());
		}
		return this.mView;
	}

	/**
	 * Fills the value labels from the session and clears the agenda text, then asks
	 * mainmenu.showAgenda to display that session. Every selection path in this class goes through
	 * here.
	 */
	private void getParameterAndProtocol(Session ses)
	{
		this.lViewDate.setText(ses.getDate());
		this.lViewFrom.setText(ses.getFrom());
		this.lViewUntil.setText(ses.getUntil());
		this.lViewLocation.setText(ses.getCity());
		this.lViewPublic.setText(ses.getPublic());
		this.lViewStatus.setText(ses.getStatus());
		this.lViewTimeSystem.setText(ses.getTimeSystem());
		this.tAProtocol.setText("");

		mainmenu.showAgenda(ses);
	}

	private JPanel getPParameter()
	{
		if (this.pParameter == null)
		{
			// The header label is created here, before getPParameterHeader adds it, so these two
			// steps must keep their order.
			this.lParameterHeader = new JLabel();
			this.lParameterHeader.setText("Sitzungsparameter:");
			this.lParameterHeader.setFont(new Font("Dialog",Font.BOLD,13));
			
			this.pParameter = new JPanel();
			this.pParameter.setLayout(new BorderLayout());
			this.pParameter.setBackground(Color.WHITE);
			this.pParameter.add(this.getPParameterHeader(),BorderLayout.NORTH);
			this.pParameter.add(this.getPParameterBody(),BorderLayout.CENTER);
		}
		return this.pParameter;
	}
	
	/**
	 * GridLayout ignores the BorderLayout constraints. Rows follow the order in which components
	 * are added: captions on top, values below.
	 */
	private JPanel getPParameterBody()
	{
		if (this.pParameterBody == null)
		{
			this.pParameterBody = new JPanel();
			this.pParameterBody.setLayout(new GridLayout(2,1));
			this.pParameterBody.setBackground(Color.white);
			this.pParameterBody.add(this.getPParameterBodyLabel(),BorderLayout.NORTH);
			this.pParameterBody.add(this.getPParameterBodyView(),BorderLayout.SOUTH);
		}
		return this.pParameterBody;
	}
	
	/**
	 * Null layout with fixed bounds. Each caption's x and width match a value label in
	 * getPParameterBodyView, so every value lines up under its caption; for example, Ort and its
	 * value both sit at x 209 with width 347.
	 */
	private JPanel getPParameterBodyLabel()
	{
		if (this.pParameterBodyLabel == null)
		{
			this.lTimeSystem = new JLabel();
			this.lTimeSystem.setBounds(new Rectangle(770, 2, 157, 22));
			this.lTimeSystem.setText("Zeitsystem:");
			this.lTimeSystem.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lStatus = new JLabel();
			this.lStatus.setText("Status:");
			this.lStatus.setBounds(new Rectangle(629,2,142,22));
			this.lStatus.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lPublic = new JLabel();
			this.lPublic.setText("öffentlich:");
			this.lPublic.setBounds(new Rectangle(556, 2, 73, 22));
			this.lPublic.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lLocation = new JLabel();
			this.lLocation.setText("Ort:");
			this.lLocation.setBounds(new Rectangle(209, 2, 347, 22));
			this.lLocation.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lUntil = new JLabel();
			this.lUntil.setText("bis:");
			this.lUntil.setBounds(new Rectangle(154, 2, 55, 22));
			this.lUntil.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lFrom = new JLabel();
			this.lFrom.setText("von:");
			this.lFrom.setBounds(new Rectangle(94, 2, 61, 22));
			this.lFrom.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lDate = new JLabel();
			this.lDate.setText("Datum:");
			this.lDate.setHorizontalAlignment(SwingConstants.LEADING);
			this.lDate.setHorizontalTextPosition(SwingConstants.TRAILING);
			this.lDate.setComponentOrientation(ComponentOrientation.UNKNOWN);
			this.lDate.setBounds(new Rectangle(7, 2, 87, 22));
			this.lDate.setEnabled(true);
			this.lDate.setFont(new Font("Dialog", Font.BOLD, 12));
			
			this.pParameterBodyLabel = new JPanel();
			this.pParameterBodyLabel.setLayout(null);
			this.pParameterBodyLabel.setBackground(Color.white);
			this.pParameterBodyLabel.setComponentOrientation(ComponentOrientation.UNKNOWN);
			this.pParameterBodyLabel.add(this.lDate, null);
			this.pParameterBodyLabel.add(this.lFrom, null);
			this.pParameterBodyLabel.add(this.lUntil, null);
			this.pParameterBodyLabel.add(this.lLocation, null);
			this.pParameterBodyLabel.add(this.lPublic, null);
			this.pParameterBodyLabel.add(this.lStatus, null);
			this.pParameterBodyLabel.add(this.lTimeSystem, null);
		}
		return this.pParameterBodyLabel;
	}
	
	/**
	 * Created as part of the right split, before the session list is first built, because
	 * getLSessions writes into these labels.
	 */
	private JPanel getPParameterBodyView()
	{
		if (this.pParameterBodyView == null)
		{
			this.lViewTimeSystem = new JLabel();
			this.lViewTimeSystem.setBounds(new Rectangle(770, 2, 157, 22));
			this.lViewTimeSystem.setText("");
			this.lViewTimeSystem.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewStatus = new JLabel();
			this.lViewStatus.setText("");
			this.lViewStatus.setBounds(new Rectangle(629,2,142,22));
			this.lViewStatus.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewPublic = new JLabel();
			this.lViewPublic.setText("");
			this.lViewPublic.setBounds(new Rectangle(556, 2, 73, 22));
			this.lViewPublic.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewLocation = new JLabel();
			this.lViewLocation.setText("");
			this.lViewLocation.setBounds(new Rectangle(209, 2, 347, 22));
			this.lViewLocation.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewUntil = new JLabel();
			this.lViewUntil.setText("");
			this.lViewUntil.setBounds(new Rectangle(154, 2, 55, 22));
			this.lViewUntil.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewFrom = new JLabel();
			this.lViewFrom.setText("");
			this.lViewFrom.setHorizontalAlignment(SwingConstants.LEFT);
			this.lViewFrom.setHorizontalTextPosition(SwingConstants.LEFT);
			this.lViewFrom.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			this.lViewFrom.setBounds(new Rectangle(94, 2, 61, 22));
			this.lViewFrom.setFont(new Font("Dialog", Font.BOLD, 12));
			this.lViewDate = new JLabel();
			this.lViewDate.setText("");
			this.lViewDate.setBounds(new Rectangle(7, 2, 87, 22));
			this.lViewDate.setFont(new Font("Dialog", Font.BOLD, 12));
			
			this.pParameterBodyView = new JPanel();
			this.pParameterBodyView.setLayout(null);
			this.pParameterBodyView.setBackground(Color.white);
			this.pParameterBodyView.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
			this.pParameterBodyView.add(this.lViewDate, null);
			this.pParameterBodyView.add(this.lViewUntil, null);
			this.pParameterBodyView.add(this.lViewLocation, null);
			this.pParameterBodyView.add(this.lViewPublic, null);
			this.pParameterBodyView.add(this.lViewStatus, null);
			this.pParameterBodyView.add(this.lViewFrom, null);
			this.pParameterBodyView.add(this.lViewTimeSystem, null);
		}
		return this.pParameterBodyView;
	}

	private JPanel getPParameterHeader()
	{
		if (this.pParameterHeader == null)
		{
			FlowLayout flowLayout = new FlowLayout(FlowLayout.LEFT);
			flowLayout.setHgap(5);
			flowLayout.setVgap(0);
			this.pParameterHeader = new JPanel();
			this.pParameterHeader.setPreferredSize(new Dimension(138, 23));
			this.pParameterHeader.setLayout(flowLayout);
			this.pParameterHeader.setBackground(new Color(204,204,204));
			this.pParameterHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			this.pParameterHeader.add(this.lParameterHeader, null);
		}
		return this.pParameterHeader;
	}

	/**
	 * The header sits above a bordered scroll pane holding the shared agenda text area.
	 */
	private JPanel getPProtocol()
	{
		if (this.pProtocol == null)
		{
			this.pProtocol = new JPanel();
			this.pProtocol.setLayout(new BorderLayout());
			this.pProtocol.setBackground(Color.white);
			this.pProtocol.add(this.getPProtocolHeader(), BorderLayout.NORTH);
			this.pProtocol.add(this.getPProtocolBody(), BorderLayout.CENTER);
		}
		return this.pProtocol;
	}

	private JPanel getPProtocolBody()
	{
		if (this.pProtocolBody == null)
		{
			this.pProtocolBody = new JPanel();
			this.pProtocolBody.setLayout(new BorderLayout());
			this.pProtocolBody.setBackground(Color.white);
			this.pProtocolBody.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.gray, 5),BorderFactory.createMatteBorder(2, 2, 2, 2, Color.black)));
			this.pProtocolBody.add(this.getSProtocolBody(), null);
		}
		return this.pProtocolBody;
	}

	private JPanel getPProtocolHeader()
	{
		if (this.pProtocolHeader == null)
		{
			FlowLayout flowLayout2 = new FlowLayout(FlowLayout.LEFT);
			flowLayout2.setVgap(0);
			this.lProtocolHeader = new JLabel();
			this.lProtocolHeader.setText("Tagesordnung:");
			this.lProtocolHeader.setFont(new Font("Dialog", Font.BOLD, 13));
			
			this.pProtocolHeader = new JPanel();
			this.pProtocolHeader.setPreferredSize(new Dimension(109, 23));
			this.pProtocolHeader.setLayout(flowLayout2);
			this.pProtocolHeader.setBackground(new Color(204,204,204));
			this.pProtocolHeader.setFont(new Font("Dialog", Font.PLAIN, 13));
			this.pProtocolHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			this.pProtocolHeader.add(this.lProtocolHeader, null);
		}
		return this.pProtocolHeader;
	}

	private JPanel getPSession()
	{
		if (this.pSession == null)
		{
			this.pSession = new JPanel();
			this.pSession.setLayout(new BorderLayout());
			this.pSession.setBackground(Color.white);
			this.pSession.add(this.getSSessions(), BorderLayout.CENTER);
		}
		return this.pSession;
	}

	/**
	 * The ButtonGroup makes the selection exclusive. The three toggles stack in a one-column grid
	 * under the list.
	 */
	private JPanel getPSessionButton()
	{
		if (this.pSessionButton == null)
		{
			ButtonGroup buttonGroup = new ButtonGroup();
			
			buttonGroup.add(this.getBAusstehend());
			buttonGroup.add(this.getBErledigt());
			buttonGroup.add(this.getBArchiviert());
			
			this.pSessionButton = new JPanel();
			this.pSessionButton.setLayout(new GridLayout(3,1));
			this.pSessionButton.add(this.getBAusstehend(), null);
			this.pSessionButton.add(this.getBErledigt(), null);
			this.pSessionButton.add(this.getBArchiviert(), null);
		}
		return this.pSessionButton;
	}

	/**
	 * The button panel is added before the list panel because building the list reads which toggle
	 * is selected. The header is added last; its label is only touched by listeners after
	 * construction.
	 */
	private JPanel getPSessionCollection()
	{
		if (this.pSessionCollection == null)
		{
			this.pSessionCollection = new JPanel();
			this.pSessionCollection.setLayout(new BorderLayout());
			this.pSessionCollection.setBackground(Color.white);
			this.pSessionCollection.add(this.getPSessionButton(), BorderLayout.SOUTH);
			this.pSessionCollection.add(this.getPSession(), BorderLayout.CENTER);
			this.pSessionCollection.add(this.getPSessionHeader(), BorderLayout.NORTH);
		}
		return this.pSessionCollection;
	}

	private JPanel getPSessionHeader()
	{
		if (this.pSessionHeader == null)
		{
			FlowLayout flowLayout = new FlowLayout();
			flowLayout.setAlignment(FlowLayout.LEFT);
			flowLayout.setVgap(0);
			
			this.lSessionHeader = new JLabel();
			this.lSessionHeader.setText(EStatus.ausstehend.toString());
			this.lSessionHeader.setFont(new Font("Dialog", Font.BOLD, 13));
			this.lSessionHeader.setBackground(Color.white);
			this.pSessionHeader = new JPanel();
			this.pSessionHeader.setPreferredSize(new Dimension(91, 23));
			this.pSessionHeader.setLayout(flowLayout);
			this.pSessionHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			this.pSessionHeader.setBackground(new Color(204,204,204));
			this.pSessionHeader.add(this.lSessionHeader, null);
		}
		return this.pSessionHeader;
	}
	
	private JScrollPane getSProtocolBody()
	{
		if (this.sProtocolBody == null)
		{
			this.sProtocolBody = new JScrollPane();
			this.sProtocolBody.setEnabled(true);
			this.sProtocolBody.setBackground(Color.white);
			this.sProtocolBody.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			this.sProtocolBody.setViewportView(this.getTAProtocol());
		}
		return this.sProtocolBody;
	}

	/**
	 * Runs on press. It opens one statistic window for the selected session under the same
	 * replace-only-after-close rule; unlike the other child windows, it is given no mainmenu
	 * reference.
	 */
	private JMenuItem getIOptionsStatistic()
	{
		if (this.iOptionsStatistic == null)
		{
			this.iOptionsStatistic = new JMenuItem();
			this.iOptionsStatistic.setText("Sitzungsstatistik");
			this.iOptionsStatistic.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent e)
				{
					Session ses;
					Iterator<Session> it;
					boolean find = false;
					it = sessionList.iterator();
					while (it.hasNext() == true)
					{
						ses = it.next();
						if (ses.getName().equalsIgnoreCase((String) modelS.getElementAt(lSessions.getSelectedIndex())) == true)
						{
							if (statistic == null)
							{
								statistic = new Statistic(ses);
							}
							else
							{
								if (statistic.close() == true)
								{
									statistic = new Statistic(ses);
								}
								else
								{
									JOptionPane.showConfirmDialog(null,"Es ist bereits eine Statistik geöffnet","Warnung",JOptionPane.DEFAULT_OPTION);
									statistic.setFocus();
								}
							}
							find = true;
						}
					}
					if (find == false)
					{
						JOptionPane.showConfirmDialog(null,"Die Sitzung konnte nicht gefunden werden","Fehler",JOptionPane.DEFAULT_OPTION);
					}
				}
			});
		}
		return this.iOptionsStatistic;
	}
}
