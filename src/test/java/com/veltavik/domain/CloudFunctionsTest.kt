/*
 * Checks three cloud-function calls made from the session's data: cancelling a subscription only
 * when the user has one, storing feedback under the user's id, and joining a team by its invite
 * token.
 */
package com.veltavik.domain

import com.github.michaelbull.result.unwrap
import com.google.firebase.firestore.SetOptions
import com.veltavik.kit.repository.Freshness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cancel subscription, feedback and join team through the cloud functions on the stand-in server. */
class CloudFunctionsTest : SessionTest() {

  @Test
  fun cancelSubscriptionCancelsTheUsersPlaySubscription() = run {
    // With no subscription on the user document, false is returned.
    assertFalse(data.cancelSubscription())

    // Merges a paid subscription that carries a payment token into the user document without
    // overwriting its other fields.
    userDoc.set(
      mapOf("subscriptionV2" to mapOf("androidPaymentToken" to "pay-1", "subscriptionState" to "paid", "validUntil" to 4_102_444_800_000L)),
      SetOptions.merge(),
    ).result
    assertTrue(data.cancelSubscription())
    // The nested state is read through a dotted field path.
    assertEquals("canceled", userDoc.get().result.getString("subscriptionV2.subscriptionState"))
  }

  @Test
  fun feedbackIsSentAndATeamIsJoinedByItsInvite() = run {
    data.sendFeedback("The map is great")
    // single() also checks that exactly one feedback document was written for this user.
    val feedback = firestore.collection("feedback").whereEqualTo("userId", uid).get().result.documents.single()
    assertEquals("The map is great", feedback.getString("feedback"))

    firestore.collection("teams").document("t-invite").set(mapOf("displayName" to "Couriers", "inviteToken" to "inv-42")).result
    // An unknown invite fails, so the invite screen can show its error
    assertTrue(runCatching { data.joinTeam("inv-41", "Ann Driver") }.isFailure)
    data.joinTeam("inv-42", "Ann Driver")

    // Joining sets both the active team and the name given to joinTeam.
    val user = app.userSessionManager.sessionComponent.getUser(Freshness.SERVER_OR_FAIL).unwrap()
    assertEquals("t-invite", user.activeTeam?.id)
    assertEquals("Ann Driver", user.name)
  }
}
