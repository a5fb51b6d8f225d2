/*
 * Builds the navigation request that passes one article id to the navigateToArticleEditFragment
 * action. The constructor stores the id in the arguments map, and getArguments copies it into a
 * Bundle for the navigation library. equals, hashCode and toString are derived from that map entry
 * plus the action id, so two requests with the same id compare equal.
 */
package ph.com.bellano.doctor.ui.main.article.main;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import ph.com.bellano.doctor.R;

public class ArticleMainFragmentDirections$NavigateToArticleEditFragment implements NavDirections {
    public final HashMap arguments;

    /**
     * A null id is rejected here, so a constructed instance starts with exactly one non-null entry
     * under "articleId".
     */
    public ArticleMainFragmentDirections$NavigateToArticleEditFragment(String articleId) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (articleId != null) {
            hashMap.put("articleId", articleId);
        } else {
            throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
        }
    }

    public final String getArticleId() {
        return (String) this.arguments.get("articleId");
    }

    @Override
    public final int getActionId() {
        return R.id.navigateToArticleEditFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        // The key check leaves the Bundle empty rather than storing a null string if the public
        // map has lost the entry.
        if (this.arguments.containsKey("articleId")) {
            result.putString("articleId", (String) this.arguments.get("articleId"));
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ArticleMainFragmentDirections$NavigateToArticleEditFragment that = (ArticleMainFragmentDirections$NavigateToArticleEditFragment) object;
        // Presence of the key is compared before the values, so a map holding a null value and a
        // map lacking the key are still told apart.
        if (this.arguments.containsKey("articleId") != that.arguments.containsKey("articleId")) {
            return false;
        }
        if (getArticleId() == null ? that.getArticleId() != null : !getArticleId().equals(that.getArticleId())) {
            return false;
        }
        if (getActionId() != that.getActionId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes (idHash + 31) * 31 + actionId; for example, id "a" (hash 97) gives 128 * 31 =
        // 3968, plus the action id.
        int hashCode = ((getArticleId() != null ? getArticleId().hashCode() : 0) + 31) * 31;
        return getActionId() + hashCode;
    }

    @Override
    public final String toString() {
        return "NavigateToArticleEditFragment(actionId=" + getActionId() + "){articleId=" + getArticleId() + "}";
    }
}
