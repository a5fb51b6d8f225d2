package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.common.base.BaseFragment;

import components.ActivityComponent2;

/**
 * Installed in ActivityComponent2, which ActivityComponentImpl implements along with this
 * interface.
 */
@InstallIn({ActivityComponent2.class})
@OriginatingElement(topLevelClass = BaseFragment.class)
@GeneratedEntryPoint
public interface BaseFragmentEntryPoint {
}
