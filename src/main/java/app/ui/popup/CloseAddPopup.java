package app.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.zjwl.weather.R;

import j.a.c_2;

public class CloseAddPopup extends c_2 {

    private Context context;
    private View contentView;
    private TextView actionView;
    private CloseAddListener listener;

    public CloseAddPopup(Context context, CloseAddListener listener) {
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
            actionView = (TextView) contentView.findViewById(R.id.con);
            actionView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // listener is called without a null check, so one must be passed.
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
        contentView = LayoutInflater.from(z()).inflate(R.layout.popup_close_add, null);
        return contentView;
    }

    @Override
    public View y() {
        // y() returns the cancel view, while the con view is the one wired to onConfirm.
        return contentView.findViewById(R.id.cancel);
    }


    /**
     * 定义事件集合和接口
     */
    public interface CloseAddListener {
        void onConfirm();
    }

}
