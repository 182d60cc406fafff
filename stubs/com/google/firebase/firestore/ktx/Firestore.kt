// Stand-in for com.google.firebase.firestore.ktx (firebase-firestore-ktx is not served): the
// Firebase.firestore accessor of the Cloud Firestore stand-in.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
  get() = FirebaseFirestore.getInstance()
