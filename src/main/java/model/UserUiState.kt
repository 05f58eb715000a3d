package model

import com.meldemex.duanju.data.DramaInfoData

/**
 * What the user page shows. recommend holds only the last page fetched, null before the first.
 */
data class UserUiState(
    val user: UserInfo = UserInfo(),
    val recommend: List<DramaInfoData>? = null,
    val history: List<DramaInfoData> = emptyList()
)
