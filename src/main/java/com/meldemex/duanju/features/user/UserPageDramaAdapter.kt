/*
 * Binds each drama's cover image and name into a reused item view for the profile page lists;
 * implementing LoadMoreModule gives the adapter the loadMoreModule that the fragment uses for
 * paging.
 */
package com.meldemex.duanju.features.user

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldemex.duanju.data.DramaInfoData
import com.meldemex.hongbao.R
import com.meldemex.hongbao.databinding.ItemDramaUserPageBinding

class UserPageDramaAdapter :
    BaseQuickAdapter<DramaInfoData, BaseViewHolder>(R.layout.item_drama_user_page),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: DramaInfoData) {
        // The binding is rebuilt from the recycled view on every bind rather than cached in the
        // holder.
        val itemBinding = ItemDramaUserPageBinding.bind(holder.itemView)

        Glide.with(itemBinding.ivItemDramaCover)
            .load(item.cover)
            .into(itemBinding.ivItemDramaCover)
        itemBinding.tvItemDramaName.text = item.name
    }
}
