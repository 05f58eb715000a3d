/*
 * Each test starts a stub server, points base_url at it, and drives MainActivity or a screen under
 * Robolectric, checking the user page's views. Network results arrive off the main thread, so
 * assertions wait through waitUntil, which advances the main looper until the condition holds.
 * Robolectric records started activities instead of launching them, so tests take the intent from
 * click and build the target activity from it themselves.
 */
package com.meldemex.duanju

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.meldemex.duanju.data.DramaInfoData
import com.meldemex.duanju.features.drama.DramaDetailActivity
import com.meldemex.duanju.features.history.HistoryActivity
import com.meldemex.duanju.features.login.LoginActivity
import com.meldemex.duanju.features.user.AboutActivity
import com.meldemex.duanju.features.user.CustomerActivity
import com.meldemex.duanju.features.user.SettingActivity
import com.meldemex.duanju.features.user.TeenagersSettingActivity
import com.meldemex.duanju.features.user.UserFragment
import com.meldemex.duanju.features.user.UserPageDramaAdapter
import com.meldemex.duanju.features.user.UserViewModel
import com.meldemex.duanju.features.web.WebActivity
import com.meldemex.hongbao.R
import kotlinx.coroutines.runBlocking
import model.LoadRecommendEvent
import model.LoadUserInfoEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import repository.UserRepository
import startServer
import store.DramaCache
import store.UserSession
import useServer
import waitUntil

@RunWith(RobolectricTestRunner::class)
class UserPageTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Getters rather than stored values, so each access follows the current activity, fragment and
     * binding.
     */
    private val activity get() = controller.get()
    /**
     * single() throws unless exactly one fragment is attached.
     */
    private val fragment get() = activity.supportFragmentManager.fragments.single() as UserFragment
    private val page get() = fragment.binding
    private val recommend get() = page.recyclerView.adapter as UserPageDramaAdapter

    private fun launch() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /**
     * Returns the next recorded started intent, or null if the click started nothing; each call
     * consumes the intent it returns.
     */
    private fun click(view: View): android.content.Intent? {
        view.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Logs in against the stub server with a fixed code and stores the session with its token, as
     * LoginActivity does.
     */
    private fun logIn() = runBlocking { UserRepository().loginByWechat("code-1") }.getOrThrow()
        .also { UserSession.saveUserInfo(it, true) }

    @Test
    fun startShowsTheUserPageOfAGuest() = startServer().use {
        launch()
        // A guest gets a fixed name, an empty id and the default avatar, history stays hidden
        // while DramaCache is empty, and the avatar opens login.
        assertEquals("游客", page.tvUserName.text.toString())
        assertEquals("", page.tvUserId.text.toString())
        assertEquals(R.drawable.ic_default_avatar, shadowOf(page.ivUserHeader.drawable).createdFromResId)
        assertEquals(View.GONE, page.layoutHistory.visibility)
        assertEquals(LoginActivity::class.java.name, click(page.ivUserHeader)!!.component!!.className)
    }

    @Test
    fun aLoggedInUserSeesTheProfileAndTheHeaderStays() = startServer().use {
        // Logged in before launch, so the page's first profile load already carries a token.
        val user = logIn()
        launch()
        waitUntil { page.tvUserName.text.toString() == user.name }
        assertEquals(user.id, page.tvUserId.text.toString())
        // For a logged-in user the avatar starts nothing.
        assertNull(click(page.ivUserHeader))
    }

    @Test
    fun recommendPagesUntilAnEmptyPage() = startServer().use {
        // Not yet resumed, so the listener below is in place before any row attaches.
        controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        // A profile update while a load-more waits for its page must not add the last page again.
        page.recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // Posting defers the reload past the attach callback while the page request is
                // still pending, so a state update lands between request and reply.
                if (recommend.loadMoreModule.isLoading) view.post { fragment.viewModel.dispatch(LoadUserInfoEvent) }
            }
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
        controller.postCreate(null).resume().visible()
        // Paging ends at the first empty page.
        waitUntil { recommend.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Exactly ids 1 to 25 in order, so a page added twice or lost fails here.
        assertEquals((1..25).map { "$it" }, recommend.data.map { it.id })
        assertEquals(View.VISIBLE, page.clRecommendLayout.visibility)
        assertEquals(View.VISIBLE, page.userRecommendTitle.visibility)
    }

    @Test
    fun aFailedPageIsPublishedAsAnEmptyOne() {
        // The server is closed before the view model loads, so the request fails.
        startServer().use { useServer(it.baseUrl) }
        val viewModel = UserViewModel()
        viewModel.dispatch(LoadRecommendEvent)
        // A failure is published as an empty list rather than left null, which ends this wait.
        waitUntil { viewModel.state.value!!.recommend != null }
        assertEquals(emptyList<DramaInfoData>(), viewModel.state.value!!.recommend)
    }

    @Test
    fun anOpenedDramaShowsAndJoinsTheHistory() = startServer().use {
        launch()
        waitUntil { recommend.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Opens the third recommend row and keeps the intent it started.
        val opened = click(page.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView)!!
        // Creating the detail screen records the drama in DramaCache.
        val detail = Robolectric.buildActivity(DramaDetailActivity::class.java, opened).setup().get()
        assertEquals(recommend.data[2].name, detail.findViewById<TextView>(R.id.tv_name).text.toString())
        // Pause and resume let the page pick up the history just recorded.
        controller.pause().resume()
        waitUntil { page.layoutHistory.visibility == View.VISIBLE }
        assertEquals(listOf(recommend.data[2]), (page.recyclerViewHistory.adapter as UserPageDramaAdapter).data)

        val history = Robolectric.buildActivity(HistoryActivity::class.java, click(page.tvUserHistoryMore)).setup().get()
        assertEquals(DramaCache.cachedDramas(), (history.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter as UserPageDramaAdapter).data)
    }

    @Test
    fun menuRowsOpenTheirScreens() = startServer().use {
        launch()
        assertEquals(CustomerActivity::class.java.name, click(page.btnCustomerService)!!.component!!.className)
        assertEquals(TeenagersSettingActivity::class.java.name, click(page.btnTeenager)!!.component!!.className)
        // About's content carries the installed package's version name.
        val about = Robolectric.buildActivity(AboutActivity::class.java, click(page.btnAboutUs)).setup().get()
        assertEquals("版本 1.0.0", about.findViewById<TextView>(R.id.tv_content).text.toString())
        val web = Robolectric.buildActivity(WebActivity::class.java, click(page.btnPrivacy)).setup().get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.tv_title).text.toString())
        // Robolectric's WebView records the URL rather than loading it, and only its ending is
        // checked.
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl.endsWith("隐私政策.html"))
        assertEquals(WebActivity::class.java.name, click(page.btnAgreement)!!.component!!.className)
    }

    @Test
    fun logoutReturnsTheGuest() = startServer().use {
        val user = logIn()
        launch()
        waitUntil { page.tvUserName.text.toString() == user.name }
        val settings = Robolectric.buildActivity(SettingActivity::class.java, click(page.btnSettings)).setup().get()
        // Logout clears every stored session value and finishes the settings screen.
        settings.findViewById<View>(R.id.btn_logout).performClick()
        assertTrue(settings.isFinishing)
        // The page resumes as it would after settings closes, and should show the guest again.
        controller.pause().resume()
        waitUntil { page.tvUserName.text.toString() == "游客" }
        assertEquals(R.drawable.ic_default_avatar, shadowOf(page.ivUserHeader.drawable).createdFromResId)
    }
}
