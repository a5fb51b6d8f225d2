/*
 * Turns one line into a bullet by trimming it and prefixing "* ", so "  a  " becomes "* a".
 */
package dialog

object BulletLineFormatter : (String) -> CharSequence {
    override fun invoke(string: String): CharSequence =
        "* " + string.trim().toString()
}
