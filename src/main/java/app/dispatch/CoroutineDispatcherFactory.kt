/*
 * Turns an Executor registered in a Firebase component container into a kotlinx coroutine
 * dispatcher, one factory per executor qualifier. The four shared companion instances differ only
 * in index, and create() passes straight to createDispatcher(), which reads that index to pick the
 * qualifier.
 */
package app.dispatch

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The index alone selects the executor: 0 background, 1 lightweight, 2 blocking, and anything else
 * the UI thread.
 */
class CoroutineDispatcherFactory(val index: Int) : ComponentFactory<CoroutineDispatcher> {
    companion object {
        val BACKGROUND: CoroutineDispatcherFactory = CoroutineDispatcherFactory(0)
        val LIGHTWEIGHT: CoroutineDispatcherFactory = CoroutineDispatcherFactory(1)
        val BLOCKING: CoroutineDispatcherFactory = CoroutineDispatcherFactory(2)
        val MAIN: CoroutineDispatcherFactory = CoroutineDispatcherFactory(3)
    }

    /**
     * Each call asks the container again and wraps the result in a new dispatcher.
     */
    override fun create(container: ComponentContainer): CoroutineDispatcher = createDispatcher(container)

    fun createDispatcher(container: ComponentContainer): CoroutineDispatcher {
        return when (index) {
            0 -> container.get(Qualified(Background::class.java, Executor::class.java)).asCoroutineDispatcher()
            1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java)).asCoroutineDispatcher()
            2 -> container.get(Qualified(Blocking::class.java, Executor::class.java)).asCoroutineDispatcher()
            else -> container.get(Qualified(UiThread::class.java, Executor::class.java)).asCoroutineDispatcher()
        }
    }

}
