/*
 * Subclass of MarkerBase exposing one shared object through instance.
 */
package app.patientedit;

public final class MarkerThird extends MarkerBase {
  public static final MarkerThird instance = new MarkerThird();
}
