// Stand-in for Firebase Authentication AuthResult: the result of a sign-in.
package com.google.firebase.auth;

/**
 * Has no getUser(), unlike the real AuthResult.
 */
public interface AuthResult {
}
