/*
 * Binds each FestivalBean to an item_festiva_info row, setting the bean on the binding and writing
 * formatted date, festival name, day count, week and lunar date.
 */
package com.melsato.calendar.ui.tool.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.calendar.R
import com.melsato.calendar.bean.FestivalBean
import com.melsato.calendar.databinding.ItemFestivaInfoBinding

class FestivalInfoAdapter(context: Context) : BaseQuickAdapter<FestivalBean, BaseDataBindingHolder<ItemFestivaInfoBinding>>(
        R.layout.item_festiva_info){

    var mContext: Context = context;


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemFestivaInfoBinding>, item: FestivalBean) {
        holder.dataBinding?.item = item
        holder.dataBinding?.also {
            // Characters 4–6 become the month and the rest the day, so "20240501" shows "05月01日";
            // a string under six characters throws.
            it.date.text = item.date.substring(4,6)+"月"+item.date.substring(6,item.date.length)+"日"
            // Later checks overwrite earlier ones, so traditional beats special, which beats
            // Gregorian.
            if (!TextUtils.isEmpty(item.gregorianFestival)){ it.festival.text = item.gregorianFestival }
            if (!TextUtils.isEmpty(item.specialFestivals)){ it.festival.text = item.specialFestivals }
            if (!TextUtils.isEmpty(item.traditionFestival)){ it.festival.text = item.traditionFestival }
            it.day.text = item.day.toString()+"天"
            it.week.text = item.week
            it.lunarDate.text = item.lunarDate
        }
        holder.dataBinding?.executePendingBindings()
    }
}
