package model

import com.meldemex.duanju.data.DramaInfoData

/**
 * What the user page asks of UserViewModel.
 */
sealed interface UserEvent

object LoadUserInfoEvent : UserEvent

object LoadRecommendEvent : UserEvent

object LoadCachedDramasEvent : UserEvent

data class OpenDramaEvent(val drama: DramaInfoData) : UserEvent
