/*
 * Groups color stops under an id and keeps two ResultPoints on one row y, at x = left and x =
 * right.
 */
package app.geometry;

import com.google.zxing.ResultPoint;

public final class ColorStopGroup {

  public final int id;
  public final ResultPoint[] gradientStops;
  public final int[] stops;

  public ColorStopGroup(int id, int left, int right, int y, int[] stops) {
    this.id = id;
    // The caller's array is stored as given, so later changes to it show through this field.
    this.stops = stops;
    this.gradientStops = new ResultPoint[] {new ResultPoint(left, y), new ResultPoint(right, y)};
  }

  /**
   * Equality and hash use only id, so groups with id 3 but different stops or points are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (!(o instanceof ColorStopGroup)) {
      return false;
    }
    ColorStopGroup other = (ColorStopGroup) o;
    return id == other.id;
  }

  @Override
  public int hashCode() {
    return id;
  }
}
