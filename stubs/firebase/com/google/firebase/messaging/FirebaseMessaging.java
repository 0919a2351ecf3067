// Stand-in for Firebase Cloud Messaging: the registration token is made once and kept for the process.
package com.google.firebase.messaging;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.security.SecureRandom;
import java.util.Base64;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    @NonNull
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** A token in the shape of real ones: "<22-char id>:APA91b<random>". */
    @NonNull
    public synchronized Task<String> getToken() {
        if (token == null) {
            SecureRandom random = new SecureRandom();
            byte[] head = new byte[16];
            byte[] tail = new byte[100];
            random.nextBytes(head);
            random.nextBytes(tail);
            Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
            token = encoder.encodeToString(head) + ":APA91b" + encoder.encodeToString(tail);
        }
        return Tasks.forResult(token);
    }
}
