/*
 * Exposes one static object shared by all users; the class itself cannot be instantiated.
 */
package app.sync;

public abstract class LockHolder {

    public static final Object LOCK = new Object();
}
