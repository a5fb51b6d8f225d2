/*
 * Empty Hilt entry point installed in the activity component and linked to BaseActivity by
 * OriginatingElement for code generation.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.common.base.BaseActivity;

@InstallIn({dagger.hilt.android.components.ActivityComponent.class})
@OriginatingElement(topLevelClass = BaseActivity.class)
@GeneratedEntryPoint
public interface BaseActivityEntryPoint {
}
