/*
 * A continuation that does no work itself: when a task completes, then() schedules a
 * CompleteTaskRunnable on the stored executor. That runnable later runs the wrapped continuation
 * and settles source. The dispatcher's mode decides whether the runnable treats the continuation's
 * return value as a plain result or as a task to chain. then() returns null on every path, so the
 * outcome travels only through source.
 */
package app.concurrent;

import bolts.ExecutorException;

import java.util.concurrent.Executor;

public final class ContinuationDispatcher implements Continuation2 {
  public final Continuation2 continuation;

  public final AgreementEvent source;
  /**
   * Typed as Executor, although the constructor accepts only a DepthLimitedExecutor.
   */
  public final Executor executor;
  public final int mode;

  public ContinuationDispatcher(
      final AgreementEvent source, final Continuation2 continuation,
      final DepthLimitedExecutor executor, final int mode) {
    this.mode = mode;
    this.source = source;
    this.continuation = continuation;
    this.executor = executor;
  }

  @Override
  public Object then(AgreementStateEvent task) {
      // Each outer branch runs the same inner choice: mode 0 yields a runnable in mode 0, and
      // every other mode yields one in mode 1.
      switch (mode) {
        case 0:
          switch (mode) {
            case 0:
              try {
                executor.execute(
                        new CompleteTaskRunnable(
                                source,
                                continuation,
                                task, 0));
              } catch (Exception e) {
                // If the executor throws while accepting the runnable, the failure is wrapped in
                // ExecutorException and stored on source, so waiters still see an outcome.
                source.setError(new ExecutorException(e));
              }
              break;
            default:
              try {
                executor.execute(
                        new CompleteTaskRunnable(
                                source,
                                continuation,
                                task, 1));
              } catch (Exception e) {
                source.setError(new ExecutorException(e));
              }
              break;
          }
          return null;
        default:
          switch (mode) {
            case 0:
              try {
                executor.execute(
                        new CompleteTaskRunnable(
                                source,
                                continuation,
                                task, 0));
              } catch (Exception e) {
                source.setError(new ExecutorException(e));
              }
              break;
            default:
              try {
                executor.execute(
                        new CompleteTaskRunnable(
                                source,
                                continuation,
                                task, 1));
              } catch (Exception e) {
                source.setError(new ExecutorException(e));
              }
              break;
          }
          return null;
      }
  }
}
