/*
 * Exposes the main and IO coroutine dispatchers as static constants, fetched once from Dispatchers
 * when the class initializes.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class DispatcherProvider {

    public static final MainCoroutineDispatcher main;

    public static final CoroutineDispatcher io;

    static {
        main = Dispatchers.getMain();
        io = Dispatchers.getIO();
    }
}
