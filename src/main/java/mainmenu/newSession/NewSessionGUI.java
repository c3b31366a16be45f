/*
 * Swing window that creates a new session or edits a given one. A top form of fixed-position
 * fields holds the name, date, start and end time, place, public flag, status and time system.
 * Below it, a scrollable stack of agenda rows is kept in pBodyMain, with its row count in
 * pBodyMainRows. The rows are stored flat, and nesting is encoded by the dots in each row's number
 * text. Loading walks a session's agenda tree in preorder to fill the rows; saving validates the
 * form, rebuilds the tree from the dots and hands the session to NewSession. initialize must build
 * every widget before loadSession writes into them.
 */
package mainmenu.newSession;

import abstracts.enums.EMPStatus;
import abstracts.enums.EPublic;
import abstracts.enums.EStatus;
import abstracts.enums.ETimeSystem;
import abstracts.session.Agenda;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;

import org.jdesktop.swingx.JXDatePicker;

public class NewSessionGUI extends ANewSessionGUI {

	private static final long serialVersionUID = 1L;

	/**
	 * Session being edited; null when a new one is created. On save its agenda protocol is carried
	 * over into the new agenda.
	 */
	private Session ses = null;

	private NewSession newSession = null;

	private JPanel MainPane = null;

	private JPanel pNewSession = null;

	private JPanel pSouth = null;

	private JPanel pSessionHeader = null;

	private JPanel pAgendaHeader = null;

	private JPanel pButton = null;

	private JPanel pBody = null;

	private JPanel pBodyMain = null;

	private JLabel lName = null;

	private JLabel lDate = null;

	private JLabel lFrom = null;

	private JLabel lUntil = null;

	private JLabel lLocation = null;

	private JLabel lPub = null;

	private JLabel lStatus = null;

	private JLabel lTimeSystem = null;

	private JLabel lClockFrom = null;

	private JLabel lClockUntil = null;

	private JLabel lSessionHeader = null;

	private JLabel lNr = null;

	private JLabel lMeetingPoint = null;

	private JLabel lDuration = null;

	private JLabel lPriority = null;

	private JLabel lNewMeetingPoint = null;

	private JTextField tName = null;

	private JTextField tLocation = null;

	private JComboBox iTimeHourFrom = null;

	private JComboBox iTimeMinuteFrom = null;

	private JComboBox iTimeHourUntil = null;

	private JComboBox iTimeMinuteUntil = null;

	private JComboBox iPublic = null;

	private JComboBox iStatus = null;

	private JComboBox iTimeSystem = null;

	private JButton bReset = null;

	private JButton bSave = null;

	private JScrollPane sPBody = null;

	private JXDatePicker iDate = null;

	/**
	 * Number of agenda rows, used as the row count of pBodyMain's GridLayout. It must be kept in
	 * step with the rows actually added.
	 */
	private int pBodyMainRows;

	/**
	 * Error flag shared by the save handler and createMeetingPoint. Once it is set, later checks
	 * are skipped and the save loop stops.
	 */
	private boolean err;

	private String path;

	/**
	 * Top-level agenda items built by the last save; children hang inside each item's own meeting
	 * list.
	 */
	private ArrayList<AgendaItem> meetingList;

	/**
	 * Last time system picked in the combo box, and "" until its first change. getPBodyR reads it
	 * to decide whether a new row shows its priority box.
	 */
	private String sTimeSystem;

	/**
	 * Only calls the superclass; initialize is not run, so every widget and newSession stay null.
	 */
	public NewSessionGUI() {
		super();
	}

	public NewSessionGUI(NewSession newSession) {
		super();

		this.newSession = newSession;
		this.initialize();
		this.setVisible(true);
	}

	public NewSessionGUI(Session ses, NewSession newSession) {
		super();

		this.ses = ses;
		this.newSession = newSession;
		this.initialize();
		this.setVisible(true);
	}

	/**
	 * Builds the full window like the other constructors but leaves it hidden.
	 */
	public NewSessionGUI(String withoutGUI, NewSession newSession) {
		super();

		this.newSession = newSession;
		this.initialize();
		this.setVisible(false);
	}

