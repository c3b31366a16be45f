/*
 * Defines two fixed constants, ja and nein, in this order.
 */
package abstracts.enums;

public enum EPublic
 {
  ja, nein	
 }
