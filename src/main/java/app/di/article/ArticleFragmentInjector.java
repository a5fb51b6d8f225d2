/*
 * Empty Hilt entry point installed in the fragment component; @OriginatingElement ties it to
 * ArticleFragment, so it is processed for that fragment's injection.
 */
package app.di.article;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
        topLevelClass = ArticleFragment.class
)
@GeneratedEntryPoint
public interface ArticleFragmentInjector {
}
