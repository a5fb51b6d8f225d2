/*
 * Five OptionChoice singletons with no state of their own, told apart only by identity. FOURTH is
 * declared before SECOND and THIRD.
 */
package app.options;

import app.util.AppUtilsKt;

public final class OptionChoice extends AppUtilsKt {

    public static final OptionChoice FIRST = new OptionChoice();
    public static final OptionChoice FOURTH = new OptionChoice();
    public static final OptionChoice SECOND = new OptionChoice();
    public static final OptionChoice THIRD = new OptionChoice();
    public static final OptionChoice FIFTH = new OptionChoice();
}
