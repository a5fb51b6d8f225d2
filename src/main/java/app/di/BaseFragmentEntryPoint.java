/*
 * Empty Hilt entry point installed in the fragment component for BaseFragment;
 * ActivityComponentImpl implements it, so that fragment-level object satisfies it.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import dagger.hilt.android.components.FragmentComponent;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = BaseFragment.class)
@GeneratedEntryPoint
public interface BaseFragmentEntryPoint {
}
