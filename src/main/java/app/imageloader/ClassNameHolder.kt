package app.imageloader

/**
 * A class's simple name, kept as a key.
 */
data class ClassNameHolder(val name: String)
