/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState6 extends ViewState {

    public static final ObjectState6 INSTANCE = new ObjectState6();

}
