package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ListArticleBean;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;

import java.util.List;

/**
 * Shows a mixed list of ListArticleBean and ListCitizenDiscountBean. Items of any other type leave
 * the title, image and click handler from the reused view.
 */
public class ArticleAdapter<T> extends BaseAdapter {
    private List<T> arrayList;
    private Context mContext;

    public ArticleAdapter(Context context, List<T> arrayList) {
        mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        int widthPixels, heightPixels;
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_article, null);
            holder = new ViewHolder();
            holder.tvNewsTitle = view.findViewById(R.id.tv_newsTitle);
            holder.ivNewsContent = view.findViewById(R.id.iv_newsContent);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = holder.ivNewsContent.getLayoutParams();
        // The image is scaled from a 750×1334 design, with +0.5 to round. On a 1080×1920 screen it
        // becomes 325×219 px.
        layoutParams.height = (int) (heightPixels * 152 / 1334.0 + 0.5);
        layoutParams.width = (int) (widthPixels * 226 / 750.0 + 0.5);
        holder.ivNewsContent.setLayoutParams(layoutParams);

        if (arrayList.get(i) instanceof ListArticleBean) {
            ListArticleBean listArticleBean = (ListArticleBean) arrayList.get(i);
            holder.tvNewsTitle.setText(listArticleBean.getTitle());
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, listArticleBean.getImageUrl(), holder.ivNewsContent);
            // The listener is set again on every bind, so a recycled view opens the current item.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(listArticleBean.getUrl())) {
                        ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                    } else {
                        // A timestamp query is appended to avoid cached pages. This assumes the
                        // URL has no query yet.
                        String webUrl = listArticleBean.getUrl() + "?t=" + System.currentTimeMillis();
                        WebViewActivity.start(mContext, "", webUrl, listArticleBean.getDigest(), webUrl,listArticleBean.getTitle(),listArticleBean.getImageUrl());
                    }
                }
            });
        }else if (arrayList.get(i) instanceof ListCitizenDiscountBean){
            ListCitizenDiscountBean listCitizenBean = (ListCitizenDiscountBean) arrayList.get(i);
            holder.tvNewsTitle.setText(listCitizenBean.getTitle());
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, listCitizenBean.getBannerImg(), holder.ivNewsContent);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(listCitizenBean.getURL())) {
                        ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                    } else {
                        String webUrl = listCitizenBean.getURL() + "?t=" + System.currentTimeMillis();
                        WebViewActivity.start(mContext, "", webUrl, listCitizenBean.getDescribe(), webUrl,listCitizenBean.getTitle(),listCitizenBean.getBannerImg());
                    }
                }
            });
        }
        return view;
    }

    public static class ViewHolder {
        ImageView ivNewsContent;
        TextView tvNewsTitle;
    }
}
