/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState3 extends ViewState {

    public static final ObjectState3 INSTANCE = new ObjectState3();

}
