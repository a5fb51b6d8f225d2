/*
 * Builds a lookup table sized to the number of ComparisonOperator constants, for switch statements
 * over that enum. Slots 1, 0, 3, 2 and 4 receive the case labels 1 to 5. A slot left unset stays
 * 0.
 */
package storage;

import query.ComparisonOperator;

public abstract class ComparisonSwitchMap {
   /**
    * The array is public and static, so any code that reads it shares this one instance.
    */
   public static final int[] $SwitchMap$query$ComparisonOperator;

   // Switch table for ComparisonOperator; the ordinals are written out as fixed indices.
   static {
      int[] table = new int[ComparisonOperator.values().length];
      // If the constant read here is missing at run time, NoSuchFieldError is swallowed. The slot
      // then keeps 0 and the remaining assignments still run.
      try {
         ComparisonOperator operator = ComparisonOperator.GREATER_THAN;
         table[1] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         ComparisonOperator operator = ComparisonOperator.GREATER_THAN;
         table[0] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         ComparisonOperator operator = ComparisonOperator.GREATER_THAN;
         table[3] = 3;
      } catch (NoSuchFieldError e) {
      }

      try {
         ComparisonOperator operator = ComparisonOperator.GREATER_THAN;
         table[2] = 4;
      } catch (NoSuchFieldError e) {
      }

      try {
         ComparisonOperator operator = ComparisonOperator.GREATER_THAN;
         table[4] = 5;
      } catch (NoSuchFieldError e) {
      }

      $SwitchMap$query$ComparisonOperator = table;
   }
}
