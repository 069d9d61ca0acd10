/*
 * A modal loading dialog that shows a progress image and an optional tip line. showWithAnimation
 * starts the image animation before showing, and stopAndDismiss clears that animation before
 * closing. The animation is loaded once on first use and reused on every later show, and touches
 * outside the dialog do not cancel it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zjwl.weather.R;

/**
 * 加载进度框
 */
public class LoadingDialog extends Dialog {

    private Context context;
    private ImageView progressView; // 加载动画图片
    private TextView tipView; // 提示信息
    private Animation loadingAnimation;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.alert_dialog);
        this.context = context;
        this.setContentView(R.layout.dialog_loading);
        this.setCanceledOnTouchOutside(false);
        // initViews must run after setContentView, or findViewById returns null for both views.
        initViews();
    }


    /**
     * 初始化
     */
    private void initViews() {
        progressView = findViewById(R.id.img_view_progress);
        tipView  = findViewById(R.id.tipTextView);
    }

    /**
     * 获取加载动画
     */
    private Animation getLoadingAnimation() {
        // The animation is loaded on first use and cached, so later shows restart the same
        // Animation object.
        if (null == loadingAnimation) {
            loadingAnimation = AnimationUtils.loadAnimation(context
                    , R.anim.loading_animation);
        }
        return loadingAnimation;
    }

    /**
     * 停止动画并关闭对话框
     */
    public void stopAndDismiss() {
        if (progressView != null) {
            // Clearing the animation started in showWithAnimation first, then closing the dialog.
            progressView.clearAnimation();
        }
        super.dismiss();
    }

    /**
     * @param tip 设置提示文字，为空时隐藏提示
     */
    public void setTipText(String tip) {
        if (TextUtils.isEmpty(tip)) {
            // Both null and an empty string hide the tip, and GONE means it takes no layout space.
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setText(tip);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示对话框并启用动画
     */
    public void showWithAnimation() {
        // The animation starts only when the dialog is not already showing, so a repeated call
        // does not restart it, but show is called either way.
        if (!this.isShowing()) {
            if (progressView != null) {
                progressView.startAnimation(getLoadingAnimation());
            }
        }
        super.show();
    }


}
