/*
 * Adapts a ViewModelStoreLambda to ClickListener and exposes it as the functionDelegate of
 * FunctionAdapter.
 */
package app.chat.ui

import clicklistener.ClickListener
import kotlin.jvm.internal.FunctionAdapter
import passwordverify.ViewModelStoreLambda

class FunctionClickAdapter(private val function: ViewModelStoreLambda) : ClickListener,
    FunctionAdapter {

    override fun onClick() {
        function.invoke()
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Two adapters are equal when they wrap equal functions, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is ClickListener && other is FunctionAdapter && function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
