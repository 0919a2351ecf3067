// Stand-in for Cloud Firestore Source: where a read is served from (the local store serves every source alike).
package com.google.firebase.firestore;

/**
 * Has no SERVER, which the real Source also offers.
 */
public enum Source {
    DEFAULT,
    CACHE
}
