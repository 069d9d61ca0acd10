/*
 * Debounces repeated taps using four independent static timestamps, one per method, all guarded by
 * the class lock. isRapidClick and isRapidClickWithInterval record every call, so steady tapping
 * keeps being rejected. isFastDoubleClick and isRepeatedWithin record only accepted calls, so
 * their window is measured from the last accepted call.
 */
package app.util;

/**
 * 快速点击类
 */
public class ClickFilter {
	private static long lastRapidClickTime = 0;
	private static long lastCustomClickTime = 0;
	private static long lastShortClickTime = 0;
	private static long lastCustomCheckTime = 0;

	public static synchronized boolean isRapidClick() {
		long curTime = System.currentTimeMillis();
		long delay = curTime - lastRapidClickTime;
		if (delay < 1300L) {
			lastRapidClickTime = curTime;
			return true;
		}
		lastRapidClickTime = curTime;
		return false;
	}
	
	public static synchronized boolean isRapidClickWithInterval(int interval) {
		long curTime = System.currentTimeMillis();
		long delay = curTime - lastCustomClickTime;
		if (delay < interval) {
			lastCustomClickTime = curTime;
			return true;
		}
		lastCustomClickTime = curTime;
		return false;
	}

	public static synchronized boolean isFastDoubleClick() {
		long curTime = System.currentTimeMillis();
		long delay = curTime - lastShortClickTime;
		// Example: after a false at 0 ms, a call at 500 ms returns true without moving the mark,
		// and a call at 900 ms returns false.
		if (delay < 800) {
			return true;
		}
		lastShortClickTime = curTime;
		return false;
	}

	public static synchronized boolean isRepeatedWithin(int interval) {
		long currentTime = System.currentTimeMillis();
		if (currentTime - lastCustomCheckTime < interval) {
			return true;
		}
		lastCustomCheckTime = currentTime;
		return false;
	}


}
