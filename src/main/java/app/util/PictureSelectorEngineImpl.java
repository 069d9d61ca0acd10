/*
 * Hands PictureSelector whatever GlideImageEngine.getInstance returns each time createEngine is
 * called.
 */
package app.util;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

/** PictureSelector's engines for this app: pictures load through Glide. */
public class PictureSelectorEngineImpl implements PictureSelectorEngine {
    @Override
    public ImageEngine createEngine() {
        return GlideImageEngine.getInstance();
    }

    @Override
    public OnResultCallbackListener<LocalMedia> getResultCallbackListener() {
        return null;
    }
}
