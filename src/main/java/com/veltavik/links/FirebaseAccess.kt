package com.veltavik.links

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Abstract, so the accessor is reached through the companion without an instance.
 */
abstract class FirebaseAccess {
    companion object {
        // Shared Firebase instance used by the links package
        fun firebaseInstance(): FirebaseDynamicLinks = FirebaseDynamicLinks.getInstance()
    }
}
