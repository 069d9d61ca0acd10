package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zjwl.weather.R;

import j.a.c_2;

public class ReleaseBackPopup extends c_2 {

    private Context context;
    private View contentView;
    private TextView cancelView;
    private ReleaseListener listener;

    public ReleaseBackPopup(Context context, ReleaseListener listener) {
        super(context);

        this.context = context;
        this.listener = listener;

        setupClick();

    }

    /**
     * 初始化点击
     */
    private void setupClick() {
        // Runs from the constructor. The click is wired only if g() has already set contentView;
        // otherwise nothing is attached.
        if (contentView != null) {
            cancelView = contentView.findViewById(R.id.cancel);
            cancelView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Tapping the cancel view calls onConfirm; listener must not be null.
                    listener.onConfirm();
                }
            });
        }
    }

    @Override
    public Animation Y() {
        return V(0.f, 1.f, 500);
    }

    @Override
    public Animation a0() {
        // Same 500 as Y, with the two floats swapped.
        return V(1.f, 0.f, 500);
    }

    @Override
    public View b() {
        return contentView.findViewById(R.id.popup_anima);
    }

    @Override
    public View g() {
        contentView = LayoutInflater.from(z()).inflate(R.layout.popup_release_back, null);
        return contentView;
    }

    @Override
    public View y() {
        // y() returns the con view, while the cancel view is the one wired to onConfirm.
        return contentView.findViewById(R.id.con);
    }


    /**
     * 定义事件集合和接口
     */
    public interface ReleaseListener {
        void onConfirm();
    }

}
