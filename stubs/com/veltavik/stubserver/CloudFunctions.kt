// Stand-in for the app's cloud functions (data/functions/FireFunctionsService: appFeedback,
// cancelSubscription, joinTeam; see StubServer.kt): form-encoded POSTs from the signed-in user
// (Authorization: Bearer <id token of the Firebase Auth stand-in, "stand-in." + uid>) that change
// the stored documents in the Firestore stand-in.
package com.veltavik.stubserver

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.SetOptions
import com.sun.net.httpserver.HttpExchange

internal object CloudFunctions {
  private const val TOKEN_PREFIX = "stand-in."

  /** Fields feedback, email, id: stored in the feedback collection. */
  fun appFeedback(exchange: HttpExchange) {
    val uid = caller(exchange) ?: return
    val form = exchange.formBody()
    val feedback = form["feedback"] ?: return exchange.respond(400, error("missing_feedback"))
    val document = StubServer.firestore.collection("feedback").document()
    document.set(mapOf(
      "feedback" to feedback,
      "email" to form["email"].orEmpty(),
      "userId" to (form["id"] ?: uid),
      "createdAt" to System.currentTimeMillis(),
    )).result
    exchange.respond(200, mapOf("result" to "ok", "id" to document.id))
  }

  /**
   * Fields token, email: cancels the caller's subscription whose Play payment token this is
   * (users/{uid}.subscriptionV2.subscriptionState becomes canceled; validUntil stays, so the paid
   * period runs out as it would).
   */
  fun cancelSubscription(exchange: HttpExchange) {
    val uid = caller(exchange) ?: return
    val token = exchange.formBody()["token"] ?: return exchange.respond(400, error("missing_token"))
    val user = StubServer.firestore.collection("users").document(uid)
    val snapshot = user.get().result
    if (!snapshot.exists() || snapshot.getString("subscriptionV2.androidPaymentToken") != token) {
      return exchange.respond(404, error("subscription_not_found"))
    }
    user.update(
      "subscriptionV2.subscriptionState", "canceled",
      "subscriptionV2.canceledAt", System.currentTimeMillis(),
    ).result
    exchange.respond(200, mapOf("result" to "canceled"))
  }

  /**
   * Fields token, userId, displayName, photoUrl?: the team whose inviteToken is this token takes
   * the user in as a driver (users/{uid}.teamId, roles, name; the name is the account's display name
   * too), and the team's routes that the dispatcher made for this invite (field dispatchedToInvite)
   * are handed to the new driver.
   */
  fun joinTeam(exchange: HttpExchange) {
    val uid = caller(exchange) ?: return
    val form = exchange.formBody()
    if (form["userId"] != null && form["userId"] != uid) return exchange.respond(403, error("permission_denied"))
    val token = form["token"] ?: return exchange.respond(400, error("missing_token"))
    val db = StubServer.firestore
    val team = db.collection("teams").whereEqualTo("inviteToken", token).get().result.documents.firstOrNull()
      ?: return exchange.respond(404, error("invite_not_found"))
    val fields = linkedMapOf<String, Any?>("teamId" to team.id, "roles" to listOf("driver"))
    form["displayName"]?.takeIf { it.isNotBlank() }?.let {
      fields["name"] = it
      FirebaseAuth.getInstance().updateDisplayName(uid, it)
    }
    form["photoUrl"]?.let { fields["photoUrl"] = it }
    val user = db.collection("users").document(uid)
    user.set(fields, SetOptions.merge()).result
    val batch = db.batch()
    team.reference.collection("routes").whereEqualTo("dispatchedToInvite", token).get().result.documents
      .forEach { batch.update(it.reference, mapOf("driver" to user, "dispatchedToInvite" to null)) }
    batch.commit().result
    exchange.respond(200, mapOf("result" to "joined", "teamId" to team.id))
  }

  /** The uid of the bearer token, or null after answering 401. */
  private fun caller(exchange: HttpExchange): String? {
    val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    val uid = token?.takeIf { it.startsWith(TOKEN_PREFIX) }?.removePrefix(TOKEN_PREFIX)?.takeIf { it.isNotEmpty() }
    if (uid == null) exchange.respond(401, error("unauthenticated"))
    return uid
  }

  private fun error(type: String) = mapOf("error" to mapOf("type" to type))
}
