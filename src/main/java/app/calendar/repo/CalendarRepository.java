/*
 * Serves memorandum and calendar data as HttpResponBean results. Memorandums are added, deleted
 * and listed through the MemorandumRepository singleton and answered synchronously. The tool list
 * and a year's data are fetched through the inherited service, which receives the caller's
 * continuation and whose return value is passed back unchanged.
 */
package app.calendar.repo;

import app.help.BaseRepository;
import memo.db.MemorandumRepository;

import com.melsato.calendar.bean.BaseBean;
import com.melsato.calendar.bean.HttpResponBean;
import com.melsato.calendar.bean.MemorandumEntity;
import com.melsato.calendar.bean.ToolListBean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;
public final class CalendarRepository extends BaseRepository {
    @NotNull
    public final HttpResponBean<BaseBean> addMemorandum(@Nullable MemorandumEntity memorandumEntity) {
        // A null entity saves nothing and yields code -1. The data is a BaseBean built with 0 in
        // both outcomes.
        if (memorandumEntity != null) {
            MemorandumRepository.getInstance().save(memorandumEntity);
            return new HttpResponBean<>(0, "添加成功", new BaseBean(0));
        }
        return new HttpResponBean<>(-1, "添加失败", new BaseBean(0));
    }

    @NotNull
    public final HttpResponBean<BaseBean> deleteMemorandum(@Nullable MemorandumEntity memorandumEntity) {
        if (memorandumEntity != null) {
            MemorandumRepository instance = MemorandumRepository.getInstance();
            Long id = memorandumEntity.getId();
            // Throws if the entity has no id, so an unsaved entity fails here before any delete is
            // attempted.
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            instance.deleteById(id);
            return new HttpResponBean<>(0, "删除成功", new BaseBean(0));
        }
        return new HttpResponBean<>(-1, "删除失败", new BaseBean(0));
    }

    @Nullable
    public final Object fetchToolList(@NotNull Continuation<? super HttpResponBean<List<ToolListBean>>> continuation) {
        return getService().fetchToolLists("http://api.example/api/rili.php", continuation);
    }

    @Nullable
    public final Object fetchYearData(int year, @NotNull Continuation<? super HttpResponBean<List<List<String>>>> continuation) {
        // The year is appended to the query string as decimal text.
        return getService().fetchUrlStrings("http://api.example/api/rest.php?year=" + year, continuation);
    }

    @NotNull
    public final HttpResponBean<List<MemorandumEntity>> getMemorandums() {
        MemorandumRepository instance = MemorandumRepository.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "MemorandumDB.getInstance()");
        List<MemorandumEntity> loadAllDesc = instance.loadAllDesc();
        // An empty list is reported as code 1008 with null data rather than as an empty success.
        if (loadAllDesc.size() > 0) {
            return new HttpResponBean<>(0, "", loadAllDesc);
        }
        return new HttpResponBean<>(1008, "暂无数据", null);
    }
}
