/*
 * Pairs a coroutine scope built on the main dispatcher with a mutable job slot that stays null
 * until something assigns it.
 */
package app.chat.images;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

public final class CoroutineHolder {

    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(app.coroutines.DispatcherProvider.main);

    public Job job;
}
