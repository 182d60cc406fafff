/*
 * Builds a User from a signed-in auth profile and its Firestore user document, handing the
 * subscription, role and settings maps to the injected mappers. toAccount reads each document
 * field with a soft cast, so a missing or wrongly typed field becomes null or a default.
 * routeIdFromReference turns the stored active route reference into a RouteId. Any exception
 * raised while building the User is rethrown as an IllegalArgumentException that keeps the cause.
 */
package com.veltavik.data.mapper

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.User
import com.veltavik.core.entity.TeamMembership
import com.veltavik.kit.extensions.nullIfBlank
import com.veltavik.kit.features.mapAll
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import org.threeten.bp.Instant
import java.util.Locale

class AccountMapper(
  private val subscriptionMapper: UniversalSubscriptionMapper,
  private val roleMapper: RoleMapper,
  private val platformSettingsMapper: SettingsValuesMapper,
) {
  /**
   * The first path segment picks the form. A path such as teams/T1/routes/R9 gives a team route
   * with routeId R9 and teamId T1, where T1 comes from the grandparent document. A path such as
   * users/U1/routes/R9 gives a plain route from R9. The !! throws if a teams path has no
   * grandparent, and any other first segment throws.
   */
  private fun routeIdFromReference(reference: DocumentReference): RouteId = when (reference.path.split("/").firstOrNull()) {
    "teams" -> RouteId.createTeamRoute(
      routeId = reference.id,
      teamId = reference.parent.parent!!.id
    )

    "users" -> RouteId.createRoute(reference.id)
    else -> throw IllegalArgumentException("Invalid active route reference")
  }

  /**
   * Non-blank auth profile fields win over the document's values; email is lowercased with the
   * root locale first. A team membership exists only when teamId is set, and a first_install_ms
   * of zero or less gives no firstInstall.
   */
  fun toAccount(input: FirebaseUser, other: DocumentSnapshot): User {
    // Failures below, such as an unknown route path or a failing nested mapper, reach the caller
    // as this one IllegalArgumentException.
    try {
      return User(
        uid = input.uid,
        name = input.displayName?.nullIfBlank() ?: other.getString("name"),
        email = input.email?.lowercase(Locale.ROOT)?.nullIfBlank() ?: other.getString("email"),
        phone = input.phoneNumber?.nullIfBlank() ?: other.getString("phoneNumber"),
        imageUrl = input.photoUrl?.toString()?.nullIfBlank(),
        activeTeam = other.getString("teamId")?.let { teamId ->
          TeamMembership(
            id = teamId,
            trialExpired = other.getBoolean("trialExpired") ?: false,
            roles = (other.get("roles") as? List<*>?)?.let { it.filterIsInstance<String>().mapAll(roleMapper) } ?: emptyList()
          )
        },
        activeRouteId = other.getDocumentReference("activeRouteRef")?.let { ref ->
          routeIdFromReference(ref)
        },
        subscription = (other.get("subscriptionV2") as? Map<String, Any?>)
          ?.let { subscriptionMapper.convert(it) },
        settings = platformSettingsMapper.convert(
          other.get("settings") as? Map<String, Any> ?: emptyMap()
        ),
        firstInstallTime = other.getLong("first_install_ms")
          ?.takeIf { it > 0 }
          ?.let(Instant::ofEpochMilli),
        externalId = other.getString("externalId")
      )
    } catch (e: Exception) {
      throw IllegalArgumentException("Invalid schema for user", e)
    }
  }
}
