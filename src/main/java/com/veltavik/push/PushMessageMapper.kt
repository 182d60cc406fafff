/*
 * Converts a push data map into a PushMessage, or into null when the payload cannot be used. Only
 * a missing or "basic" type is parsed, and that case requires both a title and a body.
 */
package com.veltavik.push

import com.veltavik.core.extensions.parseUri
import com.veltavik.kit.features.Converter

class PushMessageMapper : Converter<Map<String, String>, PushMessage?> {
    private fun parseBasicMessage(data: Map<String, String>): PushMessage.BasicPushMessage? {
        val title = data["title"] ?: return null
        val body = data["body"] ?: return null
        val actionText = data["action_text"]
        val link = data["link"]?.parseUri()
        val image = data["image"]?.parseUri()

        // The action needs both the text and a parsed link. For example, action_text without link
        // gives a null cta.
        val action = if (link != null && actionText != null) {
            PushMessage.BasicPushMessage.Action(actionText, link)
        } else {
            null
        }
        return PushMessage.BasicPushMessage(title, body, action, image)
    }

    override fun convert(input: Map<String, String>): PushMessage? {
        // A missing type counts as basic, e.g. {title=A, body=B} gives BasicPushMessage(A, B, null, null).
        // Any other type gives null.
        return when (input["type"]) {
            "basic", null -> parseBasicMessage(input)
            else -> null
        }
    }
}
