// Stand-in for com.google.firebase.firestore.SetOptions (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class SetOptions private constructor(internal val merge: Boolean) {
  companion object {
    /** Merge the given fields into the stored document instead of replacing it. */
    @JvmStatic
    fun merge(): SetOptions = SetOptions(true)
  }
}
