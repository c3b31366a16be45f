/*
 * Defines three constants: ohne, Gleichverteilungssystem and Prioritätensystem.
 */
package abstracts.enums;

public enum ETimeSystem
 {
  ohne, Gleichverteilungssystem, Prioritätensystem	
 }
