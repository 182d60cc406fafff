package com.veltavik.data

import com.veltavik.kit.prefs.PreferencesStore
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * Abstract, so it is never instantiated; every helper lives in the companion. The "teams", "users"
 * and "migrations" names are fixed paths, so renaming one points callers at different data.
 */
abstract class FireRefs {
    /**
     * currentUser throws when nobody is signed in, so call it only after sign-in. A user document
     * id is always that user's uid.
     */
    companion object {
        /**
         * Gets the reference to the current user, failing if there is none
         */
        fun currentUser() =
            FirebaseAuth.getInstance().currentUser!!

        /**
         * Returns an instance of placed preferences, used to store migration information.
         */
        fun migrationPreferences(
            preferencesDataSource: PreferencesStore.Factory
        ) = preferencesDataSource.open("migrations")

        /**
         * A collection of teams in fire store
         */
        fun teamsCollection(
            firestore: FirebaseFirestore,
        ): CollectionReference = firestore.collection("teams")

        /**
         * A collection of users in fire store
         */
        fun usersCollection(
            firestore: FirebaseFirestore,
        ): CollectionReference = firestore.collection("users")

        /**
         * Reference to the user document in fire store
         */
        fun userDocument(
            firestore: FirebaseFirestore,
            user: FirebaseUser,
        ): DocumentReference =
            usersCollection(firestore).document(user.uid)
    }
}
