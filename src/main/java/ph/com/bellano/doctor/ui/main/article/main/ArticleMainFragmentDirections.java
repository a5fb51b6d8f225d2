/*
 * Offers two static routes out of the article list: adding, which takes no arguments, and editing,
 * which carries the article id.
 */
package ph.com.bellano.doctor.ui.main.article.main;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The article list's ways on: add an article, edit one by its id.
 */
public class ArticleMainFragmentDirections {
    private ArticleMainFragmentDirections() {
    }

    @NonNull
    public static NavDirections navigateToArticleAddFragment() {
        // There is nothing to pass, so ActionOnlyNavDirections holds just the action id and
        // supplies an empty argument Bundle.
        return new ActionOnlyNavDirections(ph.com.bellano.doctor.R.id.navigateToArticleAddFragment);
    }

    @NonNull
    public static ArticleMainFragmentDirections$NavigateToArticleEditFragment navigateToArticleEditFragment(@NonNull String articleId) {
        return new ArticleMainFragmentDirections$NavigateToArticleEditFragment(articleId);
    }
}
