package player;

import abstracts.enums.EStatus;
import abstracts.enums.ETimeSystem;
import abstracts.iterator.Iterator;
import abstracts.session.AgendaItem;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Point;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import javazoom.jl.decoder.JavaLayerException;
import javazoom.jl.player.advanced.AdvancedPlayer;

import mainmenu.Mainmenu;

import org.jdom.JDOMException;

/**
 * Die Klasse Player ist für die Anzeige und den Ablauf einer GuV-Sitzung
 * verantwortlich. Desweiteren ist dad der Hintergrund, um alle Sitzungspunkte
 * von PL zu durchlafen.
 */
public class Player implements IPlayer {

	private Iterator iter = null;
	private Mainmenu mainmenu = null;
	private APlayerGUI playerGUI = null;
	private FileReader reader = null;
	private Session ses = null;

	private Thread soundThread = null;
	private Thread playerThread = null;
	private boolean sleepThread = false;

	private boolean sound = true;

	/**
	 * Konstruktor für den Player mit sichtbarer View für die übergebene Session
	 */
	public Player(Session ses) {
		this.ses = ses;
		// ses must be set first, because the iterator is built from it.
		this.initialize();
		this.playerGUI = new PlayerGUI(this, ses);
		this.playerGUI.setVisible(true);
	}

	/**
	 * Konstruktor für den Player mit unsichtbarer View
	 */
	public Player(String withoutGUI, Session ses) {
		this.ses = ses;
		this.initialize();
		// The String argument is not read; a view is still created but kept hidden.
		this.playerGUI = new PlayerGUI("withoutGUI", this, ses);
		this.playerGUI.setVisible(false);
	}

	/**
	 * Initialisiert alle nötigen Klassen, welche im Player verwendet werden
	 */
	public void initialize() {
		iter = new Iterator(ses);
		reader = new FileReader();
	}

