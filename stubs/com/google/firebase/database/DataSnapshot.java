// Stand-in for the Firebase Realtime Database client: a copy of what was stored at one path.
package com.google.firebase.database;

public class DataSnapshot {
    final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** Null when nothing is stored; maps for inner nodes. */
    public Object getValue() {
        return value;
    }
}
