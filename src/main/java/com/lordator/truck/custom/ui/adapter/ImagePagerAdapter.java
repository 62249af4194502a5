/*
 * Builds banner pages from three lists that share one index: image URLs, link URLs and titles.
 * getCount reports Integer.MAX_VALUE, and each page position is reduced modulo the image count, so
 * with 3 images page 7 shows image 1. Each page is a single ImageView loaded through ImageManager.
 * Tapping a page that has a link starts WebViewActivity with its title as "title1" and its link as
 * "url".
 */
package com.lordator.truck.custom.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lordator.truck.custom.common.net.ImageManager;
import com.lordator.truck.custom.ui.activity.WebViewActivity;

import java.util.List;

/**
 * Banner pages for the ViewFlow: one image per page. A page with a link opens it in
 * WebViewActivity when tapped. The pages repeat without end.
 */
public class ImagePagerAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mImageUrls;
    private List<String> mLinkUrls;
    private List<String> mTitles;
    /**
     * Fixed at construction from the image list; the link and title lists need at least this many
     * entries.
     */
    private int mSize;

    public ImagePagerAdapter(Context context, List<String> imageUrls, List<String> linkUrls, List<String> titles) {
        mContext = context;
        mImageUrls = imageUrls;
        mLinkUrls = linkUrls;
        mTitles = titles;
        // The modulo in getPosition needs at least one image; with an empty list it would divide
        // by zero.
        mSize = imageUrls.size();
    }

    /**
     * The count is always unbounded and position wraps around the images; the app only ever
     * passes true, so the flag is not kept.
     */
    public ImagePagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        return this;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    /** The image index of a page. */
    private int getPosition(int position) {
        return position % mSize;
    }

    @Override
    public Object getItem(int position) {
        return mImageUrls.get(getPosition(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            holder.imageView = new ImageView(mContext);
            holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The ImageView itself is the page view, and the holder rides on it as its tag.
            convertView = holder.imageView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final int index = getPosition(position);
        ImageManager.loadImage(mImageUrls.get(index), holder.imageView);
        final String link = mLinkUrls.get(index);
        // A recycled view may still hold the listener of an earlier page that had a link, so a
        // page without one clears it.
        if (TextUtils.isEmpty(link)) {
            holder.imageView.setOnClickListener(null);
        } else {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // index is captured when the page is bound, so the tap opens the title and
                    // link of the image it shows.
                    intent.putExtra("title1", mTitles.get(index));
                    intent.putExtra("url", link);
                    mContext.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
