/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState1 extends ViewState {

    public static final ObjectState1 INSTANCE = new ObjectState1();

}
