/*
 * Tests UserRepository against the local server from startServer, and the UserSession and
 * DramaCache stores directly. Repository calls run inside runBlocking and give a Result, which is
 * unwrapped with getOrThrow or exceptionOrNull. The cases cover recommend paging, WeChat login
 * identity and tokens, a profile fetch with the stored token, keeping the token across a profile
 * save, and the order of viewing history.
 */
package repository

import com.meldemex.duanju.data.DramaInfoData
import kotlinx.coroutines.runBlocking
import model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import startServer
import store.DramaCache
import store.UserSession

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    @Test
    fun recommendPagesAreCutBySizeAndEndEmpty() = startServer().use {
        val repository = UserRepository()
        val first = runBlocking { repository.fetchRecommend(1, 10) }.getOrThrow()
        val third = runBlocking { repository.fetchRecommend(3, 10) }.getOrThrow()
        assertEquals((1..10).map { "$it" }, first.map { it.id })
        // Page 3 of size 10 starts at offset 20, and only ids 21 to 25 remain; page 4 starts at
        // offset 30 and comes back empty.
        assertEquals(listOf("21", "22", "23", "24", "25"), third.map { it.id })
        // The server builds each cover URL from its own address and the drama id, so only the
        // suffix is stable.
        assertTrue(third[0].cover.endsWith("/cover/21.jpg"))
        assertEquals(emptyList<Any>(), runBlocking { repository.fetchRecommend(4, 10) }.getOrThrow())
    }

    @Test
    fun aCodeGivesItsUserWhoseTokenGetsTheProfile() = startServer().use {
        val repository = UserRepository()
        val login = runBlocking { repository.loginByWechat("code-a") }.getOrThrow()
        // The same code twice gives the same user id with a fresh token each time, while another
        // code gives another user.
        val again = runBlocking { repository.loginByWechat("code-a") }.getOrThrow()
        val other = runBlocking { repository.loginByWechat("code-b") }.getOrThrow()
        assertEquals(login.id, again.id)
        assertNotEquals(login.token, again.token)
        assertNotEquals(login.id, other.id)

        // Saving with true stores the login's token, which fetchUserInfo then sends.
        UserSession.saveUserInfo(login, true)
        val profile = runBlocking { repository.fetchUserInfo() }.getOrThrow()
        // The profile equals the login user minus its token, so the info answer must not return a
        // token.
        assertEquals(UserInfo(login.id, login.name, login.avatar, login.extra), profile)

        UserSession.saveUserInfo(UserInfo(token = "unknown"), true)
        val refused = runBlocking { repository.fetchUserInfo() }.exceptionOrNull()
        // The server refuses an unknown token with 401, and the Result holds Retrofit's
        // HttpException carrying that code.
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun aProfileRefreshKeepsTheTokenAndLogoutClearsIt() {
        assertFalse(UserSession.isLoggedIn())
        UserSession.saveUserInfo(UserInfo("1", "a", token = "t1"), true)
        // A save with false and no token, as for a profile refresh, keeps the stored t1.
        UserSession.saveUserInfo(UserInfo("1", "b"), false)
        assertEquals("t1", UserSession.token())
        UserSession.logout()
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun historyIsNewestFirstWithOneEntryPerDrama() {
        val a = DramaInfoData("1", "a", "", "")
        val b = DramaInfoData("2", "b", "", "")
        DramaCache.record(a)
        DramaCache.record(b)
        // Recording a again moves it to the front instead of adding a second entry.
        DramaCache.record(a)
        assertEquals(listOf(a, b), DramaCache.cachedDramas())
    }
}
