package app.callback;

/**
 * Single-method callback; the value is untyped, so receivers must cast it.
 */
public interface ValueCallback {

    void deliver(Object value);
}
