package app.connection

/**
 * The entry returned for a registration: it holds the [index] the registration was made under.
 */
class ConnectionEntry<T>(@JvmField val index: Int)
