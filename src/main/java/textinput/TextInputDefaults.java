/*
 * Singleton registry entry holding one shared default IndexedAction built with 26.
 */
package textinput;

import registry.RegistryEntry;

import actions.IndexedAction;

public final class TextInputDefaults implements RegistryEntry {
    public static final TextInputDefaults INSTANCE = new TextInputDefaults();
    public static final IndexedAction defaultConfig = new IndexedAction(26);
}
