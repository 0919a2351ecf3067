// Stand-in for Firebase Analytics: events and user properties are kept in memory (and logged under tag "FA", as the real SDK's verbose log does).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();

    @NonNull
    public static synchronized FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Any name is kept here. The real SDK drops event names that break its rules, such as being
     * over 40 characters.
     */
    public synchronized void logEvent(@NonNull String name, @Nullable Bundle params) {
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        events.add(new Pair<>(name, copy));
        Log.v("FA", "Logging event: origin=app,name=" + name + ",params=" + copy);
    }

    /** A null value clears the property, as in the real API. */
    public synchronized void setUserProperty(@NonNull String name, @Nullable String value) {
        if (value == null) userProperties.remove(name);
        else userProperties.put(name, value);
        Log.v("FA", "Setting user property: " + name + ", " + value);
    }

    public synchronized void resetAnalyticsData() {
        events.clear();
        userProperties.clear();
    }

    /** Stand-in only (not in the real API): the events logged so far, for tests to read. */
    @NonNull
    public synchronized List<Pair<String, Bundle>> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Stand-in only (not in the real API): the user properties set so far, for tests to read. */
    @NonNull
    public synchronized Map<String, String> getUserProperties() {
        return new LinkedHashMap<>(userProperties);
    }
}
