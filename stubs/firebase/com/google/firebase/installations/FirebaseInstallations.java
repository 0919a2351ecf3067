// Stand-in for Firebase Installations: the installation id (FID) is made once and kept for the process.
package com.google.firebase.installations;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseInstallations {
    private static FirebaseInstallations instance;
    private String id;

    @NonNull
    public static synchronized FirebaseInstallations getInstance() {
        if (instance == null) instance = new FirebaseInstallations();
        return instance;
    }

    /** A 22-character FID like the real ones: 16 random bytes, first 4 bits 0111, URL-safe base64 without padding. */
    @NonNull
    public synchronized Task<String> getId() {
        if (id == null) {
            byte[] bytes = new byte[16];
            new SecureRandom().nextBytes(bytes);
            bytes[0] = (byte) (0x70 | (bytes[0] & 0x0f));
            id = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return Tasks.forResult(id);
    }
}
