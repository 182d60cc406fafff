// Stand-in for com.google.firebase.storage.ktx (firebase-storage-ktx is not served): the
// Firebase.storage accessor of the Firebase Storage stand-in (see FirebaseStorage.java).
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
  get() = FirebaseStorage.getInstance()
