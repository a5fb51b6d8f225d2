package jaltatro;

/**
 * Loading state of Edocs
 */
public final class LoadingState extends EdocsViewState {
    /**
     * Instance of Loading State
     */
    public static final LoadingState INSTANCE = new LoadingState();
}
