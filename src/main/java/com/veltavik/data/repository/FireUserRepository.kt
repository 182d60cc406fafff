/*
 * Stores and reads the signed-in user's record in a Firestore collection whose document ids are
 * Firebase Auth uids. Writes use merge or field updates, so fields a method doesn't name are kept.
 * Reads go through repositoryManager, and each snapshot is turned into a User by the account
 * mapper together with the auth user. When nobody is signed in, most methods skip the write,
 * return 0 or return an error. putValues instead asserts a user with !!, and observePreferences
 * waits for a sign-in before it observes anything.
 */
package com.veltavik.data.repository

import com.veltavik.core.entity.Settings
import com.veltavik.core.entity.User
import com.veltavik.core.repository.PreferencesRepository
import com.veltavik.data.DailyTrackingRepositoryManager
import com.veltavik.data.mapper.AccountMapper
import com.veltavik.data.mapper.SettingsValuesMapper
import com.veltavik.kit.extensions.awaitWithBreadcrumb
import com.veltavik.kit.extensions.nullIfBlank
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.utils.AppError
import com.veltavik.kit.utils.MiscUtils
import com.veltavik.kit.utils.NotAuthenticatedError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.map
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import java.util.Locale
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class FireUserRepository(
  private val auth: FirebaseAuth,
  private val firestore: FirebaseFirestore,
  private val userCollection: CollectionReference,
  private val mapper: AccountMapper,
  private val repositoryManager: DailyTrackingRepositoryManager,
  private val settingsMapper: SettingsValuesMapper
) : PreferencesRepository {

  /**
   * Returns null when no user is signed in, and callers chain with ?. so their write is skipped in
   * that case.
   */
  private fun getCurrentUserDocument(): DocumentReference? {
    val currentUser = auth.currentUser ?: return null
    val authId = currentUser.uid ?: return null
    return userCollection.document(authId)
  }

  override suspend fun putValues(
    referringUserId: String?,
    attribution: Map<String, String>
  ) {
    // Throws if no user is signed in.
    val currentUser = auth.currentUser!!
    firestore.runTransaction { transaction ->
      val userRef = userCollection.document(currentUser.uid)
      val snapshot = transaction.get(userRef)

      // An externalId already stored is kept; only a record without one gets a value computed from
      // the uid, email and phone number.
      val externalId = snapshot.getString("externalId")
        ?: MiscUtils.normalizeOrFallback(currentUser.uid, currentUser.email, currentUser.phoneNumber)

      // The stored first_install_ms and attribution win over the new values, so only the first
      // call records them. Email is lowercased with Locale.ROOT so the result doesn't depend on
      // the device locale. A null referringUserId writes null into referringUserRef.
      val updates = hashMapOf(
        "email" to currentUser.email?.lowercase(Locale.ROOT),
        "name" to currentUser.displayName,
        "phoneNumber" to currentUser.phoneNumber?.nullIfBlank(),
        "externalId" to externalId,
        "referringUserRef" to referringUserId?.let { userCollection.document(it) },
        "first_install_ms" to (snapshot.getLong("first_install_ms")
          ?: System.currentTimeMillis()),
        "attribution" to (snapshot.get("attribution") ?: attribution)
      )

      // Merge leaves fields not in updates, such as settings or subscriptionV2, untouched.
      transaction.set(userRef, updates, SetOptions.merge())
    }.awaitWithBreadcrumb()
  }

  override suspend fun saveSettings(settings: Settings) {
    getCurrentUserDocument()?.set(
      hashMapOf("settings" to settingsMapper.reverse(settings)),
      SetOptions.merge()
    )
  }

  override suspend fun getVersion(optimizedStops: Int): Int {
      val docRef = getCurrentUserDocument() ?: return 0
      // Both counters rise by the same amount in one server-side increment; for example, 5 stops
      // on a total of 20 gives 25.
      docRef.update(
        "optimizedStopsThisMonth", FieldValue.increment(optimizedStops.toLong()),
        "optimizedStopsTotal", FieldValue.increment(optimizedStops.toLong())
      )

      val snapshot = repositoryManager.get(docRef)
      // A missing total yields 0.
      return snapshot.getLong("optimizedStopsTotal")?.toInt() ?: 0
  }

  override suspend fun putString(
    orderId: String,
    paymentToken: String,
    subscriptionSku: String
  ) {
      val currentPurchase = mutableMapOf<String, Any?>(
        "androidOrderId" to orderId,
        "androidPaymentToken" to paymentToken,
        "androidSubscriptionSku" to subscriptionSku
      )
      // The history entry copies the three fields before this key is added, so it holds no nested
      // history. arrayUnion adds nothing if an identical entry is already present, so repeating
      // the same purchase leaves one entry.
      currentPurchase["purchaseHistory"] = FieldValue.arrayUnion(HashMap(currentPurchase))

    getCurrentUserDocument()?.set(
      mapOf("subscriptionV2" to currentPurchase),
      SetOptions.merge()
    )
  }

  override fun observePreferences(): Flow<User> {
    if (auth.currentUser == null) {
      // Wait until someone signs in, then observe that user's record
      return callbackFlow {
        val listener = object : FirebaseAuth.AuthStateListener {

          override fun onAuthStateChanged(auth: FirebaseAuth) {
            val user = auth.currentUser
            if (user != null) {
              // Emits once and then unregisters, so flatMapLatest calls observePreferences again,
              // and that call now takes the signed-in path below.
              channel.trySend(auth)
              auth.removeAuthStateListener(this)
            }
          }

        }
        auth.addAuthStateListener(listener)
        // The listener is also removed when the collector cancels before any sign-in.
        awaitClose { auth.removeAuthStateListener(listener) }
      }.flatMapLatest { observePreferences() }
    }

    val currentUser = auth.currentUser!!
    val userRef = userCollection.document(currentUser.uid)
    // The user is captured when the flow is built, so a later sign-in as someone else is not
    // followed.
    return repositoryManager.toFlow(userRef).map { snapshot ->
      mapper.toAccount(currentUser, snapshot)
    }
  }

  override suspend fun getPreferences(freshness: Freshness): Result<User, AppError> {
    // Fails without touching Firestore.
    val firebaseUser = auth.currentUser ?: return Err(NotAuthenticatedError)

    return repositoryManager.getResult(
      documentReference = userCollection.document(firebaseUser.uid),
      freshness = freshness
    ).map { snapshot ->
      mapper.toAccount(firebaseUser, snapshot)
    }
  }

  override suspend fun removePreference(token: String) {
    // Adds a {platform, token} map to push_tokens; arrayUnion skips an identical map. Unlike set
    // with merge, update needs the document to exist.
    getCurrentUserDocument()?.update(
      "push_tokens", FieldValue.arrayUnion(
        hashMapOf(
          "platform" to "android",
          "token" to token
        )
      )
    )
  }

}
