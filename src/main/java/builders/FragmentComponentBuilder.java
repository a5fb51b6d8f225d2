package builders;

/**
 * Marks a component of the app's hand-written graph that hands out the components below it.
 */
public interface FragmentComponentBuilder {
}
