// Stand-in for com.google.firebase.firestore.SnapshotMetadata (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class SnapshotMetadata internal constructor(val isFromCache: Boolean)
