/*
 * Empty Hilt entry point installed in AppComponentBase that exposes no bindings.
 */
package entrypoint;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;

import app.di.AppComponentBase;

@EntryPoint
@InstallIn(AppComponentBase.class)
public interface SingletonEntryPoint {
}
