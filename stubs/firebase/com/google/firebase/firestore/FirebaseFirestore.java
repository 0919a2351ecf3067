// Stand-in for Cloud Firestore FirebaseFirestore: one process-wide instance over an in-memory document store (LocalDocumentStore).
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    final LocalDocumentStore store = new LocalDocumentStore();

    private FirebaseFirestore() {
    }

    @NonNull
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    /** A path with an odd number of segments, e.g. "Users" or "Dekitayo/<id>/GuestCodes". */
    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(this, LocalDocumentStore.checkPath(collectionPath, false));
    }

    /** Deletes every stored document (the real one clears the local cache; here the store is all there is). */
    @NonNull
    public Task<Void> clearPersistence() {
        // Always succeeds. The real call fails while the instance is in use.
        store.clear();
        return Tasks.forResult(null);
    }
}
