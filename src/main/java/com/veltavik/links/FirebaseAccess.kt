package com.veltavik.links

import com.google.firebase.k.g_2

/**
 * Abstract, so the accessor is reached through the companion without an instance.
 */
abstract class FirebaseAccess {
    companion object {
        // Shared Firebase instance used by the links package
        fun firebaseInstance(): g_2 = g_2.c()
    }
}
