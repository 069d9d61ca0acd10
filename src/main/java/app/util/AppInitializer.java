/*
 * An eager singleton that stores only the application context, so no activity is kept alive.
 * getContext returns null until init has run.
 */
package app.util;

import android.content.Context;

/**
 * Holds the application context for helpers that have no Context of their own (PrefsHelper,
 * AppUtils). AppHelp.init sets it.
 */
public class AppInitializer {
    private static final AppInitializer INSTANCE = new AppInitializer();
    private Context context;

    public static AppInitializer getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
