package menu

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.meldemex.m_base.widget.bottomnavigation.CompatMenuView

/**
 * One menu item: its title, the factory that makes its icon and title views, and the group it is
 * checked in.
 */
class MenuData(val title: String, val factory: Factory?, val checkGroup: CheckGroup) {

    interface Factory {
        fun iconView(context: Context): ImageView

        fun titleView(context: Context): TextView
    }

    /**
     * Keeps at most one of its registered items checked: selecting one unchecks the one checked
     * before.
     */
    class CheckGroup {
        private val members = mutableSetOf<CompatMenuView>()
        private var checked: CompatMenuView? = null

        fun register(view: CompatMenuView) {
            members.add(view)
        }

        fun unregister(view: CompatMenuView) {
            members.remove(view)
            deselect(view)
        }

        fun select(view: CompatMenuView) {
            val previous = checked
            checked = view
            if (previous != null && previous !== view && previous in members) {
                previous.setCheck(false)
            }
        }

        fun deselect(view: CompatMenuView) {
            if (checked === view) {
                checked = null
            }
        }
    }
}
