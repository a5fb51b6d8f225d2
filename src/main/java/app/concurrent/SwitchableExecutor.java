/*
 * Dispatches each command by mode: mode 0 posts to the main looper, mode 1 posts to
 * HandlerHolder's handler, modes 2 to 4 run it at once on the calling thread, and any other mode
 * starts a new thread per command.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;
import java.util.concurrent.Executor;

import handler.HandlerHolder;

/** {@link Executor} whose dispatch target is selected by its mode. */
public final class SwitchableExecutor implements Executor {
  public int mode;

  public SwitchableExecutor(int mode) {
    this.mode = mode;
  }

  public SwitchableExecutor() {
    this(0);
  }

  @Override
  public void execute(Runnable command) {
    switch (mode) {
      case 0:
        new Handler(Looper.getMainLooper()).post(command);
        break;
      case 1:
          HandlerHolder.getHandler().post(command);
          break;
      case 2:
        command.run();
        break;
      case 3:
        command.run();
        break;
      case 4:
        command.run();
        break;
      default:
        // requireNonNull fails at once for a null command, before a thread is created.
        new Thread(Objects.requireNonNull(command)).start();
        break;
    }
  }
}
