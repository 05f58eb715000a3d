/*
 * Shows the profile page: a user header, a watch-history strip and a paged recommendation list,
 * all drawn from the view model's single UserUiState. bindViews wires the clicks and both
 * adapters. observeState subscribes to the state and asks for the first recommend page, and
 * onResume refreshes the profile and history whenever the page returns to the foreground. Every
 * state emission goes through render, which rebinds the header and history each time but passes on
 * the recommend list only when its reference changes. Taps either open other screens directly or
 * go back to the view model as events.
 */
package com.meldemex.duanju.features.user

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meldemex.duanju.data.DramaInfoData
import com.meldemex.duanju.features.history.HistoryActivity
import com.meldemex.duanju.features.login.LoginActivity
import com.meldemex.duanju.features.web.WebActivity
import com.meldemex.hongbao.R
import com.meldemex.hongbao.databinding.FragmentUserBinding
import com.meldemex.m_base.BaseFragment
import extensions.adjustLayout
import model.LoadCachedDramasEvent
import model.LoadRecommendEvent
import model.LoadUserInfoEvent
import model.OpenDramaEvent
import model.UserInfo
import model.UserUiState
import store.UserSession
import widget.CustomLoadMoreView

class UserFragment : BaseFragment<FragmentUserBinding, UserViewModel>() {

    private val recommendAdapter = UserPageDramaAdapter()
    private val historyAdapter = UserPageDramaAdapter()

    override fun bindViews() {
        binding.llUserInfo.adjustLayout()


        binding.ivUserHeader.setOnClickListener(this::onHeaderClick)
        binding.tvUserHistoryMore.setOnClickListener(this::onHistoryMoreClick)
        binding.btnCustomerService.setOnClickListener(this::onCustomerServiceClick)
        binding.btnAgreement.setOnClickListener(this::onAgreementClick)
        binding.btnPrivacy.setOnClickListener(this::onPrivacyClick)
        binding.btnTeenager.setOnClickListener(this::onTeenagerClick)
        binding.btnAboutUs.setOnClickListener(this::onAboutClick)
        binding.btnSettings.setOnClickListener(this::onSettingsClick)

        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick)
        // The recommend list pages through the adapter's load-more module: scrolling to its end
        // calls onLoadMore, and renderRecommend later settles the pending request.
        recommendAdapter.loadMoreModule.loadMoreView = CustomLoadMoreView()
        recommendAdapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)
        binding.recyclerView.adapter = recommendAdapter

        historyAdapter.setOnItemClickListener(this::onHistoryItemClick)
        binding.recyclerViewHistory.adapter = historyAdapter
    }

    override fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // Dispatched once per view, after the observer is attached, so the first page arrives
        // through render like every later page.
        viewModel.dispatch(LoadRecommendEvent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a login finished in LoginActivity, or a drama watched in the
        // meantime, shows up when the user comes back.
        viewModel.dispatch(LoadUserInfoEvent)
        viewModel.dispatch(LoadCachedDramasEvent)
    }

    /**
     * The last recommend page rendered. Every state update carries the last page along, so only a
     * newly published page goes to the list; otherwise a pending load-more would add it again.
     */
    private var renderedRecommend: List<DramaInfoData>? = null

    fun render(state: UserUiState) {
        bindUserInfo(state.user)
        // This is an identity check, not equality, so a fresh list holding the same dramas still
        // counts as a new page.
        if (state.recommend !== renderedRecommend) {
            renderedRecommend = state.recommend
            renderRecommend(state.recommend)
        }
        renderHistory(state.history)
    }

    fun bindUserInfo(info: UserInfo) {
        binding.tvUserName.text = info.name ?: "游客"
        // Glide's into returns a non-null target, so the default avatar is set only when avatar is
        // null.
        info.avatar?.let { avatar ->
            Glide.with(binding.ivUserHeader).load(avatar).circleCrop().into(binding.ivUserHeader)
        } ?: binding.ivUserHeader.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_default_avatar))
        binding.tvUserId.text = info.id ?: ""
    }

    fun renderHistory(history: List<DramaInfoData>) {
        binding.layoutHistory.visibility = if (history.isEmpty()) View.GONE else View.VISIBLE
        // Each call hands the adapter its own mutable copy, which replaces whatever history was
        // shown before.
        historyAdapter.setNewInstance(history.toMutableList())

    }

    fun renderRecommend(recommend: List<DramaInfoData>?) {
        // Sections are only ever shown here and never hidden, so an empty later page leaves an
        // already visible list in place.
        if (!recommend.isNullOrEmpty()) {
            binding.clRecommendLayout.visibility = View.VISIBLE
            binding.userRecommendTitle.visibility = View.VISIBLE
        }
        // On the first page an empty adapter takes the whole list as its content, for example the
        // initial 10 items from page 1.
        if (recommendAdapter.data.isEmpty() && recommend != null) {
            recommendAdapter.setNewInstance(recommend.toMutableList())
        }
        // A pending load-more request receives the next page; an empty page ends paging
        if (recommendAdapter.loadMoreModule.isLoading && recommend != null) {
            if (recommend.isEmpty()) {
                // An empty page, which is also what a failed fetch publishes, shows the
                // end-of-list view and stops further load-more calls.
                recommendAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                recommendAdapter.loadMoreModule.loadMoreComplete()
            }
            // Appending comes after the status change; a page of 10 raises the item count from 10
            // to 20.
            recommendAdapter.addData(recommend)
        }
    }

    private fun onHeaderClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Tapping the header only matters for guests; for logged-in users the tap does nothing.
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    private fun onHistoryMoreClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireContext(), HistoryActivity::class.java))
    }

    private fun onCustomerServiceClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireContext(), CustomerActivity::class.java))
    }

    private fun onAgreementClick(@Suppress("UNUSED_PARAMETER") view: View) {
        WebActivity.start(requireContext(), "用户协议", "https://app.example/article/用户协议.html")
    }

    private fun onPrivacyClick(@Suppress("UNUSED_PARAMETER") view: View) {
        WebActivity.start(requireContext(), "隐私政策", "https://app.example/article/隐私政策.html")
    }

    private fun onTeenagerClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireContext(), TeenagersSettingActivity::class.java))
    }

    private fun onAboutClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireContext(), AboutActivity::class.java))
    }

    private fun onSettingsClick(@Suppress("UNUSED_PARAMETER") view: View) {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun onLoadMore() {
        // This is the same event as the first load; the view model's page counter decides which
        // page comes back.
        viewModel.dispatch(LoadRecommendEvent)
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItem yields null for an out-of-range position, so a stale click is dropped; the cast
        // relies on the adapter holding DramaInfoData.
        val item = adapter.getItem(position) ?: return
        viewModel.dispatch(OpenDramaEvent(item as DramaInfoData))
    }

    private fun onHistoryItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        viewModel.dispatch(OpenDramaEvent(item as DramaInfoData))
    }
}
