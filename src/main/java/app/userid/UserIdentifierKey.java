/*
 * Marker key type for UserIdentifierElement in a coroutine context.
 */
package app.userid;

import kotlin.coroutines.CoroutineContext;

public final class UserIdentifierKey implements CoroutineContext.Key {
}
