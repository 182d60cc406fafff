// Stand-in for com.google.firebase.firestore.Source (see FirebaseFirestore.kt). The stand-in's
// memory is both the server and the cache; CACHE only marks the snapshot as read from cache.
package com.google.firebase.firestore

enum class Source { DEFAULT, SERVER, CACHE }
