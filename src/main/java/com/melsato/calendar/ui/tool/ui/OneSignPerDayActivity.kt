/*
 * Only sets the toolbar title from R.string.one_sign_per_day over the activity_one_sign_per_day
 * layout; the class adds no other behaviour.
 */
package com.melsato.calendar.ui.tool.ui

import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.databinding.SimpleDataBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.widget.CustomToolBar

/** The 每日一签 tool: nothing in the app says more than its name. */
class OneSignPerDayActivity : BaseActivity<NoViewModel, SimpleDataBinding>() {
    override val layoutId = R.layout.activity_one_sign_per_day

    override fun initData() {
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(getString(R.string.one_sign_per_day))
    }
}
