/*
 * Wraps an Android Context so it can be passed as ContextAware.
 */
package app.chat2

import android.content.Context

class ContextHolder(
    val context: Context
) : ContextAware {

}
