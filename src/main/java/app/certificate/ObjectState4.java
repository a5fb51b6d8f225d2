/*
 * Singleton ViewState subtype, shared through INSTANCE rather than constructed per use.
 */
package app.certificate;

public final class ObjectState4 extends ViewState {

    public static final ObjectState4 INSTANCE = new ObjectState4();

}
