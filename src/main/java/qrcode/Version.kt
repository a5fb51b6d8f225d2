package qrcode

/**
 * A QR symbol's version (1 to 40), given by number or decoded from the 18-bit version block that
 * versions 7 and up carry.
 */
class Version private constructor(val number: Int) {
    companion object {
        // The BCH(18,6) version block of versions 7 to 40.
        private val VERSION_DECODE_INFO = IntArray(34) { index ->
            val version = index + 7
            var code = version shl 12
            for (bit in 17 downTo 12) {
                if (code and (1 shl bit) != 0) code = code xor (0x1F25 shl (bit - 12))
            }
            (version shl 12) or code
        }

        fun forNumber(number: Int): Version {
            require(number in 1..40)
            return Version(number)
        }

        /** The version whose block is nearest [versionBits], within 3 bits, or null. */
        fun decode(versionBits: Int): Version? {
            var bestDifference = Int.MAX_VALUE
            var bestVersion = 0
            for ((index, target) in VERSION_DECODE_INFO.withIndex()) {
                if (target == versionBits) {
                    return forNumber(index + 7)
                }
                val difference = Integer.bitCount(versionBits xor target)
                if (difference < bestDifference) {
                    bestVersion = index + 7
                    bestDifference = difference
                }
            }
            return if (bestDifference <= 3) forNumber(bestVersion) else null
        }
    }
}
