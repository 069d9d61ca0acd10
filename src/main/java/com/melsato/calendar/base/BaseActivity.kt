/*
 * Base class for screens that pair a data-binding layout with a ViewModel. onCreate sets a shared
 * base layout, inflates the subclass layout into its root frame, builds the ViewModel from the
 * first generic argument of the subclass's direct superclass, links the ViewModel's UI events to a
 * loading dialog and toasts, and then calls initData. Each instance is pushed onto ActivityStack
 * at creation, and back navigation and finishing go through that stack. It also offers throttled
 * navigation, permission requests with a confirm dialog when a permission is denied, font scaling
 * and an optional double-back exit.
 */
package com.melsato.calendar.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.help.AppHelp
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.util.ActivityStack
import app.util.StatusBarUtils2
import app.util.ToastUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import com.melsato.calendar.widget.CustomToolBar
import com.zjwl.weather.R
import java.lang.reflect.ParameterizedType

/**
 * 抽象MVVM架构封装父类
 *
 * @param VM  ViewModel
 * @param VDB DataBinding
 */
abstract class BaseActivity<VM : BaseViewModel<*>, VDB : ViewDataBinding> : AppCompatActivity() {

    /**
     * Created on first use and set to null on dismiss, so the next show builds a new dialog.
     */
    private var loadDialog: LoadingDialog? = null
    @JvmField
    protected var viewDataBinding: VDB? = null
    @JvmField
    protected var viewModel: VM? = null
    private var toolBar: CustomToolBar? = null
    private var rxPermissions: RxPermissions? = null
    /**
     * toActivity and toActivityForResult share this timestamp, so one throttle window covers both.
     */
    private var lastClickTime: Long = 0
    private var lastBackPressTime: Long = 0

    lateinit var activityContext: Context

    /**
     * Set through setBackState; when true, onKeyDown takes over the BACK key for double-press
     * exit.
     */
    private var _backState = false
    /**
     * Throttle window in milliseconds for navigation; onKeyDown uses its own literal 2000.
     */
    val mSpaceTime = 2000L

    open val context: Context
        get() = this

    /**
     * 获取LayoutId
     *
     * @return layout  id
     */
    abstract val layoutId: Int

