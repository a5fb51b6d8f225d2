/*
 * Wraps a function that yields a view model store owner and returns its result cast to
 * ViewModelStoreOwner each time it is invoked; the index selects a branch, but every branch does
 * the same work.
 */
package app.deactivate

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(val function: () -> Any?, val index: Int) : Function0<Any?> {

    /**
     * Every index, including any outside 0 to 10, calls the function once and casts the result; a
     * result that is not an owner throws ClassCastException.
     */
    private fun owner(): ViewModelStoreOwner {
        return when (index) {
            0 -> function() as ViewModelStoreOwner
            1 -> function() as ViewModelStoreOwner
            2 -> function() as ViewModelStoreOwner
            3 -> function() as ViewModelStoreOwner
            4 -> function() as ViewModelStoreOwner
            5 -> function() as ViewModelStoreOwner
            6 -> function() as ViewModelStoreOwner
            7 -> function() as ViewModelStoreOwner
            8 -> function() as ViewModelStoreOwner
            9 -> function() as ViewModelStoreOwner
            10 -> function() as ViewModelStoreOwner
            else -> function() as ViewModelStoreOwner
        }
    }

    /**
     * Each invoke calls the wrapped function again through owner(), so no result is kept between
     * calls.
     */
    override fun invoke(): Any? {
        return when (index) {
            0 -> owner()
            1 -> owner()
            2 -> owner()
            3 -> owner()
            4 -> owner()
            5 -> owner()
            6 -> owner()
            7 -> owner()
            8 -> owner()
            9 -> owner()
            10 -> owner()
            else -> owner()
        }
    }
}
