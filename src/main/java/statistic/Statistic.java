/*
 * Computes the session statistics behind a bar-chart window: the planned session length from its
 * start and end times, the summed real duration of its meeting points, the longest planned point,
 * and the percentages that size each bar. Each constructor stores the session and runs initialize
 * before building a StatisticGUI, because the GUI's setup calls back into getMPCount,
 * getMaxPDuration and init(JFrame), which need iter, ses and reader. Window operations delegate to
 * statGUI, and the GUI's closing handler calls saveDatas and then setGUI(null).
 */
package statistic;

import abstracts.iterator.Iterator;
import abstracts.session.Session;

import fileReader.FileReader;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.jdom.JDOMException;

public class Statistic 
	implements IStatistic 
{
	private Iterator iter = null;
	private FileReader reader = null;
	private Session ses = null;
	private AStatisticGUI statGUI = null;
	
	public Statistic(Session ses)
	{
		this.ses = ses;
		// Must precede the GUI construction, since StatisticGUI reads iter through getMPCount and
		// reader through init.
		initialize();
		this.statGUI = new StatisticGUI(this, ses);
	}
	
	public Statistic(String withoutGUI)
	{
		initialize();
		this.statGUI = new StatisticGUI("withoutGUI", this);
	}
	
	public Statistic(String withoutGUI, Session ses)
	{
		this.ses = ses;
		initialize();
		this.statGUI = new StatisticGUI("withoutGUI", this, ses);
	}
	
	@Override
	public void initialize()
	{
		if(ses != null)
		{
			this.iter = new Iterator(ses);
		}
		
		this.reader = new FileReader();		
	}
	
	@Override
	public void init(JFrame gui)
	{
		// Positions the frame from settings.xml; on a non-numeric value or a read failure a dialog
		// appears and the frame keeps its default location.
		this.statGUI = (AStatisticGUI)gui;
		String msg1 = "Die Datei settings.xml konnte nicht gelesen werden";
		
		try 
		{
			statGUI.setLocation(
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Statistic']/LOCATIONX")),
					Integer.valueOf(reader.readSettingsXML("/SETTINGS/FRAME[@ID='Statistic']/LOCATIONY"))
			);
		} 
		catch (NumberFormatException e) 
		{
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		catch (JDOMException e) 
		{
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		catch (IOException e) 
		{
			JOptionPane.showConfirmDialog(null, msg1, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
	}
	
	@Override
	public int calcPercentPD(int basis, int PD)
	{
		// Integer division truncates: basis 40, PD 30 gives 75; a basis of zero throws
		// ArithmeticException.
		return (PD * 100 / basis);
	}
	
	@Override
	public int calcPercentRD(int PD, float RD)
	{
		// Float division: RD 12.5 with PD 10 gives 125, which the GUI colours red as over plan.
		return ((int)(RD * 100 / PD));
	}
	
	@Override
	public int calcPercentRDPD(int percentPD, int percentRD)
	{
		// Scales the real percentage to the planned bar's height: percentPD 75, percentRD 120
		// gives 90.
		return ((percentRD * percentPD) / 100);
	}
	
	@Override
	public boolean close()
	{
		// True only once the GUI reference has been cleared, as the window's closing handler does
		// through setGUI(null).
		if(statGUI == null)
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	@Override
	public AStatisticGUI getGUI()
	{
		return statGUI;
	}
	
	@Override
	public Point getLocation()
	{
		return statGUI.getLocation();
	}
	
	@Override
	public int getMaxPDuration()
	{
		int maxPD = 0;
		// A fresh iterator leaves the shared iter's position untouched; element() returns the item
		// just fetched by next(). The result stays 0 when there are no points.
		Iterator iterator = new Iterator(ses);
		
		for(int i=0; i<=(iterator.size()-1); i++)
		{
			if(Integer.valueOf(iterator.next().getPlannedDuration()) > maxPD)
			{
				maxPD = Integer.valueOf(iterator.element().getPlannedDuration());
			}
		}		
		return maxPD;
	}
	
	@Override
	public int getMPCount()
	{
		return iter.size();
	}
	
	@Override
	public int getPDuration()
	{
		// Both times are set on today's date, so "09:00" to "10:30" yields 90 minutes; an end
		// before the start gives a negative value.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
		
		String dateUntil = dateFormat.format(new Date());
		dateUntil = dateUntil + " " + ses.getUntil() + ":00";
		
		String dateFrom = dateFormat.format(new Date());
		dateFrom = dateFrom + " " + ses.getFrom() + ":00";
		
		Date untilDate = null;
		Date fromDate = null;		
		
		try
		{
			SimpleDateFormat dateFormat1 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
			untilDate = dateFormat1.parse(dateUntil);
			fromDate = dateFormat1.parse(dateFrom);			
		}
		catch( ParseException e)
		{			
			// Ungültige Zeiten ergeben keine geplante Dauer
			return 0;
		}		
		
		long time = untilDate.getTime() - fromDate.getTime();
		// Milliseconds to whole minutes, truncating any remainder.
		time = time / 1000 / 60;
		return ((int) time);
	}

	@Override
	public float getRDuration()
	{
		// Real durations are minutes.seconds values where the fraction counts seconds, so 0.60
		// equals one minute.
		Iterator iterator = new Iterator(ses);
		float count = 0;
		//Eine Sitzung ohne Sitzungspunkte hat keine wirkliche Dauer
		if(iterator.size() > 0)
		{
			count += Float.valueOf(iterator.first().getRealDuration());
		}

		// Runs size-1 times because first() already consumed one item. Example: 1.45 plus 2.30 is
		// 3.75, split into 3 and 0.75, carried to 0.15 and rebuilt as 4.15.
		for(int i=0; i<(iterator.size()-1); i++)
		{
			count += Float.valueOf(iterator.next().getRealDuration());

			//Zahl in einen String umwandeln, und dann den Punkt ermitteln um eventuelle Minuten von Sekunden zu trennen.
			String ziffer = String.valueOf(count);
			int zahl = Integer.valueOf(ziffer.substring(0, ziffer.lastIndexOf(".")));

			//Die Minuten (zahl) werden aus count herausgenommen,
			//sodass nur die Sekunden übrig bleiben.
			count = count - zahl;

			//Wenn Sekunden größer gleich 60 sind, also mehr als eine Minute, dann wird dies mit dem Modulo
			//Operator auf Restwert geprüft und eine Minute zu zahl dazugerechnet.
			if(count >= 0.6f)
			{
				count = count % 0.6f;
				count = zahl + count + 1;
			}
			//Sind es weniger als 60 Sekunden, müssen lediglich die Minuten wieder zu count
			//dazugerechnet werden.
			else
			{
				count += zahl;
			}
		}
		
		// DecimalFormat uses the default locale's separator, which may be a comma, so it is
		// replaced before Float.valueOf parses the rounded text.
		DecimalFormat number = new DecimalFormat("0.00"); 
		number.setMaximumFractionDigits(2);
		String counter = number.format(count);
		counter = counter.replace(',', '.');

		return Float.valueOf(counter);
	}
	
	/**
	 * Liefert die Sitzung, deren Statistik angezeigt wird.
	 * 
	 * @return Sitzung
	 */
	public Session getSession()
	{
		return ses;
	}
	
	@Override
	public Dimension getSize()
	{
		return statGUI.getSize();
	}
	
	@Override
	public boolean hide()
	{
		this.statGUI.setVisible(false);		
		// Returns the visibility after the change, so false means the window is hidden.
		return this.statGUI.isVisible();
	}
	
	@Override
	public boolean saveDatas()
	{		
		String msg2 = "In die Datei settings.xml konnte nicht geschrieben werden";
		
		try 
		{
			// Writes the location back to the same entries init reads; true only when both writes
			// succeed.
			String valLX = String.valueOf((int)(this.getLocation().getX()));
			String valLY = String.valueOf((int)(this.getLocation().getY()));

			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Statistic']/LOCATIONX", valLX);		
			reader.writeSettingsXML("/SETTINGS/FRAME[@ID='Statistic']/LOCATIONY", valLY);
			return true;
		} 
		catch (JDOMException e1) 
		{
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
		} 
		catch (IOException e1) 
		{
			JOptionPane.showConfirmDialog(null, msg2, "Fehler", JOptionPane.DEFAULT_OPTION);
		}
		return false;
	}

	@Override
	public boolean setFocus() 
	{
		// Restores a minimized frame before requesting focus; requestFocus acts asynchronously, so
		// hasFocus may still report false.
		this.statGUI.setState(Frame.NORMAL);
		this.statGUI.requestFocus();
		return this.statGUI.hasFocus();
	}

	@Override
	public void setGUI(JFrame gui) 
	{
		this.statGUI = (AStatisticGUI)gui;
	}

	@Override
	public void setLocation(int abstandL, int abstandO) 
	{
		this.statGUI.setLocation(abstandL, abstandO);
	}

	@Override
	public void setSize(int breite, int hoehe)
	{
		statGUI.setSize(breite, hoehe);
	}
	
	@Override
	public boolean show() 
	{
		this.statGUI.setVisible(true);		
		return this.statGUI.isVisible();
	}

}
