// Stand-in for Firebase Cloud Messaging (push messaging through Google's servers, which can't be
// reached here and need a Firebase project's configuration): a subscription goes nowhere.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void subscribeToTopic(String topic) {
    }
}
