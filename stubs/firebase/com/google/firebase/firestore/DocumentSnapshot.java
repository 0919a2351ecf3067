// Stand-in for Cloud Firestore DocumentSnapshot: a copy of one document's fields as read (numbers as Long/Double, times as Timestamp).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.Map;

public class DocumentSnapshot {
    private final DocumentReference reference;
    private final Map<String, Object> data;

    DocumentSnapshot(DocumentReference reference, @Nullable Map<String, Object> data) {
        this.reference = reference;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return reference.getId();
    }

    /** The fields, or null when the document does not exist; a fresh copy on each call. */
    @Nullable
    public Map<String, Object> getData() {
        return data == null ? null : LocalDocumentStore.copyMap(data);
    }
}
