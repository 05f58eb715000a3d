/*
 * Exercises CompatMenuView, a bottom-navigation item whose icon and title views come from a
 * MenuData Factory and which joins a shared CheckGroup. Each item is built with a red, 14sp
 * selected style and a 10sp unselected size, and the tests check child order, the style applied by
 * setCheck, and exclusive checking within a group. The group tests first attach items to the
 * activity's content view, and the last test shows that an item removed from it no longer takes
 * part in its group.
 */
package com.meldemex.m_base.widget.bottomnavigation

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import menu.MenuData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompatMenuViewTest {

    /**
     * A started AppCompatActivity supplies both a themed context and a content view to attach
     * items to.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    /**
     * JUnit makes a new test instance for each test, so each test gets its own group.
     */
    private val group = MenuData.CheckGroup()
    /**
     * The factory returns plain views, so the identity checks below prove that CompatMenuView
     * places exactly the views the factory made.
     */
    private val factory = object : MenuData.Factory {
        override fun iconView(context: Context) = ImageView(context)
        override fun titleView(context: Context) = TextView(context)
    }

    /**
     * Only the selected color and both sizes are set here; the gray expected for an unchecked item
     * is not set, so it comes from CompatMenuView itself.
     */
    private fun item(title: String) = CompatMenuView(activity, MenuData(title, factory, group)).apply {
        mSelectorColor = Color.RED
        mSelectorSizeSp = 14f
        mUnSelectorSizeSp = 10f
    }

    /**
     * onEach returns the same array, which lets callers destructure the attached items into names.
     */
    private fun attached(vararg items: CompatMenuView) = items.onEach {
        (activity.findViewById<FrameLayout>(android.R.id.content)).addView(it)
    }

    @Test
    fun anItemShowsItsIconAboveItsTitle() {
        val home = item("首页")
        assertSame(home.iconView, home.getChildAt(0))
        assertSame(home.titleView, home.getChildAt(1))
        assertEquals("首页", home.titleView.text.toString())
    }

    @Test
    fun setCheckAppliesTheStyleOfTheState() {
        val home = item("首页")
        home.setCheck(false)
        assertEquals(Color.GRAY, home.titleView.currentTextColor)
        // textSize is in pixels, so dividing by scaledDensity returns sp: at scaledDensity 2, 10sp
        // is 20px and 20 / 2 gives 10; the 0.01 tolerance absorbs float rounding.
        assertEquals(10f, home.titleView.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
        home.setCheck(true)
        assertEquals(Color.RED, home.titleView.currentTextColor)
        assertEquals(14f, home.titleView.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
    }

    @Test
    fun checkingAnItemUnchecksTheOneCheckedInItsGroup() {
        val (home, mine) = attached(item("首页"), item("我的"))
        home.setCheck(true)
        // Checking mine must uncheck home through the shared group, which turns home gray again.
        mine.setCheck(true)
        assertEquals(Color.GRAY, home.titleView.currentTextColor)
        assertEquals(Color.RED, mine.titleView.currentTextColor)
    }

    @Test
    fun aDetachedItemLeavesItsGroup() {
        val (home, mine) = attached(item("首页"), item("我的"))
        home.setCheck(true)
        (home.parent as FrameLayout).removeView(home)
        mine.setCheck(true)
        // home stays red because, once removed from the window, it is no longer reached when mine
        // is checked.
        assertEquals(Color.RED, home.titleView.currentTextColor)
    }
}
