/*
 * Value type for one pointer sample: a fixed id plus mutable local and absolute coordinates.
 * equals and hashCode both read all five fields, so two samples match only when every field
 * matches. Because the coordinates are mutable and take part in the hash, changing them changes
 * hashCode. toString prints all five fields in declaration order.
 */
package app.gesture;

public final class PointerData {

   public final int pointerId;

   public float x;

   public float y;

   public float absoluteX;

   public float absoluteY;

   public PointerData(int pointerId, float x, float y, float absoluteX, float absoluteY) {
      this.pointerId = pointerId;
      this.x = x;
      this.y = y;
      this.absoluteX = absoluteX;
      this.absoluteY = absoluteY;
   }

   /**
    * Checks the id first, then each coordinate in declaration order, returning false at the first
    * difference.
    */
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof PointerData)) {
         return false;
      } else {
         PointerData pointerData = (PointerData) obj;
         if (this.pointerId != pointerData.pointerId) {
            return false;
         } else if (Float.compare(this.x, pointerData.x) != 0) {
            return false;
         } else if (Float.compare(this.y, pointerData.y) != 0) {
            return false;
         } else if (Float.compare(this.absoluteX, pointerData.absoluteX) != 0) {
            return false;
         } else {
            return Float.compare(this.absoluteY, pointerData.absoluteY) == 0;
         }
      }
   }

   public final int hashCode() {
      int hash = Integer.hashCode(this.pointerId);
      // Starts from pointerId's hash times 31 and passes it in turn with x, y and absoluteX to
      // d.g, each time with 31. It then adds Float.hashCode of absoluteY.
      return Float.hashCode(this.absoluteY) + androidx.window.embedding.d.g(this.absoluteX, androidx.window.embedding.d.g(this.y, androidx.window.embedding.d.g(this.x, hash * 31, 31), 31), 31);
   }

   public final String toString() {
      int pointerId = this.pointerId;
      float x = this.x;
      float y = this.y;
      float absoluteX = this.absoluteX;
      float absoluteY = this.absoluteY;
      return "PointerData(pointerId=" + pointerId + ", x=" + x + ", y=" + y + ", absoluteX=" + absoluteX + ", absoluteY=" + absoluteY + ")";
   }
}
