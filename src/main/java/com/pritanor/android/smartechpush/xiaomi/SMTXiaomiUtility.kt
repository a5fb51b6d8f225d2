package com.pritanor.android.smartechpush.xiaomi

class SMTXiaomiUtility {
    companion object {
        /**
         * Converts a trid to its Xiaomi topic form: the part before the first "-" followed by "-XR".
         */
        fun convertToXiaomiTopicTrid(trid: String): String {
            // A trid with no "-" gives index -1, so substring throws
            // StringIndexOutOfBoundsException.
            val triD = trid.substring(0, trid.indexOf("-"))
            return "$triD-XR"
        }

        fun parseTrid(trid: String): android.util.Pair<Boolean?, String?> {
            // Only trids containing "XR" are cut. Others return unchanged, paired with false.
            if (trid.contains("XR")) {
                val index = trid.indexOf("-")
                return android.util.Pair(true, trid.substring(0, index))
            }
            return android.util.Pair(false, trid)
        }
    }
}
