/*
 * Subclass of MarkerBase exposing one shared object through instance.
 */
package app.patientedit;

public final class MarkerFirst extends MarkerBase {
  public static final MarkerFirst instance = new MarkerFirst();
}
