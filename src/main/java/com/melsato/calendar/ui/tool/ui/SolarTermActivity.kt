/*
 * Lists the solar terms of the current year. initData asks SolarTerms for the year from the device
 * calendar and hands the strings to TermAdapter, which splits each one into name and date.
 */
package com.melsato.calendar.ui.tool.ui

import androidx.recyclerview.widget.RecyclerView
import app.almanac.SolarTerms
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.databinding.ItemSolarTermBinding
import com.melsato.calendar.databinding.SimpleDataBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.widget.CustomToolBar
import java.util.Calendar

/** This year's 24 solar terms with their dates. */
class SolarTermActivity : BaseActivity<NoViewModel, SimpleDataBinding>() {
    override val layoutId = R.layout.activity_solar_term

    override fun initData() {
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(getString(R.string.solar_term))
        val adapter = TermAdapter()
        findViewById<RecyclerView>(R.id.rec).adapter = adapter
        // The year is read when the screen opens, so a screen left open across New Year keeps the
        // earlier year's list.
        adapter.setList(SolarTerms.getTermsForYear(Calendar.getInstance().get(Calendar.YEAR)).toList())
    }

    /** Rows "name date", as SolarTerms gives them. */
    class TermAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSolarTermBinding>>(R.layout.item_solar_term) {
        override fun convert(holder: BaseDataBindingHolder<ItemSolarTermBinding>, item: String) {
            holder.dataBinding?.apply {
                term = item
                // The split is at the first space: an entry like "立春 02-04" gives "立春" and
                // "02-04". With no space, both texts get the whole string, because substringBefore
                // and substringAfter fall back to their input.
                solarTermText.text = item.substringBefore(' ')
                dateText.text = item.substringAfter(' ')
                executePendingBindings()
            }
        }
    }
}
