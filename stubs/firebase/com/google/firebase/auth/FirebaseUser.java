// Stand-in for Firebase Authentication FirebaseUser: the signed-in user.
package com.google.firebase.auth;

/**
 * Has no getUid(), unlike the real FirebaseUser.
 */
public class FirebaseUser {
    FirebaseUser() {
    }
}
