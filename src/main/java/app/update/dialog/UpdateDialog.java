/*
 * Shows the update prompt as a Dialog that follows a download through broadcasts. The constructor
 * registers a ProgressReceiver for progress, success and failure actions; the Builder inflates the
 * layout, wires the sure, cancel and install buttons and hands the progress bar, button row,
 * install button and force flag to the dialog through the static assign methods. During a
 * download, progress broadcasts move the bar from 0 to 100, success swaps the bar for the install
 * button, and failure brings the button row back. The receiver is unregistered once, on dismiss or
 * when the window detaches.
 */
package app.update.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.update.R;

/**
 * 自定义对话框类，用于实现应用内更新功能的UI界面
 * 包含下载进度条、安装按钮、取消/确认按钮等核心组件
 */
public class UpdateDialog extends Dialog {
    // 进度条组件，用于显示文件下载进度
    private ProgressBar progressBar;
    // 由Builder传入的标志，为true时点击确定后不关闭对话框
    private boolean forced;
    // 按钮布局容器，包含取消和确认按钮
    private LinearLayout buttonLayout;
    // 安装按钮组件，用于触发APK安装操作
    private TextView installButton;
    // 广播接收器，用于接收下载进度更新的广播消息
    private ProgressReceiver receiver;
    // 上下文引用，用于注册广播接收器
    private Context context;

    /**
     * UpdateDialog 构造函数
     *
     * @param context   Context 上下文环境对象，用于访问系统资源和应用功能
     * @param themeResId int 主题ID，指定对话框的视觉样式
     */
    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        //注册广播，接收下载进度、下载成功和下载失败的消息
        receiver = new ProgressReceiver();
        // onReceive runs on the main thread, as create() does, so no broadcast is handled before
        // create() has assigned the views the receiver reads.
        IntentFilter filter = new IntentFilter();
        filter.addAction("intent_action_DOWNLOAD_PROGRESS_ACTION");
        filter.addAction("intent_action_DOWNLOAD_SUCCESS_ACTION");
        filter.addAction("intent_action_DOWNLOAD_FAILE_ACTION");
        // From API 34 a receiver registered at run time must say whether other apps may reach it
        // (the flag exists from API 33).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Registered on the context given to the constructor, the Activity when built by
            // create(); with RECEIVER_NOT_EXPORTED only broadcasts sent from this app reach it.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    //获取progressBar对象
    public static ProgressBar getProgressBar(UpdateDialog dialog) {
        // These static accessors and assigners let the nested Builder and the inner receiver reach
        // the private view fields; the fields stay null until create() assigns them.
        return dialog.progressBar;
    }

    //获取installButton对象
    public static TextView getInstallButton(UpdateDialog dialog) {
        return dialog.installButton;
    }

    public static LinearLayout getButtonLayout(UpdateDialog dialog) {
        return dialog.buttonLayout;
    }

    // 赋值 ProgressBar
    public static void assignProgressBar(UpdateDialog dialog, ProgressBar progressBar) {
        dialog.setProgressBar(progressBar);
    }

    // 赋值 force
    public static void assignForce(UpdateDialog dialog, boolean forced) {
        dialog.setForce(forced);
    }

    // 赋值 InstallButton
    public static void assignInstallButton(UpdateDialog dialog, TextView installButton) {
        dialog.setInstallButton(installButton);
    }

    // 赋值 ButtonLayout
    public static void assignButtonLayout(UpdateDialog dialog, LinearLayout buttonLayout) {
        dialog.setButtonLayout(buttonLayout);
    }

    //设置TextView对象
    private void setInstallButton(TextView installButton) {
        this.installButton = installButton;
    }

    private void setButtonLayout(LinearLayout linearLayout) {
        this.buttonLayout = linearLayout;
    }

    //设置Builder传入的标志
    private void setForce(boolean forced) {
        this.forced = forced;
    }

    //设置ProgressBar
    private void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void dismiss() {
        //注销广播
        unregisterProgressReceiver();
        // Unregistering before super.dismiss() stops broadcasts from touching the views once the
        // dialog is gone; a dismissed dialog no longer tracks the download even if shown again.
        super.dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        //Activity销毁时对话框未关闭，也注销广播
        unregisterProgressReceiver();
        // Covers an Activity destroyed with the dialog still open; after a dismiss this call finds
        // the receiver already null and does nothing.
        super.onDetachedFromWindow();
    }

