// Stand-in for Firebase com.google.firebase.Timestamp: a point in time as seconds and nanoseconds (Firestore's timestamp value).
package com.google.firebase;

import androidx.annotation.NonNull;
import java.util.Date;

public final class Timestamp {
    private final long seconds;
    private final int nanoseconds;

    public Timestamp(@NonNull Date date) {
        long millis = date.getTime();
        this.seconds = Math.floorDiv(millis, 1000L);
        this.nanoseconds = (int) Math.floorMod(millis, 1000L) * 1_000_000;
    }

    @NonNull
    public static Timestamp now() {
        return new Timestamp(new Date());
    }
}
