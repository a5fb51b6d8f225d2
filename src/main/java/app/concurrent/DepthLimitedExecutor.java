/*
 * Runs commands in one of three ways chosen by mode: inline with a per-thread nesting limit,
 * through a delegate Executor after wrapping, or by posting to a SchedulerOwner's scheduler. Each
 * branch casts delegate, so its type must match the mode.
 */
package app.concurrent;

import com.bumptech.glide.l_2;

import java.util.concurrent.Executor;

import app.database.SchedulerOwner;

/**
 * {@link Executor} whose behaviour depends on its mode. In mode 0 commands run inline until the
 * nesting depth on the current thread exceeds 15, after which they go to the default executor.
 */
public final class DepthLimitedExecutor implements Executor {
  public int mode;

  public final Object delegate;

  public DepthLimitedExecutor(Object delegate, int mode) {
    this.mode = mode;
    this.delegate = delegate;
  }

  public DepthLimitedExecutor() {
      mode = 0;
      this.delegate = new ThreadLocal<Integer>();
  }

  public DepthLimitedExecutor(int ignored) {
    this();
  }

  /**
   * When the count reaches zero the entry is removed rather than stored as 0, so an idle thread
   * keeps no value.
   */
  public void decrementDepth() {
    Integer depth = ((ThreadLocal<Integer>) delegate).get();
    if (depth == null) {
      depth = 0;
    }
    int newDepth = --depth;
    if (newDepth == 0) {
      ((ThreadLocal<Integer>) delegate).remove();
    } else {
      ((ThreadLocal<Integer>) delegate).set(newDepth);
    }
  }

  @Override
  public void execute(Runnable command) {
    switch (mode) {
      case 0:
        Integer depth = ((ThreadLocal<Integer>) delegate).get();
        if (depth == null) {
          depth = 0;
        }
        // The count rises before the command runs, so nested calls see the larger depth. For
        // example, the sixteenth nested call reads 15, stores 16 and hands the command off.
        depth = depth + 1;
        ((ThreadLocal<Integer>) delegate).set(depth);

        try {
          if (depth <= 15) {
            command.run();
          } else {
            BoltExecutors.instance.defaultExecutor.execute(command);
          }
        } finally {
          // Runs in finally, so a command that throws still lowers the count.
          decrementDepth();
        }
        break;
      case 1:
        ((Executor) delegate).execute(new l_2(command, 2));
        break;
      default:
        ((SchedulerOwner) delegate).getScheduler().post(command);
    }
  }
}
