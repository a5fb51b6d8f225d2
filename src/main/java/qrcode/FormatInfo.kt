package qrcode

/**
 * A QR symbol's format information: its error correction level bits and its data mask (0 to 7),
 * decoded from the two 15-bit copies read from the symbol.
 */
class FormatInfo private constructor(formatInfo: Int) {
    val errorCorrectionBits = (formatInfo shr 3) and 0x03
    val dataMask = formatInfo and 0x07

    companion object {
        private const val MASK = 0x5412

        // Each of the 32 format values with its BCH(15,5) code, masked as it is stored in a symbol.
        private val LOOKUP = Array(32) { data ->
            var code = data shl 10
            for (bit in 14 downTo 10) {
                if (code and (1 shl bit) != 0) code = code xor (0x537 shl (bit - 10))
            }
            intArrayOf(((data shl 10) or code) xor MASK, data)
        }

        /** The format nearest either copy, within 3 bits, or null. */
        fun decode(maskedFormatInfo1: Int, maskedFormatInfo2: Int): FormatInfo? {
            var bestDifference = Int.MAX_VALUE
            var bestFormatInfo = 0
            for ((target, data) in LOOKUP.map { it[0] to it[1] }) {
                if (target == maskedFormatInfo1 || target == maskedFormatInfo2) {
                    return FormatInfo(data)
                }
                for (masked in intArrayOf(maskedFormatInfo1, maskedFormatInfo2)) {
                    val difference = Integer.bitCount(masked xor target)
                    if (difference < bestDifference) {
                        bestFormatInfo = data
                        bestDifference = difference
                    }
                }
            }
            return if (bestDifference <= 3) FormatInfo(bestFormatInfo) else null
        }
    }
}
