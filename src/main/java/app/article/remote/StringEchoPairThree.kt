/*
 * Always returns failure paired with the given string, unchanged.
 */
package app.article.remote

suspend fun `stringEchoPairThree`(s: String): Pair<Boolean, String> {
    return Pair(false, s)
}
