/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState2 extends ViewState {

    public static final ObjectState2 INSTANCE = new ObjectState2();

}
