/*
 * A consent popup with no dismiss view. Agreeing calls the listener's onAgree, and refusing ends
 * the process through System.exit. Its body is a fixed message in which two hard-coded character
 * ranges become blue, non-underlined links, and each link opens WebActivity with a url extra.
 * setupViews runs from the constructor after inflation and sets LinkMovementMethod so the spans
 * receive taps. Show and dismiss fade the popup_anima child over 500 ms.
 */
package app.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melsato.calendar.ui.tool.ui.WebActivity;
import com.zjwl.weather.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * 用户协议弹框
 */
public class UserAgreementPopup extends BasePopupWindow {

    private Context context;
    private View contentView;
    private TextView textInfoView;
    private AgreementListener listener;

    public UserAgreementPopup(Context context, AgreementListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        setContentView(createContentView());
        // getDismissClickView returns null here, so no view in this popup closes it by itself.
        View dismissView = getDismissClickView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }

        setupViews();

    }

    private void setupViews() {
        // Runs from the constructor, after the content view is set.
        if (this.contentView != null) {
            // Agreeing only notifies the listener, and the popup is not dismissed here.
            this.contentView.findViewById(R.id.agreement_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAgree();
                }
            });

            this.contentView.findViewById(R.id.agreement_no).setOnClickListener(new View.OnClickListener() {
                /**
                 * 若点击了拒绝，则直接退出应用
                 */
                @Override
                public void onClick(View v) {
                    // Exit status 0 ends the whole process immediately, without calling dismiss
                    // first.
                    System.exit(0);
                }
            });

            textInfoView = this.contentView.findViewById(R.id.textInfo);
            // Without LinkMovementMethod, taps never reach the ClickableSpans and the links act as
            // plain text.
            textInfoView.setMovementMethod(LinkMovementMethod.getInstance());

            SpannableString spannableString = buildAgreementText(textInfoView);
            textInfoView.setText(spannableString);
        }
    }

    /**
     * 构建协议文本样式，《服务协议》和《隐私政策》可点击打开网页
     */
    private SpannableString buildAgreementText(final TextView textView) {
        // The span offsets below are fixed character indices into this string, so any edit to the
        // wording must move them too.
        String agreementText = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。\n你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
        SpannableString ss = new SpannableString(agreementText);
        // Covers indices 103 to 108, since the end is exclusive. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at either edge out of the link.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Uses the constructor's context, not the tapped widget, to start WebActivity with
                // the page address under the url extra.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url","http://terms.example/tianqi/agreement_service.html");
                context.startActivity(intent);

                // Clearing the highlight color stops the tapped link from keeping the selection
                // tint after the click.
                textView.setHighlightColor(Color.TRANSPARENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link style with a fixed blue and no underline, applied each
                // time the span is drawn.
                ds.setColor(Color.parseColor("#4695fb"));
                ds.setUnderlineText(false);
            }
        }, 103, 109, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second link covers indices 110 to 115 and differs from the first only in the page it
        // opens.
        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("url","http://terms.example/tianqi/agreement_Privacy.html");
                context.startActivity(intent);

                textView.setHighlightColor(Color.TRANSPARENT);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4695fb"));
                ds.setUnderlineText(false);
            }
        }, 110, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ss;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Same 500 as the other popups; the dismiss fade runs the other way.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0f).to(1f).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1f).to(0f).duration(500)).toDismiss();
    }

    @Override
    protected View onCreateAnimateView() {
        // Only the popup_anima child is animated, not the whole inflated content.
        return contentView.findViewById(R.id.popup_anima);
    }

    private View createContentView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_user_agreement, null);
        return contentView;
    }

    /** The view whose click dismisses the popup, or null. */
    private View getDismissClickView() {
        // Returning null makes the constructor skip the dismiss click wiring.
        return null;
    }


    /**
     * 定义事件集合和接口
     */
    public interface AgreementListener {
        void onAgree();
    }

}
