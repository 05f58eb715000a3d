/*
 * The adapter's load-more module inflates the footer once through getRootView and then, for each
 * state, shows the child view returned by the matching getter and hides the others.
 */
package widget

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldemex.hongbao.R

/**
 * The recommend list's footer: loading, tap to retry, and the end of the list.
 */
class CustomLoadMoreView : BaseLoadMoreView() {

    override fun getRootView(parent: ViewGroup): View = parent.getItemView(R.layout.view_load_more)

    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_loading)

    /**
     * Load-complete, shown after a page arrives while more may follow, has its own view separate
     * from the end view.
     */
    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.load_more_complete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_end)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.load_more_fail)
}
