/*
 * Looks up a component by its Kotlin class and returns it untyped, leaving the cast to callers.
 */
package chat3;

import kotlin.reflect.KClass;

public interface ComponentProvider {

    Object getComponent(KClass<?> type);
}
