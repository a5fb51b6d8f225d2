package app.concurrent;

/**
 * A function for processing the outcome of a completed task.
 */
public interface Continuation2 {
  /**
   * Callback for handling the result of a task.
   */
  Object then(AgreementStateEvent task);
}
