/*
 * Makes one suspend call through the ApiService from BaseRepository; the !! turns a null result
 * into a NullPointerException thrown in the calling coroutine.
 */
package app.calendar.core.ui.main.model

import app.help.BaseRepository
import com.melsato.calendar.bean.HttpResponBean
import com.melsato.calendar.bean.ImageListBean

/** The daily pictures and quotes. */
class ImageListModel : BaseRepository() {
    suspend fun fetchImageList(): HttpResponBean<List<ImageListBean>> =
        service.fetchImageLists("http://api.example/api/images.php")!!
}
