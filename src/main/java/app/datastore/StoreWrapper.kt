package app.datastore

import androidx.datastore.core.DataStore

/**
 * Holds the one DataStore a store delegate opens, so every read of the delegate gets the same store.
 */
class StoreWrapper(val store: DataStore<*>)
