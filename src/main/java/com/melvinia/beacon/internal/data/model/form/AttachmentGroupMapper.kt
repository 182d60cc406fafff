package com.melvinia.beacon.internal.data.model.form

/**
 * The contact form lists picked attachments in two groups: images (shown as thumbnails) and other
 * files.
 */
internal data class AttachmentGroup(
    val type: AttachmentGroupType,
    val attachments: List<ReplyAttachment>
)

internal enum class AttachmentGroupType { IMAGES, FILES }

internal object AttachmentGroupMapper {

    /** The non-empty groups, images first; each keeps the picking order. */
    fun map(attachments: List<ReplyAttachment>): List<AttachmentGroup> {
        val (images, files) = attachments.partition { it.file.isImage }
        return listOf(
            AttachmentGroup(AttachmentGroupType.IMAGES, images),
            AttachmentGroup(AttachmentGroupType.FILES, files)
        ).filter { it.attachments.isNotEmpty() }
    }
}
