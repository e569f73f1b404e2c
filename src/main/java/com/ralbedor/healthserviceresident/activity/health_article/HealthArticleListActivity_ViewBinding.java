/*
 * Binds the article list screen's eight annotated views, including the refresh layout and the
 * custom search box, to its fields, and clears them on unbind. Every lookup is required, so these
 * ids must exist in the activity's layout with the stated view types.
 */
package com.ralbedor.healthserviceresident.activity.health_article;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.widget.SearchEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthArticleListActivity_ViewBinding implements Unbinder {
    private HealthArticleListActivity target;

    /**
     * findRequiredViewAsType throws if an id is absent from source or the view is not of the
     * stated class; the quoted field name goes into that error.
     */
    public HealthArticleListActivity_ViewBinding(HealthArticleListActivity target, View source) {
        this.target = target;

        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.emptyViewLinear = Utils.findRequiredViewAsType(source, R.id.empty_view_linear, "field 'emptyViewLinear'", LinearLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_scrollview, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.searchEdittext = Utils.findRequiredViewAsType(source, R.id.activity_main_input_edittext2, "field 'searchEdittext'", SearchEditText.class);
        target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        HealthArticleListActivity target = this.target;
        // Unbinding twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity holds no references to the old views, and any later use of
        // these fields throws NullPointerException.
        target.toolbarTitle = null;
        target.emptyView = null;
        target.emptyViewLinear = null;
        target.listView = null;
        target.refreshLayout = null;
        target.ivEmpty = null;
        target.searchEdittext = null;
        target.tvCancel = null;
    }
}
