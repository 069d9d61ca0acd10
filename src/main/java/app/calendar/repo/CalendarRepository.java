package app.calendar.repo;

import app.help.BaseRepository;
import memo.db.MemorandumRepository;

import com.melsato.calendar.bean.BaseBean;
import com.melsato.calendar.bean.HttpResponBean;
import com.melsato.calendar.bean.MemorandumEntity;
import com.melsato.calendar.bean.ToolListBean;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\u00006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0014\u0010\u0015J\u0019\u0010\u0005\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00040\u00030\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u001d\u0010\t\u001a\b\u0012\u0004\u0012\u00020\b0\u00022\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0004\b\t\u0010\nJ\u001d\u0010\u000b\u001a\b\u0012\u0004\u0012\u00020\b0\u00022\b\u0010\u0007\u001a\u0004\u0018\u00010\u0004\u00a2\u0006\u0004\b\u000b\u0010\nJ\u001f\u0010\r\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\f0\u00030\u0002H\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\r\u0010\u000eJ-\u0010\u0012\u001a\u0014\u0012\u0010\u0012\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00110\u00030\u00030\u00022\u0006\u0010\u0010\u001a\u00020\u000fH\u0086@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0012\u0010\u0013\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0016", d2 = {"Lb/m/a/i/a/a/a;", "Lb/m/a/d/b;", "Lcom/melsato/calendar/bean/HttpResponBean;", "", "Lcom/melsato/calendar/bean/MemorandumEntity;", "g", "()Lcom/melsato/calendar/bean/HttpResponBean;", "bean", "Lcom/melsato/calendar/bean/BaseBean;", "d", "(Lcom/melsato/calendar/bean/MemorandumEntity;)Lcom/melsato/calendar/bean/HttpResponBean;", "c", "Lcom/melsato/calendar/bean/ToolListBean;", "e", "(Ld/t2/d;)Ljava/lang/Object;", "", "year", "", "f", "(ILd/t2/d;)Ljava/lang/Object;", "<init>", "()V", "app_release"}, k = 1, mv = {1, 4, 1})
public final class CalendarRepository extends BaseRepository {
    @NotNull
    public final HttpResponBean<BaseBean> addMemorandum(@Nullable MemorandumEntity memorandumEntity) {
        if (memorandumEntity != null) {
            MemorandumRepository.getInstance().save(memorandumEntity);
            return new HttpResponBean<>(0, "添加成功", new BaseBean(0));
        }
        return new HttpResponBean<>(0, "添加失败", new BaseBean(0));
    }

    @NotNull
    public final HttpResponBean<BaseBean> deleteMemorandum(@Nullable MemorandumEntity memorandumEntity) {
        if (memorandumEntity != null) {
            MemorandumRepository instance = MemorandumRepository.getInstance();
            Long id = memorandumEntity.getId();
            Intrinsics.checkNotNullExpressionValue(id, "it.id");
            instance.deleteById(id);
            return new HttpResponBean<>(0, "删除成功", new BaseBean(0));
        }
        return new HttpResponBean<>(0, "删除失败", new BaseBean(0));
    }

    @Nullable
    public final Object fetchToolList(@NotNull Continuation<? super HttpResponBean<List<ToolListBean>>> continuation) {
        return getService().getToolList("http://api.example/api/rili.php", continuation);
    }

    @Nullable
    public final Object fetchYearData(int year, @NotNull Continuation<? super HttpResponBean<List<List<String>>>> continuation) {
        return getService().getYearData(Intrinsics.stringPlus("http://api.example/api/rest.php?year=", Integer.valueOf(year)), continuation);
    }

    @NotNull
    public final HttpResponBean<List<MemorandumEntity>> getMemorandums() {
        MemorandumRepository instance = MemorandumRepository.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "MemorandumDB.getInstance()");
        List<MemorandumEntity> loadAllDesc = instance.loadAllDesc();
        if (loadAllDesc.size() > 0) {
            return new HttpResponBean<>(0, "", loadAllDesc);
        }
        return new HttpResponBean<>(1008, "暂无数据", null);
    }
}
