/*
 * Defines three fixed constants: offen, erledigt and verschoben.
 */
package abstracts.enums;

public enum EMPStatus
 {
  offen, erledigt, verschoben	
 }
