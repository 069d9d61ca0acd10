/*
 * Shows one day's card: a large day number, a year-month line, a text body and an optional
 * picture, all read from the fragment's arguments. newInstance writes the "calendar", "content"
 * and "image" keys that initView reads back, so the key strings in both places must stay
 * identical. Without arguments, the custom fonts are applied but no text or image is set.
 */
package com.melsato.calendar.ui.main.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.GlideImageEngine
import app.almanac.DateUtils
import com.haibin.calendarview.Calendar
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseFragment
import com.melsato.calendar.databinding.FragmentImageBinding
import com.melsato.calendar.nomodel.NoViewModel

class ImageFragment : BaseFragment<NoViewModel, FragmentImageBinding>() {

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        super.initView(view)
        // The same font asset is loaded a second time for the year-month view instead of reusing
        // tf.
        val tf = Typeface.createFromAsset(
            mContext.assets,
            "fonts/calendar_date_font.ttf"
        )
        requireView().findViewById<TextView>(R.id.d).typeface = tf


        val tfTwo = Typeface.createFromAsset(
            mContext.assets,
            "fonts/calendar_date_font.ttf"
        )
        requireView().findViewById<TextView>(R.id.ym).typeface = tfTwo
        val bundle = arguments
        if (bundle != null) {
            // The cast throws if the "calendar" entry is missing or is not a Calendar.
            val calendar = bundle.getSerializable("calendar") as Calendar
            requireView().findViewById<TextView>(R.id.d).text = DateUtils.padTwo(calendar.day)
            requireView().findViewById<TextView>(R.id.ym).text =
                calendar.year.toString() + "年" + calendar.month.toString() + "月"
            requireView().findViewById<TextView>(R.id.content).text = bundle.getString("content")

            val picUrl = bundle.getString("image")
            // The image is skipped when the key is absent, even though newInstance always stores
            // one.
            if (picUrl != null) {
                GlideImageEngine.getInstance().loadImage(
                    mContext, picUrl,
                    requireView().findViewById<ImageView>(R.id.img)
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_image
    }

    companion object{
        @JvmStatic
        fun newInstance(calendar: Calendar, content: String, image: String): ImageFragment {
            val fragment = ImageFragment()
            val bundle = Bundle()
            bundle.putSerializable("calendar", calendar)
            bundle.putString("content", content)
            bundle.putString("image", image)
            fragment.arguments = bundle
            return fragment
        }
    }

}
