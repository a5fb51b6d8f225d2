/*
 * Holds an immutable read-receipts flag. Two instances are equal exactly when their flags match.
 */
package settings;

public final class ReadReceiptsState {
   public final boolean enabled;

   public ReadReceiptsState(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReadReceiptsState)) {
         return false;
      } else {
         ReadReceiptsState state = (ReadReceiptsState)other;
         // Instances are compared by the flag alone, so new ReadReceiptsState(true) equals any
         // other instance built with true.
         return this.enabled == state.enabled;
      }
   }

   @Override
   public final int hashCode() {
      // This hash agrees with equals, because it is derived from the same single flag.
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public final String toString() {
      return "ReadReceipts(enabled=" + this.enabled + ")";
   }
}
