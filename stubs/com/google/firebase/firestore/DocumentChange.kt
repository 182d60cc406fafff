// Stand-in for com.google.firebase.firestore.DocumentChange (see FirebaseFirestore.kt).
package com.google.firebase.firestore

class DocumentChange internal constructor(val document: DocumentSnapshot)
