// Stand-in for Firebase Performance Monitoring's URL connection instrumentation: returns the connection it is given.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        // Firebase itself wraps HTTP connections to time them.
        return connection;
    }
}
