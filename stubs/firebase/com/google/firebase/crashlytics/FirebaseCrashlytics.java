// Stand-in for Firebase Crashlytics: recorded exceptions are only logged (tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    /**
     * Real Crashlytics keeps the exception as a non-fatal report and uploads it later; here it is
     * only written to the log and then lost.
     */
    public void recordException(@NonNull Throwable throwable) {
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }
}
