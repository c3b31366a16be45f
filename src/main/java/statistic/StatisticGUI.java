package statistic;

import abstracts.enums.EMPStatus;
import abstracts.iterator.Iterator;
import abstracts.session.Session;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;

/**
 * <p>Die GUI für die Sitzungsstatistik Klasse, welche Balkendiagramme
 *  von jedem Sitzungspunkt anzeigt.</p>
 * <p>Besitzt eine scrollbare Sicht für das Panel.</p>
 * <p>Zeigt zu jedem Sitzungspunkt dessen Geplante und Wirkliche Zeit:</p> 
 * <p>geplante Dauer,</p>
 * <p>reale Dauer,</p>
 * 
 *  @see AStatisticGUI
 */
public class StatisticGUI
	extends AStatisticGUI
{
	private static final long serialVersionUID = 1L;
	private int maxPD;
	private long time;
	private Session ses = null;
	private Statistic stat = null;
	private JPanel mainPane = null;
	private JScrollPane sPMPView = null;
	
	private JPanel pSes = null;
	private JPanel pMP = null;	
	private JPanel pMPTmp = null;
	
	private JPanel pSesData = null;
	private JLabel lSesData = null;
	private JPanel pSesPD = null;
	private JPanel pSesPDView = null;
	private JPanel pSesRD = null;
	private JPanel pSesRDView = null;
	private JPanel pMPHeader = null;
	private JLabel lMP = null;
	private JScrollPane sPSesView = null;
	private JPanel pSesView = null;
	
	public StatisticGUI(Statistic stat, Session ses)
	{
		this.ses = ses;
		this.stat = stat;
		this.initialize();
		this.setVisible(true);
	}	
	
	/**
	 * Konstruktor mit Parameter. Die GUI wird initialisiert
	 * und anschließend versteckt.
	 * Zum Anzeigen muss sie mit setVisible(true) sichtbar gemacht werden.
	 * 
	 * @param		withoutGUI
	 * 				Paramater um den Konstuktor aufrufen zu können
	 */
	public StatisticGUI(String withoutGUI, Statistic stat)
	{
		this.ses = stat.getSession();
		this.stat = stat;
		this.initialize();
		this.setVisible(false);
	}
	
	/**
	 * Konstruktor mit Parameter. Die GUI wird initialisiert
	 * und anschließend versteckt.
	 * Zum Anzeigen muss sie mit setVisible(true) sichtbar gemacht werden.
	 * 
	 * @param		withoutGUI
	 * 				Paramater um den Konstuktor aufrufen zu können
	 */
	public StatisticGUI(String withoutGUI, Statistic stat, Session ses)
	{
		this.ses = ses;
		this.stat = stat;
		this.initialize();
		this.setVisible(false);
	}
	
	
	private void initialize()
	{
		maxPD = 0;
		time = 0;
		// The size must be final before setContentPane, because the session bars take their widths
		// from getSize().
		setSize(600, 360);
		setIconImage(Toolkit.getDefaultToolkit().getImage("images/icon/sessiony.gif"));
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension screen = toolkit.getScreenSize();
		
		int count = stat.getMPCount();
		int width = screen.width; 
		
		// Above 9 points the window grows by 62 pixels per point, capped at the screen width. For
		// example, 12 points give 744 pixels, while up to 9 points keep 600.
		if(count > 9)
		{
			if((count * 62) <= width)
			{
				setSize((count * 62), 370);
			}
			else
			{
				setSize((width), 370);
			}
		}
		this.setResizable(false);
		
		// Registers this frame with stat and restores the saved position. It runs after sizing so
		// the stored location is applied to the final frame.
		stat.init(this);
		this.setTitle("Sessiony - Sitzungsstatistik");
		
		this.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosing(WindowEvent e)
			{
				// Clearing the GUI reference after saving makes stat.close() return true.
				stat.saveDatas();
				stat.setGUI(null);
			}
		});
		this.setContentPane(getMainPane());
	}
	
	/**
	 * Liefert das Hauptpanel, in welches das ScrollPanel,
	 * sowie die Sitzungs- und Sitzungspunktdaten.
	 * 
	 * @return Objekt Hauptpanel mit allen Daten
	 */
	private JPanel getMainPane() 
	{
		mainPane = new JPanel();
		mainPane.setLayout(new BorderLayout());
		mainPane.setBackground(Color.white);
		mainPane.add(getSPMPView(), BorderLayout.CENTER);
		mainPane.add(getPSes(), BorderLayout.NORTH);
		return mainPane;
	}
	
	/**
	 * Liefert das Sitzungspunktpanel mit
	 * allen Balkendiagrammen.
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPMP()
	{
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setAlignment(FlowLayout.LEFT);

		pMP = new JPanel();
		pMP.setSize(new Dimension(591, 200));		
		pMP.setLayout(flowLayout);
		pMP.setBackground(Color.white);
		pMP.add(getPMPTmp(), null);
		return pMP;
	}
	
	/**
	 * Liefert das Sitzungspanel mit
	 * allen relativen Daten.
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPSes()
	{
		pSes = new JPanel();
		pSes.setPreferredSize(new Dimension(105, 103));
		pSes.setLayout(new BorderLayout());
		pSes.setBackground(Color.white);
		pSes.add(getPSesData(), BorderLayout.NORTH);
		pSes.add(getSPSesView(), BorderLayout.CENTER);
		pSes.add(getPMPHeader(), BorderLayout.SOUTH);
		
		return pSes;
	}
	
	/**
	 * Liefert das Sitzungspanel für die 
	 * Sitzungsdaten der geplanten Dauer
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPSesPD()
	{
		FlowLayout flowLayout1 = new FlowLayout();
		flowLayout1.setAlignment(FlowLayout.LEFT);
		flowLayout1.setVgap(5);

		pSesPD = new JPanel();	
		pSesPD.setPreferredSize(new Dimension(11, 26));
		pSesPD.setLayout(flowLayout1);
		pSesPD.setBackground(Color.white);
		pSesPD.add(getPSesPDView(), null);
		
		return pSesPD;
	}
	
	/**
	 * Liefert das Sitzungspanel für die 
	 * Sitzungsdaten der Wirklichen Dauer
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPSesRD()
	{
		FlowLayout flowLayout2 = new FlowLayout();
		flowLayout2.setAlignment(FlowLayout.LEFT);
		flowLayout2.setVgap(2);

		pSesRD = new JPanel();			
		pSesRD.setPreferredSize(new Dimension(11, 26));
		pSesRD.setLayout(flowLayout2);
		pSesRD.setBackground(Color.white);
		pSesRD.add(getPSesRDView(), null);			
		
		return pSesRD;
	}
	
	/**
	 * Liefert das Panel für 
	 * das Balkendiagramm der geplanten
	 * Dauer der Sitzung.
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPSesPDView()
	{
		pSesPDView = new JPanel();

		pSesPDView.setLayout(null);
		// Half the window width stands for 100 percent of the planned duration. For example, a 600
		// pixel window gives 300 pixels.
		pSesPDView.setPreferredSize(new Dimension((int)(getSize().getWidth() / 2), 15));
		pSesPDView.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		pSesPDView.setBackground(new Color(51, 204, 255));		
		
		pSesPDView.setToolTipText("<html>Geplante Dauer: " + stat.getPDuration() + 
				"<br>Wirkliche Dauer: " + stat.getRDuration() +
				"</html>");
		return pSesPDView;
	}
	
	/**
	 * Liefert das Panel für das Balkendiagramm
	 * der wirklichen Dauer der Sitzung.
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPSesRDView()
	{
		pSesRDView = new JPanel();

		pSesRDView.setLayout(null);
		
		int percent = stat.calcPercentRD(stat.getPDuration(), stat.getRDuration());
		// Uses the same scale as the planned bar. With width 600 and 120 percent the bar is 3.0 *
		// 120 = 360 pixels, and it turns red above 100 percent.
		int dim = (int)(getSize().getWidth() / 2 / 100 * percent);
		 
		pSesRDView.setPreferredSize(new Dimension(dim, 15));
		pSesRDView.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
								
		pSesRDView.setToolTipText("<html>Geplante Dauer: " + stat.getPDuration() + 
				"<br>Wirkliche Dauer: " + stat.getRDuration() +
				"</html>");
		
		if(percent > 100)
		{
			pSesRDView.setBackground(new Color(255, 0, 51));
		}
		else
		{
			pSesRDView.setBackground(new Color(102, 255, 102));
		}
		return pSesRDView;
	}
	
	/**
	 * Hier wird ein Panel erzeugt und zurückgeliefert,
	 * in welchem sich alle Elemente des Balkendiagramms
	 * befinden, das dem nächsten Element des Iterators zugeordnet ist.
	 * 
	 * @param iter	Iterator über die Sitzungspunkte
	 * @return Objekt Panel mit dem Balkendiagramm des Sitzungspunktes
	 */
	private JPanel getPMPStat(Iterator iter)
	{
		// next() advances to this call's session point, and all following element() calls read
		// that same point. Each call therefore consumes exactly one point.
		int calcPPD = stat.calcPercentPD(maxPD, Integer.valueOf(iter.next().getPlannedDuration()));
		int calcPRD = stat.calcPercentRD(Integer.valueOf(iter.element().getPlannedDuration()), Float.valueOf(iter.element().getRealDuration()));
		int calcPPDRD = stat.calcPercentRDPD(calcPPD, calcPRD);
		
		String toolTip = "<html>Nr.: " + iter.element().getNr() + "<br>" +
				"Name: " + iter.element().getName() + "<br>" +
				"Geplante Dauer: " + iter.element().getPlannedDuration() + "<br>" + 
				"Wirkliche Dauer: " + iter.element().getRealDuration() + "<br>" +
				"</html>";
		
		JPanel pMPStat = new JPanel();
		pMPStat.setLayout(new GridLayout(1, 2));
		pMPStat.setBackground(new Color(102, 255, 255));
		pMPStat.setPreferredSize(new Dimension(60, 200));
		
		JPanel pMPPD = new JPanel();
		pMPPD.setLayout(null);
		pMPPD.setBackground(Color.white);
		
		JPanel pMPPDView = new JPanel();
		// The status comparison ignores case. Any status other than the two named keeps the blue
		// colour.
		if(iter.element().getStatus().equalsIgnoreCase(EMPStatus.erledigt.toString()))
		{
			pMPPDView.setBackground(Color.GREEN);
		}
		else if(iter.element().getStatus().equalsIgnoreCase(EMPStatus.verschoben.toString()))
		{
			pMPPDView.setBackground(Color.RED);
		}
		else
		{
			pMPPDView.setBackground(new Color(51, 204, 255));
		}
		// With a null layout the bar is placed by its bounds and grows upward from y = 200. For
		// example, maxPD 60 and a planned 30 give 50, so the bar spans y 150 to 200.
		pMPPDView.setBounds(new Rectangle(12, 200 - calcPPD, 15, calcPPD));
		pMPPDView.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		pMPPDView.setPreferredSize(new Dimension(20, 100));
	
		pMPPDView.setToolTipText(toolTip);
		
		JPanel pMPRD = new JPanel();
		pMPRD.setLayout(null);
		pMPRD.setBackground(Color.white);
		
		JPanel pMPRDView = new JPanel();
		// The real bar is the planned height scaled by real/planned. For example, planned 30 and
		// real 45 give 150 percent and a height of 75 pixels.
		pMPRDView.setBounds(new Rectangle(3, 200 - calcPPDRD, 15, calcPPDRD));
		pMPRDView.setPreferredSize(new Dimension(20, 100));
		pMPRDView.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		
		pMPRDView.setToolTipText(toolTip);
		
		// Red marks a session point whose real duration exceeded its planned one.
		if(calcPRD > 100)
		{
			pMPRDView.setBackground(new Color(255, 0, 51));
		}
		else
		{
			pMPRDView.setBackground(new Color(102, 255, 102));
		}
		
		pMPPD.add(pMPPDView);
		pMPRD.add(pMPRDView);
		pMPStat.add(pMPPD);
		pMPStat.add(pMPRD);
		
		return pMPStat;
	}
	
	/**
	 * Liefert das Sitzungspunktpane von 
	 * getPMP(), auf welchem alle anderen 
	 * Panels/Labels/etc platziert werden,
	 * damit für dieses Panel eine Scrollansicht
	 * gebaut werden kann.
	 * 
	 * @return Objekt Sitzungspunktpanel
	 */
	private JScrollPane getSPMPView()
	{
		sPMPView = new JScrollPane();
		sPMPView.setBorder(null);
		sPMPView.setViewportView(getPMP());
		
		return sPMPView;
	}
	
	/**
	 * Durchläuft alle Sitzungspunkte,
	 * erzeugt diese, fügt sie in das Panel ein
	 * und liefert das Panel zurück, in dem
	 * alle Balkendiagramme von allen Sitzungspunkten
	 * enthalten sind.
	 * 
	 * @return Objekt Panel
	 */
	private JPanel getPMPTmp()
	{
		pMPTmp = new JPanel();
		pMPTmp.setLayout(new GridLayout(1, stat.getMPCount()));
		pMPTmp.setBackground(Color.white);
		
		Iterator iter = new Iterator(ses);
		// maxPD must be set before getPMPStat, which uses it as the 100 percent basis for every
		// planned bar.
		maxPD = stat.getMaxPDuration();
		
		// One getPMPStat call per point, each taking the next element from iter.
		for(int i=0; i<=(stat.getMPCount()-1); i++)
		{
			pMPTmp.add(getPMPStat(iter), null);
		}
		return pMPTmp;
	}
	
	/**
	 * Liefert das Panel mit allen Sitzungsdaten.
	 * 
	 * @return pSesData
	 */
	private JPanel getPSesData()
	{
		lSesData = new JLabel();
		lSesData.setText("Sitzung: " + ses.getName() + " - " + ses.getStatus());
		lSesData.setFont(new Font("Dialog", Font.BOLD, 12));
		
		FlowLayout flowLayout3 = new FlowLayout();
		flowLayout3.setAlignment(FlowLayout.LEFT);
		flowLayout3.setVgap(2);
		
		pSesData = new JPanel();
		pSesData.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		pSesData.setPreferredSize(new Dimension(62, 25));
		pSesData.setLayout(flowLayout3);
		pSesData.add(lSesData, null);
		return pSesData;
	}
	
	/**
	 * Liefert den Sitzungspunktheader
	 * 
	 * @return Panel
	 */
	private JPanel getPMPHeader()
	{
		FlowLayout flowLayout4 = new FlowLayout();
		flowLayout4.setAlignment(FlowLayout.LEFT);
		flowLayout4.setVgap(2);
		
		lMP = new JLabel();
		lMP.setText("Sitzungspunkte:");
		
		pMPHeader = new JPanel();
		pMPHeader.setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		pMPHeader.setPreferredSize(new Dimension(105, 25));
		pMPHeader.setLayout(flowLayout4);
		pMPHeader.add(lMP, null);
		return pMPHeader;
	}
	
	@Override
	public void updateFrame()
	{
		long timeTmp = System.currentTimeMillis();
		long tmp = timeTmp-time;
		
		// Rebuilds at most once every 10 seconds. Since time starts at 0, the first call always
		// rebuilds.
		if(tmp > 10000)
		{
			// Replaces only the viewport contents and keeps the scroll panes themselves.
			sPMPView.setViewportView(getPMP());
			sPSesView.setViewportView(getPSesView());
			time = System.currentTimeMillis();
		}
	}
	
	/**
	 * Hier wird die Scrollpanesicht für die
	 * ganze View instanziiert und zurückgeliefert
	 * 
	 * @return ScrollPane mit Panel
	 */
	private JScrollPane getSPSesView()
	{
		// Created once. Later refreshes go through updateFrame, which swaps only the viewport
		// view.
		if(sPSesView == null)
		{
			sPSesView = new JScrollPane();
			sPSesView.setPreferredSize(new Dimension(29, 50));
			sPSesView.setViewportView(getPSesView());
		}		
		return sPSesView;
	}
	
	/**
	 * Hier wird das Panel instanziiert und zurückgegeben,
	 * auf welches die Panels für PD und RD gesetzt werden.
	 * 
	 * @return Objekt Panel
	 */	
	private JPanel getPSesView()
	{
		pSesView = new JPanel();
		pSesView.setLayout(new BorderLayout());
		pSesView.setPreferredSize(new Dimension(11, 50));
		pSesView.add(getPSesPD(), BorderLayout.NORTH);
		pSesView.add(getPSesRD(), BorderLayout.SOUTH);
		return pSesView;
	}
	
}
