/*
 * Action wrapping one basic push message to present.
 */
package com.veltavik.ui.home.routes

import com.veltavik.push.PushMessage

data class ShowPushMessage(val genericMessage: PushMessage.BasicPushMessage):RoutesAction()
