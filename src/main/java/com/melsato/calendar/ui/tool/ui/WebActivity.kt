/*
 * Loads the page from the "url" extra into the layout's WebView and titles the toolbar with the
 * "title" extra; a missing extra becomes an empty string.
 */
package com.melsato.calendar.ui.tool.ui

import android.webkit.WebViewClient
import com.melsato.calendar.R
import com.melsato.calendar.base.BaseActivity
import com.melsato.calendar.databinding.FragmentWeatherBinding
import com.melsato.calendar.nomodel.NoViewModel
import com.melsato.calendar.widget.CustomToolBar

/** Shows the page of the "url" extra under the "title" extra. */
class WebActivity : BaseActivity<NoViewModel, FragmentWeatherBinding>() {
    override val layoutId = R.layout.fragment_weather

    override fun initData() {
        findViewById<CustomToolBar>(R.id.toolbar).setTitle(intent.getStringExtra("title") ?: "")
        viewDataBinding!!.webView.apply {
            // With a WebViewClient set, links in the page load inside this WebView instead of
            // being handed to another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
