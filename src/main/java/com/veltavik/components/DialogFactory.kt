/*
 * Builds and immediately shows CircuitDialog prompts for route editing, permissions,
 * subscriptions, app updates and optimisation errors, and turns each user choice into a plain
 * callback. Each public method creates a fresh dialog, sets its title, description or choices and
 * buttons, then calls show() or showNow(). The class holds no state, so calls are independent of
 * each other. Button listeners read selectedIndex or inputText from the dialog they run on when
 * the button is tapped, which is how choice lists and text fields become Boolean or String
 * results. Remove-stops is the one two-step flow: the answer in the first dialog opens a
 * confirmation dialog.
 */
package com.veltavik.components

import android.content.Context
import android.text.format.DateUtils
import com.veltavik.core.Config
import com.veltavik.core.entity.Address
import com.veltavik.core.entity.Route
import com.veltavik.core.entity.Stops
import com.veltavik.push.PushMessage.BasicPushMessage
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class DialogFactory {

    /**
     * Offers two choices: index 0 removes only finished stops and starts selected, and index 1
     * removes every stop and is marked destructive. The Boolean passed to callback is true exactly
     * when index 0 is selected at tap time, so picking "all" passes false.
     */
    private fun showRemoveStops(context: Context, doneCount: Int, callback: (withConfirmation: Boolean) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.remove_stops_title)
        // doneCount is formatted into the subtitle, so with 3 finished stops the subtitle string
        // is built with 3 as its argument.
        dialog.addChoiceRes(R.string.remove_done_only_title, context.resources.getString(R.string.remove_done_only_subtitle, doneCount),
            true)
        dialog.addChoiceByResources(R.string.remove_all_stops_title, R.string.remove_all_stops_subtitle, false, isDestructive = true)
        dialog.setPrimaryButton(R.string.remove_done_stops_title) {
            callback(selectedIndex == 0)
        }
        // Gives a label resource for each choice index. Index 0 maps to the same done-stops title
        // the primary button starts with, and any other index maps to the all-stops title.
        dialog.setChoiceLabelMapper {
            if (it == 0) R.string.remove_done_stops_title else R.string.remove_all_stops_title
        }
        // Cancel has no listener, so cancelling reports nothing to callback.
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    /**
     * Second step of the remove flow. The title, description and primary label all switch on
     * removeDoneOnly, and the primary button hands that same flag back to callback. Cancel invokes
     * nothing.
     */
    private fun showRemoveStopsConfirmation(context: Context, removeDoneOnly: Boolean, callback: (removeDoneOnly: Boolean) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(if (removeDoneOnly) R.string.remove_done_stops_title else R.string.remove_all_stops_title)
        dialog.setDescriptionRes(if (removeDoneOnly) {
            R.string.remove_done_stop_confirm_description
        } else {
            R.string.remove_all_stops_confirm_description
        })
        dialog.setPrimaryButton(
            if (removeDoneOnly) R.string.remove_done_stops_title else R.string.remove_all_stops_title
        ) { callback(removeDoneOnly) }
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    /**
     * Non-cancelable prompt with a single button. tapped receives the dialog itself, so the caller
     * can dismiss it or keep it after asking for the permission.
     */
    fun buildLocationDeniedDialog(context: Context, tapped: (CircuitDialog) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.location_denied_title)
        dialog.setDescriptionRes(R.string.location_denied_message_android)
        dialog.setPrimaryButton(R.string.grant_permission_action_title, clickListener = tapped)
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    fun buildPushMessageDialog(
        context: Context,
        message: BasicPushMessage,
        listener: (CircuitDialog) -> Unit
    ): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleText(message.title)
        dialog.setDescription(message.body)

        // Main action button
        val buttonText = message.cta?.text ?: context.getString(R.string.ok)
        dialog.setPrimaryButtonText(buttonText, clickListener = listener)

        // Cancel button (only shown if we have an action)
        message.cta?.let { dialog.setSecondaryButton(R.string.cancel) }

        // Image
        message.image?.let { dialog.setImageUri(it) }

        dialog.withCancelable(true)
        dialog.showNow()
        return dialog
    }

    /**
     * Chains the two remove dialogs: the flag chosen in the first dialog opens a confirmation
     * dialog with the same flag.
     */
    fun showRemoveStopsDialog(context: Context, stops: Stops, tappedRemoveAllStops: () -> Unit, confirmDeletion: (removeDoneOnly: Boolean) -> Unit) {
        showRemoveStops(context, stops.doneCount) { removeDoneOnly ->
            showRemoveStopsConfirmation(context, removeDoneOnly) {
                // Runs only if the user taps the confirmation's primary button. It passes the
                // outer removeDoneOnly, which equals the value the confirmation hands back.
                confirmDeletion(removeDoneOnly)
            }
            // Fires as soon as "all" is picked in the first dialog, whether the user later
            // confirms or cancels the confirmation. Picking done-only never calls it.
            if (!removeDoneOnly) {
                tappedRemoveAllStops()
            }
        }
    }

    /**
     * The initial selection follows reoptimiseRemainingStops: true preselects index 0 (remaining
     * stops), and false preselects index 1 (restart). The primary button reports true for index 0
     * and false otherwise. Skip has no listener, so the caller gets no callback when the user
     * skips.
     */
    fun showReoptimiseOrRestart(context: Context, reoptimiseRemainingStops: Boolean, selected: (Boolean) -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.reoptimize_title)
            addChoiceByResources(R.string.reoptimize_remaining_name, R.string.reoptimize_remaining_subtitle, isInitiallySelected = reoptimiseRemainingStops)
            addChoiceByResources(R.string.restart_route_title, R.string.restart_route_subtitle, isInitiallySelected = !reoptimiseRemainingStops)
            setPrimaryButton(R.string.reoptimize_remaining_title) { selected(selectedIndex == 0) }
            setSecondaryButton(R.string.skip)
            // Index 0 maps to the reoptimise-remaining label, and any other index maps to the
            // whole-route label.
            setChoiceLabelMapper { if (it == 0) R.string.reoptimize_remaining_name else R.string.reoptimize_whole_route }
        }.show()
    }

    /**
     * Unlike showReoptimiseOrRestart, both buttons report back: primary with true and skip with
     * false.
     */
    fun showReoptimiseRemainingStops(context: Context, reoptimise: (Boolean) -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.reoptimize_remaining_stops_question)
            setDescriptionRes(R.string.we_recommend_reoptimizing_the_remaining_stops)
            setPrimaryButton(R.string.reoptimize_remaining_title, clickListener = { reoptimise(true) })
            setSecondaryButton(R.string.skip, clickListener = { reoptimise(false) })
        }.show()
    }

    /**
     * Non-cancelable, with the enable button as its only button, which calls callback.
     */
    fun showRequestLocation(context: Context, callback: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.location_is_turned_off_on_your_device_android)
        dialog.setDescriptionRes(R.string.enable_location_services_in_your_phones_settings_android)
        dialog.setPrimaryButton(R.string.enable_location_android) { callback() }
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    fun showNewRouteReceived(
        context: Context,
        route: Route,
        accept: (CircuitDialog) -> Unit
    ) {
        // Duration.between is negative when lastEdited lies in the future, so such routes also
        // count as received now. For example, an edit 90 seconds ago gives the "now" text, while
        // one 5 minutes ago takes the relative branch.
        val timePart = if (Duration.between(route.lastEdited, Instant.now()) < Duration.ofMinutes(2)) {
            context.getString(R.string.new_route_received_dialog_received_now)
        } else {
            // DateUtils formats relative to the current time, giving for example "5 minutes ago"
            // in English for a route edited five minutes earlier.
            val relative = DateUtils.getRelativeTimeSpanString(route.lastEdited.toEpochMilli())
            context.getString(R.string.new_route_received_dialog_received_time, relative)
        }

        // Joins the time sentence and the saved sentence with a single space.
        val message = listOf(
            timePart,
            context.getString(R.string.new_route_received_dialog_saved)
        )
            .joinToString(separator = " ")

        val dialog = CircuitDialog(context)

        dialog.setImageResource(R.drawable.route_received)
        // route.title is formatted into the title string.
        dialog.setTitleText(context.getString(R.string.new_route_received_dialog_title, route.title))
        dialog.setDescription(message)

        // accept receives the dialog, and cancel has no listener. The method returns nothing, so
        // the caller keeps no handle to this dialog.
        dialog.setPrimaryButton(R.string.new_route_received_dialog_button, clickListener = accept)
        dialog.setSecondaryButton(R.string.new_route_received_dialog_cancel)
        dialog.showNow()
    }

    fun showSendResetPasswordDialog(context: Context, email: String, confirm: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        // The email is formatted into the title. confirm runs only from the primary button.
        dialog.setTitleText(context.getString(R.string.recover_password, email))
        dialog.setDescriptionRes(R.string.reset_password_description)
        dialog.setPrimaryButton(R.string.reset_password_action) {
            confirm()
        }
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    fun showShareRouteDialog(context: Context, title: String, share: (String) -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.share_route_alert_title)
            // The text field is prefilled with title. The primary button passes inputText as it
            // stands at tap time, so any edits are included.
            setInputText(true, title)
            setPrimaryButton(R.string.share_route_alert_title) { share(inputText) }
            setSecondaryButton(R.string.cancel)
        }.show()
    }

    /**
     * isOnHold changes everything. On hold gives a non-cancelable dialog with the error image, a
     * fix-subscription button and no secondary, so the primary is the only button. A failed
     * payment gives a cancelable warning with a change-payment button plus "later", which has no
     * listener.
     */
    fun showSubscriptionWarning(context: Context, isOnHold: Boolean, callback: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.withCancelable(!isOnHold)
        dialog.setImageResource(if (isOnHold) R.drawable.il_billing_error else R.drawable.il_billing_warning)
        dialog.setTitleRes(if (isOnHold) R.string.subscription_warning_on_hold_title else R.string.subscription_warning_failed_payment_title)
        dialog.setDescriptionRes(if (isOnHold) R.string.subscription_warning_on_hold_message else R.string.subscription_warning_failed_payment_message)
        dialog.setPrimaryButton(if (isOnHold) R.string.fix_subscription else R.string.change_payment_method) { callback() }

        if (!isOnHold) {
            dialog.setSecondaryButton(R.string.later)
        }

        dialog.showNow()
        return dialog
    }

    /**
     * Non-cancelable, with retry as the only button.
     */
    fun showTeamTrialExpired(context: Context, retry: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.team_trial_expired_dialog_title)
        dialog.setDescriptionRes(R.string.team_trial_expired_dialog_message)
        dialog.setPrimaryButton(R.string.retry_button, clickListener = { retry() })
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    /**
     * Shows two numbered steps. It is non-cancelable, with confirmed behind its only button, and
     * it returns no dialog.
     */
    fun showUseNotification(context: Context, confirmed: () -> Unit) {
        val dialog = CircuitDialog(context)
        dialog.setImageResource(R.drawable.notification_onboarding)
        dialog.setTitleRes(R.string.notification_prompt_title)
        dialog.addNumberedItem(R.string.notification_prompt_step_1)
        dialog.addNumberedItem(R.string.notification_prompt_step_2)
        dialog.withCancelable(false)
        dialog.setPrimaryButton(R.string.dialog_generic_confirm_button) { confirmed() }
        dialog.show()
    }

    fun showAppUpdateDialog(
        context: Context,
        isMandatory: Boolean,
        update: (CircuitDialog) -> Unit
    ): CircuitDialog {
        val dialog = CircuitDialog(context)
        // isMandatory switches title and description. Below, it also removes the secondary button
        // and makes the dialog non-cancelable when true. update receives the dialog itself.
        dialog.setTitleRes(if (isMandatory) R.string.mandatory_update_title else R.string.optional_update_title)
        dialog.setDescriptionRes(if (isMandatory) R.string.mandatory_update_message else R.string.optional_update_message)
        dialog.setPrimaryButton(R.string.update_button_title, clickListener = update)

        if (!isMandatory) {
            // This listener calls dismiss() on the dialog itself, paired with
            // setDismissOnButtonClick(false) below.
            dialog.setSecondaryButton(R.string.remind_me_later_button_title, darkStyleEnabled = true) { dismiss() }
        }

        // Passed false, so closing after a tap is left to listeners: the later button dismisses
        // explicitly, and update gets the dialog to decide.
        dialog.setDismissOnButtonClick(false)
        dialog.withCancelable(!isMandatory)
        dialog.showNow()
        return dialog
    }

    /**
     * Non-cancelable, with no secondary button and dismiss-on-click turned off. callback gets
     * inputText, and the returned dialog lets the caller dismiss it once the name is handled.
     */
    fun showAskForName(context: Context, callback: (String) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.teams_invite_name_title)
        dialog.setInputText(true)
        dialog.setInputHint(R.string.teams_invite_name_placeholder)
        dialog.setDismissOnButtonClick(false)
        dialog.setDescriptionRes(R.string.teams_invite_name_description)
        dialog.setPrimaryButton(R.string.teams_invite_name_confirm_button) {
            callback(inputText)
        }
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    fun showAskUserCreateRoute(context: Context, date: String, callback: (String) -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.new_route)
            // Prefilled with the date string. callback gets whatever text the field holds when add
            // is tapped.
            setInputText(true, date)
            setPrimaryButton(R.string.add_route_title) { callback(inputText) }
            setSecondaryButton(R.string.cancel)
        }.show()
    }

    fun showAskUserDeleteRoute(context: Context, route: Route, callback: () -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.delete_route)
            // route.title is formatted into the confirmation text. callback runs only from the
            // delete button.
            setDescription(context.resources.getString(R.string.are_you_sure_you_want_to_delete, route.title))
            setPrimaryButton(R.string.delete_route_button_title) { callback() }
            setSecondaryButton(R.string.cancel)
        }.show()
    }

    fun showAskUserImport(context: Context, title: String, callback: () -> Unit) {
        CircuitDialog(context).apply {
            // The caller's title is shown verbatim.
            setTitleText(title)
            setDescriptionRes(R.string.import_alert_message)

            setPrimaryButton(R.string.import_action_title) { callback() }
            setSecondaryButton(R.string.cancel)
        }.show()
    }

    fun showAskUserRenameRoute(context: Context, route: Route, callback: (String) -> Unit) {
        CircuitDialog(context).apply {
            setTitleRes(R.string.rename_route_title)
            // Prefilled with the current title, so an untouched field passes the old title back
            // unchanged.
            setInputText(true, route.title)
            setPrimaryButton(R.string.rename_route_title) { callback(inputText) }
            setSecondaryButton(R.string.cancel)
        }.show()
    }

    fun showCancellationOffer(context: Context, type: Config.CancellationOffers, accept: () -> Unit, decline: () -> Unit) {
        CircuitDialog(context).apply {
            // percentOff is formatted into both title and description. decline is tied to the
            // secondary button, so both outcomes report back.
            setTitleText(context.getString(R.string.keep_using_circuit_for_x_percent, type.percentOff))
            setDescription(context.getString(R.string.cancellation_offer_x_off_monthly, type.percentOff))
            setPrimaryButton(R.string.activate_discount_button_title) { accept() }
            setSecondaryButton(R.string.cancel_button_unsubscribe) { decline() }
        }.showNow()
    }

    /**
     * The OK button has no listener, so the caller learns of nothing beyond holding the returned
     * dialog.
     */
    fun buildCurrentLocationErrorDialog(context: Context): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.optimisation_error_current_location_title)
        dialog.setDescriptionRes(R.string.optimisation_error_current_location_message)
        dialog.setPrimaryButton(R.string.ok)
        dialog.showNow()
        return dialog
    }

    /**
     * The OK button has no listener, and no dialog is returned.
     */
    fun showCannotDeleteTeamRoute(context: Context) {
        val dialog = CircuitDialog(context)
        dialog.setImageResource(R.drawable.route_delete)
        dialog.setTitleRes(R.string.cannot_delete_team_route_title)
        dialog.setDescriptionRes(R.string.cannot_delete_team_route_message)
        dialog.setPrimaryButton(R.string.ok)
        dialog.show()
    }

    fun buildFindClosestRoadErrorDialog(context: Context, address: String): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.optimisation_error_find_closest_road_title)
        // The address string is formatted into the description.
        dialog.setDescription(context.resources.getString(R.string.optimisation_error_find_closest_road_message, address))
        dialog.setPrimaryButton(R.string.ok)
        dialog.showNow()
        return dialog
    }

    fun showCantFindPath(
        context: Context,
        address: Address,
        viewOnMap: () -> Unit
    ): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setImageResource(R.drawable.no_connecting_road)
        // The title uses both address lines, while the description uses only line1.
        dialog.setTitleText(context.resources.getString(R.string.optimisation_error_cant_create_route_to_title, address.line1, address.line2))
        dialog.setDescription(context.resources.getString(R.string.optimisation_error_cant_create_route_to_message, address.line1))
        dialog.setPrimaryButton(R.string.view_on_map_button, clickListener = {
            viewOnMap()
        })
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    /**
     * Shares its title with buildCantCreateRouteDialog but adds the no-connecting-road image and a
     * different description.
     */
    fun buildNoConnectingRoadDialog(context: Context): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setImageResource(R.drawable.no_connecting_road)
        dialog.setTitleRes(R.string.optimisation_error_cant_create_route_title)
        dialog.setDescriptionRes(R.string.optimisation_error_connecting_road_message)
        dialog.setPrimaryButton(R.string.ok)
        dialog.showNow()
        return dialog
    }

    fun buildCantCreateRouteDialog(context: Context): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.optimisation_error_cant_create_route_title)
        dialog.setDescriptionRes(R.string.optimisation_error_cant_create_route_message)
        dialog.setPrimaryButton(R.string.ok)
        dialog.showNow()
        return dialog
    }

    /**
     * The primary button calls useDefault and the secondary calls chooseDifferent, so each button
     * reports a distinct outcome.
     */
    fun showChooseNavigationApp(context: Context, useDefault: () -> Unit, chooseDifferent: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setImageResource(R.drawable.il_circuit_maps_handover)
        dialog.setTitleRes(R.string.choose_nav_app_dialog_title)
        dialog.setDescriptionRes(R.string.choose_nav_app_dialog_message)
        dialog.setPrimaryButton(R.string.navigate_with_google_maps) { useDefault() }
        dialog.setSecondaryButton(R.string.select_a_different_app) { chooseDifferent() }
        dialog.showNow()
        return dialog
    }

    fun showCopyRouteKeepProgressDialog(context: Context, selected: (keepProgress: Boolean) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.duplicate_route)
        // Keep progress is index 0 and starts selected. The clear choice at index 1 is added
        // without being selected.
        dialog.addChoiceByResources(
            R.string.duplicate_route_progress_keep,
            R.string.duplicate_route_progress_keep_description,
            isInitiallySelected = true,
        )
        dialog.addChoiceByResources(
            R.string.duplicate_route_progress_clear,
            R.string.duplicate_route_progress_clear_description,
        )
        // selected gets true when keep (index 0) is selected at tap time, and false for clear.
        dialog.setPrimaryButton(R.string.duplicate_route) {
            selected(selectedIndex == 0)
        }
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    fun showDeleteProofDialog(context: Context, delete: () -> Unit) {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.delivery_delete_proof_dialog_title)
        // The two warnings are added as separate messages in this order.
        dialog.addMessage(R.string.delivery_delete_proof_dialog_warning_1)
        dialog.addMessage(R.string.delivery_delete_proof_dialog_warning_2)
        // Marked destructive. Its label reuses the teams_invite_name_confirm_button resource, and
        // only this button calls delete.
        dialog.setPrimaryButton(
            R.string.teams_invite_name_confirm_button,
            isDestructive = true,
            clickListener = { delete() }
        )
        // Cancel has no listener, so only the primary button reports back.
        dialog.setSecondaryButton(R.string.cancel, darkStyleEnabled = true)
        dialog.show()
    }

    fun showGrantSystemOverlay(context: Context, grant: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.bubble_prompt_dialog_title)
        dialog.setDescriptionRes(R.string.bubble_prompt_dialog_message)
        // Single grant button. Cancelability is not set here.
        dialog.setPrimaryButton(R.string.grant_permission_action_title, clickListener = { grant() })
        dialog.showNow()
        return dialog
    }

    fun buildTruckSelectionDialog(context: Context, install: (CircuitDialog) -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.truck_selection_title)
        dialog.setDescriptionRes(R.string.truck_selection_subtitle)
        // install receives the dialog itself. Cancel has no listener.
        dialog.setPrimaryButton(R.string.truck_selection_button_title, clickListener = install)
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    fun buildMicrophoneInUseDialog(context: Context): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.microphone_in_use_error_title)
        dialog.setDescriptionRes(R.string.microphone_in_use_error_message)
        dialog.setPrimaryButton(R.string.dialog_generic_confirm_button)
        // Explicitly cancelable, with one confirm button that has no listener.
        dialog.withCancelable(true)
        dialog.showNow()
        return dialog
    }

    fun showMissingDriverRole(context: Context, retry: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.missing_role_dialog_title)
        dialog.setDescriptionRes(R.string.missing_role_dialog_message)
        // Non-cancelable, with retry as the only button.
        dialog.setPrimaryButton(R.string.retry_button, clickListener = { retry() })
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    fun showStopStartHint(context: Context) {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.work_your_way_through_the_stops_title)
        // Shows a header icon instead of a description. OK has no listener, and no dialog is
        // returned.
        dialog.setHeaderIconResource(R.drawable.stop_start_hint_start)
        dialog.setPrimaryButton(R.string.ok)
        dialog.show()
    }

    fun showNetworkingErrorRetry(context: Context, retry: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.networking_error)
        dialog.setDescriptionRes(R.string.route_adapter_network_error_message)
        // Retry calls back. Cancel has no listener.
        dialog.setPrimaryButton(R.string.retry_button, clickListener = { retry() })
        dialog.setSecondaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    fun showNoTeam(context: Context, accountName: String, retry: () -> Unit, createTeam: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.no_team_found_dialog_title)
        // accountName is formatted into the message. Since the dialog is non-cancelable, retry and
        // create-team are the two buttons offered.
        dialog.setDescription(context.resources.getString(R.string.no_team_found_dialog_message, accountName))
        dialog.setPrimaryButton(R.string.retry_button, clickListener = { retry() })
        dialog.setSecondaryButton(R.string.no_team_found_dialog_create_button, clickListener = { createTeam() })
        dialog.withCancelable(false)
        dialog.showNow()
        return dialog
    }

    fun showOptimisationError(context: Context, retry: () -> Unit, contactSupport: () -> Unit): CircuitDialog {
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(R.string.route_adapter_server_fault_title)
        dialog.setDescriptionRes(R.string.there_was_an_issue_optimising_this_route)
        dialog.setPrimaryButton(R.string.retry_button, clickListener = { retry() })
        dialog.setSecondaryButton(R.string.contact_support_button_title, clickListener = { contactSupport() })
        // The tertiary cancel button has no listener. Only retry and contact support report back.
        dialog.setTertiaryButton(R.string.cancel)
        dialog.showNow()
        return dialog
    }

    fun buildAtLeastOneStopDialog(context: Context, useStartAndEnd: Boolean): CircuitDialog {
        val titleRes = R.string.optimisation_error_add_at_least_one_title
        // The title is fixed. useStartAndEnd chooses between the start-and-end message and the
        // plain one.
        val messageRes = if (useStartAndEnd) {
            R.string.optimisation_error_add_at_least_one_start_end_message
        } else {
            R.string.optimisation_error_add_at_least_one_message
        }
        val dialog = CircuitDialog(context)
        dialog.setTitleRes(titleRes)
        dialog.setDescriptionRes(messageRes)
        dialog.setPrimaryButton(R.string.ok)
        dialog.withCancelable(true)
        dialog.showNow()
        return dialog
    }
}
