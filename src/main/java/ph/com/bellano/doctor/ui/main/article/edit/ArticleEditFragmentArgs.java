/*
 * Reads the required article identifier from a navigation Bundle and keeps it in a string-keyed
 * map, with equality, hashing and a string form based on that one entry. The private constructor
 * makes fromBundle the only way to get an instance. fromBundle returns a filled object or throws,
 * so getArticleId reads an entry that was put there.
 */
package ph.com.bellano.doctor.ui.main.article.edit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

import support.CommonUtils;

public class ArticleEditFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    private ArticleEditFragmentArgs() {
    }

    @NonNull
    public static ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs __result = new ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs();
        // The key must be present and its String value non-null. Each case has its own
        // IllegalArgumentException message.
        if (CommonUtils.hasExtra(ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs.class,bundle, "articleId")) {
            String articleId;
            articleId = bundle.getString("articleId");
            if (articleId == null) {
                throw new IllegalArgumentException("Argument \"articleId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("articleId", articleId);
        } else {
            throw new IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public final String getArticleId() {
        return (String) arguments.get("articleId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs that = (ph.com.bellano.doctor.ui.main.article.edit.ArticleEditFragmentArgs) object;
        // If only one map holds articleId, the objects differ before their values are compared.
        if (arguments.containsKey("articleId") != that.arguments.containsKey("articleId")) {
            return false;
        }
        if (getArticleId() != null ? !getArticleId().equals(that.getArticleId()) : that.getArticleId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // For articleId "a" the hash is 31 * 1 + 97 = 128, and for a null value it is 31.
        result = 31 * result + (getArticleId() != null ? getArticleId().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // For articleId "7" this yields ArticleEditFragmentArgs{articleId=7}.
        return "ArticleEditFragmentArgs{"
                + "articleId=" + getArticleId()
                + "}";
    }
}
