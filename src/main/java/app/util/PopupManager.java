/*
 * Keeps one shared PopupManager that wraps a given content view in a PopupWindow, sizes it by one
 * of four width/height modes and shows it against an anchor view. createWithMode must run before
 * any show or dismissCurrent call, because those act on the single popupWindow field and each
 * create call replaces it. Every created window is also recorded in windowMap under its content
 * view, so dismiss(view) can close it later; its dismiss listener drops that entry again. A touch
 * outside the popup dismisses whatever window popupWindow holds at that moment.
 */
package app.util;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

public class PopupManager {

    /**
     * PopupWindow Mode Setting value ( width/height )
     */
    public final static int MODE_WRAP_WRAP = 0;
    public final static int MODE_MATCH_MATCH = 1;
    public final static int MODE_MATCH_WRAP = 2;
    public final static int MODE_WRAP_MATCH = 3;
    /**
     * The most recently created window. All show methods and dismissCurrent read it, so it is null
     * until the first create call.
     */
    private PopupWindow popupWindow;
    private static PopupManager sInstance;
    /**
     * Maps each content view to the window built for it. It is created together with sInstance in
     * getInstance, so it exists only after that call. A second create with the same view
     * overwrites that view's entry.
     */
    private static HashMap<View, PopupWindow> windowMap;

    private PopupWindow getCurrentPopup() {
        return popupWindow;
    }

    private PopupManager() {
    }

    /**
     * Static accessor that the touch interceptor's anonymous class uses to reach the current
     * window of the outer manager.
     */
    public static PopupWindow getPopupWindow(PopupManager manager) {
        return manager.popupWindow;
    }

    public static PopupManager getInstance() {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads that both passed the outer test from each building an
        // instance and a map.
        if (null == sInstance) {
            synchronized (PopupManager.class) {
                if (null == sInstance) {
                    sInstance = new PopupManager();
                    windowMap = new HashMap<>();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing while popupWindow is null. Outside-touch and focus settings let the window take
     * key input and receive ACTION_OUTSIDE events. The interceptor consumes that event by
     * dismissing, and returns false for every other event so the popup's normal touch handling
     * still runs.
     */
    private void initPopup() {
        if (popupWindow != null) {
            popupWindow.setOutsideTouchable(true);
            popupWindow.setBackgroundDrawable(null);
            popupWindow.setFocusable(true);
            popupWindow.setClippingEnabled(false);
            popupWindow.setTouchInterceptor(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                        PopupManager.getPopupWindow(PopupManager.this).dismiss();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Same as createWithMode with MODE_MATCH_MATCH, so the popup fills its parent in both
     * directions.
     */
    public PopupManager create(View view) {
        return createWithMode(view, MODE_MATCH_MATCH);
    }

    /**
     * Each call replaces popupWindow and registers it under view until that window is dismissed.
     */
    public PopupManager createWithMode(View view, @PopupMode int mode) {
        // Picks the width and height layout values. For example, MODE_MATCH_WRAP gives a window as
        // wide as its parent and as tall as its content.
        switch (mode) {
            case MODE_WRAP_WRAP:
                popupWindow = new PopupWindow(view,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case MODE_MATCH_MATCH:
                popupWindow = new PopupWindow(view,
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                break;
            case MODE_MATCH_WRAP:
                popupWindow = new PopupWindow(view,
                        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                break;
            case MODE_WRAP_MATCH:
                popupWindow = new PopupWindow(view,
                        WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
                break;
        }
        // Runs after the switch because initPopup only configures a non-null popupWindow.
        initPopup();
        windowMap.put(view, popupWindow);
        // 关闭后移出映射，不再持有视图和窗口
        popupWindow.setOnDismissListener(() -> windowMap.remove(view));
        // Returns the singleton so a show call can be chained, e.g.
        // getInstance().create(content).showAtCenter(anchor).
        return sInstance;
    }

    public void dismiss(View view) {
        // Null views are ignored. A view with no entry does nothing, for example one whose window
        // was already dismissed and removed from the map by its listener.
        if (view == null) return;
        PopupWindow window = windowMap.get(view);
        if (window != null) window.dismiss();
    }

    public PopupWindow getPopup() {
        return popupWindow;
    }

    public void dismissCurrent() {
        // Acts only on the latest window, not on earlier ones still listed in windowMap, and
        // leaves a hidden window alone.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Shows the latest created window at anchorView unless it is already showing.
     */
    public PopupWindow showAsDropDown(View anchorView) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(anchorView);
        }
        return getCurrentPopup();
    }

    public PopupWindow showAsDropDownWithOffset(View anchorView, int xoff, int yoff) {
        if (!popupWindow.isShowing()) {
            // xoff and yoff are pixels added to the position just below the anchor's bottom-left
            // corner.
            popupWindow.showAsDropDown(anchorView, xoff, yoff);
        }
        return getCurrentPopup();
    }

    public PopupWindow showAtCenter(View anchorView) {
        if (!popupWindow.isShowing()) {
            // showAtLocation uses anchorView only for its window token, so Gravity.CENTER centres
            // the popup in that window, not on the anchor.
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        }
        return getCurrentPopup();
    }

    public PopupWindow showAtGravity(View anchorView, int gravity) {
        if (!popupWindow.isShowing()) {
            // gravity is a Gravity value such as Gravity.TOP | Gravity.START, and the zero offsets
            // place the popup right at that edge.
            popupWindow.showAtLocation(anchorView, gravity, 0, 0);
        }
        return getCurrentPopup();
    }

    public PopupWindow showAtCenterWithOffset(View anchorView, int xoff, int yoff) {
        if (!popupWindow.isShowing()) {
            // With Gravity.CENTER the offsets shift the popup away from the centre; for example,
            // yoff 100 moves it 100 pixels down.
            popupWindow.showAtLocation(anchorView, Gravity.CENTER, xoff, yoff);
        }
        return getCurrentPopup();
    }

    public PopupWindow showAtGravityWithOffset(View anchorView, int gravity, int xoff, int yoff) {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchorView, gravity, xoff, yoff);
        }
        return getCurrentPopup();
    }

    /**
     * Source-only IntDef, so lint flags mode arguments that are not one of the four MODE_
     * constants; nothing of it remains at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MODE_WRAP_WRAP, MODE_MATCH_MATCH, MODE_MATCH_WRAP, MODE_WRAP_MATCH})
    public @interface PopupMode {
    }
}
