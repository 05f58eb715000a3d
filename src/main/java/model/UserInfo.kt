package model

/**
 * A user's profile; every field is null for a guest. The server sends a token only with a login.
 */
data class UserInfo(
    val id: String? = null,
    val name: String? = null,
    val avatar: String? = null,
    val extra: String? = null,
    val token: String? = null
)
