/*
 * Asks the update server whether a newer version exists and caches the answer in UpdateCache.
 * checkUpdate builds a query URL from device and app details, hands it with a callback to the
 * shared HTTP client, parses the body with Gson and, on success, stores the fields through
 * applyResponse. UpdateManager.setContext and the uuid set by getUpdateChecker must be in place
 * before the URL is built.
 */
package app.update;

import app.update.http.HttpResponse;
import app.update.http.RequestBuilder;
import app.update.http.ResponseCallback;

import com.example.update.bean.UpdateResponse;
import com.google.gson.Gson;

/**
 * 检查更新接口的实现，请求服务端并缓存返回的更新数据
 */
public class UpdateCheckerImpl implements UpdateChecker {

    /**
     * Static entry point so the anonymous callback can reach the private save step through
     * UpdateCheckerImpl.this.
     */
    public static void applyResponse(UpdateCheckerImpl checker, UpdateResponse response) {
        checker.saveUpdateData(response);
    }

    private void saveUpdateData(UpdateResponse updateResponse) {

        // Each field is written to its own key as well as into the full JSON, so
        // UpdateDialogHelper reads version, download URL and force flag directly. With no data
        // only newVersion is reset to 0, the other keys keep their old values, and a 0 keeps the
        // dialog hidden for any device version of 0 or more.
        if (updateResponse != null && updateResponse.getData() != null){
            UpdateCache.getInstance(UpdateManager.getContext()).setNewVersion(updateResponse.getData().getNewVersion());
            UpdateCache.getInstance(UpdateManager.getContext()).setUploadUrl(updateResponse.getData().getDownloadUrl());
            UpdateCache.getInstance(UpdateManager.getContext()).setUploadTitle(updateResponse.getData().getUpdateVersionInfo());
            UpdateCache.getInstance(UpdateManager.getContext()).setForce(updateResponse.getData().isForce());
            UpdateCache.getInstance(UpdateManager.getContext()).setUpdateData(updateResponse.getData());
        }else {
            //如果获取到数据为空默认不需要更新
            UpdateCache.getInstance(UpdateManager.getContext()).setNewVersion(0);
        }

    }


    @Override
    public void checkUpdate() {
        RequestBuilder requestBuilder = new RequestBuilder() {
            @Override
            public String buildUrl() {
                StringBuilder url = new StringBuilder();

                url.append("https://updates.example/v2/up.php?");
                url.append("asver=").append(DeviceInfo.getAsVersion());
                url.append("&aver=").append(DeviceInfo.getAppVersionCode());
                url.append("&brand=").append(DeviceInfo.getBrand());
                url.append("&ch=").append(DeviceInfo.getChannel());
                url.append("&model=").append(DeviceInfo.getModel());
                url.append("&uuid=").append(UpdateManager.uuid);
                // getContext() must already be set, or building the URL fails here with a
                // NullPointerException.
                url.append("&packageName=").append(UpdateManager.getContext().getPackageName());
                url.append("&ppi=").append(DeviceInfo.getPpi());
                url.append("&ver=").append(DeviceInfo.getVersion());

                return url.toString();
            }
        };
        ResponseCallback<UpdateResponse> responseCallback = new ResponseCallback<UpdateResponse>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(HttpResponse response) {
                // parseResponse returns null for a body Gson cannot read, and null fails this
                // instanceof test, so a bad body leaves the cache untouched.
                if (response instanceof UpdateResponse) {
                    try {
                        applyResponse(UpdateCheckerImpl.this, (UpdateResponse) response);
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onFinish() {

            }

            @Override
            public UpdateResponse parseResponse(String body) {
                try {
                    return new Gson().fromJson(body,UpdateResponse.class);
                }catch (Exception ex) {
                    return null;
                }
            }
        };
        // The request runs inside the HTTP client; the cache is written only from onSuccess, and
        // the other callbacks do nothing.
        UpdateManager.getHttpClient().execute(requestBuilder, responseCallback);
    }
}
