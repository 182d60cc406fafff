/*
 * Models parsed push payloads. The basic variant carries a title and body, plus an optional action
 * link and an optional image.
 */
package com.veltavik.push

import android.net.Uri

sealed class PushMessage {
  data class BasicPushMessage(
    val title: String,
    val body: String,
    val cta: Action?,
    val image: Uri?
  ) : PushMessage() {
    data class Action(val text: String, val link: Uri)
  }
}
