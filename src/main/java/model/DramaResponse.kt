package model

/**
 * A drama as the server sends it.
 */
data class DramaResponse(
    val id: String = "",
    val title: String = "",
    val cover: String = "",
    val intro: String = ""
)
