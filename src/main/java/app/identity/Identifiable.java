/*
 * Contract for objects exposing a non-null string id.
 */
package app.identity;

import org.jetbrains.annotations.NotNull;

public interface Identifiable {
    @NotNull
    String getId();
}
