/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState5 extends ViewState {

    public static final ObjectState5 INSTANCE = new ObjectState5();

}
