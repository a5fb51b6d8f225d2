/*
 * Wraps a native call-survey feature handle and runs both survey steps off the caller's thread.
 * startSurvey and submitSurvey each hand a native call to a shared cached thread pool. Each
 * returns an AsyncResult whose value is a CallSurvey or a CallSurveyResult built from the handle
 * that the native call writes out. Wrappers for a handle come from ProjectedObjectCache, so
 * repeated lookups of one handle share one Java object.
 */
package com.azure.android.communication.calling;

import async.AsyncResult;
import function.ResultSupplier;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Call feature for starting a call survey and submitting it.
 * {@link #startSurvey()} returns a {@link CallSurvey}; fill in its answers and pass it to {@link #submitSurvey(CallSurvey)}.
 */
public final class SurveyCallFeature extends CallFeature {

    /**
     * @hide
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * @hide
     */
    public SurveyCallFeature(long handle, boolean managed) {
        super(handle, managed);
    }

    /**
     * @hide
     */
    public static SurveyCallFeature getInstance(long handle, boolean signalRelease) {
        if (signalRelease) {
            // With signalRelease set, a cache hit releases the incoming native call-feature
            // reference, because the cached wrapper already stands for that handle. Without
            // signalRelease, the cached wrapper is returned or created with no release.
            return ProjectedObjectCache.getOrCreate(handle, ModelClass.SurveyCallFeature, SurveyCallFeature.class, true, new ProjectedObjectCacheListener() {
                @Override
                public void onCacheHit() {
                    NativeLibrary.sam_call_feature_release(handle);
                }
            });
        }
        return ProjectedObjectCache.getOrCreate(handle, ModelClass.SurveyCallFeature, SurveyCallFeature.class, false);
    }

    /**
     * @hide
     */
    private AsyncResult submitSurveyInternal(CallSurvey survey) {
        // The handle is copied into a local so the supplier, which runs later on the executor,
        // uses the value captured when the call was made.
        long handle_ = handle;

        ResultSupplier supplier = new ResultSupplier() {
            @Override
            public CallSurveyResult get() {
                Out<ErrorInfo> out$error$ = new Out<>();
                // A null survey reaches the native side as handle 0 rather than throwing here.
                long handle$survey_ = survey != null ? survey.getHandle() : 0L;

                Out<Long> out$result$ = new Out<>();
                Status status$ = NativeLibrary.sam_survey_call_feature_submit_survey_internal(handle_, handle$survey_, out$result$, out$error$);
                // checkStatus runs inside the supplier on an executor thread, so it fails there
                // rather than in the caller of submitSurvey.
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
                return CallSurveyResult.getInstance(out$result$.value, true);
            }
        };

        return AsyncResult.supplyAsync(executor, supplier);
    }

    /**
     * @hide
     */
    @Override
    public long getHandle() {
        return this.handle;
    }

    /**
     * To start a call survey.
     * @return An {@link AsyncResult} with the {@link CallSurvey}.
     */
    public AsyncResult startSurvey() {
        long handle_ = handle;

        ResultSupplier supplier = new ResultSupplier() {
            @Override
            public CallSurvey get() {
                Out<ErrorInfo> out$error$ = new Out<>();
                Out<Long> out$result$ = new Out<>();
                Status status$ = NativeLibrary.sam_survey_call_feature_start_survey(handle_, out$result$, out$error$);
                NativeLibraryHelpers.checkStatus(handle_, status$, out$error$.value);
                return CallSurvey.getInstance(out$result$.value, true);
            }
        };

        return AsyncResult.supplyAsync(executor, supplier);
    }

    /**
     * @param survey {@link CallSurvey} to be submitted.
     * @return An {@link AsyncResult} with the {@link CallSurveyResult}.
     */
    public AsyncResult submitSurvey(CallSurvey survey) {
        // survey is dereferenced here, so a null survey throws NullPointerException before
        // submitSurveyInternal's null-to-0 mapping is reached. Each issue value is read and
        // written back through its setter before the survey handle is submitted.
        survey.setOverallIssues(survey.getOverallIssues())
              .setAudioIssues(survey.getAudioIssues())
              .setVideoIssues(survey.getVideoIssues())
              .setScreenShareIssues(survey.getScreenShareIssues());
        return submitSurveyInternal(survey);
    }
}
