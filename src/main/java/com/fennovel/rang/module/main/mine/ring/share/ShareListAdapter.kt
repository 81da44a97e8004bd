/*
 * Binds each ShareListBean to an item_share_list row with the nickname, a share date line and a
 * round avatar loaded by Glide.
 */
package com.fennovel.rang.module.main.mine.ring.share

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.fennovel.rang.R
import com.fennovel.rang.network.response.ShareListBean
import com.fennovel.smartframe.adapter.JMBaseAdapter
import com.fennovel.smartframe.adapter.JMBaseViewHolder

class ShareListAdapter : JMBaseAdapter<ShareListBean, JMBaseViewHolder>(R.layout.item_share_list) {
    override fun convert(holder: JMBaseViewHolder?, item: ShareListBean) {
        holder?.setText(R.id.tvShareName, item.nickName)
        // Only the first 10 characters of a longer createTime are shown; a value of 10 characters
        // or fewer is shown whole.
        if (item.createTime.length > 10) {
            holder?.setText(R.id.tvItemShareTime, "${context.getString(R.string.share_date)}:${item.createTime.substring(0, 10)}")
        } else {
            holder?.setText(R.id.tvItemShareTime, "${context.getString(R.string.share_date)}:${item.createTime}")
        }
        holder?.getView<ImageView>(R.id.ivItemDeviceIcon)?.let {
            // Caching is turned off on disk and in memory, so each bind loads the avatar again;
            // the default avatar shows while it loads and if loading fails.
            val options = RequestOptions()
                .error(R.mipmap.img_88_avatar)
                .placeholder(R.mipmap.img_88_avatar)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
            Glide.with(it)
                .asBitmap()
                .transform(CircleCrop())
                .apply(options)
                .load(item.avatar)
                .into(it)
        }
    }
}
