/*
 * Empty Hilt entry point interface installed in the activity component, with HistoryActivity
 * recorded as its originating top-level class.
 */
package app.history;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

import ph.com.bellano.doctor.ui.history.HistoryActivity;

@OriginatingElement(
    topLevelClass = HistoryActivity.class
)
@GeneratedEntryPoint
@InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface HistoryActivityEntryPoint {}
