/*
 * Stores referral and team-invite values as nullable strings in a PreferencesStore, each as a
 * property delegated to its own StringPreference under a fixed key.
 */
package com.veltavik.utils.appprefs

import com.veltavik.kit.prefs.PreferencesStore
import com.veltavik.kit.prefs.StringPreference

class ReferralPreferences(impl: PreferencesStore) {
    /**
     * Each StringPreference gets the store, its key and null as its third argument.
     */
    private val signUpFromReferringUserIdPref = StringPreference(impl, "referring_id", null)
    var signUpFromReferringUserId: String? by signUpFromReferringUserIdPref

    private val teamInviteTokenPref = StringPreference(impl, "team_invite_token", null)
    var teamInviteToken: String? by teamInviteTokenPref

    private val teamInviteNamePref = StringPreference(impl, "team_invite_name", null)
    var teamInviteName: String? by teamInviteNamePref
}
