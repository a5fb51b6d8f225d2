/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState7 extends ViewState {

    public static final ObjectState7 INSTANCE = new ObjectState7();

}
