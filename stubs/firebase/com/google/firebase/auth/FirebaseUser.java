// Stand-in for Firebase Authentication FirebaseUser: the signed-in user's uid.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

public class FirebaseUser {
    private final String uid;
    private final boolean anonymous;

    FirebaseUser(String uid, boolean anonymous) {
        this.uid = uid;
        this.anonymous = anonymous;
    }

    @NonNull
    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }
}
