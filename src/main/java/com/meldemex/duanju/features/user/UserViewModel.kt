/*
 * Holds the profile page's state in one LiveData and turns the fragment's events into loads. Each
 * loader copies the current UserUiState and replaces only its own field, so user, history and
 * recommend updates do not erase one another. Recommendations are fetched in pages of 10, and page
 * tracks the next one to request.
 */
package com.meldemex.duanju.features.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.meldemex.duanju.data.DramaInfoData
import com.meldemex.duanju.features.drama.DramaDetailActivity
import com.meldemex.m_base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import model.LoadCachedDramasEvent
import model.LoadRecommendEvent
import model.LoadUserInfoEvent
import model.OpenDramaEvent
import model.UserEvent
import model.UserInfo
import model.UserUiState
import repository.UserRepository
import store.DramaCache
import store.UserSession

class UserViewModel : BaseViewModel() {

    private val stateLiveData = MutableLiveData(UserUiState())
    val state: LiveData<UserUiState> = stateLiveData

    private val repository = UserRepository()
    /**
     * Next recommend page to fetch; it starts at 1 and advances only after a successful fetch.
     */
    private var page = 1

    fun dispatch(event: UserEvent) {
        when (event) {
            is LoadUserInfoEvent -> loadUserInfo()
            is LoadRecommendEvent -> loadRecommended()
            is OpenDramaEvent -> openDramaDetail(event.drama)
            is LoadCachedDramasEvent -> loadCachedDramas()
        }
    }

    private fun loadCachedDramas() {
        // The cache is read off the main thread, and LiveData.value may only be set on the main
        // thread, so the result is switched back before publishing.
        viewModelScope.launch(Dispatchers.IO) {
            val list = DramaCache.cachedDramas()

            withContext(Dispatchers.Main){
                stateLiveData.value = stateLiveData.value?.copy(history = list)

            }
        }
    }
    fun openDramaDetail(drama: DramaInfoData) {
        // Starts the detail screen from whatever activity is currently on top, not from a context
        // held here.
        val activity = ActivityUtils.getTopActivity()
        DramaDetailActivity.start(activity, drama)
    }

    fun loadRecommended() {
        // viewModelScope runs on the main dispatcher, so value can be set directly below.
        viewModelScope.launch {
            val result = repository.fetchRecommend(page, 10)
            if (result.isSuccess) {
                val list = result.getOrThrow().map { DramaInfoData.fromResponse(it) }
                Logger.log("loadRecommended 结束 ,线程："+ Thread.currentThread().name)

                stateLiveData.value = stateLiveData.value?.copy(recommend  = list)
                // Because the counter moves only on success, a failed page is requested again with
                // the same number; for example, if page 3 fails, the next load asks for 3 again.
                page += 1
            }
            if(result.exceptionOrNull()!=null){
                Logger.log("loadRecommended 结束 ,线程："+ Thread.currentThread().name)

                // A failure still publishes a new empty list, so the fragment sees a changed
                // reference and can close a pending load-more.
                stateLiveData.value = stateLiveData.value?.copy(recommend = emptyList())
            }
        }
    }

    fun loadUserInfo() {
        // Guests get an empty profile
        if (!UserSession.isLoggedIn()) {
            stateLiveData.value = stateLiveData.value?.copy(user = UserInfo())
            return
        }

        viewModelScope.launch {
            // On failure only a log is written, so the previously shown profile stays on screen.
            repository.fetchUserInfo()
                .onSuccess { info ->
                    UserSession.saveUserInfo(info, false)
                    // The session is updated with the full response first; the id is then turned
                    // into text for display.
                    stateLiveData.value = stateLiveData.value?.copy(user = UserInfo(info.id.toString(), info.name, info.avatar, info.extra))
                }
                .onFailure { throwable ->
                    Logger.log("用户信息获取失败${throwable.message}")
                }
        }
    }
}
