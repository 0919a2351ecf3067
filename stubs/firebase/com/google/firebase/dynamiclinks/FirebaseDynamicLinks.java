// Stand-in for Firebase Dynamic Links: the link of an opening intent is simply the intent's data URI (none when it has none).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    @NonNull
    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    /** Succeeds with the intent's data as the link, or with null when the intent (or its data) is null. */
    @NonNull
    public Task<PendingDynamicLinkData> getDynamicLink(@Nullable Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        // Any data URI counts as a link here, unlike the real resolver.
        return Tasks.forResult(data == null ? null : new PendingDynamicLinkData(data));
    }
}
