// Stands for R8's outlined hash step kept under this name: (hash + the float's hash) * multiplier.
package androidx.window.embedding;

public final class d {

    private d() {
    }

    public static int g(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
