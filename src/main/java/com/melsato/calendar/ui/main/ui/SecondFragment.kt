/*
 * Shows the image list from the shared MainViewModel as swipeable pages. Every emission of the
 * LiveData replaces the ViewPager's adapter with a new Pages. Each page is built as an
 * ImageFragment from that entry's calendar, takl and url.
 */
package com.melsato.calendar.ui.main.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseFragment
import com.melsato.calendar.bean.ImageListBean
import com.melsato.calendar.databinding.FragmentSecondBinding
import com.melsato.calendar.ui.main.viewmodel.MainViewModel

/** The daily picture and quote tab: one page per day of the served list. */
class SecondFragment : BaseFragment<MainViewModel, FragmentSecondBinding>() {
    override fun getLayoutId() = R.layout.fragment_second

    override fun initView(view: View) {
        super.initView(view)
        // Observing with viewLifecycleOwner stops the updates once the view is destroyed, so an
        // adapter is never set on a dead binding.
        viewModel.getImageList().observe(viewLifecycleOwner) { list -> viewDataBinding.viewPager.adapter = Pages(list) }
    }

    private inner class Pages(val list: List<ImageListBean>) :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = list.size

        override fun getItem(position: Int): Fragment =
            ImageFragment.newInstance(list[position].calendar, list[position].takl, list[position].url)
    }
}
