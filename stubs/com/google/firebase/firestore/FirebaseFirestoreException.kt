// Stand-in for com.google.firebase.firestore.FirebaseFirestoreException (see FirebaseFirestore.kt).
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

class FirebaseFirestoreException(detailMessage: String, val code: Code) : FirebaseException(detailMessage) {
  /** The codes the app and the stand-in use, named as Firestore names them. */
  enum class Code { NOT_FOUND, UNAVAILABLE, UNAUTHENTICATED }
}
