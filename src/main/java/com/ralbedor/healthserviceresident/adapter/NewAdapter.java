/*
 * Fills a ListView with news rows showing a title, a view count and a thumbnail loaded through
 * GlideUtil with loading and error drawables. On every bind, the thumbnail and row heights are
 * scaled from the screen width so rows keep the same proportions on any device. Tapping a row
 * opens WebViewActivity on the item's URL with a timestamp appended, or shows a toast when the URL
 * is empty.
 */
package com.ralbedor.healthserviceresident.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralbedor.healthserviceresident.R;
import com.ralbedor.healthserviceresident.activity.WebViewActivity;
import com.ralbedor.healthserviceresident.utils.GlideUtil;
import com.ralbedor.healthserviceresident.utils.ToastUtil;
import com.ralbedor.healthserviceresident.vo.NewsData;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康宣教新闻列表适配器
 */
public class NewAdapter extends BaseAdapter{
    private Context mContext;
    /**
     * Replaced by the caller's list in the constructor. getView indexes it by position for both
     * display and clicks.
     */
    private List<NewsData> arrayList = new ArrayList<>();


    public NewAdapter(Context context, List<NewsData> arrayList) {
        mContext = context;
        this.arrayList = arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated with no parent and its holder stored as the tag, so recycled rows
        // skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_news, null);
            holder = new ViewHolder();
            holder.tvNewsTitle = (TextView) view.findViewById(R.id.tv_newsTitle);
            holder.tvNewsContent = (TextView) view.findViewById(R.id.tv_newsContent);
            holder.ivNewsContent = (ImageView) view.findViewById(R.id.iv_newsContent);
            holder.linearLayout = view.findViewById(R.id.ll_news);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // The height is screen width × 130 / 640, rounded by adding 0.5 before truncating. For
        // example, 1080 px wide gives 219.375 + 0.5, which truncates to 219.
        int scaleHeight = (int) (screenWidth * 130 / 640.0 + 0.5);
        ViewGroup.LayoutParams layoutParams = holder.ivNewsContent.getLayoutParams();
        layoutParams.height = scaleHeight;
        // The image is twice as wide as it is tall, 438 px in the 1080 px example.
        layoutParams.width = scaleHeight * 2;
        holder.ivNewsContent.setLayoutParams(layoutParams);
        // This cast requires ll_news to sit inside a LinearLayout; any other parent layout would
        // throw ClassCastException.
        LinearLayout.LayoutParams linearLayouts = (LinearLayout.LayoutParams) holder.linearLayout.getLayoutParams();
        linearLayouts.height = scaleHeight;
        // The row container gets the same height as the image, so text and image line up.
        holder.linearLayout.setLayoutParams(linearLayouts);

        holder.tvNewsTitle.setText(arrayList.get(position).getTitle());
        // Shows the view count as "浏览量：N次".
        holder.tvNewsContent.setText("浏览量：" + arrayList.get(position).getClicks()+"次");
        GlideUtil.load(R.drawable.health_teach_loading,
                R.drawable.health_teach_error,
                arrayList.get(position).getImageUrl(),
                holder.ivNewsContent);
        // A new listener is set on every bind and captures this position, so a recycled row always
        // opens its current item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null URL shows an error toast instead of opening the page.
                if (TextUtils.isEmpty(arrayList.get(position).getUrl())){
                    ToastUtil.showLongToast("服务器数据异常，请稍后尝试");
                }else {
                    // The current time in milliseconds is appended as parameter t, so each open
                    // uses a different URL string. The same string is passed in two argument
                    // positions, along with the digest, title and image URL.
                    String url = arrayList.get(position).getUrl() + "?t=" + System.currentTimeMillis();
                    WebViewActivity.start(mContext, "", url, arrayList.get(position).getDigest(),
                            url, arrayList.get(position).getTitle(), arrayList.get(position).getImageUrl());
                }
            }
        });
        return view;
    }

    public static class ViewHolder {
        ViewGroup linearLayout;
        ImageView ivNewsContent;
        TextView tvNewsContent;
        TextView tvNewsTitle;
    }
}
