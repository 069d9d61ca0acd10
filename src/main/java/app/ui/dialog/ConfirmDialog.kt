/*
 * Wraps an AlertDialog.Builder. The setters configure it in any order, and show adds the 确定
 * button, then builds and shows the dialog.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context

/**
 * A message with 确定 and, when enabled, 取消.
 */
class ConfirmDialog(context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var listener: OnConfirmListener? = null

    fun setMessage(message: String) {
        builder.setMessage(message)
    }

    fun setCancelEnabled(enabled: Boolean) {
        builder.setNegativeButton(if (enabled) "取消" else null, null)
    }

    fun setOnConfirmListener(listener: OnConfirmListener) {
        this.listener = listener
    }

    fun show() {
        // The listener field is read when the button is pressed, so a listener set after show
        // still gets the call.
        builder.setPositiveButton("确定") { _, _ -> listener?.onConfirm() }.show()
    }

    open class OnConfirmListener {
        open fun onConfirm() {}
    }
}
