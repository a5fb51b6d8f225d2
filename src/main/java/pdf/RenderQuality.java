/*
 * Three render quality levels, each carrying an integer value from 1 to 3 in rising order.
 */
package pdf;

public enum RenderQuality {
    FAST(1),
    NORMAL(2),
    ENHANCED(3);

    public final int value;

    RenderQuality(int value) {
        this.value = value;
    }
}
