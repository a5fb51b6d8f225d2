/*
 * Empty Hilt entry point interface, marked with GeneratedEntryPoint, installed in the fragment
 * component and tied to ArticleAddFragment as its originating element.
 */
package app.article;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.main.article.add.ArticleAddFragment;

@OriginatingElement(
    topLevelClass = ArticleAddFragment.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface ArticleAddFragmentEntryPoint {}
