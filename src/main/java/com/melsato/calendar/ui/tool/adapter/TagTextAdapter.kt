/*
 * Supplies a TagFlowLayout with one TextView per dream entity, and each TextView shows the
 * entity's question.
 */
package com.melsato.calendar.ui.tool.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.melsato.calendar.R
import com.melsato.calendar.bean.DreamsEntity
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

/**
 * The tags shown come from list1, which is handed to TagAdapter.
 */
class TagTextAdapter(
    val inflater: LayoutInflater,
    val layout: TagFlowLayout,
    val list: List<DreamsEntity?>,
    list1: List<DreamsEntity?>
) :
    TagAdapter<DreamsEntity?>(list1) {
    override fun getView(parent: FlowLayout?, position: Int, t: DreamsEntity?): View {
         // Inflating against the layout with attachToRoot false applies its layout params but does
         // not add the view here.
         val view = inflater.inflate(R.layout.item_tips_tv, layout, false) as TextView
        // A null entity or null question leaves the text empty.
        view.text = t?.question
        return view
    }
}
