package audio;

import app.image.IndexHelper;

public abstract class FocusOrder {
   public static final int[] order;

   // Switch table over the three values, filled in reverse order.
   static {
      // IndexHelper.values(3) must give at least three entries, or table[2] throws.
      int[] table = new int[IndexHelper.values(3).length];
      table[2] = 1;
      table[1] = 2;
      table[0] = 3;
      order = table;
   }
}
