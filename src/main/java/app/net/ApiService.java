/*
 * Declares the app's HTTP endpoints for Retrofit; the trailing Continuation parameter makes each
 * one a Kotlin suspend function, and each reply is wrapped in HttpResponBean. The four fetch
 * methods send a POST with no body to whatever URL the caller passes, so one method can serve many
 * list endpoints of the same shape. The remaining four post a raw String body to fixed paths under
 * upload/ and report/.
 */
package app.net;

import com.melsato.calendar.bean.BaseBean;
import com.melsato.calendar.bean.HttpResponBean;
import com.melsato.calendar.bean.ImageListBean;
import com.melsato.calendar.bean.ToolBean;
import com.melsato.calendar.bean.ToolListBean;
import com.melsato.calendar.bean.UploadImageResponseBean;
import com.melsato.calendar.bean.UploadVideoResponseBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 接口统一管理
 */
public interface ApiService {
    /**
     * 统一的toolList地址接口
     */
    @POST
    @Nullable
    Object fetchToolLists(@Url @NotNull String url, @NotNull Continuation<? super HttpResponBean<List<ToolListBean>>> $completion);

    /**
     * Reply data is a list of string lists, one inner list per row the server sends.
     */
    @POST
    @Nullable
    Object fetchUrlStrings(@Url @NotNull String url, @NotNull Continuation<? super HttpResponBean<List<List<String>>>> $completion);

    /**
     * Same caller-supplied URL pattern as fetchToolLists, but each list element is read as an
     * ImageListBean.
     */
    @POST
    @Nullable
    Object fetchImageLists(@Url @NotNull String url, @NotNull Continuation<? super HttpResponBean<List<ImageListBean>>> $completion);

    /**
     * Like fetchToolLists, but the elements are single ToolBean entries rather than ToolListBean
     * groups.
     */
    @POST
    @Nullable
    Object fetchTools(@Url @NotNull String url, @NotNull Continuation<? super HttpResponBean<List<ToolBean>>> $completion);

    /**
     * 获取图片上传信息
     */
    @POST("upload/getUploadImageResponse")
    @Nullable
    Object getUploadImageResponse(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadImageResponseBean>> $completion);

    /**
     * 刷新上传视频
     */
    @POST("upload/refreshUploadVideo")
    @Nullable
    Object refreshUploadVideo(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadVideoResponseBean>> $completion);

    /**
     * 获取视频上传信息
     */
    @POST("upload/getUploadVideoResponse")
    @Nullable
    Object getUploadVideoResponse(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<UploadVideoResponseBean>> $completion);

    /**
     * The caller builds the whole request body as one string; the reply carries only the generic
     * BaseBean fields.
     */
    @POST("report/report")
    @Nullable
    Object submitReport(@Body @NotNull String body, @NotNull Continuation<? super HttpResponBean<BaseBean>> $completion);

}
