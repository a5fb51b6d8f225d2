/*
 * Subclass of MarkerBase exposing one shared object through instance.
 */
package app.patientedit;

public final class MarkerSecond extends MarkerBase {
  public static final MarkerSecond instance = new MarkerSecond();
}
