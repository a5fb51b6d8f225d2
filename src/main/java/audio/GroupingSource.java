/*
 * Adapts an Iterable to Kotlin's Grouping. Each element serves as its own key, cast to Class.
 */
package audio;

import java.util.Iterator;

import kotlin.collections.Grouping;

public final class GroupingSource implements Grouping {
   public final Iterable source;

   public GroupingSource(Iterable source) {
      this.source = source;
   }

   @Override
   public final Object keyOf(Object element) {
      // An element that is not a Class makes this cast throw ClassCastException.
      return (Class) element;
   }

   @Override
   public final Iterator sourceIterator() {
      return this.source.iterator();
   }
}
