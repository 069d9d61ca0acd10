/*
 * Renders a list of tool groups, each row holding a nested list of tool entries, and routes a tap
 * on an entry to a destination. The outer adapter binds a ToolBean, switches its header and
 * divider views by the bean's type, and gives the bean's list to a fresh ToolListInfoAdapter. The
 * inner adapter reads each entry's textColor flag to choose which of two image views and which
 * text colour to show. The outer adapter's click handler compares the entry's url to several
 * strings to pick an activity, an EventBus post, or a web page.
 */
package com.melsato.calendar.ui.tool.adapter

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.core.content.ContextCompat

import app.util.GlideImageEngine

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.calendar.R
import com.melsato.calendar.bean.ToSecondEvent
import com.melsato.calendar.bean.ToolBean
import com.melsato.calendar.bean.ToolListBean
import com.melsato.calendar.databinding.ItemToolListRecBinding
import com.melsato.calendar.databinding.ItemToolRecBinding
import com.melsato.calendar.ui.tool.ui.FestivalActivity
import com.melsato.calendar.ui.tool.ui.InterpretationOfDreamsActivity
import com.melsato.calendar.ui.tool.ui.OneSignPerDayActivity
import com.melsato.calendar.ui.tool.ui.SolarTermActivity
import com.melsato.calendar.ui.tool.ui.WebActivity

import org.greenrobot.eventbus.EventBus

class ToolListAdapter(
    context: Context
) :
    BaseQuickAdapter<ToolBean, BaseDataBindingHolder<ItemToolRecBinding>>(R.layout.item_tool_rec) {

    /**
     * Used both to resolve the string resources that URLs are compared against and to start every
     * activity from the click handler.
     */
    var mContext: Context = context

    override fun convert(holder: BaseDataBindingHolder<ItemToolRecBinding>, item: ToolBean) {
        holder.dataBinding?.tool = item
        holder.dataBinding?.apply {
            // Type 1 sets textColor to 1 on every child entry before the inner adapter binds them,
            // so the inner adapter uses img1 and text_color. This changes the beans themselves, so
            // the value stays 1 on later binds.
            if (item.type == 1) {
                type.visibility = View.GONE
                line.visibility = View.VISIBLE
                for (toolListBean in item.list) {
                    toolListBean.textColor = 1
                }
            } else {
                type.visibility = View.VISIBLE
                line.visibility = View.GONE
            }
            // A new inner adapter and click listener are created on every bind, so a recycled row
            // never keeps the previous group's entries or handler.
            val toolListInfoAdapter = ToolListInfoAdapter(mContext)
            rec.adapter = toolListInfoAdapter
            toolListInfoAdapter.setList(item.list)
            toolListInfoAdapter.setOnItemClickListener { adapter, view, position ->
                val toolListBean = adapter.data[position] as ToolListBean
                // Checks run in order and the first url match wins, so two resource strings with
                // the same text would always open the earlier destination.
                if (toolListBean.url == mContext.getString(R.string.solar_term)) {
                    mContext.startActivity(Intent(mContext, SolarTermActivity::class.java))
                } else if (toolListBean.url == mContext.getString(R.string.festival_info)) {
                    mContext.startActivity(Intent(mContext, FestivalActivity::class.java))
                } else if (toolListBean.url == "每日一言") {
                    EventBus.getDefault().post(ToSecondEvent())
                } else if (toolListBean.url == mContext.getString(R.string.one_sign_per_day)) {
                    mContext.startActivity(Intent(mContext, OneSignPerDayActivity::class.java))
                } else if (toolListBean.url == mContext.getString(R.string.interpretation_of_dreams)) {
                    mContext.startActivity(
                        Intent(
                            mContext,
                            InterpretationOfDreamsActivity::class.java
                        )
                    )
                } else {
                    // Any url that matches none of the checks above is treated as a web address
                    // and opened in WebActivity with its title.
                    val intent = Intent(mContext, WebActivity::class.java)
                    intent.putExtra("url", toolListBean.url)
                    intent.putExtra("title", toolListBean.title)
                    mContext.startActivity(intent)
                }
            }
        }
        // Applies the tool variable now rather than on the next frame, so the row is fully bound
        // before it is measured.
        holder.dataBinding?.executePendingBindings()
    }

    class ToolListInfoAdapter(
        context: Context
    ) :
        BaseQuickAdapter<ToolListBean, BaseDataBindingHolder<ItemToolListRecBinding>>(R.layout.item_tool_list_rec) {

        var mContext: Context = context

        override fun convert(
            holder: BaseDataBindingHolder<ItemToolListRecBinding>,
            item: ToolListBean
        ) {
            holder.dataBinding?.apply {
                title.text = item.title
                // A value of 1 shows img1 with text_color. Any other value, including the default,
                // shows img2 with text_color_666666, and only the visible view gets the icon.
                if (item.textColor == 1) {
                    img1.visibility = View.VISIBLE
                    img2.visibility = View.GONE
                    GlideImageEngine.getInstance().loadImage(mContext, item.icon, img1)
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color))
                } else {
                    img1.visibility = View.GONE
                    img2.visibility = View.VISIBLE
                    GlideImageEngine.getInstance().loadImage(mContext, item.icon, img2)
                    title.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_666666))
                }
            }
            holder.dataBinding?.executePendingBindings()
        }
    }
}
