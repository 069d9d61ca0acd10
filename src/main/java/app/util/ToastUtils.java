/*
 * Shows short toasts through one shared static Toast, and later calls change its text rather than
 * building a new Toast each time. From API level 30 (Android 11) up it uses a standard text toast,
 * and below that it inflates a custom layout. cancelToast clears the shared instance, so the next
 * show builds a fresh one.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.help.AppHelp;

import com.zjwl.weather.R;

/**
 * Toast工具类
 */
public class ToastUtils {

    /**
     * Shared by both show paths, and null until the first show and again after cancelToast.
     */
    private static Toast toast;

    private static Context getAppContext(){
        return AppHelp.obtain().getContextX();
    }

    /**
     * 创建自定义布局的Toast
     */
    private static Toast createCustomToast(Context context, String text, int duration) {
        View toastView  = LayoutInflater.from(context).inflate(R.layout.layout_custom_toast, null);
        Toast toast = new Toast(context);
        toast.setView(toastView);
        TextView toastTextView = toastView.findViewById(R.id.tv_info);
        if (toastTextView != null) {
            toastTextView.setText(text);
            if (toastTextView.getBackground() != null) {
                // An alpha of 100 out of 255 makes the text background partly transparent.
                toastTextView.getBackground().setAlpha(100);
            }
        }
        toast.setDuration(duration);

        return toast;
    }

    /**
     * 取消Toast显示
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }

    private static void showCustomToast(String text) {
        if (toast == null) {
            toast = createCustomToast(getAppContext(), text, Toast.LENGTH_SHORT);
        } else {
            // Requires the stored toast to come from createCustomToast, because tv_info is looked
            // up in its custom view.
            TextView textView = toast.getView().findViewById(R.id.tv_info);
            textView.setText(text);
        }
        toast.show();
    }

    private static void showSystemToast(String text) {
        if (toast == null) {
            toast = Toast.makeText(getAppContext()
                    , text, Toast.LENGTH_SHORT);
        } else {
            // setText applies to toasts made by makeText, which this branch always holds because
            // the API level check gives the same answer throughout a run.
            toast.setText(text);
        }
        toast.show();
    }

    /**
     * toast显示信息
     */
    public static void show(String text) {
        // Custom toast views are used only below Android 11, and from that level on the standard
        // toast is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showSystemToast(text);
        } else {
            showCustomToast(text);
        }
    }

}
