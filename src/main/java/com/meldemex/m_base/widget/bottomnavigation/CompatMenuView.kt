/*
 * Builds one vertical, centred menu item with an icon above a title, both made by the factory in
 * menuData. The title's text size and colour follow the checked state set through setCheck. Every
 * restyle also selects or deselects this view in menuData.checkGroup, and the view is registered
 * with that group only while it is attached to a window.
 */
package com.meldemex.m_base.widget.bottomnavigation

import menu.MenuData
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat

class CompatMenuView(private val mContext: Context, private val menuData: MenuData) : LinearLayoutCompat(mContext) {

    /**
     * Stays false until the first setCheck, so the first call always restyles, even when the
     * requested state equals the default false.
     */
    private var hasChecked = false
    private var checked = false

    var mSelectorColor: Int = Color.BLACK
    var mUnSelectorColor: Int = Color.GRAY
    var mSelectorSizeSp = 12F
    var mUnSelectorSizeSp = 12F

    /**
     * Both views are created lazily by the factory on first access. initViews touches both during
     * construction, so menuData.factory must be non-null when this view is built, or the !!
     * throws.
     */
    val iconView: ImageView by lazy { createIconView() }

    val titleView: TextView by lazy { createTitleView() }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initViews()
    }

    private fun createIconView(): ImageView {
        return menuData.factory!!.iconView(mContext)
    }

    private fun createTitleView(): TextView {
        return menuData.factory!!.titleView(mContext)
    }

    /**
     * Reapplies the style for the stored state. Before any setCheck this is the unselected style
     * plus a deselect in the group.
     */
    private fun refreshCheck(){
        updateCheckedStyle(checked)
    }

    fun updateCheckedStyle(checked: Boolean) {
        if (checked) {
            titleView.textSize = mSelectorSizeSp
            titleView.setTextColor(mSelectorColor)
            menuData.checkGroup.select(this)
        } else {
            titleView.textSize = mUnSelectorSizeSp
            titleView.setTextColor(mUnSelectorColor)
            menuData.checkGroup.deselect(this)
        }
    }


    fun initViews() {
        this.addView(this.iconView)

        titleView.text = menuData.title

        this.addView(titleView)

    }

    /**
     * Relies on the icon having been added in initViews, where addView gives it layout params.
     * Reassigning the params applies the new size.
     */
    fun setUpIconSize(width: Int, height: Int) {
        val layoutParams = iconView.layoutParams
        layoutParams.width = width
        layoutParams.height = height
        iconView.layoutParams = layoutParams
    }

    fun setUpSizeSp(selectSizeSp: Float, unSelectSizeSp: Float) {
        this.mSelectorSizeSp = selectSizeSp
        this.mUnSelectorSizeSp = unSelectSizeSp
        refreshCheck()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        menuData.checkGroup.register(this)
    }

    /**
     * Unregisters before calling super, the reverse of attach, where register runs after super.
     */
    override fun onDetachedFromWindow() {
        menuData.checkGroup.unregister(this)
        super.onDetachedFromWindow()
    }

    // After the first call, restyling is skipped while the state stays the same
    fun setCheck(check: Boolean) {
        if (checked == check && hasChecked) {
            return
        }
        hasChecked = true
        this.checked = check
        updateCheckedStyle(checked = check)
    }


    fun setIconVisible(visible: Int) {
        iconView.visibility = visible
    }

    fun setTitleVisible(visible: Int) {
        titleView.visibility = visible
    }


    /**
     * SHOW_DIVIDER_MIDDLE draws the divider only between children, so the gap of the given size
     * sits between the icon and the title.
     */
    fun setSpace(size: Int) {
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = SpaceDivider(size)
    }
}
