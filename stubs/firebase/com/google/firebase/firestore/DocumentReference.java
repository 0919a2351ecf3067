// Stand-in for Cloud Firestore DocumentReference: set() writes to and get() reads from the local document store.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        return new CollectionReference(firestore, LocalDocumentStore.checkPath(path + "/" + collectionPath, false));
    }

    @NonNull
    public Task<Void> set(@NonNull Object data) {
        return set(data, SetOptions.OVERWRITE);
    }

    /** Only maps are accepted as data (the app writes maps); invalid data throws at once, as in the real API. */
    @NonNull
    public Task<Void> set(@NonNull Object data, @NonNull SetOptions options) {
        // A POJO throws here. The real set() also accepts POJOs and maps their fields.
        if (!(data instanceof Map)) {
            throw new IllegalArgumentException("Stand-in Firestore accepts only a Map as document data, got " + data);
        }
        firestore.store.set(path, (Map<?, ?>) data, options.merge);
        return Tasks.forResult(null);
    }

    @NonNull
    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** Reads the local store whatever the source; a missing document gives a snapshot whose data is null. */
    @NonNull
    public Task<DocumentSnapshot> get(@NonNull Source source) {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.store.get(path)));
    }
}
