package pdf;

/**
 * Marks a holder of the PDF viewer activity that the viewer's loading steps are handed.
 */
public interface LoadingEvent2 {
}
