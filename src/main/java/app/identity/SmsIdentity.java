/*
 * Identity exposing a non-null phone number alongside its id.
 */
package app.identity;

import org.jetbrains.annotations.NotNull;

public interface SmsIdentity extends Identifiable {
    @Override
    @NotNull
    String getId();

    @NotNull
    String getNumber();
}
