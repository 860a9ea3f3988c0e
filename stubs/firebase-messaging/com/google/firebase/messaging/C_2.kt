// Stand-in for Firebase Messaging's TopicsSubscriber under its made-up name C_2: subscribes the app's
// FirebaseMessaging to topics (nothing is sent).
package com.google.firebase.messaging

class C_2
