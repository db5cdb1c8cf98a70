package com.brivelix.user.impl.model.domain

import unnamed.ContentType2

/** What a history or favorites row opens: the content of that type and id, as a video article when isVideo. */
data class UserMineContentTarget(val contentType: ContentType2, val id: Long, val isVideo: Boolean)
