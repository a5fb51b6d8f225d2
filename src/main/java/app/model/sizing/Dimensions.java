/*
 * Mutable holder for a float width and height plus a long timestamp.
 */
package app.model.sizing;

public final class Dimensions {

    public float width;
    public float height;
    public long timestamp;
}
