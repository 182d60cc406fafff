// Stand-in for com.google.firebase.firestore.ListenerRegistration (see FirebaseFirestore.kt).
package com.google.firebase.firestore

fun interface ListenerRegistration {
  /** Stops the listener; it is not called again. */
  fun remove()
}
