/*
 * Defines three fixed constants: ausstehend, erledigt and archiviert.
 */
package abstracts.enums;

public enum EStatus
 {
  ausstehend, erledigt, archiviert	
 }
