/*
 * Gives each repository the ApiService from HttpManager's manager, looked up on every access
 * rather than stored.
 */
package app.help;

import app.net.ApiService;
import app.net.HttpManager;

/**
 * Base of the view models' repositories: the shared Retrofit service.
 */
public class BaseRepository {
    public ApiService getService() {
        return HttpManager.Companion.getManager().getMApiManager();
    }
}
