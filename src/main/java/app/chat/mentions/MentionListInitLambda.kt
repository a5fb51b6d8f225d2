/*
 * Sets the view model's b to an empty, loading State that can load more, then calls a with the
 * view model.
 */
package app.chat.mentions

import io.getstream.chat.android.ui.viewmodel.mentions.MentionListViewModel

class MentionListInitLambda(
    private val viewModel: MentionListViewModel,
) {
    suspend fun invoke(
    ) {
        viewModel.b.value = State(emptyList(), canLoadMore = true, isLoading = true)
        MentionListViewModel.a(viewModel)
    }
}
