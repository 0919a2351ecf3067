// Stand-in for Firebase Crashlytics: recorded exceptions and log lines are kept in memory (and logged under tag "FirebaseCrashlytics").
package com.google.firebase.crashlytics;

import android.util.Log;
import androidx.annotation.NonNull;
import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;
    private final List<Throwable> exceptions = new ArrayList<>();
    private final List<String> logs = new ArrayList<>();

    @NonNull
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) instance = new FirebaseCrashlytics();
        return instance;
    }

    public synchronized void recordException(@NonNull Throwable throwable) {
        exceptions.add(throwable);
        Log.w("FirebaseCrashlytics", "Recorded non-fatal exception", throwable);
    }

    public synchronized void log(@NonNull String message) {
        logs.add(message);
        Log.d("FirebaseCrashlytics", message);
    }

    public synchronized void deleteUnsentReports() {
        exceptions.clear();
        logs.clear();
    }

    /** Stand-in only (not in the real API): the exceptions recorded so far, for tests to read. */
    @NonNull
    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(exceptions);
    }
}
