package jaltatro;

/**
 * Class ErrorState of Edocs
 */
public final class ErrorState extends EdocsViewState {
    /**
     * Instance of ErrorState
     */
    public static final ErrorState INSTANCE = new ErrorState();
}
