/*
 * Mutable per-page geometry: a bounds rectangle, a crop bounds rectangle, a rotation and a scale.
 */
package render;

import android.graphics.RectF;

public final class PageLayout {
    public RectF bounds;
    public RectF cropBounds;
    public float rotation;
    public float scale;
}
