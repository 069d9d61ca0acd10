/*
 * Launcher activity that builds the three tab fragments once and switches between them by showing
 * one and hiding the rest. On first run it shows the user agreement and only after acceptance
 * starts analytics and the update check. Tab 1 can also be opened from elsewhere through EventBus
 * while the activity is started.
 */
package com.melsato.calendar.ui.main.ui

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.help.AppHelp
import app.ui.popup.UserAgreementPopup
import app.update.UpdateDialogHelper
import app.update.UpdateManager
import com.melsato.calendar.MainApplication
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.bean.ToSecondEvent
import com.melsato.calendar.databinding.ActivityMainBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.ui.calendar.ui.CalendarFragment
import com.melsato.calendar.ui.tool.ui.ToolFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The launcher: the calendar, daily picture/quote and tool tabs.
 */
class MainActivity : BaseActivity<NoViewModel, ActivityMainBinding>() {

    override val layoutId = R.layout.activity_main

    /**
     * Each pair links a tab label to its fragment; the list position is the tab index showTab
     * uses.
     */
    private lateinit var tabs: List<Pair<TextView, Fragment>>

    override fun initData() {
        setBackState(true)
        val binding = viewDataBinding!!
        tabs = listOf(
            binding.tabCalendar to CalendarFragment.newInstance(),
            binding.tabSecond to SecondFragment(),
            binding.tabTool to ToolFragment()
        )
        // Index 0 is the calendar, 1 the picture and quote tab, 2 the tools.
        tabs.forEachIndexed { index, (label, _) -> label.setOnClickListener { showTab(index) } }
        showTab(0)
        // The update check waits for the agreement to be accepted, as does analytics in
        // showAgreement.
        if (AppHelp.obtain().isShowAgreement) showAgreement() else checkUpdate()
    }

    private fun showAgreement() {
        // Declared before assignment so the accept callback can dismiss the popup it belongs to.
        lateinit var popup: UserAgreementPopup
        popup = UserAgreementPopup(this) {
            AppHelp.obtain().dismissAgreement()
            MainApplication.instance.initAnalytics()
            popup.dismiss()
            checkUpdate()
        }
        popup.showPopupWindow()
    }

    /** Offers the update the last check cached, then asks the server again. */
    private fun checkUpdate() {
        UpdateDialogHelper.showUpdateDialog(this, getString(R.string.app_name))
        UpdateManager.getUpdateChecker(AppHelp.obtain().uuid).checkUpdate()
    }

    fun showTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        tabs.forEachIndexed { i, (label, fragment) ->
            label.setTextColor(ContextCompat.getColor(this, if (i == index) R.color.tab_selected else R.color.text_color_666666))
            if (i == index) {
                // A fragment is added on its first showing and only shown afterwards, so each tab
                // keeps its state while hidden.
                if (!fragment.isAdded) transaction.add(R.id.container, fragment) else transaction.show(fragment)
            } else if (fragment.isAdded) {
                transaction.hide(fragment)
            }
        }
        // commitNow runs synchronously, so isAdded is already true on the next call; an
        // asynchronous commit could let two quick taps add the same fragment twice.
        transaction.commitNow()
    }

    /**
     * Runs on the main thread because showTab commits a fragment transaction.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToSecondEvent(event: ToSecondEvent) {
        showTab(1)
    }

    override fun onStart() {
        super.onStart()
        // Subscribed only between onStart and onStop, so a ToSecondEvent posted while the activity
        // is stopped is not delivered.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
