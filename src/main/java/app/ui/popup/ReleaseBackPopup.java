/*
 * A two-button popup inflated from its own layout, in which the con view dismisses it and the
 * cancel view calls the listener's onConfirm without dismissing. Show and dismiss both fade the
 * popup_anima child over 500 ms. The constructor must inflate the content first, because the
 * dismiss lookup, the click setup and the animate view all read contentView.
 */
package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zjwl.weather.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

public class ReleaseBackPopup extends BasePopupWindow {

    private Context context;
    private View contentView;
    private TextView cancelView;
    private ReleaseListener listener;

    public ReleaseBackPopup(Context context, ReleaseListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;
        // createContentView also stores contentView, and getDismissClickView and setupClick below
        // rely on it.
        setContentView(createContentView());
        View dismissView = getDismissClickView();
        if (dismissView != null) {
            dismissView.setOnClickListener(v -> dismiss());
        }

        setupClick();

    }

    /**
     * 初始化点击
     */
    private void setupClick() {
        // Runs from the constructor, after the content view is set.
        if (contentView != null) {
            // This is the view wired to onConfirm, so a change to the layout ids changes which
            // button confirms.
            cancelView = contentView.findViewById(R.id.cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The listener is not null-checked, so a null listener fails only when this
                    // view is clicked. The popup stays open after the call.
                    listener.onConfirm();
                }
            });
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Fades alpha from 0 to 1 over 500 ms on the view returned by onCreateAnimateView.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(0f).to(1f).duration(500)).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Same 500 as the show fade, the other way.
        return AnimationHelper.asAnimation().withAlpha(new AlphaConfig().from(1f).to(0f).duration(500)).toDismiss();
    }

    @Override
    protected View onCreateAnimateView() {
        // Only the popup_anima child is animated, not the whole inflated content.
        return contentView.findViewById(R.id.popup_anima);
    }

    private View createContentView() {
        // Inflated with a null parent, so the layout_ attributes on the root have no container to
        // apply to at this point.
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_release_back, null);
        return contentView;
    }

    /** The view whose click dismisses the popup, or null. */
    private View getDismissClickView() {
        // The con view dismisses, while the cancel view is the one wired to onConfirm.
        return contentView.findViewById(R.id.con);
    }


    /**
     * 定义事件集合和接口
     */
    public interface ReleaseListener {
        void onConfirm();
    }

}
