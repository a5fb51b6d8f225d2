/*
 * A ViewState with no fields that starts the loading display, used through its static instance.
 */
package deleteaccount;

public final class ShowLoadingViewState extends ViewState {
    public static final ShowLoadingViewState instance = new ShowLoadingViewState();
}
