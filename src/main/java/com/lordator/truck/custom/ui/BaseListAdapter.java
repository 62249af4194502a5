package com.lordator.truck.custom.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import com.android.volley.toolbox.ImageLoader;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for the app's list adapters. Adapters are built without arguments, so mContext is the
 * application context. setData keeps the caller's list itself (no copy): addItem and removeItem
 * change that list, and the caller sees the change.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext = AppContext.getInstance().getContext();
    protected List<T> mDatas = new ArrayList<T>();
    /** The app's shared image loader, for NetworkImageView rows. */
    protected ImageLoader mImageLoader = ImageManager.getImageLoader();

    public static LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    public void setData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addItem(int position, T item) {
        mDatas.add(position, item);
        notifyDataSetChanged();
    }

    public void removeItem(T item) {
        mDatas.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
