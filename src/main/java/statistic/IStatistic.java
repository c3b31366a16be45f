package statistic;

import abstracts.interfaces.IFrame;

public interface IStatistic 
	extends 
	IFrame
{
	/**
	 * Berechnet die Prozent Geplanter Dauer,
	 * von der Basisdauer und der geplanten Dauer
	 * eines Sitzungspunktes.
	 * 
	 * @param	 basis	die Basisdauer, z.B. die maximale geplante Dauer eines Sitzungspunktes
	 * @param	 PD		Die geplante Dauer eines Sitzungspunktes
	 * 
	 * @return 	Prozente der geplanten Dauer
	 */
	public int calcPercentPD(int basis, int PD);
	
	/**
	 * Berechnet die Prozente der Wirklichen Dauer eines
	 * Sitzungspunktes, von dessen geplanter Dauer.
	 * 
	 * @param 	PD	Geplante Dauer eines Sitzungspunktes
	 * @param 	RD	Wirkliche Dauer eines Sitzungspunktes
	 * 
	 * @return	Prozente der Wirklichen Dauer des Sitzungspunktes
	 */
	public int calcPercentRD(int PD, float RD);
	
	/**
	 * Berechnet die Prozent der Wirklichen Dauer eines
	 * Sitzungspunktes, von der geplanten Dauer des
	 * Sitzungspunktes.
	 * 
	 * Dazu muss zuerst die Prozente der Wirklichen und die
	 * der geplanten Dauer berechnet werden.
	 * 
	 * @param 	percentPD	Prozente der geplanten Dauer
	 * @param 	percentRD	Prozente der wirklichen Dauer
	 * 
	 * @return	Prozente der Wirklichen Dauer, von der geplanten Dauer des Sitzungspunktes
	 */
	public int calcPercentRDPD(int percentPD, int percentRD);
	
	/**
	 * Liefert maximal geplante Dauer eines Sitzungspunktes.
	 * 
	 * @return	Maximale geplante Dauer
	 */
	public int getMaxPDuration();
	
	/**
	 * Liefert die Anzahl der Sitzungspunkte.
	 * 
	 * @return	Anzahl der Sitzungspunkte
	 */
	public int getMPCount();
	
	/**
	 * Liefert die geplante Dauer der Sitzung.
	 * 
	 * @return Geplante Dauer der Sitzung.
	 */
	public int getPDuration();
	
	/**
	 * Liefert die wirkliche Dauer der Sitzung.
	 * 
	 * @return Wirkliche Dauer der Sitzung.
	 */
	public float getRDuration();
	
}
