/*
 * Two vendor choices, each tied to a fixed integer code, 100 or 200.
 */
package pdf;

public enum Vendor {
    INTERNAL(100),
    GOOGLE(200);

    public final int code;

    Vendor(int code) {
        this.code = code;
    }
}
