/*
 * Empty Hilt entry point installed in AppComponentBase with BaseApplication as its originating
 * class; AppComponentBase itself implements it.
 */
package app.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.common.base.BaseApplication;

@InstallIn({AppComponentBase.class})
@OriginatingElement(topLevelClass = BaseApplication.class)
@GeneratedEntryPoint
public interface BaseApplicationEntryPoint {
}
