/*
 * Shows one dream entry. start() puts a type and a question into the Intent, and
 * applyToolbarPadding reads them back, titles the toolbar from the first entry of that type, and
 * adds one ModernChineseBean to the list whose single info row holds the answer found for the
 * question. The adapter is built lazily on the first getAdapter call. Views are fetched through
 * findCachedView, which stores findViewById results in a HashMap until clearViewCache empties it.
 */
package com.melsato.calendar.ui.tool.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.StatusBarUtils2;

import com.melsato.calendar.R;
import com.melsato.calendar.base.BaseActivity;
import com.melsato.calendar.bean.DreamsEntity;
import com.melsato.calendar.bean.ModernChineseBean;
import com.melsato.calendar.bean.ModernChineseInfoBean;
import com.melsato.calendar.databinding.ActivityDreamInfoBinding;
import com.melsato.calendar.nomodel.NoViewModel;
import com.melsato.calendar.ui.tool.adapter.DreamInfoAdapter;
import com.melsato.calendar.widget.CustomToolBar;

import dream.db.DreamRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DreamInfoActivity extends BaseActivity<NoViewModel, ActivityDreamInfoBinding> {

    private final DreamRepository dreamsDb = DreamRepository.getInstance();

    /** Opens the answer to the question, a dream of the given type. */
    public static void start(Context context, int type, String question) {
        context.startActivity(new Intent(context, DreamInfoActivity.class).putExtra("type", type).putExtra("question", question));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dream_info;
    }

    @Override
    public void applyToolbarPadding(boolean paddingTop) {
        super.applyToolbarPadding(paddingTop);

        StatusBarUtils2.setStatusBarStyle(this, false, false);

        // The type defaults to 0 when the extra is absent.
        int type = getIntent().getIntExtra("type", 0);
        String question = getIntent().getStringExtra("question");

        // At least one entry must exist for the type, because the toolbar title reads all.get(0)
        // and an empty list throws IndexOutOfBoundsException.
        List<DreamsEntity> all = dreamsDb.findByType(type);

        ((CustomToolBar) findCachedView(R.id.toolbar)).setTitle(all.get(0).getType(false));

        ((RecyclerView) findCachedView(R.id.rec)).setAdapter(getAdapter());

        List<ModernChineseInfoBean> info = new ArrayList<>();

        // The question must match an entry, since getAnswer is called directly on the lookup
        // result.
        info.add(new ModernChineseInfoBean("解析", dreamsDb.findByQuestion(question).getAnswer(), 0));

        getAdapter().addData(new ModernChineseBean(question, new ArrayList<>(), info, false));

    }

    /**
     * The adapter is created only on the first getAdapter call, when getActivityContext can supply
     * a context.
     */
    private final Lazy mAdapter = LazyKt.lazy(new Function0<DreamInfoAdapter>(){
        @Override
        public DreamInfoAdapter invoke(){
            return new DreamInfoAdapter(getActivityContext());
        }
    });

    private DreamInfoAdapter getAdapter(){
        return (DreamInfoAdapter)mAdapter.getValue();
    }

    private HashMap _$_findViewCache;

    @Override
    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    @Override
    public View findCachedView(int viewId) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        // A null lookup result is stored but still counts as a miss, so a view that is not found
        // is searched for again on each call.
        View view = (View)this._$_findViewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this._$_findViewCache.put(viewId, view);
        }

        return view;
    }
}
