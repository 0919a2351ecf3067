// Stand-in for Cloud Firestore CollectionReference: names a collection path; document() makes a 20-character random id.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;

public class CollectionReference {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    @NonNull
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) id.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        return document(id.toString());
    }

    @NonNull
    public DocumentReference document(@NonNull String documentPath) {
        return new DocumentReference(firestore, LocalDocumentStore.checkPath(path + "/" + documentPath, true));
    }

    @NonNull
    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** The collection's documents in id order, read from the local store whatever the source. */
    @NonNull
    public Task<QuerySnapshot> get(@NonNull Source source) {
        // The source is ignored. In the real API, CACHE reads only the local cache.
        return Tasks.forResult(new QuerySnapshot(firestore, firestore.store.list(path)));
    }
}
