/*
 * A ViewState with no fields that ends the loading display, used through its static instance.
 */
package deleteaccount;

public final class HideLoadingViewState extends ViewState {
    public static final HideLoadingViewState instance = new HideLoadingViewState();
}