	/**
	 * Sets the row count to 1 before any panel is built, because getMainPane creates pBodyMain
	 * with that many grid rows. newSession.init receives the fully built window. loadSession runs
	 * last, since it overwrites the default widget values.
	 */
	private void initialize() {
		err = false;
		path = "images/";
		pBodyMainRows = 1;
		sTimeSystem = "";

		this.setIconImage(Toolkit.getDefaultToolkit().getImage(
				path + "icon/sessiony.gif"));
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setResizable(false);
		this.setSize(new Dimension(800, 700));
		this.setContentPane(getMainPane());
		this.setTitle("Sessiony - Neue Sitzung erstellen");
		newSession.init(this);

		// Closing the window without saving still calls saveDatas and detaches this GUI from
		// NewSession, the same two calls the save button makes.
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				newSession.saveDatas();
				newSession.setGUI(null);
			}
		});

		// A date the formatter cannot parse only shows an error dialog; the window stays open with
		// whatever was filled in before the failure.
		if (ses != null) {
			try {
				this.loadSession(ses);
			} catch (ParseException e1) {
				JOptionPane.showConfirmDialog(null,
						"Die Sitzung konnte nicht geladen werden", "Fehler",
						JOptionPane.DEFAULT_OPTION);
			}
		}
	}

	/**
	 * Lazily builds the root panel: the form in the centre, and the agenda list with the buttons
	 * in the south.
	 */
	private JPanel getMainPane() {

		if (MainPane == null) {
			MainPane = new JPanel();
			MainPane.setLayout(new BorderLayout());
			MainPane.add(getPNewSession(), java.awt.BorderLayout.CENTER);
			MainPane.add(getPSouth(), java.awt.BorderLayout.SOUTH);
		}

		return MainPane;
	}

	/**
	 * Uses absolute positioning (null layout). Each label sits 30 pixels below the previous one,
	 * starting at y=54, and its input shares that y. Changing the vertical layout means moving the
	 * label, the input and, for the times, the "Uhr" label together.
	 */
	private JPanel getPNewSession() {

		if (pNewSession == null) {
			lClockUntil = new JLabel();
			lClockUntil.setBounds(new Rectangle(241, 144, 38, 20));
			lClockUntil.setText("Uhr");
			lClockFrom = new JLabel();
			lClockFrom.setBounds(new Rectangle(241, 114, 38, 20));
			lClockFrom.setText("Uhr");
			lTimeSystem = new JLabel();
			lTimeSystem.setBounds(new Rectangle(34, 264, 90, 20));
			lTimeSystem.setFont(new Font("Dialog", Font.BOLD, 13));
			lTimeSystem.setText("Zeitsystem:");
			lStatus = new JLabel();
			lStatus.setBounds(new Rectangle(34, 234, 90, 20));
			lStatus.setFont(new Font("Dialog", Font.BOLD, 13));
			lStatus.setText("Status:");
			lPub = new JLabel();
			lPub.setBounds(new Rectangle(34, 204, 90, 20));
			lPub.setFont(new Font("Dialog", Font.BOLD, 13));
			lPub.setText("öffentlich:");
			lLocation = new JLabel();
			lLocation.setBounds(new Rectangle(34, 174, 90, 20));
			lLocation.setFont(new Font("Dialog", Font.BOLD, 13));
			lLocation.setText("Ort:");
			lUntil = new JLabel();
			lUntil.setBounds(new Rectangle(34, 144, 90, 20));
			lUntil.setFont(new Font("Dialog", Font.BOLD, 13));
			lUntil.setText("bis:");
			lFrom = new JLabel();
			lFrom.setBounds(new Rectangle(34, 114, 90, 20));
			lFrom.setFont(new Font("Dialog", Font.BOLD, 13));
			lFrom.setText("von:");
			lDate = new JLabel();
			lDate.setBounds(new Rectangle(34, 84, 90, 20));
			lDate.setFont(new Font("Dialog", Font.BOLD, 13));
			lDate.setText("Datum:");
			lName = new JLabel();
			lName.setBounds(new Rectangle(34, 54, 90, 20));
			lName.setFont(new Font("Dialog", Font.BOLD, 13));
			lName.setText("Name:");

			tName = new JTextField();
			tName.setBounds(new Rectangle(133, 54, 380, 20));
			
			iDate = new JXDatePicker();
			iDate.setBounds(new Rectangle(133, 84, 198, 20));
		

			tLocation = new JTextField();
			tLocation.setBounds(new Rectangle(134, 174, 380, 20));

			iPublic = new JComboBox();
			iPublic.setBounds(new Rectangle(134, 204, 60, 20));
			iPublic.addItem(EPublic.ja.toString());
			iPublic.addItem(EPublic.nein.toString());
			iPublic.setSelectedIndex(0);

			iStatus = new JComboBox();
			iStatus.setBounds(new Rectangle(134, 234, 145, 20));
			iStatus.addItem(EStatus.ausstehend.toString());
			iStatus.addItem(EStatus.erledigt.toString());
			iStatus.addItem(EStatus.archiviert.toString());
			iStatus.setSelectedIndex(0);

			pNewSession = new JPanel();
			pNewSession.setLayout(null);
			pNewSession.setBackground(Color.white);
			pNewSession.add(lName, null);
			pNewSession.add(lDate, null);
			pNewSession.add(lFrom, null);
			pNewSession.add(lUntil, null);
			pNewSession.add(lLocation, null);
			pNewSession.add(lPub, null);
			pNewSession.add(lStatus, null);
			pNewSession.add(lTimeSystem, null);
			pNewSession.add(lClockFrom, null);
			pNewSession.add(lClockUntil, null);
			pNewSession.add(tName, null);
			pNewSession.add(iDate, null);
			pNewSession.add(getITimeHourFrom(), null);
			pNewSession.add(getITimeMinuteFrom(), null);
			pNewSession.add(getITimeHourUntil(), null);
			pNewSession.add(getITimeMinuteUntil(), null);
			pNewSession.add(tLocation, null);
			pNewSession.add(iPublic, null);
			pNewSession.add(iStatus, null);
			pNewSession.add(getITimeSystem(), null);
			pNewSession.add(getPSessionHeader(), null);
			pNewSession.add(getPAgendaHeader(), null);

		}
		return pNewSession;
	}

	/**
	 * Items below 10 are added as strings with a leading zero, the rest as Integers, so toString
	 * always gives two digits. For example, 7 and 5 save as "07:05". Because the list runs from 0
	 * to 23, an item's index equals its hour, which loadSession relies on.
	 */
	private JComboBox getITimeHourFrom() {

		if (iTimeHourFrom == null) {
			iTimeHourFrom = new JComboBox();
			iTimeHourFrom.setBounds(new Rectangle(134, 114, 44, 20));

			for (int i = 0; i < 24; i++) {
				if (i < 10) {
					iTimeHourFrom.addItem("0" + i);
				} else {
					iTimeHourFrom.addItem(i);
				}
			}
			// Defaults to the current local hour. The modulo keeps the index inside the 24 items.
			iTimeHourFrom.setSelectedIndex(getHour() % 24);
		}

		return iTimeHourFrom;
	}

	private JComboBox getITimeMinuteFrom() {

		if (iTimeMinuteFrom == null) {
			iTimeMinuteFrom = new JComboBox();
			iTimeMinuteFrom.setBounds(new Rectangle(188, 114, 44, 20));

			for (int i = 0; i < 60; i++) {
				if (i < 10) {
					iTimeMinuteFrom.addItem("0" + i);
				} else {
					iTimeMinuteFrom.addItem(i);
				}
			}
			iTimeMinuteFrom.setSelectedIndex(getMinute() % 60);
		}

		return iTimeMinuteFrom;
	}

	/**
	 * Defaults to one hour after now, wrapping past midnight. At 23:40 this gives a start of 23:40
	 * and an end of 00:40.
	 */
	private JComboBox getITimeHourUntil() {

		if (iTimeHourUntil == null) {
			iTimeHourUntil = new JComboBox();
			iTimeHourUntil.setBounds(new Rectangle(134, 144, 44, 20));

			for (int i = 0; i < 24; i++) {
				if (i < 10) {
					iTimeHourUntil.addItem("0" + i);
				} else {
					iTimeHourUntil.addItem(i);
				}
			}
			iTimeHourUntil.setSelectedIndex((getHour() + 1) % 24);
		}

		return iTimeHourUntil;
	}

	private JComboBox getITimeMinuteUntil() {

		if (iTimeMinuteUntil == null) {
			iTimeMinuteUntil = new JComboBox();
			iTimeMinuteUntil.setBounds(new Rectangle(188, 144, 44, 20));

			for (int i = 0; i < 60; i++) {
				if (i < 10) {
					iTimeMinuteUntil.addItem("0" + i);
				} else {
					iTimeMinuteUntil.addItem(i);
				}
			}
			iTimeMinuteUntil.setSelectedIndex(getMinute() % 60);
		}

		return iTimeMinuteUntil;
	}

	/**
	 * Reads the current local time through Date.getHours and Date.getMinutes, so each call sees
	 * the clock at that moment.
	 */
	private int getHour() {
		Date now = new Date();
		return now.getHours();
	}

	private int getMinute() {
		Date now = new Date();
		return now.getMinutes();
	}

	private JComboBox getITimeSystem() {

		if (iTimeSystem == null) {
			iTimeSystem = new JComboBox();
			iTimeSystem.setBounds(new Rectangle(134, 264, 145, 20));
			iTimeSystem.addItem(ETimeSystem.ohne.toString());
			iTimeSystem.addItem(ETimeSystem.Gleichverteilungssystem.toString());
			iTimeSystem.addItem(ETimeSystem.Prioritätensystem.toString());
			iTimeSystem.setSelectedIndex(0);

			// Fires when the selection changes, including when loadSession selects a stored time
			// system. In that case it runs before the rows are rebuilt and sets sTimeSystem, so
			// the rows added by readMeetingPoint get the right priority visibility.
			iTimeSystem.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(java.awt.event.ItemEvent e) {
					sTimeSystem = (String) iTimeSystem.getSelectedItem();

					if (sTimeSystem
							.equalsIgnoreCase(ETimeSystem.Prioritätensystem
									.toString())) {
						lPriority.setVisible(true);
					} else {
						lPriority.setVisible(false);
					}

					// Every child of pBodyMain is assumed to be a row from getPBodyR, whose fourth
					// component (index 3) is the priority box.
					int count = pBodyMain.getComponentCount();

					for (int i = 0; i < count; i++) {
						JPanel comp = (JPanel) pBodyMain.getComponent(i);
						JComboBox pri = (JComboBox) comp.getComponent(3);

						if (sTimeSystem
								.equalsIgnoreCase(ETimeSystem.Prioritätensystem
										.toString())) {
							pri.setVisible(true);
						}

						else {
							pri.setVisible(false);
						}
					}

					// getPBody makes a new wrapper around the same pBodyMain, so the viewport
					// re-lays out the changed rows.
					sPBody.setViewportView(getPBody());
					sPBody.getVerticalScrollBar().getModel().setValue(1);

				}
			});
		}
		return iTimeSystem;
	}

	private JPanel getPAgendaHeader() {

		if (pAgendaHeader == null) {
			lNewMeetingPoint = new JLabel(new ImageIcon(path
					+ "sessions/newMeetingPoint.gif"));
			lNewMeetingPoint.setBounds(new Rectangle(757, 3, 17, 16));
			// Appends one blank row. The grid must be given the new row count before the add so
			// that the rows stack one per line. The constraint passed to add is ignored by
			// GridLayout.
			lNewMeetingPoint
					.addMouseListener(new java.awt.event.MouseAdapter() {
						public void mouseClicked(java.awt.event.MouseEvent e) {
							pBodyMainRows++;
							pBodyMain.setLayout(new GridLayout(pBodyMainRows, 1));
							pBodyMain.add(getPBodyR(), java.awt.BorderLayout.NORTH);
							sPBody.setViewportView(getPBody());
						}
					});

			lPriority = new JLabel();
			lPriority.setBounds(new Rectangle(695, 3, 60, 16));
			lPriority.setText("Priorität");
			lPriority.setVisible(false);

			lDuration = new JLabel();
			lDuration.setBounds(new Rectangle(628, 3, 60, 16));
			lDuration.setText("Dauer");

			lMeetingPoint = new JLabel();
			lMeetingPoint.setBounds(new Rectangle(90, 3, 535, 16));
			lMeetingPoint.setText("Name");

			lNr = new JLabel();
			lNr.setBounds(new Rectangle(5, 3, 80, 16));
			lNr.setText("Nummer");

			pAgendaHeader = new JPanel();
			pAgendaHeader.setLayout(null);
			pAgendaHeader.setBounds(new Rectangle(7, 300, 780, 22));
			pAgendaHeader.setBackground(new Color(204, 204, 204));
			pAgendaHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));

			pAgendaHeader.add(lDuration, null);
			pAgendaHeader.add(lMeetingPoint, null);
			pAgendaHeader.add(lNr, null);
			pAgendaHeader.add(lPriority, null);
			pAgendaHeader.add(lNewMeetingPoint, null);

		}

		return pAgendaHeader;
	}

	private JPanel getPSessionHeader() {

		if (pSessionHeader == null) {

			java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;

			lSessionHeader = new JLabel();
			lSessionHeader.setText("Sitzungsparameter");

			pSessionHeader = new JPanel();
			pSessionHeader.setLayout(new GridBagLayout());
			pSessionHeader.setBounds(new Rectangle(7, 14, 780, 22));
			pSessionHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
			pSessionHeader.setBackground(new Color(204, 204, 204));

			pSessionHeader.add(lSessionHeader, gridBagConstraints);
		}

		return pSessionHeader;
	}

	/**
	 * Created once. Later changes swap its viewport view rather than the scroll pane itself.
	 */
	private JScrollPane getSPBody() {

		if (sPBody == null) {

			sPBody = new JScrollPane();
			sPBody.setBorder(null);
			sPBody.setViewportView(getPBody());
			sPBody.setBackground(Color.white);
		}

		return sPBody;
	}

	/**
	 * Builds a new wrapper on every call. pBodyMain sits at NORTH so the rows keep their preferred
	 * height instead of stretching over the viewport.
	 */
	private JPanel getPBody() {
		pBody = new JPanel();
		pBody.setLayout(new BorderLayout());
		pBody.setBounds(new Rectangle(7, 40, 517, 250));
		pBody.setBackground(Color.white);

		pBody.add(getPBodyMain(), java.awt.BorderLayout.NORTH);

		return pBody;
	}

	/**
	 * Creates the row panel only once. Reset and loadSession replace pBodyMain directly, so this
	 * lazy check does not rebuild it.
	 */
	private JPanel getPBodyMain() {
		if (pBodyMain == null) {
			pBodyMain = new JPanel();
			pBodyMain.setLayout(new GridLayout(pBodyMainRows, 1));

			pBodyMain.add(getPBodyR(), java.awt.BorderLayout.NORTH);

		}
		return pBodyMain;
	}

	/**
	 * Builds one agenda row with a fixed component order: 0 number, 1 name, 2 planned duration, 3
	 * priority, 4 protocol, 5 real duration, 6 status. createMeetingPoint, readMeetingPoint and
	 * the time-system listener all fetch components by these indexes, so the order must not
	 * change. Components 4 to 6 are hidden and only carry an edited item's stored values through
	 * to save.
	 */
	private JPanel getPBodyR() {

		JPanel pBodyR = new JPanel();
		pBodyR.setLayout(null);
		pBodyR.setPreferredSize(new Dimension(509, 24));
		pBodyR.setBackground(Color.white);

		JTextField iNr = new JTextField();
		iNr.setBounds(new Rectangle(11, 2, 80, 20));

		JTextField iName = new JTextField();
		iName.setBounds(new Rectangle(95, 2, 535, 20));

		JComboBox cPDuration = new JComboBox();
		cPDuration.setBounds(new Rectangle(633, 2, 63, 20));

		// Durations are the Integers 0 to 180, so 0 means "not set". readMeetingPoint selects them
		// by Integer value.
		for (int i = 0; i <= 180; i++) {
			cPDuration.addItem(i);
		}
		cPDuration.setSelectedIndex(0);

		JComboBox iPriority = new JComboBox();

		// Priorities are the Integers 1 to 20, selected by Integer value when loading.
		for (int i = 1; i <= 20; i++) {
			iPriority.addItem(i);
		}
		iPriority.setSelectedIndex(0);
		iPriority.setBounds(new Rectangle(700, 2, 60, 20));

		JTextArea iProt = new JTextArea();
		iProt.setBounds(new Rectangle(800, 2, 80, 20));
		iProt.setVisible(false);

		JTextField rDur = new JTextField();
		rDur.setBounds(new Rectangle(800, 2, 80, 20));
		rDur.setVisible(false);

		JTextField status = new JTextField();
		// New rows start with the open status. Loaded rows overwrite it with their stored status.
		status.setText(EMPStatus.offen.toString());
		status.setBounds(new Rectangle(800, 2, 80, 20));
		status.setVisible(false);

		pBodyR.add(iNr, null);
		pBodyR.add(iName, null);
		pBodyR.add(cPDuration, null);

		// Compares against the enum's spelling as a literal, while the listener compares against
		// toString; both must match for priority boxes to show consistently.
		if (sTimeSystem.equalsIgnoreCase("Prioritätensystem")) {
			iPriority.setVisible(true);
		} else {
			iPriority.setVisible(false);
		}

		pBodyR.add(iPriority, null);
		pBodyR.add(iProt, null);
		pBodyR.add(rDur, null);
		pBodyR.add(status, null);

		return pBodyR;
	}

	private JPanel getPSouth() {

		if (pSouth == null) {

			pSouth = new JPanel();
			pSouth.setLayout(new BorderLayout());
			pSouth.setPreferredSize(new Dimension(526, 340));
			pSouth.add(getSPBody(), java.awt.BorderLayout.CENTER);
			pSouth.add(getPButton(), java.awt.BorderLayout.SOUTH);
		}

		return pSouth;
	}

	private JPanel getPButton() {

		if (pButton == null) {

			FlowLayout flowLayout = new FlowLayout();
			pButton = new JPanel();
			pButton.setLayout(flowLayout);
			pButton.setBackground(new Color(238, 238, 238));
			pButton.add(getBSave(), null);
			pButton.add(getBReset(), null);
		}

		return pButton;
	}

	/**
	 * Clears only the name, the place and the agenda rows. The date, times and combo boxes keep
	 * their current values. A fresh one-row pBodyMain replaces the old one, and only then is the
	 * viewport rewrapped.
	 */
	private JButton getBReset() {

		if (bReset == null) {

			bReset = new JButton();
			bReset.setText("      Neu      ");
			bReset.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {
					tName.setText("");
					tLocation.setText("");

					pBodyMainRows = 1;
					pBodyMain = new JPanel();
					pBodyMain.setLayout(new GridLayout(pBodyMainRows, 1));

					pBodyMain.add(getPBodyR(), java.awt.BorderLayout.NORTH);
					sPBody.setViewportView(getPBody());
				}
			});
		}

		return bReset;
	}

	private JButton getBSave() {
		if (bSave == null) {

			bSave = new JButton();
			bSave.setText("Speichern");
			bSave.addMouseListener(new java.awt.event.MouseAdapter() {
				public void mouseClicked(java.awt.event.MouseEvent e) {

					// Only the left mouse button saves. Name, date and place are checked in that
					// order, and at most one dialog appears because each check requires err to
					// still be false.
					if (e.getButton() == MouseEvent.BUTTON1) {
						err = false;
						SimpleDateFormat dateFormat = new SimpleDateFormat(
								"dd.MM.yyyy");

						if (tName.getText().equalsIgnoreCase("") && !err) {
							JOptionPane.showConfirmDialog(null,
									"Bitte einen Namen eintragen", "Fehler",
									JOptionPane.DEFAULT_OPTION);
							err = true;
						}

						if (iDate.getDate() == null && !err) {
							JOptionPane.showConfirmDialog(null,
									"Bitte ein Datum eintragen", "Fehler",
									JOptionPane.DEFAULT_OPTION);
							err = true;
						}

						if (tLocation.getText().equalsIgnoreCase("") && !err) {
							JOptionPane.showConfirmDialog(null,
									"Bitte einen Ort eintragen", "Fehler",
									JOptionPane.DEFAULT_OPTION);
							err = true;
						}

						Session sesTmp = new Session();

						if (!err) {
							sesTmp.setName(tName.getText());
							// The date is stored as dd.MM.yyyy text. Times are joined as "HH:mm"
							// from the combo items' text.
							sesTmp.setDate(dateFormat.format(iDate.getDate()));
							sesTmp.setFrom(iTimeHourFrom.getSelectedItem()
									.toString()
									+ ":"
									+ iTimeMinuteFrom.getSelectedItem()
											.toString());
							sesTmp.setUntil(iTimeHourUntil.getSelectedItem()
									.toString()
									+ ":"
									+ iTimeMinuteUntil.getSelectedItem()
											.toString());
							sesTmp.setCity(tLocation.getText());
							sesTmp.setPublic(iPublic.getSelectedItem()
									.toString());
							sesTmp.setStatus(iStatus.getSelectedItem()
									.toString());
							sesTmp.setTimeSystem(iTimeSystem.getSelectedItem()
									.toString());

							meetingList = new ArrayList<AgendaItem>();
							AgendaItem meet = new AgendaItem();

							// Rows are read top to bottom, and the dots in each number decide
							// where an item goes. With no dot the item is top-level. With one dot
							// it becomes a child of the last top-level item. With two dots it
							// becomes a child of that item's last child, and so on. For example,
							// the rows "1", "1.1", "1.1.1" and "2" give item 1 holding 1.1, which
							// holds 1.1.1, followed by item 2.
							for (int i = 0; i < pBodyMain.getComponentCount(); i++) {

								JPanel comp = (JPanel) pBodyMain.getComponent(i);

								meet = createMeetingPoint(comp, i);

								// createMeetingPoint sets err when a row is only partly filled.
								// The loop stops there, so nothing is saved.
								if (err) {
									break;
								}

								// Blank rows come back as null and are skipped. They leave no gap,
								// and their position is not checked for structure.
								if (meet != null) {

									int deep = 0;

									JTextField text = (JTextField) comp
											.getComponent(0);
									String tmpText = text.getText();

									for (int j = 0; j < tmpText.length(); j++) {
										if (tmpText.charAt(j) == '.') {
											deep++;
										}
									}

									// The structure rule looks at the row index, not at the first
									// non-blank row. A dotted number in the first row is rejected,
									// but after a blank first row a dotted number reaches
									// connectMeetingPoints with an empty list, fails there and
									// shows the same error.
									if (i == 0) {
										if (deep > 0) {
											JOptionPane
													.showConfirmDialog(
															null,
															"Ihre Tagesordnungsstruktur ist nicht korrekt",
															"Fehler",
															JOptionPane.DEFAULT_OPTION);
											err = true;
											break;
										} else {
											meetingList.add(meet);
										}
									} else {
										if (deep > 0) {
											try {
												connectMeetingPoints(deep,
														meetingList.get(meetingList
																.size() - 1),
														meet);
											} catch (IndexOutOfBoundsException e1) {
												JOptionPane
														.showConfirmDialog(
																null,
																"Ihre Tagesordnungsstruktur ist nicht korrekt",
																"Fehler",
																JOptionPane.DEFAULT_OPTION);
												err = true;
												break;
											}
										} else {
											meetingList.add(meet);
										}
									}

								}
							}

						}

						if (!err) {
							Agenda agenda = new Agenda();
							agenda.setMeetingList(meetingList);

							// When editing, the agenda protocol is taken over from the loaded
							// session; a new session gets an empty protocol.
							if (ses != null) {
								agenda.setProtocol(ses.getAgenda()
										.getProtocol());
							} else {
								agenda.setProtocol("");
							}

							sesTmp.setAgenda(agenda);

							// The form session is handed to NewSession, its data is saved and the
							// GUI reference is cleared before the window is disposed. The main
							// menu is then refreshed with the name, which tName still holds after
							// dispose.
							newSession.saveSession(sesTmp);
							newSession.saveDatas();
							newSession.setGUI(null);
							dispose();
							newSession.getMainmenu().refresh(tName.getText());
						}
					}
				}
			});
		}

		return bSave;
	}

	/**
	 * Walks down deep-1 levels, each time into the last child of the current item, and appends
	 * meet there. For example, with deep=2 and add=item 1, it goes to item 1's last child and adds
	 * meet to that child's list. If a level has no children, the get fails with index -1.
	 */
	private void connectMeetingPoints(int deep, AgendaItem add, AgendaItem meet)
			throws ArrayIndexOutOfBoundsException {
		if (deep > 1) {
			connectMeetingPoints(deep - 1,
					add.getMeetingList().get(add.getMeetingList().size() - 1),
					meet);
		} else {
			add.getMeetingList().add(meet);
		}
	}

	/**
	 * Turns one row into an AgendaItem. It returns null both for a fully blank row and for a
	 * partly filled row. The two cases differ only in err, which the caller must check before
	 * using the result.
	 */
	private AgendaItem createMeetingPoint(JPanel comp, int i) {

		AgendaItem meet = new AgendaItem();

		// Daten auslesen

		JTextField nummer = (JTextField) comp.getComponent(0);
		JTextField name = (JTextField) comp.getComponent(1);
		JComboBox dauer = (JComboBox) comp.getComponent(2);
		JComboBox pri = (JComboBox) comp.getComponent(3);
		JTextArea prot = (JTextArea) comp.getComponent(4);
		JTextField rDuration = (JTextField) comp.getComponent(5);
		JTextField status = (JTextField) comp.getComponent(6);

		String nr = nummer.getText();
		String na = name.getText();
		String da = dauer.getSelectedItem().toString();

		String pr = pri.getSelectedItem().toString();
		String pro = prot.getText();
		String rDur = rDuration.getText();
		String sta = status.getText();
		// A hidden priority box still holds a selected value, so its text is dropped and an empty
		// priority is stored.
		if (!pri.isVisible()) {
			pr = "";
		}

		if (pri.isVisible()) {
			// A row counts as blank only when the number and name are empty and the duration is 0.
			// If any one of these is missing while another is set, the row is an error.
			if (nr.equalsIgnoreCase("") && na.equalsIgnoreCase("")
					&& da.equalsIgnoreCase("0")) {
				return null;
			} else if (nr.equalsIgnoreCase("") || na.equalsIgnoreCase("")
					|| da.equalsIgnoreCase("0")) {
				err = true;
			}

		} else {
			if (nr.equalsIgnoreCase("") && na.equalsIgnoreCase("")
					&& da.equalsIgnoreCase("0")) {
				return null;
			} else if (nr.equalsIgnoreCase("") || na.equalsIgnoreCase("")
					|| da.equalsIgnoreCase("0")) {
				err = true;
			}
		}

		if (err) {
			// The message shows the 1-based row position, so for i=0 it names point 1.
			JOptionPane.showConfirmDialog(null,
					"Im Sitzungspunkt " + (i + 1) + " fehlen Daten.",
					"Fehler", JOptionPane.DEFAULT_OPTION);
			return null;
		} else {

			meet.setNr(nr);
			meet.setName(na);
			meet.setPlannedDuration(da);

			if (pri.isVisible()) {
				meet.setPriority(pr);
			} else {
				meet.setPriority("");
			}

			meet.setProtocol(pro);
			// An empty real duration is stored as "0". New rows always reach this branch, because
			// their hidden field starts empty.
			if (!rDur.equalsIgnoreCase("")) {
				meet.setRealDuration(rDur);
			} else {
				meet.setRealDuration("0");
			}
			meet.setStatus(sta);
		}

		return meet;
	}

	/**
	 * Fills the widgets from a stored session and then replaces the agenda rows. It must run after
	 * initialize has built every widget.
	 */
	private void loadSession(Session ses) throws ParseException {
		tName.setText(ses.getName());

		// Parses the dd.MM.yyyy text that save writes. With a two-letter year pattern,
		// SimpleDateFormat reads a year of more than two digits literally.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yy");
		Date date = dateFormat.parse(ses.getDate());
		iDate.setDate(date);

		String from = ses.getFrom();
		String until = ses.getUntil();

		// Expects times as "HH:mm": characters 0–1 are the hour and 3–4 the minute. Each number is
		// used directly as the combo index, which matches because the items run from 0 upward.
		iTimeHourFrom.setSelectedIndex(Integer.parseInt(from.substring(0, 2)));
		iTimeMinuteFrom
				.setSelectedIndex(Integer.parseInt(from.substring(3, 5)));
		iTimeHourUntil.setSelectedIndex(Integer.parseInt(until.substring(0, 2)));
		iTimeMinuteUntil.setSelectedIndex(Integer.parseInt(until
				.substring(3, 5)));

		tLocation.setText(ses.getCity());
		iPublic.setSelectedItem(ses.getPublic());
		iStatus.setSelectedItem(ses.getStatus());
		// Selecting the stored time system can fire the item listener, which sets sTimeSystem
		// before the rows below are created.
		iTimeSystem.setSelectedItem(ses.getTimeSystem());

		ArrayList<AgendaItem> meetList = new ArrayList<AgendaItem>();
		meetList = ses.getAgenda().getMeetingList();

		// A fresh row panel with a count of 0; each readMeetingPoint call adds one row. The grid
		// layout is set once after all rows exist. With an empty agenda the count stays 0, and
		// GridLayout(0, 1) then means any number of rows in one column.
		pBodyMain = new JPanel();
		pBodyMainRows = 0;

		for (AgendaItem meet : meetList) {
			readMeetingPoint(meet);
		}

		pBodyMain.setLayout(new GridLayout(pBodyMainRows, 1));

		sPBody.setViewportView(getPBody());
	}

	/**
	 * Adds one row for meet and fills it, then recurses into its children in order. The tree is
	 * thus flattened depth-first, parent before children, which is the order the save loop needs
	 * to rebuild the nesting from the dots in the numbers.
	 */
	private void readMeetingPoint(AgendaItem meet) {

		pBodyMainRows++;

		pBodyMain.add(getPBodyR(), java.awt.BorderLayout.NORTH);

		int count = pBodyMain.getComponentCount();
		// The row just added is the last child of pBodyMain, because rows are only ever appended.
		JPanel comp = (JPanel) pBodyMain.getComponent(count - 1);

		JTextField nr = (JTextField) comp.getComponent(0);
		nr.setText(meet.getNr());

		JTextField name = (JTextField) comp.getComponent(1);
		name.setText(meet.getName());

		JComboBox dauer = (JComboBox) comp.getComponent(2);
		// The stored duration text is converted to an Integer so it matches the combo's Integer
		// items; text that is not a number throws here.
		dauer.setSelectedItem(Integer.valueOf(meet.getPlannedDuration()));

		// The priority is read only under the priority system. Otherwise the row keeps priority 1,
		// which save then discards as hidden.
		if (iTimeSystem.getSelectedItem().equals(
				ETimeSystem.Prioritätensystem.toString())) {
			JComboBox priority = (JComboBox) comp.getComponent(3);
			priority.setSelectedItem(Integer.valueOf(meet.getPriority()));
		}

		JTextArea pro = (JTextArea) comp.getComponent(4);
		pro.setText(meet.getProtocol());

		JTextField rDur = (JTextField) comp.getComponent(5);
		// The hidden real duration, protocol and status are copied into the row so that saving
		// writes them back unchanged.
		rDur.setText(meet.getRealDuration());

		JTextField status = (JTextField) comp.getComponent(6);
		status.setText(meet.getStatus());

		if (!meet.getMeetingList().isEmpty()) {
			ArrayList<AgendaItem> meetList = new ArrayList<AgendaItem>();
			meetList = meet.getMeetingList();

			for (AgendaItem mp : meetList) {
				readMeetingPoint(mp);
			}

		}

	}
}
