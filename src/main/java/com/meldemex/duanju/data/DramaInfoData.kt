package com.meldemex.duanju.data

import model.DramaResponse
import java.io.Serializable

/**
 * A drama as the lists and the detail screen show it.
 */
data class DramaInfoData(
    val id: String,
    val name: String,
    val cover: String,
    val desc: String
) : Serializable {

    companion object {
        fun fromResponse(response: DramaResponse) =
            DramaInfoData(response.id, response.title, response.cover, response.intro)
    }
}
