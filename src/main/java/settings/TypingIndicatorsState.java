/*
 * Holds an immutable typing-indicators flag. Two instances are equal exactly when their flags
 * match.
 */
package settings;

public final class TypingIndicatorsState {
   public final boolean enabled;

   public TypingIndicatorsState(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TypingIndicatorsState)) {
         return false;
      } else {
         TypingIndicatorsState state = (TypingIndicatorsState)other;
         // Only the flag is compared, so two separately built instances holding false are equal.
         return this.enabled == state.enabled;
      }
   }

   @Override
   public final int hashCode() {
      // This hash agrees with equals because it uses the one field that equals compares.
      return Boolean.hashCode(this.enabled);
   }

   @Override
   public final String toString() {
      return "TypingIndicators(enabled=" + this.enabled + ")";
   }
}
