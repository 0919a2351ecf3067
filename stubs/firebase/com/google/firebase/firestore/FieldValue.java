// Stand-in for Cloud Firestore FieldValue: serverTimestamp() is a sentinel replaced by the write time when stored.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public abstract class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    @NonNull
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    static boolean isServerTimestamp(Object value) {
        return value == SERVER_TIMESTAMP;
    }
}
