/*
 * Field-free event held as one shared instance. It keeps Object's identity-based equals.
 */
package recording;

public final class ContainsLinksWhenNotAllowed extends LoadingEvent2 {
    public static final ContainsLinksWhenNotAllowed instance = new ContainsLinksWhenNotAllowed();

    @Override
    public final String toString() {
        return "ContainsLinksWhenNotAllowed";
    }
}
