package jaltatro;

/**
 * Empty State of Edocs
 */
public final class EmptyState extends EdocsViewState {
    /**
     * Instance of EmptyState
     */
    public static final EmptyState INSTANCE = new EmptyState();
}
