/*
 * Mode 0 stores the continuation's return value directly as the result of source. Any other mode
 * treats that return value as a further task and settles source only when that task finishes.
 */
package app.concurrent;

import java.util.concurrent.CancellationException;

/** Runs a continuation on a task and completes {@link #source} with its outcome. */
public final class CompleteTaskRunnable implements Runnable {
  public final Continuation2 continuation;
  public final AgreementEvent source;
  public final AgreementStateEvent task;
  public final int mode;

  public CompleteTaskRunnable(
      final AgreementEvent source,
      final Continuation2 continuation,
      final AgreementStateEvent task,
      final int mode) {
    this.mode = mode;
    this.source = source;
    this.continuation = continuation;
    this.task = task;
  }

  @Override
  public void run() {
      switch (mode) {
        case 0:
          // A CancellationException from the continuation marks source as cancelled rather than
          // failed. Any other exception becomes its error.
          try {
            source.setResult(continuation.then(task));
          } catch (CancellationException e) {
            source.setCancelled();
          } catch (Exception e) {
            source.setError(e);
          }
          break;
        default:
          try {
            // If the continuation returns something that is not an AgreementStateEvent, this cast
            // throws, and the Exception branch records that as the error.
            final AgreementStateEvent continuationResult = (AgreementStateEvent) continuation.then(task);
            if (continuationResult == null) {
              source.setResult(null);
            } else {
              // A non-null task may still be running, so TaskResultForwarder later copies its
              // cancellation, error or result into source.
              continuationResult.continueWith(
                      new TaskResultForwarder(this));
            }
          } catch (CancellationException e) {
            source.setCancelled();
          } catch (Exception e) {
            source.setError(e);
          }
          break;
      }
  }
}
