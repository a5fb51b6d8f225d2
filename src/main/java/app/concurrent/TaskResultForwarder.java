package app.concurrent;

/**
 * Forwards the outcome of a task (cancellation, error or result) to the source of the
 * {@link CompleteTaskRunnable} it was created for.
 */
public final class TaskResultForwarder implements Continuation2 {
  @Override
  public Object then(AgreementStateEvent task) {
    // Cancellation is checked before fault, and the result is forwarded only when neither holds.
    // Returns null because nothing chains on it.
    if (task.isCancelled()) {
      parent.source.setCancelled();
    } else if (task.isFaulted()) {
      parent.source.setError(task.getError());
    } else {
      parent.source.setResult(task.getResult());
    }
    return null;
  }

  public final CompleteTaskRunnable parent;

  public TaskResultForwarder(CompleteTaskRunnable parent) {
    this.parent = parent;
  }
}
