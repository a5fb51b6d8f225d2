/*
 * Immutable value holding a current position, a float progress and a duration, compared and hashed
 * by all three fields.
 */
package progress;

public final class ProgressData {

    public final int currentPosition;
    public final float progress;
    public final int duration;

    /**
     * Takes progress first, although the fields and toString put currentPosition first; the two
     * int arguments are position, then duration.
     */
    public ProgressData(float progress, int currentPosition, int duration) {
        this.currentPosition = currentPosition;
        this.progress = progress;
        this.duration = duration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProgressData(");
        sb.append("currentPosition=").append(this.currentPosition);
        sb.append(", progress=").append(this.progress);
        sb.append(", duration=").append(this.duration);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.currentPosition) * 31;
        float f = this.progress;
        return Integer.hashCode(this.duration) + androidx.window.embedding.d.g(f, result, 31);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgressData)) {
            return false;
        }
        ProgressData data = (ProgressData) other;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike the ==
        // operator.
        return this.currentPosition == data.currentPosition && Float.compare(this.progress, data.progress) == 0 && this.duration == data.duration;
    }
}
