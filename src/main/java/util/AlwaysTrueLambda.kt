/*
 * A no-argument function that always returns true, with two shared instances told apart by id.
 */
package util

import kotlin.jvm.internal.Lambda

internal class AlwaysTrueLambda(val id: Int) : Lambda<Boolean>(0), Function0<Boolean> {
  override fun invoke(): Boolean = true

  companion object {
    val ALWAYS_TRUE_NULLARY = AlwaysTrueLambda(0)

    val ALWAYS_TRUE_UNARY = AlwaysTrueLambda(1)
  }
}
