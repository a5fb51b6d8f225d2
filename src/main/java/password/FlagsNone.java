/*
 * Three separate FlagsNone objects of ChangePasswordViewState, each distinct by reference.
 */
package password;

public final class FlagsNone extends ChangePasswordViewState {
    public static final FlagsNone INSTANCE = new FlagsNone();
    public static final FlagsNone SECOND_INSTANCE = new FlagsNone();
    public static final FlagsNone THIRD_INSTANCE = new FlagsNone();
}
