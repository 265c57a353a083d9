// Stand-in for the Firebase Realtime Database client, which is not served here, and its server: an
// in-process tree of maps kept for the life of the process. Only what the app calls.
package com.google.firebase.database;

import java.util.TreeMap;

public class FirebaseDatabase {
    static FirebaseDatabase instance;
    final TreeMap<String, Object> root = new TreeMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }
}
