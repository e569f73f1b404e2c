/*
 * Binds article-style entries to item_article rows in a RecyclerView, showing a title and a
 * Glide-loaded thumbnail, and opens WebViewActivity when a row is tapped. Each bind first sizes
 * the thumbnail in proportion to the screen, then picks the bean's title, image and link getters
 * by its runtime class. An empty link shows a toast instead of opening the page.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.ListArticleBean;
import com.ralbedor.healthserviceresident.vo.ListCitizenDiscountBean;
import com.ralbedor.healthserviceresident.vo.newapi.ArticleBean;

import java.util.List;

/**
 * RecyclerView adapter for a mixed list of ListArticleBean, ListCitizenDiscountBean and ArticleBean.
 * Items of any other type leave
 * the title, image and click handler from the reused view.
 */
public class ArticleAdapter<T> extends RecyclerView.Adapter<ArticleAdapter.ViewHolder> {
    /**
     * Kept by reference, so the caller's later changes to the list are seen on the next bind.
     */
    private List<T> arrayList;
    private Context mContext;

    public ArticleAdapter(Context context, List<T> arrayList) {
        mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Views are looked up once here and cached in the holder; onBindViewHolder only fills them.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_article, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        holder.tvNewsTitle = view.findViewById(R.id.tv_newsTitle);
        holder.ivNewsContent = view.findViewById(R.id.iv_newsContent);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        View view = holder.itemView;
        int widthPixels, heightPixels;
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        widthPixels = metrics.widthPixels;
        heightPixels = metrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = holder.ivNewsContent.getLayoutParams();
        // Scales the thumbnail with the screen. On a 1080×1920 screen, the height is
        // 1920*152/1334.0+0.5 = 219.27, giving 219, and the width is 1080*226/750.0+0.5 = 325.94,
        // giving 325. Dividing by a double avoids integer division, and the +0.5 rounds to nearest
        // before the cast truncates.
        layoutParams.height = (int) (heightPixels * 152 / 1334.0 + 0.5);
        layoutParams.width = (int) (widthPixels * 226 / 750.0 + 0.5);
        holder.ivNewsContent.setLayoutParams(layoutParams);

        if (arrayList.get(i) instanceof ListArticleBean) {
            ListArticleBean listArticleBean = (ListArticleBean) arrayList.get(i);
            holder.tvNewsTitle.setText(listArticleBean.getTitle());
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, listArticleBean.getImageUrl(), holder.ivNewsContent);
            // The listener is replaced on every bind and captures this row's bean, so a recycled
            // view opens the bean it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(listArticleBean.getUrl())) {
                        ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                    } else {
                        // Appends the current time in milliseconds as a t query parameter, so each
                        // tap opens a URL that differs from the last one. ArticleBean links are
                        // passed unchanged.
                        String webUrl = listArticleBean.getUrl() + "?t=" + System.currentTimeMillis();
                        WebViewActivity.start(mContext, "", webUrl, listArticleBean.getDigest(), webUrl,listArticleBean.getTitle(),listArticleBean.getImageUrl());
                    }
                }
            });
        } else if (arrayList.get(i) instanceof ArticleBean) {
            ArticleBean articleBean = (ArticleBean) arrayList.get(i);
            holder.tvNewsTitle.setText(articleBean.getTitle());
            GlideUtil.load(R.drawable.health_teach_loading, R.drawable.health_teach_error, articleBean.getArticleImgUrl(), holder.ivNewsContent);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(articleBean.getLinkUrl())) {
                        ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                    } else {
                        WebViewActivity.start(mContext, "", articleBean.getLinkUrl(), articleBean.getSummary(), articleBean.getLinkUrl(), articleBean.getTitle(), articleBean.getArticleImgUrl());
                    }
                }
            });
        }else if (arrayList.get(i) instanceof ListCitizenDiscountBean){
            // Citizen-discount entries use bannerImg for the thumbnail and describe as the
            // summary, and get the same timestamp suffix as ListArticleBean.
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
    }

    /**
     * The fields are filled by onCreateViewHolder, not by this constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivNewsContent;
        TextView tvNewsTitle;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