    //注销一次后清空，再次调用不重复注销
    private void unregisterProgressReceiver() {
        if (this.receiver != null) {
            // Setting the field to null is what makes a second call do nothing; unregisterReceiver
            // throws IllegalArgumentException for a receiver that is not registered.
            context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    //返回Builder传入的标志
    public boolean isForce() {
        // Holds the Builder's cancelable value; UpdateDialogHelper's sure handler reads it to keep
        // the dialog open during a forced download.
        return this.forced;
    }

    /**
     * Collects texts, listeners and the cancelable flag, then create() builds one UpdateDialog
     * from them. create() also stores the views it finds in this Builder's fields, and the click
     * handlers read those fields, so a Builder used for a second create() drives the views of the
     * latest dialog.
     */
    public static class Builder {
        //activity上下文，用于创建对话框
        private Activity activity;
        //对话框的标题，显示在tv_update_title上
        private String title;
        //对话框的副标题
        private String subtitle;
        //确定按钮文字，为空时隐藏确定按钮
        private String sureText;
        //取消按钮文字，为空时隐藏取消按钮并屏蔽按键
        private String cancelText;
        //对话框的消息内容，用于显示在message对话框空间上
        private String message;
        private String unusedText;
        private String unusedText2;
        //点击取消按钮时的监听
        private ClickListener onCancelListener;
        //点击安装按钮时的监听
        private ClickListener onInstallListener;
        //点击确定按钮时的监听
        private ClickListener onSureListener;
        //为true时点击确定后隐藏按钮并显示进度条
        private boolean cancelable;
        //自定义的View
        private View customView;
        private ProgressBar progressBar;
        private LinearLayout buttonLayout;
        private TextView installButton;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        private void onSureClicked(UpdateDialog dialog, View v) {
            // The visibility switch happens before the listener runs, so when cancelable is true a
            // listener that starts a download already finds the progress bar showing.
            if (this.cancelable) {
                //隐藏按钮，显示进度条
                buttonLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                //显示按钮，隐藏进度条
                buttonLayout.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
            if (this.onSureListener != null) {
                this.onSureListener.onClick(dialog);
            }
        }

        private void onCancelClicked(UpdateDialog dialog, View v) {
            if (this.onCancelListener != null) {
                this.onCancelListener.onClick(dialog);
            }
        }

        private void onInstallClicked(UpdateDialog dialog, View v) {
            if (this.onInstallListener != null) {
                this.onInstallListener.onClick(dialog);
            }
        }

        /**
         * Each call constructs a dialog, which registers its receiver at once, so every created
         * dialog must be dismissed or detached to release that registration.
         */
        public UpdateDialog create() {
            //加载一个布局文件，里面有我们需要显示的布局
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //声明dialog对话框
            UpdateDialog dialog = new UpdateDialog(activity, R.style.BaseCenterDialog);
            //不能通过点击外界取消对话框
            dialog.setCanceledOnTouchOutside(false);

            //获取布局文件
            View layout = inflater.inflate(R.layout.dialog_update_version, null);
            //将布局文件设置到dialog得内容部分
            dialog.addContentView(layout,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView rightTitle = layout.findViewById(R.id.tv_update_title);
            //设置标题
            rightTitle.setText(this.title);

            TextView sureText = layout.findViewById(R.id.btn_sure);
            TextView cancelText = layout.findViewById(R.id.btn_cancel);
            TextView messageText = layout.findViewById(R.id.message);
            installButton = layout.findViewById(R.id.btn_install);
            // Stays hidden until the success broadcast reveals it, so installing is offered only
            // after a download completes.
            installButton.setVisibility(View.GONE);


            progressBar = layout.findViewById(R.id.progressBar);

            buttonLayout = layout.findViewById(R.id.layout_but);

            // 初始化进度条
            progressBar.setMax(100);
            // A maximum of 100 matches the receiver, which turns byte counts into a whole
            // percentage before calling setProgress.
            progressBar.setProgress(0);

            //如果没有取消的按钮文字，就隐藏取消按钮
            cancelText.setVisibility(TextUtils.isEmpty(this.cancelText) ? View.GONE : View.VISIBLE);
            //如果没有确定的按钮文字，就隐藏确定按钮
            sureText.setVisibility(TextUtils.isEmpty(this.sureText) ? View.GONE : View.VISIBLE);

            // Lets the message TextView scroll when the version description is longer than it can
            // show.
            messageText.setMovementMethod(ScrollingMovementMethod.getInstance());

            //消息内容不为空时设置消息
            if (!TextUtils.isEmpty(this.message)) {
                messageText.setText(this.message);
            }


            //给各个按钮添加点击事件
            sureText.setOnClickListener(v -> {
                // The lambdas capture the local dialog, so each button passes the dialog built in
                // this call to its listener.
                onSureClicked(dialog, v);
            });
            cancelText.setOnClickListener(v -> {
                onCancelClicked(dialog, v);
            });
            installButton.setOnClickListener(v -> {
                onInstallClicked(dialog, v);
            });

            if (TextUtils.isEmpty(this.cancelText)) {
                // Returning true consumes every key event, Back included, so without cancel text
                // the dialog closes only when code calls dismiss().
                dialog.setOnKeyListener((dialog1, keyCode, event) -> true);
            } else {
                dialog.setCanceledOnTouchOutside(false);
            }

            //将progressBar，force对象传递下去
            assignProgressBar(dialog, progressBar);
            // The Builder's cancelable value becomes the dialog's force flag, so one setting both
            // switches the sure click to the progress view and, through isForce(), keeps the
            // dialog open.
            assignForce(dialog, this.cancelable);
            assignInstallButton(dialog, installButton);
            assignButtonLayout(dialog, buttonLayout);
            return dialog;
        }

        //对话框的取消按钮监听
        public Builder setOnCancelListener(ClickListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        //设置自定义View
        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        //通过资源id设置消息内容
        public Builder setMessageRes(int messageRes) {
            this.message = (String) activity.getText(messageRes);
            return this;
        }

        //设置对话框的消息内容
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        //设置点击确定后是否显示进度条并保持对话框
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSureText(String sureText) {
            this.sureText = sureText;
            return this;
        }

        // 设置安装按钮的点击监听
        public Builder setOnInstallListener(ClickListener onInstallListener) {
            this.onInstallListener = onInstallListener;
            return this;
        }


        public Builder setOnSureListener(ClickListener onSureListener) {
            this.onSureListener = onSureListener;
            return this;
        }

        //通过资源id设置副标题
        public Builder setSubtitleRes(int subtitleRes) {
            this.subtitle = activity.getString(subtitleRes);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        //通过资源id设置标题
        public Builder setTitleRes(int titleRes) {
            this.title = (String) activity.getText(titleRes);
            return this;
        }

        /**
         * @param title 对话框设置标题。
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    /**
     * Handlers receive the UpdateDialog itself so they can call dismiss() or isForce() on it, as
     * UpdateDialogHelper does.
     */
    public interface ClickListener {
        /**
         * @param dialog The dialog that received the click.
         */
        void onClick(UpdateDialog dialog);
    }

    //定义一个广播接收处理器，用来监听下载广播并更新界面
    public class ProgressReceiver extends BroadcastReceiver {
        /**
         * An inner class, so it reaches the dialog's views through UpdateDialog.this; it only
         * receives the three actions added to the filter in the constructor.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("intent_action_DOWNLOAD_PROGRESS_ACTION")) {
                // The int sizes are held as floats so the division is not truncated: 512 of 2048
                // gives 0.25, times 100, cast to 25.
                float total = intent.getIntExtra("DOWNLOAD_TOTAL_SIZE", 0);
                float current = intent.getIntExtra("DOWNLOAD_CURRENT_SIZE", 0);
                int progress = (int) (current / total * 100);
                Log.e("ffffff", "===========" + progress);
                getProgressBar(UpdateDialog.this).setProgress(progress);
            } else if (intent.getAction().equals("intent_action_DOWNLOAD_SUCCESS_ACTION")) {
                //隐藏进度条
                getProgressBar(UpdateDialog.this).setVisibility(View.GONE);
                //显示安装按钮
                getInstallButton(UpdateDialog.this).setVisibility(View.VISIBLE);
            } else if (intent.getAction().equals("intent_action_DOWNLOAD_FAILE_ACTION")) {
                // 下载失败，隐藏进度条和安装按钮，重新显示按钮布局
                getProgressBar(UpdateDialog.this).setVisibility(View.GONE);
                // On failure the bar and install button are hidden and the button row returns, so
                // the user can press sure again to retry.
                getInstallButton(UpdateDialog.this).setVisibility(View.GONE);
                getButtonLayout(UpdateDialog.this).setVisibility(View.VISIBLE);
            }
        }
    }
}
