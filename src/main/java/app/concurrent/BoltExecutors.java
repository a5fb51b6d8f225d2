/*
 * Builds one process-wide set of executors when the class initializes: a general pool sized for
 * the runtime, a single-thread scheduler and an inline executor.
 */
package app.concurrent;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BoltExecutors {
  public static final BoltExecutors instance = new BoltExecutors();

  public final ExecutorService defaultExecutor;
  public final ScheduledExecutorService scheduledExecutor;
  public final DepthLimitedExecutor inlineExecutor;

  public BoltExecutors() {
    // Tweak the thread pool size for Android.
    if (isAndroidRuntime()) {
      // Load the pool configuration before reading its sizes.
      AndroidExecutorConfig config = AndroidExecutorConfig.INSTANCE;
      // Idle threads stop after one second, and allowCoreThreadTimeOut extends that to core
      // threads. The queue has no capacity bound, so tasks wait in it while the core threads are
      // busy.
      defaultExecutor = new ThreadPoolExecutor(AndroidExecutorConfig.CORE_POOL_SIZE,
          AndroidExecutorConfig.MAX_POOL_SIZE, 1L, TimeUnit.SECONDS,
          new LinkedBlockingQueue<>());
      ((ThreadPoolExecutor) defaultExecutor).allowCoreThreadTimeOut(true);
    } else {
      defaultExecutor = Executors.newCachedThreadPool();
    }
    scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
    // The int argument routes to the no-argument constructor, which gives mode 0 with a fresh
    // per-thread depth counter.
    inlineExecutor = new DepthLimitedExecutor(0);
  }

  private static boolean isAndroidRuntime() {
    String javaRuntimeName = System.getProperty("java.runtime.name");
    // Locale.US keeps lowercasing independent of the device locale. A missing property yields
    // false.
    return javaRuntimeName != null && javaRuntimeName.toLowerCase(Locale.US).contains("android");
  }
}
