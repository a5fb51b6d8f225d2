package app.callback;

/**
 * Single-method callback carrying a value of type T.
 */
public interface ValueCallback<T> {

    void deliver(T value);
}