    /**
     * Takes a View so it can act as a click handler; it ends in finishCurrent through
     * onBackPressed.
     */
    open fun back(view: View) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back navigation is routed through ActivityStack with a null result instead of the
        // default handling.
        finishCurrent()
    }

    override fun onPause() {
        super.onPause()
        // Fragments are told only when the activity is really finishing, not on an ordinary pause.
        if (isFinishing) {
            pauseFragments()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityContext = this
        // Hook for subclasses that must act before any content view is set.
        initBeforeContent()
        setContentView(com.melsato.calendar.R.layout.activity_base)
        // Font scale is applied before the subclass layout below is inflated.
        restoreFontScale()
        StatusBarUtils2.applyDefaultCompat(this)
        setStatusBarDark(true)
        ActivityStack.getInstance().pushActivity(this)
        val rootLayout = findViewById<FrameLayout>(com.melsato.calendar.R.id.frame_layout_root)
        val layoutResId = layoutId
        var contentView: View? = null
        // With a layoutId of zero or less, no binding is made, viewDataBinding stays null and
        // nothing is attached.
        if (layoutResId > 0) {
            // Inflated without a parent; attachContentView adds it to the root frame with
            // MATCH_PARENT params.
            viewDataBinding = DataBindingUtil.inflate(layoutInflater, layoutResId, null, false)
            contentView = viewDataBinding?.root
        }
        attachContentView(rootLayout, contentView)
        initViewModel()
        viewModel?.run { observeViewModel(this) }
        // Runs after attachContentView so that toolBar has already been looked up.
        applyToolbarPadding(true)
        // Called last, so subclasses see the binding, the ViewModel and the observers already in
        // place.
        initData()
    }

    open fun initBeforeContent() {

    }

    /**
     * The parameter is the whole inflated content; toolBar stays null if it has no R.id.toolbar
     * view.
     */
    private fun attachContentView(rootLayout: FrameLayout, toolbarLayout: View?) {
        if (toolbarLayout != null) {
            val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            )
            toolBar = toolbarLayout.findViewById(R.id.toolbar)
            rootLayout.addView(toolbarLayout, layoutParams)
        }
    }

    open fun applyToolbarPadding(hasStatusBg: Boolean) {
        if (hasStatusBg && toolBar != null) {
            setTopPadding(toolBar!!)
        }
    }

    open fun initData() {}

    open fun clearViewCache() {}

    open fun findCachedView(viewId: Int): View? = findViewById(viewId)

    open fun finishRefresh(refreshLayout: RefreshLayout, isLoadMore: Boolean, restore: Boolean, success: Boolean) {
        // When restore is false, setNoMoreData(true) is called and isLoadMore and success are ignored.
        if (!restore) {
            refreshLayout.setNoMoreData(true)
        } else if (isLoadMore) {
            refreshLayout.finishLoadMore(success)
        } else {
            refreshLayout.finishRefresh(success)
        }
    }

    open fun setTopPadding(topView: View) {
        StatusBarUtils2.addHeightAndPaddingTop(activityContext, topView)
    }

    open fun setStatusBarDark(isDark: Boolean) {
        StatusBarUtils2.setDarkMode(this, isDark)
    }

    open fun finishCurrent() {
        finishWithResult(null)
    }

    open fun finishWithResult(info: Intent?) {
        // onBackPressed reaches this through finishCurrent with a null intent.
        ActivityStack.getInstance().finishActivityWithResult(this, info)
    }

    open fun setBackState(backState: Boolean) {
        _backState = backState
    }

    /**
     * 间隔时间内的重复点击不跳转
     */
    fun toActivity(tClass: Class<*>, intent: Intent? = null) {
        val nowTime = System.currentTimeMillis()
        // The comparison is strict and starts from 0, so the first call passes; after a start at
        // 1000, a call at 3000 is ignored (2000 is not > 2000) and one at 3001 proceeds.
        if (nowTime - lastClickTime > mSpaceTime) {
            lastClickTime = nowTime
            startActivity(createIntent(tClass, intent))
        }
    }

    /**
     * 间隔时间内的重复点击不跳转
     */
    fun toActivityForResult(tClass: Class<*>, requestCode: Int, intent: Intent? = null) {
        val nowTime = System.currentTimeMillis()
        if (nowTime - lastClickTime > mSpaceTime) {
            lastClickTime = nowTime
            startActivityForResult(createIntent(tClass, intent), requestCode)
        }
    }

    /**
     * 退到指定哪一个activity前
     */
    open fun returnToTopActivity() {
        // Returns when the stack is empty or its top is this same class. Otherwise it scans
        // tempActivities from the end for the top activity's class and, on the first match, starts
        // a fresh instance through toActivity, so the click throttle applies.
        if (ActivityStack.getInstance().topActivity == null) {
            return
        }
        if (ActivityStack.getInstance().topActivity.javaClass.name == this::class.java.name) {
            return
        }
        if (ActivityStack.getInstance().tempActivities.size > 0) {
            for (i in ActivityStack.getInstance().tempActivities.size - 1 downTo 0) {
                if (ActivityStack.getInstance().tempActivities[i].javaClass.name == ActivityStack.getInstance().topActivity.javaClass.name) {
                    toActivity(ActivityStack.getInstance().topActivity.javaClass)
                    break
                }
            }
        }
    }

    private fun createIntent(tClass: Class<*>, info: Intent?): Intent {
        // A given intent has its target set in place and keeps its extras; otherwise a plain
        // intent is built.
        return info?.setClass(context, tClass) ?: Intent(context, tClass)
    }

    private fun initViewModel() {
        // Only the direct superclass is checked: a subclass declaring BaseActivity<X, Y> yields X.
        // If that superclass is not parameterized, viewModel stays null and no events are
        // observed. If the argument is not a Class, BaseViewModel is used.
        val type = javaClass.genericSuperclass
        if (type is ParameterizedType) {
            val cls: Class<VM> = type.actualTypeArguments[0] as? Class<VM>
                    ?: BaseViewModel::class.java as Class<VM>
            // NewInstanceFactory needs a no-argument constructor; the provider is scoped to this
            // activity.
            viewModel = ViewModelProvider(
                    this,
                    ViewModelProvider.NewInstanceFactory()
            )[cls]
        }
    }

    open fun pauseFragments() {
        val fragments = supportFragmentManager.fragments
        if (fragments.isNotEmpty()) {
            for (f in fragments) {
                // Only BaseFragment instances are notified; other fragments are skipped.
                if (f is BaseFragment<*, *>) {
                    f.onActivityFinishing()
                }
            }
        }
    }

    fun showToast(msg: String) {
        // Null-free but empty messages are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg)
        }
    }

    fun showLoading() {
        showLoadingDialog("")
    }

    fun showLoadingDialog(msg: String) {
        if (loadDialog == null) {
            loadDialog = LoadingDialog(this@BaseActivity)
        }
        // The text is updated even when the dialog is already showing; it is only shown if not
        // visible and the activity is neither destroyed nor finishing.
        loadDialog?.run {
            setTipText(msg)
            if (!isShowing && !isDestroyed && !isFinishing) {
                showWithAnimation()
            }
        }
    }

    fun dismissLoading() {
        loadDialog?.run { if (isShowing) stopAndDismiss() }
        loadDialog = null
    }

    private fun observeViewModel(_viewModel: VM) {
        // The String payload is ignored; the dialog always shows with empty text.
        _viewModel.uiEvents.showDialog.observe(this, Observer<String> { s -> showLoading() })

        _viewModel.uiEvents.dismissDialog.observe(this, Observer<Void> { dismissLoading() })

        _viewModel.uiEvents.toastEvent.observe(this, Observer<String> { s -> showToast(s) })
    }

    @SuppressLint("CheckResult")
    fun requestRxPermissions(
        msgHint: String,
        mustNeedPass: Boolean,
        listener: OnResultOkListener,
        vararg params: String
    ) {
        // One RxPermissions instance is made per activity and reused for later and repeated
        // requests.
        if (rxPermissions == null) {
            rxPermissions = RxPermissions(this)
        }
        // requestEach emits one Permission per name, so the callback runs once per permission and
        // the listener may fire once for each one granted.
        rxPermissions?.requestEach(*params)?.subscribe(
            PermissionCallback(
                this,
                listener,
                mustNeedPass,
                msgHint,
                params
            )
        )
    }

    /**
     * Keeps the original request arguments so a confirmed retry can repeat the same request.
     */
    private class PermissionCallback(
            val activity: BaseActivity<*, *>,
            val listener: OnResultOkListener,
            val mustNeedPass: Boolean,
            val msgHint: String,
            val params: Array<out String>) : Consumer<Permission> {

        override fun accept(permission: Permission) {
            // A denial with mustNeedPass false does nothing, and the listener is not called.
            if (permission.granted) {
                listener.onResultOk()
            } else if (mustNeedPass) {
                val dialog = ConfirmDialog(activity.activityContext)
                dialog.setMessage(msgHint)
                dialog.setCancelEnabled(true)
                dialog.setOnConfirmListener(object : ConfirmDialog.OnConfirmListener() {
                    override fun onConfirm() {
                        super.onConfirm()
                        // True means the permission was denied without "don't ask again", so the
                        // request can be shown again.
                        if (permission.shouldShowRequestPermissionRationale) {
                            // This asks again with the same arguments on each confirm, reusing the
                            // same RxPermissions instance.
                            activity.requestRxPermissions(msgHint, mustNeedPass, listener, *params)
                        } else { // 用户拒绝权限并选中不再收到权限申请
                            // Opens this app's details page in system settings, where the user can
                            // grant the permission by hand.
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            activity.startActivity(intent)
                        }
                    }
                })
                dialog.show()
            }
        }
    }

    interface OnResultOkListener {
        fun onResultOk()
    }

    /**
     * 获取设置的配置信息
     */
    private fun restoreFontScale() {
        setFontScale(AppHelp.obtain().getFontScale())
    }

    /**
     * 设置字体大小
     */
    fun setFontScale(scaleValue: Float) {
        // Changes happen only when the scale differs; the current configuration is changed in
        // place and then pushed back to the resources.
        if (resources != null && resources.configuration.fontScale != scaleValue) {
            val config = resources.configuration
            config.fontScale = scaleValue
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When this is false, BACK falls through to default handling and so to onBackPressed and
        // finishCurrent.
        if (_backState) {
            val interval = System.currentTimeMillis()
            //当所按的键为BACK，并且两次按键时间间隔在2秒之内时，退出应用程序；
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Example: a press at 5000 ms shows the toast and records 5000; a press at 6500
                // (1500 < 2000) ends the process; a press at 7100 would show the toast again
                // instead. The first press always shows the toast while lastBackPressTime is still
                // 0.
                if (interval - lastBackPressTime < 2000) {
                    //退出app
                    System.exit(0)
                } else {
                    showToast("再按一次退出程序")
                    lastBackPressTime = System.currentTimeMillis()
                }
                // BACK is consumed whether or not the process exits, so onBackPressed is not
                // reached.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
