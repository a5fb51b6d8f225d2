package app.di.article;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.article.main.child.ArticleFragment;

import components.ActivityComponent2;

/**
 * Hilt entry point for ArticleFragment, installed in ActivityComponent2; it declares no methods.
 */
@InstallIn({ActivityComponent2.class})
@OriginatingElement(
        topLevelClass = ArticleFragment.class
)
@GeneratedEntryPoint
public interface ArticleFragmentInjector {
}
