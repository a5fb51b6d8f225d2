package app.patientedit;

/**
 * The patient edit screen's events: saving (MarkerFirst), saved (MarkerSecond), not saved
 * (MarkerThird), and the loaded patient.
 */
public abstract class MarkerBase {
}
