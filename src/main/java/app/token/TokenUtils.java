/*
 * Singleton holding a lazily created logger tagged "Chat:TokenUtils".
 */
package app.token;

import app.appointment.ApplicationHelper;

import kotlin.Lazy;

public final class TokenUtils {

    public static final TokenUtils INSTANCE = new TokenUtils();
    /**
     * INSTANCE is declared first, so it is already set when passed here during static
     * initialization.
     */
    public static final Lazy tag = ApplicationHelper.lazyLogger(INSTANCE, "Chat:TokenUtils");
}
