/*
 * Identity exposing a non-null email address alongside its id.
 */
package app.identity;

import org.jetbrains.annotations.NotNull;

public interface EmailIdentity extends Identifiable {
    @NotNull
    String getEmail();

    @Override
    @NotNull
    String getId();
}
