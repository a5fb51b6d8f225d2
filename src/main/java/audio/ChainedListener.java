/*
 * Forwards connection-state updates through a chain of listeners that share one
 * AudioSwitchManager. Each method first applies its own change to the manager, then calls the same
 * method on manager.listener if it is set, so every link in the chain sees the same code and
 * reason.
 */
package audio;

public final class ChainedListener {
   public final AudioSwitchManager state;

   public ChainedListener(AudioSwitchManager state) {
      this.state = state;
   }

   public void clear() {
      AudioSwitchManager manager = this.state;
      // Only a pending ConnectionEvent is dropped; any other pending value is left alone, while
      // the reason is always cleared.
      if (manager.pending instanceof ConnectionEvent) {
         manager.pending = null;
      }

      manager.setReason(null);
      ChainedListener next = manager.listener;
      if (next != null) {
         next.clear();
      }

   }

   public void fail(int code, String reason) {
      AudioSwitchManager manager = this.state;
      // The reason is stored before forwarding, so later links read a manager that already holds
      // the failure text.
      manager.setReason(reason);
      ChainedListener next = manager.listener;
      if (next != null) {
         next.fail(code, reason);
      }

   }

   public void report(int code) {
      ChainedListener next = this.state.listener;
      if (next != null) {
         next.report(code);
      }

   }
}
