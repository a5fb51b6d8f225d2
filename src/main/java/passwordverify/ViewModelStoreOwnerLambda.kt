/*
 * Defers to a block that yields a ViewModelStoreOwner. Every type calls the block anew on each
 * invocation, with no caching.
 */
package passwordverify

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerLambda(val block: () -> ViewModelStoreOwner, val type: Int) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = when (type) {
        0 -> invokeBlock()
        else -> invokeBlock()
    }

    private fun invokeBlock(): ViewModelStoreOwner = when (type) {
        0 -> block()
        else -> block()
    }
}
