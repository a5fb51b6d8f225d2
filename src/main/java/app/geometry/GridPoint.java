/*
 * Immutable integer coordinate pair with value equality on both x and y.
 */
package app.geometry;

public class GridPoint {

  public final int x;
  public final int y;

  public GridPoint(int x, int y) {
    this.x = x;
    this.y = y;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof GridPoint)) {
      return false;
    }
    GridPoint other = (GridPoint) o;
    return x == other.x && y == other.y;
  }

  @Override
  public int hashCode() {
    // XOR collides for swapped or equal pairs: (1,2) and (2,1) both hash to 3, and (3,3) hashes to
    // 0.
    return x ^ y;
  }

  @Override
  public String toString() {
    // A point with x 3 and y 4 prints as "3(4)".
    return x + "(" + y + ')';
  }
}
