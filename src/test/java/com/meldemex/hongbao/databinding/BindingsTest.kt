/*
 * Inflates each generated view binding with a themed Robolectric inflater and checks that its
 * fields hold the views its layout places, found by id or by child position. A second test removes
 * a required view from an inflated user layout before binding it, so that bind must fail and name
 * the missing id.
 */
package com.meldemex.hongbao.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.meldemex.hongbao.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {

    /**
     * Wrapping the application in AppTheme gives the inflater a theme, which layouts that use
     * theme attributes or AppCompat widgets need in order to inflate.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun eachBindingInflatesItsLayoutAndBindsItsViews() {
        val user = FragmentUserBinding.inflate(inflater)
        assertSame(user.tvUserName, user.root.findViewById(R.id.tv_user_name))
        // Position checks pin the hierarchy, not only the id: the recommend list must be the first
        // child of clRecommendLayout, so wrapping it in another view fails this line.
        assertSame(user.recyclerView, user.clRecommendLayout.getChildAt(0))
        assertSame(user.recyclerViewHistory, user.historyHost.getChildAt(0))
        assertEquals(R.id.btn_settings, user.btnSettings.id)

        val home = FragmentHomeBinding.inflate(inflater)
        assertSame(home.indicator, home.root.findViewById(R.id.indicator))
        assertSame(home.viewPager, home.root.findViewById(R.id.view_pager))

        val fuli = FragmentFuliBinding.inflate(inflater)
        // In the fuli layout the root itself is the refresh layout, so the binding exposes one
        // object under two names.
        assertSame(fuli.root, fuli.refreshLayout)
        // Both fields are nested bindings of included layouts, and the root of each must carry the
        // id given on its include.
        assertEquals(R.id.view_fuli_no_login, fuli.viewFuliNoLogin.root.id)
        assertEquals(R.id.view_newcomer_job_layout, fuli.viewNewcomerJobLayout.root.id)
        assertSame(fuli.recyclerView, fuli.root.findViewById(R.id.recycler_view))

        val item = ItemDramaInfo01Binding.inflate(inflater)
        assertSame(item.itemIvCover, item.itemCardView.getChildAt(0))
        assertSame(item.itemDes, item.root.findViewById(R.id.item_des))

        val big = ItemDramaInfoBigBinding.inflate(inflater)
        assertSame(big.itemLayout, big.root.getChildAt(0))
        assertSame(big.itemIvCover, big.itemCardView.getChildAt(0))
        assertSame(big.itemName, big.root.findViewById(R.id.item_name))
    }

    @Test
    fun aMissingViewIsNamed() {
        // Inflating with a null parent gives a detached root, which is what bind is handed below.
        val root = inflater.inflate(R.layout.fragment_user, null) as ViewGroup
        val name = root.findViewById<android.view.View>(R.id.tv_user_name)
        (name.parent as ViewGroup).removeView(name)
        val error = assertThrows(NullPointerException::class.java) { FragmentUserBinding.bind(root) }
        // The message carries the full resource name of the id, package included, so renaming the
        // view id changes the expected text.
        assertEquals("Missing required view with ID: com.meldemex.yueliang:id/tv_user_name", error.message)
    }
}
