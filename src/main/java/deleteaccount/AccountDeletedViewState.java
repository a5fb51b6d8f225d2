/*
 * A ViewState with no fields for the deletion outcome, used through its static instance.
 */
package deleteaccount;

public final class AccountDeletedViewState extends ViewState {
    public static final AccountDeletedViewState instance = new AccountDeletedViewState();
}
