/*
 * Saves an article through the repository between loading and loaded events, then emits a
 * published, draft or failure state.
 */
package app.articleedit

import app.article.remote.stringEchoPairThree
import app.coroutine.NetworkUtils
import java.io.File
import ph.com.bellano.doctor.ui.main.article.edit.ArticleEditViewModel

suspend fun ArticleEditViewModel.saveArticle(
        title: String,
        body: String,
        checkboxes: List<String>,
        radiogroupFileName: String,
        file: File,
        publish: Boolean,
) {

  eventFlow.emit(ArticleLoadingEvent)

  // Runs the save block, falling back to the second block on failure
  val result = NetworkUtils.runOrFallback(
    // A published article is not a draft.
    { articleRepository.updateArticle(title, body, checkboxes, radiogroupFileName, file, !publish) },
    { message -> stringEchoPairThree(message) }
  )

  // Throws if runOrFallback returns null; otherwise splits into a success flag and an error
  // message.
  val(success, error) = result!!

  eventFlow.emit(ArticleLoadedEvent)

  if (success) {

    // The same publish flag that chose the draft argument picks which saved state is shown.
    if (publish) {
      eventFlow.emit(ArticleSavedViewState.Published)
    } else {
      eventFlow.emit(ArticleSavedViewState.Draft)
    }
  } else {

    eventFlow.emit(FailedEditViewState(error))
  }

}