	/**
	 * Übernimmt die View und setzt Größe und Position aus der settings.xml
	 */
	@Override
	public void init(JFrame gui) {
		this.playerGUI = (APlayerGUI) gui;
		String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";
		try { // Ausmasse des Frames werden gelesen und übernommen
			// Each setter is applied as soon as its values parse; if the location fails, the new
			// size stays.
			this.playerGUI.setSize(Integer.valueOf(reader
					.readSettingsXML("/SETTINGS/FRAME[@ID='Player']/SIZEX")),
					Integer.valueOf(reader
							.readSettingsXML("/SETTINGS/FRAME[@ID='Player']/SIZEY")));
			this.playerGUI
					.setLocation(
							Integer.valueOf(reader
									.readSettingsXML("/SETTINGS/FRAME[@ID='Player']/LOCATIONX")),
							Integer.valueOf(reader
									.readSettingsXML("/SETTINGS/FRAME[@ID='Player']/LOCATIONY")));
		} catch (NumberFormatException e) {
			JOptionPane.showConfirmDialog(null, msg1, "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		} catch (JDOMException e) {
			JOptionPane.showConfirmDialog(null, msg1, "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(null, msg1, "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		}
	}

	/**
	 * Prüft, ob der Player geschlossen werden kann
	 * 
	 * @return true, wenn keine View vorhanden ist
	 */
	@Override
	public boolean close() {
		if (this.playerGUI == null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Diese Methode ermöglicht es den vorherigen Tagesordnungspunkt zu
	 * erhalten. Gibt es keinen vorherigen, wird der aktuelle ausgegeben.
	 * 
	 * @return gibt den vorherigen oder den aktuellen Tagesordungspunkt zurück
	 */
	@Override
	public AgendaItem getBeforeMeetingPoint() {
		// Reset so sound() reports false until the timer thread has run another cycle.
		this.sound = false;
		// No wraparound: at the first item the current one is returned again.
		if (this.iter.hasBefore()) {
			return this.iter.before();
		} else {
			return this.iter.element();
		}
	}

	/**
	 * Diese Methode ermöglicht es den ersten Tagesordnungspunkt zu erhalten.
	 * 
	 * @return gibt den ersten Tagesordnungspunkt zurück
	 */
	@Override
	public AgendaItem getFirstMeetingPoint() {
		this.sound = false;
		return this.iter.first();
	}

	/**
	 * Die View ist nicht von ausen ansteuerbar, außer von dieser Klasse
	 */
	@Override
	public APlayerGUI getGUI() {
		return this.playerGUI;
	}

	/**
	 * Diese Methode ermöglicht es den letzten Tagesordnungspunkt zu erhalten.
	 * 
	 * @return gibt den letzten Tagesordnungspunkt zurück
	 */
	@Override
	public AgendaItem getLastMeetingPoint() {
		this.sound = false;
		return this.iter.last();
	}

	@Override
	public Point getLocation() {
		return this.playerGUI.getLocation();
	}

	public Mainmenu getMainmenu() {
		return mainmenu;
	}

	@Override
	public int getMeetingPointCounter() {
		return this.iter.size();
	}

	/**
	 * Diese Methode ermöglicht es den nächsten Tagesordnungspunkt zu erhalten.
	 * Gibt es keinen nächsten, wird der aktuelle ausgegeben.
	 * 
	 * @return gibt den nächsten oder den aktuellen Tagesordnungspunkt zurück
	 */
	@Override
	public AgendaItem getNextMeetingPoint() {
		this.sound = false;
		if (this.iter.hasNext()) {
			return this.iter.next();
		} else {
			return this.iter.element();
		}
	}

	/**
	 * Berechnet die Plandauer für die Sitzung
	 * 
	 * @return die Plandauer für die Sitzung in Minuten
	 */
	public int getPDuration() {
		SimpleDateFormat dateFormat;

		// Datumsformat
		dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		// Both times are put on today's date so they can be subtracted. Example: from "09:00",
		// until "10:30" gives 90.
		String dateUntil = dateFormat.format(new Date());
		dateUntil = dateUntil + " " + this.ses.getUntil() + ":00";
		String dateFrom = dateFormat.format(new Date());
		dateFrom = dateFrom + " " + this.ses.getFrom() + ":00";
		Date untilDate = null;
		Date fromDate = null;
		try {
			dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			untilDate = dateFormat.parse(dateUntil);
			fromDate = dateFormat.parse(dateFrom);
		} catch (ParseException e) {
			// Ungültige Zeiten ergeben keine Plandauer
			return 0;
		}
		// An until before from gives a negative duration.
		long time = untilDate.getTime() - fromDate.getTime();
		time /= 1000;// Sekunden
		time /= 60;// Minuten

		return (int) time;
	}

	/**
	 * Berechnet die Realdauer (Dauer aller Sitzungspunkte)
	 * 
	 * @return die Realdauer (Dauer aller Sitzungspunkte
	 */
	public float getRDuration() {
		// Alle Sitzungspunkte werden durchlaufen, ihre Realzeiten werden in
		// Variable count gespeichert.
		// Anschließend wird diese
		// ausgegeben.
		Iterator iterator = new Iterator(this.ses);
		float count = 0;
		count += Float.valueOf(iterator.first().getRealDuration());
		// first() plus size - 1 calls to next() visit every item once, using a separate iterator
		// so iter keeps its position.
		for (int i = 0; i < iterator.size() - 1; i++) {
			count += Float.valueOf(iterator.next().getRealDuration());
			String ziffer = String.valueOf(count);
			int zahl = Integer.valueOf(ziffer.substring(0, ziffer
					.lastIndexOf(".")));
			count -= zahl;
			// Both summands have a seconds part below .60, so the running fraction stays below
			// 1.20 and one carry is enough. Example: 3.40 + 2.30 = 5.70 becomes 6.10.
			if (count >= 0.6f) { // Wenn Zahl größer als 60 Sekunden wird diese
									// am Anfang wieder um 60 verkleinert

				count %= 0.6f;
				count = count + zahl + 1;
			} else {
				count += zahl;
			}
		}

		DecimalFormat number = new DecimalFormat("0.00");
		number.setMaximumFractionDigits(2);
		String counter = number.format(count);
		// Same comma-to-point step as in setFormat, so Float.valueOf can parse it.
		counter = counter.replace(',', '.');

		return Float.valueOf(counter);
	}

	/**
	 * Berechnet die Restdauer basierend auf der Planzeit und der Realzeit
	 * 
	 * @return die Restdauer als String
	 */
	public String getRestTime(String pD, String rD) {
		float restDuration = Float.valueOf(pD) - Float.valueOf(rD); // nimmt
																	// PDuration
																	// und
																	// RDuration
																	// und
																	// bildet
																	// die
																	// Differenz
		String rest = "";

		if (restDuration >= 0) { // wenn Restdauer > 0

			// Plan is whole minutes and real time is minutes.seconds, so the plain decimal
			// difference borrows a minute as 1.00; taking off 0.40 turns that borrow into 60
			// seconds. Example: 30 - 12.20 = 17.80 becomes 17.40, i.e. 17:40.
			if (restDuration > 0.40f) { // wenn restdauer größer als 0.40,
										// rechnen wir alles erstmal um 0.40
										// runter
				restDuration -= 0.40f;
			}

			rest = this.setFormat(restDuration);
			// Ganze Zahl greifen und abziehen, um die Nachkommastellen zu
			// bekommen
			// Dann Mod rechnung um zu bekommen wie viele sekunden er noch hat
			// wenn er er die abgezogen hat welche grösser als 60 waren
			// am ende wird wieder auf minuten umgerechnet
			int zahlRest = Integer.valueOf(rest.substring(0,
					rest.lastIndexOf(".")));
			rest = this.setFormat(Float.valueOf(rest) - zahlRest);
			// A seconds part of exactly .60 means the borrowed minute was not needed, and the
			// "0.00" branch adds it back. Example: 30 - 12.00 = 18.00, minus 0.40 is 17.60, which
			// ends as 18.00.
			rest = this.setFormat(Float.valueOf(rest) % 0.6f);

			// umrechnungen in gerundtet zeit
			if (rest.equalsIgnoreCase("0.00") && restDuration > 0.00f) {
				// sekunden von der reststdauer werden wieder dazugerechnet
				// position des Kommas ansetzten um dann wieder in minuten zu
				// berechnen

				rest = this.setFormat(Float.valueOf(rest) + zahlRest + 1.00f);

			} else {
				rest = this.setFormat(Float.valueOf(rest) + zahlRest);

			}

		} else {
			// getrennt ganze restdauer (mit Komma)
			// Um die Sekunden besser sehen zu können nach dem Passenden formate
			// setzen
			int zahlRest = Integer.valueOf(String.valueOf(restDuration)
					.substring(0,
							String.valueOf(restDuration).lastIndexOf(".")));
			// String.valueOf keeps the sign, so for -2.20 the whole part is -2 and the rest -0.20;
			// both stay negative and recombine to -2.20, i.e. 2:20 overtime.
			restDuration -= zahlRest;

			// wenn überzeit größer als 60 sekunden waren diese verringern
			if (restDuration <= -0.6f) {
				restDuration += 0.4f;
			}

			rest = this.setFormat(restDuration);

			rest = this.setFormat(Float.valueOf(rest) % 0.6f);

			// umrechnungen in gerundtet zeit
			// wenn überzeit vorhanden und die Sekunden bei -0.00 stehen, wird
			// eine Minute abgezogen
			if (rest.equalsIgnoreCase("-0.00") && restDuration < 0.00f) {
				rest = this.setFormat(Float.valueOf(rest) + zahlRest - 1.00f);
			} else {
				rest = this.setFormat(Float.valueOf(rest) + zahlRest); // zu
																		// minuten
																		// stepps
			}
		}
		return String.valueOf(rest);
	}

	/**
	 * Die View ist nicht von ausen ansteuerbar, außer von dieser Klasse
	 */
	@Override
	public Dimension getSize() {
		return this.playerGUI.getSize();
	}

	/**
	 * Gibt den Thread zurück, der jede Sekunde die Realzeiten der Sitzung,
	 * jeden Sitzungspunktes und die Restzeit aktualisiert.
	 */
	@Override
	public Thread getPlayerThread() {
		return this.playerThread;
	}

	/**
	 * Versteckt den Frame
	 * 
	 * @return true, wenn der Frame noch sichtbar ist
	 */
	@Override
	public boolean hide() {
		this.playerGUI.setVisible(false);

		return this.playerGUI.isVisible();
	}

	/**
	 * Diese Methode legt einen Thread an, der den Warnton einmal abspielt,
	 * wenn der Flag in der View gesetzt ist und noch kein Ton läuft.
	 */
	@Override
	public void playSound() {
		// The null check keeps two warning tones from overlapping.
		if (this.playerGUI.getSoundFlag() && this.soundThread == null) {
			this.soundThread = new Thread() {
				public void run() {
					while (!soundThread.isInterrupted()) {
						try {
							// The path is resolved against the process working directory; a
							// missing file or a decoding error is swallowed and nothing plays.
							FileInputStream fis = new FileInputStream(
									"sound/warnton.mp3");
							AdvancedPlayer ap = new AdvancedPlayer(fis);
							ap.play();
						} catch (JavaLayerException ex) {
						} catch (FileNotFoundException ex) {
						}
						// Interrupting after one play makes the loop run exactly once.
						soundThread.interrupt();
					}
					// Cleared so the next playSound can start a new tone.
					soundThread = null;
				}
			};
			this.soundThread.start();
		}
	}

	@Override
	public boolean sound() {
		return this.sound;
	}

	/**
	 * Diese Methode speichert Größe und Position des Frames in der
	 * settings.xml.
	 * 
	 * @return true, wenn die Settings-Datei erfolgreich geschrieben und
	 *         hinsichtlich neuer größe und Position aktuallisiert wurde.
	 */
	@Override
	public boolean saveDatas() {
		String msg2 = "In die Datei settings.xml konnte nicht geschrieben werden";
		try { // übernehmen der aktuellen FramesDaten

			String valSX = String.valueOf((int) this.getSize().getWidth());
			String valSY = String.valueOf((int) this.getSize().getHeight());
			String valLX = String.valueOf((int) this.getLocation().getX());
			String valLY = String.valueOf((int) this.getLocation().getY());

			// Values are written one by one, so a failure leaves the earlier ones saved.
			this.reader.writeSettingsXML(
					"/SETTINGS/FRAME[@ID='Player']/SIZEX", valSX);
			this.reader.writeSettingsXML(
					"/SETTINGS/FRAME[@ID='Player']/SIZEY", valSY);
			this.reader.writeSettingsXML(
					"/SETTINGS/FRAME[@ID='Player']/LOCATIONX", valLX);
			this.reader.writeSettingsXML(
					"/SETTINGS/FRAME[@ID='Player']/LOCATIONY", valLY);

			return true;
		} catch (JDOMException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		} catch (IOException e1) {
			JOptionPane.showConfirmDialog(null, msg2, "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		}

		return false;
	}

	@Override
	public void saveSessionXML(Session ses, boolean msg) {
		try {
			// The status is set before writing and stays "erledigt" even if saving fails.
			ses.setStatus(EStatus.erledigt.toString());
			this.reader.saveSessionXML(ses, msg);
		} catch (JDOMException e) {
			JOptionPane.showConfirmDialog(null,
					"Sitzung konnte nicht gespeichert", "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		} catch (IOException e) {
			JOptionPane.showConfirmDialog(null,
					"Sitzung konnte nicht gespeichert", "Fehler",
					javax.swing.JOptionPane.DEFAULT_OPTION);
		}
	}

	@Override
	public void sesBreak() {
		this.sleepThread = true;
	}

	/**
	 * Diese Methode erzeugt einen Thread, der zyklisch prüft:
	 * Wurde die Sitzung pausiert? Wenn nein, wird gewartet, bis die View
	 * aktualisiert ist (siehe ReloadView Flag in playerGUI), und danach werden
	 * jede Sekunde Real- und Restzeiten in der View aktualisiert.
	 */
	@Override
	public void sesPlay() {
		this.sleepThread = false;
		// At most one timer thread; calling sesPlay again only lifts the pause.
		if (this.playerThread == null) {
			this.playerThread = new Thread() {

				public void run() {
					// Timer in GUI zählen ab dem 1.Sitzungspunkt mit der
					// Sitzung mit
					long time1, time2, time; // Variaben für Zeitroutine,
												// wichtig für Timer
					while (!playerThread.isInterrupted()) {
						if (sleepThread) {
							try {
								// Sleeping clears the interrupt flag, so both catch blocks set it
								// again on this thread; otherwise sesStop would not end the loop.
								Thread.sleep(500);
							} catch (InterruptedException e) {
								// Thread wird dauerhaft beendet
								this.interrupt();
							}
						} else {
							try {

								// Busy wait until the view clears reloadView after redrawing the
								// recalculated plan; no time is counted meanwhile.
								while (playerGUI.getReloadView()) {
								}

								// Variaben für Zeitroutine
								// wichtig für Timer
								time1 = System.currentTimeMillis();
								// First the session totals, which store no real duration and never
								// recalculate, then the current agenda item with the session's
								// time system.
								this.setTime(playerGUI.getIPDuration(),
										playerGUI.getIRDuration(),
										playerGUI.getIRest(), null, "");
								this.setTime(playerGUI.getIPDurationMP(),
										playerGUI.getIRDurationMP(),
										playerGUI.getIRestMP(),
										iter.element(), ses.getTimeSystem());
								// Der Timer wird utner Zuhilfenahme dieser
								// Zeitroutine
								// korrekt gehandhabt. Andernfalls würde der
								// Timer bei hoher Laufzeit immer schneller
								// springen.
								time2 = System.currentTimeMillis();
								// The work time is subtracted so a tick stays about one second; if
								// the work took longer, there is no sleep at all.
								time = 1000 - (time2 - time1);
								if (time < 0) {
									time = 0;
								}
								Thread.sleep(time);
							} catch (InterruptedException e) {
								// Thread wird dauerhaft beendet
								this.interrupt();
							}
						}
						// Navigation sets sound to false; it is true again only after the next
						// cycle of this loop.
						sound = true;
					}
					// Cleared on exit so a later sesPlay can start a new thread.
					playerThread = null;
				}

				private void calcGleichverteilungssystem(Iterator iterator) {

					if (playerGUI.getReloadTime()) {

						int offen = 0;
						iterator.resetPosition();
						for (int i = 0; i <= iterator.size() - 1; i++) {
							if (iterator.next().getStatus()
									.equalsIgnoreCase("offen")) {
								offen++;
							}
						}

						// die gesammte verfügbare zeit wird durch die Anzhal,
						// der
						// noch zu bearbeitenden sitzungspunkte geteilt,
						// bei mehreren Punkten vorher von Minuten.Sekunden
						// in Dezimalminuten umgerechnet (siehe unten)

						float restTime = Float.valueOf(playerGUI.getRest());
						if (offen > 1) {
							// Only for more than one open item is the rest turned into decimal
							// minutes; a single open item takes the rest as is. Example: 5.30 with
							// two open items is 5.5, so 2.75 each.
							restTime = (int) restTime + (restTime - (int) restTime) / 0.6f;
						}
						float timePerMeet = restTime / offen;
						String perMeet = setFormat(timePerMeet);

						int zahlGanz1 = 0;
						int zahlRest1 = 0;
						int zahlGanz2 = 0;
						int zahlRest2 = 0;
						float zahlRestPro = 0f;

						// Je nachdem ob es sich über 1 oder 2 sitzungspunkte
						// geht müssen die sekunden angepasst werden
						if (offen > 1) {
							// wenn kein . vorhanden, gibt es keinen Rest
							if (perMeet.lastIndexOf(".") == -1) {
								zahlGanz1 = Integer.valueOf(perMeet);
								zahlRest1 = 0;
							} else {
								zahlGanz1 = Integer.valueOf(perMeet.substring(
										0, perMeet.lastIndexOf(".")));
								zahlRest1 = Integer.valueOf(perMeet
										.substring(perMeet.lastIndexOf(".") + 1));
							}
							// Hundredths to seconds: "2.75" gives 75 * 0.6 = 45, so perMeet
							// becomes "2.45", i.e. 2:45.
							zahlRestPro = 0.6f * zahlRest1;// Nachkommaanteil
															// in Sekunden
															// umgerechnet
							perMeet = setFormat(zahlRestPro);
							perMeet = String.valueOf(zahlGanz1)
									+ "."
									+ perMeet.substring(0,
											perMeet.lastIndexOf("."));

						}

						// hier gehts wierder zur standart addition von werten
						iterator.resetPosition();
						for (int i = 0; i <= iterator.size() - 1; i++) {
							if (iterator.next().getStatus()
									.equalsIgnoreCase("offen")) {
								// Sitzungspunkt
								if (iterator.element().getPlannedDuration()
										.lastIndexOf(".") == -1) {
									zahlGanz1 = Integer.valueOf(iterator
											.element().getPlannedDuration());
									zahlRest1 = 0;
								} else {
									zahlGanz1 = Integer.valueOf(iterator
											.element()
											.getPlannedDuration()
											.substring(
													0,
													iterator.element()
															.getPlannedDuration()
															.lastIndexOf(".")));
									zahlRest1 = Integer
											.valueOf(iterator
													.element()
													.getPlannedDuration()
													.substring(
															iterator.element()
																	.getPlannedDuration()
																	.lastIndexOf(
																			".") + 1));
								}
								// es geht noch mit sekunden weiter
								zahlGanz2 = Integer.valueOf(perMeet.substring(
										0, perMeet.lastIndexOf(".")));
								zahlRest2 = Integer.valueOf(perMeet
										.substring(perMeet.lastIndexOf(".") + 1));
								zahlGanz1 += zahlGanz2;// berechnug von
														// Sitzungspunkt mit
														// Anteil pro Punkt
								if (Float.valueOf(playerGUI.getRest()) >= 0) {
									// The sign of the whole rest decides whether the share's
									// seconds are added with a carry or taken off with a borrow;
									// the minutes were already added with their own sign.
									zahlRest1 += zahlRest2;
									if (zahlRest1 >= 60) {
										zahlRest1 %= 60;
										zahlGanz1++;
									}
								} else {
									zahlRest1 -= zahlRest2;
									if (zahlRest1 < 0) {
										zahlRest1 += 60;
										zahlGanz1--;
									}
								}
								String tmpPerMeet = String.valueOf(zahlGanz1)
										+ "." + String.valueOf(zahlRest1);
								// A planned duration never goes below zero; it is clamped to "0".
								if (Float.valueOf(tmpPerMeet) < 0) {
									iterator.element()
											.setPlannedDuration("0");
								} else {
									zahlGanz2 = Integer.valueOf(tmpPerMeet
											.substring(0,
													tmpPerMeet.lastIndexOf(".")));
									zahlRest2 = Integer.valueOf(tmpPerMeet
											.substring(tmpPerMeet
													.lastIndexOf(".") + 1));

									// Planned durations are stored as whole minutes: 30 seconds or
									// more rounds away from zero. Example: 10 + 2.45 gives 12.45,
									// stored as 13.
									if (zahlGanz2 < 0) {
										if (zahlRest2 >= 30) {
											zahlGanz2--;
										}
									} else {
										if (zahlRest2 >= 30) {
											zahlGanz2++;
										}
									}
									iterator.element().setPlannedDuration(
											String.valueOf(zahlGanz2));
								}
							}
						}
					}
				}

				private void calcPrioritätensystem(Iterator iterator) {
					if (playerGUI.getReloadTime()) {
						// wenn Zeit vor geplannten beenden gewonnen wurde
						int prio = 0;
						if (Float.valueOf(playerGUI.getRest()) >= 0) {
							iterator.resetPosition();
							for (int i = 0; i <= iterator.size() - 1; i++) {
								// alle Sitzungspunkte in sachen priorität
								// zusammen
								// sammeln
								if (iterator.next().getStatus()
										.equalsIgnoreCase("offen")) {
									// With time gained, an item gets 21 - priority shares, so
									// priority 1 gets 20 and priority 20 gets 1; with overtime it
									// gets priority shares, so higher numbers lose more. A
									// priority above 20 would give a zero or negative share.
									prio += 20 - (Integer.valueOf(iterator
											.element().getPriority()) - 1);
								}
							}
						} else {
							iterator.resetPosition();
							for (int i = 0; i <= iterator.size() - 1; i++) {
								if (iterator.next().getStatus()
										.equalsIgnoreCase("offen")) {
									prio += Integer.valueOf(iterator.element()
											.getPriority());
								}
							}
						}

						// Restzeit von Minuten.Sekunden in Dezimalminuten
						float restTime = Float.valueOf(playerGUI.getRest());
						// Rest is minutes.seconds, so the fraction is divided by 0.6 to get
						// decimal minutes: 4.30 becomes 4.5. Example: priorities 1 and 11 give 20
						// + 10 = 30 shares, 0.15 each, so 3.00 and 1.30.
						restTime = (int) restTime + (restTime - (int) restTime) / 0.6f;
						float perPoint = restTime / prio;
						float perPointTmp = 0f;

						String tmp = "";
						iterator.resetPosition();
						for (int i = 0; i <= iterator.size() - 1; i++) {
							if (iterator.next().getStatus()
									.equalsIgnoreCase("offen")) {
								if (Float.valueOf(playerGUI.getRest()) >= 0) {
									// berechnung wie viel Zeit ein
									// sitzungspunkt
									// bekommt
									perPointTmp = (20 - (Float.valueOf(iterator
											.element().getPriority()) - 1))
											* perPoint;// berechnung
									tmp = setFormat(perPointTmp);
								} else {
									perPointTmp = Float.valueOf(iterator
											.element().getPriority())
											* perPoint;// berechnung
									tmp = setFormat(perPointTmp);
								}

								// zuerleget ganze, sekunden
								int zahlGanz = Integer.valueOf(tmp.substring(0,
										tmp.lastIndexOf(".")));
								int zahlRest = Integer.valueOf(tmp
										.substring(tmp.lastIndexOf(".") + 1));

								// rechnen um welchen wert es sich
								// überzieht(dient zum umspringen nach 60)
								float zahlRestPro = 0.6f * zahlRest;// Nachkommaanteil
																	// in
																	// Sekunden
																	// umgerechnet

								// zusammentragen von überzug und
								// sitzungspunkte
								// zeit
								tmp = setFormat(zahlRestPro);
								// The digits after the point are hundredths of a minute; times 0.6
								// they become seconds, so "1.50" turns into "1.30".
								tmp = String.valueOf(zahlGanz) + "."
										+ tmp.substring(0, tmp.lastIndexOf("."));

								int zahlGanz1 = 0;
								int zahlRest1 = 0;
								int zahlGanz2 = 0;
								int zahlRest2 = 0;
								if (iterator.element().getPlannedDuration()
										.lastIndexOf(".") == -1) {
									zahlGanz1 = Integer.valueOf(iterator
											.element().getPlannedDuration());
									zahlRest1 = 0;
								} else {
									zahlGanz1 = Integer.valueOf(iterator
											.element()
											.getPlannedDuration()
											.substring(
													0,
													iterator.element()
															.getPlannedDuration()
															.lastIndexOf(".")));
									zahlRest1 = Integer
											.valueOf(iterator
													.element()
													.getPlannedDuration()
													.substring(
															iterator.element()
																	.getPlannedDuration()
																	.lastIndexOf(
																			".") + 1));
								}
								// es geht noch mit sekunden weiter
								zahlGanz2 = Integer.valueOf(tmp.substring(0,
										tmp.lastIndexOf(".")));
								zahlRest2 = Integer.valueOf(tmp
										.substring(tmp.lastIndexOf(".") + 1));
								zahlGanz1 += zahlGanz2;// berechnug von
														// Sitzungspunkt mit
														// Anteil pro Punkt
								if (Float.valueOf(playerGUI.getRest()) >= 0) {
									zahlRest1 += zahlRest2;
									if (zahlRest1 >= 60) {
										zahlRest1 %= 60;
										zahlGanz1++;
									}
								} else {
									zahlRest1 -= zahlRest2;
									if (zahlRest1 < 0) {
										zahlRest1 += 60;
										zahlGanz1--;
									}
								}
								String tmpPerMeet = String.valueOf(zahlGanz1)
										+ "." + String.valueOf(zahlRest1);
								if (Float.valueOf(tmpPerMeet) < 0) {
									iterator.element()
											.setPlannedDuration("0");
								} else {
									zahlGanz2 = Integer.valueOf(tmpPerMeet
											.substring(0,
													tmpPerMeet.lastIndexOf(".")));
									zahlRest2 = Integer.valueOf(tmpPerMeet
											.substring(tmpPerMeet
													.lastIndexOf(".") + 1));

									if (zahlGanz2 < 0) {
										if (zahlRest2 >= 30) {
											zahlGanz2--;
										}
									} else {
										if (zahlRest2 >= 30) {
											zahlGanz2++;
										}
									}
									iterator.element().setPlannedDuration(
											String.valueOf(zahlGanz2));
								}
							}
						}
					}
				}

				/**
				 * Aktualisierung der Zeiten (Realzeit)
				 */
				private void setTime(JLabel iPDuration, JLabel iRDuration,
						JLabel iRest, AgendaItem meet, String timeSystem) {
					// 0.01 wird zur Realzeit hinzugefügt. Der Wert
					// 0.59 bedeutet 59 Sekunden
					float realDuration = (float) (Float.valueOf(iRDuration.getText()) + 0.01);

					// Each tick adds one second; a seconds part that reaches .60 rolls into the
					// next minute, so 12.59 turns into 13.00. The label must already hold a
					// minutes.seconds value.
					String time = setFormat(realDuration);
					// Ganze Zahl greifen, Nachkommazahl abziehen
					// dann die gangzahl aufaddieren oder wenn 60 durch 60
					// teilen und dann aufaddieren
					int zahl = Integer.valueOf(time.substring(0,
							time.lastIndexOf(".")));
					time = setFormat(Float.valueOf(time) - zahl);
					time = setFormat(Float.valueOf(time) % 0.6f);
					if (time.equalsIgnoreCase("0.00")) {
						time = setFormat(Float.valueOf(time) + zahl + 1.00f);
					} else {
						time = setFormat(Float.valueOf(time) + zahl);
					}

					// in die label real duration dann den wert setzten
					// die Sekunden gehen nie über 59, danach wird auf die
					// nächste Minute umgesprungen
					iRDuration.setText(time);

					if (meet != null) {
						meet.setRealDuration(time);

					}
					// die neu berechnete RDuration wird nun bei der bestimmung
					// der verblibenen Restzeit verwendet

					// Wir Rechnen
					// Plandauer minus RealDuration
					iRest.setText(getRestTime(iPDuration.getText(), time));

					// Only the per-item call has a time system, and only when the view has set
					// reloadTime; afterwards reloadView makes the next tick wait until the view is
					// rebuilt.
					if (!timeSystem.equalsIgnoreCase("")
							&& playerGUI.getReloadTime()) {
						// A fresh iterator is used so the recalculation does not move the player's
						// own position in iter.
						Iterator iterator = new Iterator(ses);
						if (timeSystem
								.equalsIgnoreCase(ETimeSystem.Gleichverteilungssystem
										.toString())) {
							this.calcGleichverteilungssystem(iterator);
						}

						if (timeSystem
								.equalsIgnoreCase(ETimeSystem.Prioritätensystem
										.toString())) {
							this.calcPrioritätensystem(iterator);
						}
						playerGUI.setReloadTime(false);
						playerGUI.setReloadView(true);
					}

				}
			};
			this.playerThread.start();
		}
	}

	@Override
	public void sesStop() {
		if (this.playerThread != null) {
			this.playerThread.interrupt();
		}
	}

	@Override
	public boolean setFocus() {
		// hasFocus can still be false right after the request, since Swing delivers focus changes
		// later on the event thread.
		this.playerGUI.setState(JFrame.NORMAL);
		// bringt den View wieder an den zentralen Ort
		this.playerGUI.requestFocus();

		// Fokus
		return this.playerGUI.hasFocus();
	}

	/**
	 * Setzt die Dezimaldarstellung. 0,355 ergibt 0.35
	 * 
	 * @param number
	 *            Die zu setztende Zahl
	 * @return Gesetzte Zahl
	 */
	@Override
	public String setFormat(float number) {
		DecimalFormat format = new DecimalFormat("0.00");
		format.setMaximumFractionDigits(2);
		String numberS = format.format(number);
		// DecimalFormat follows the default locale and may write a comma; Float.valueOf and the
		// lastIndexOf(".") splits need a point. The pattern has no grouping, so no thousands
		// separator appears.
		numberS = numberS.replace(',', '.');
		return numberS;
	}

	/**
	 * Die View ist nicht von ausen ansteuerbar, außer von dieser Klasse
	 */
	@Override
	public void setGUI(JFrame gui) {
		this.playerGUI = (APlayerGUI) gui;
	}

	/**
	 * Die View ist nicht von ausen ansteuerbar, außer von dieser Klasse
	 */
	@Override
	public void setLocation(int abstandL, int abstandO) {
		this.playerGUI.setLocation(abstandL, abstandO);
	}

	public void setMainmenu(Mainmenu mainmenu) {
		this.mainmenu = mainmenu;
	}

	/**
	 * Die View ist nicht von ausen ansteuerbar, außer von dieser Klasse
	 */
	@Override
	public void setSize(int breite, int hoehe) {
		this.playerGUI.setSize(breite, hoehe);
	}

	@Override
	public void setSleepThread(boolean sleep) {
		this.sleepThread = sleep;
	}

	/**
	 * Zeigt den Frame an
	 * 
	 * @return true, wenn der Frame sichtbar ist
	 */
	@Override
	public boolean show() {
		this.playerGUI.setVisible(true);

		return this.playerGUI.isVisible();
	}

}
