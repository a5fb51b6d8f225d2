package app.image

/**
 * Enum helpers for enums kept as ints (value = ordinal + 1): the values of an n-entry enum, the
 * ordinal of a value, and the eight QR data masks by value.
 */
object IndexHelper {

    @JvmStatic
    fun values(count: Int): IntArray = IntArray(count) { it + 1 }

    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1

    /** Whether data mask [mask] (1 to 8, QR mask patterns 000 to 111) flips the module at row [i], column [j]. */
    @JvmStatic
    fun isMasked(mask: Int, i: Int, j: Int): Boolean = when (mask) {
        1 -> (i + j) and 0x01 == 0
        2 -> i and 0x01 == 0
        3 -> j % 3 == 0
        4 -> (i + j) % 3 == 0
        5 -> ((i / 2) + (j / 3)) and 0x01 == 0
        6 -> (i * j) % 6 == 0
        7 -> (i * j) % 6 < 3
        8 -> ((i + j + ((i * j) % 3)) and 0x01) == 0
        else -> throw IllegalArgumentException()
    }
}
