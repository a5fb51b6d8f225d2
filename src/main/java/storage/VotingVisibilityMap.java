/*
 * Builds a switch lookup table for VotingVisibility. ANONYMOUS maps to 1 and PUBLIC to 2, each
 * placed at its own ordinal.
 */
package storage;

import io.getstream.chat.android.models.VotingVisibility;

public abstract class VotingVisibilityMap {
   public static final int[] $SwitchMap$io$getstream$chat$android$models$VotingVisibility;

   static {
      // Slots for any other constants keep the value 0.
      int[] table = new int[VotingVisibility.values().length];
      try {
         // If the constant is missing at run time, the error is ignored and its slot stays 0.
         table[VotingVisibility.ANONYMOUS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         table[VotingVisibility.PUBLIC.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$io$getstream$chat$android$models$VotingVisibility = table;
   }
}
