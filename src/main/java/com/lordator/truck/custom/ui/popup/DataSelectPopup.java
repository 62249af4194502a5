/*
 * Shows a popup with one wheel of strings and cancel/confirm buttons for picking a single item.
 * The constructor inflates the layout, finds the views, sizes the wheel text from the screen width
 * and attaches the listeners. The caller then supplies the entries with setListData and a callback
 * with setOnDataSelectListener. Each wheel change stores the new index in currPosition and reports
 * it. Confirm looks up that index in the list, reports the index and its string, and closes the
 * popup. While the popup is shown, the host Activity's window is dimmed to half alpha, and dismiss
 * restores it.
 */
package com.lordator.truck.custom.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.lordator.truck.custom.R;
import com.lordator.truck.custom.common.widget.wheel.StringWheelAdapter;
import com.lordator.truck.custom.common.widget.wheel.WheelView;

import java.util.List;

/**
 * 类描述：数据选择对话框
 */
public class DataSelectPopup extends PopupWindow implements View.OnClickListener
{

    /** 普通数据变化回调接口 */
    public interface OnDataSelectListener
    {
        /** 选择接口 */
        void onDataSelect(int currPosition);

        /** 确定 */
        void onPositiveButton(int currPosition, String lableStr);
    }

    /** 上下文 */
    private Activity mContext;

    /** 数据列表 */
    private List<String> mListData;

    /** 当前选择的位置 */
    private int currPosition;

    /** 普通数据变化回调接口 */
    private OnDataSelectListener mOnDataSelectListener;

    /** Wheel Cyclic select */
    private WheelView dataWheelView;

    /** 取消 */
    private Button mNegativeButton;

    /** 确定 */
    private Button mPositiveButton;

    /**
     * 构造方法
     */
    public DataSelectPopup(Activity context)
    {
        super(context);
        LayoutInflater inflate = LayoutInflater.from(context);
        View interalView = inflate.inflate(R.layout.popup_wheel_data, null);

        setContentView(interalView);
        // Kept as an Activity rather than a plain Context because showAtLocation and dismiss need
        // its window to change the alpha.
        mContext = context;

        setContentView(interalView);
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Outside touches are enabled together with a non-null background below, so a tap outside
        // the popup can close it.
        setOutsideTouchable(true);

        // 设置透明背景
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));

        setAnimationStyle(R.style.popupAnimation);

        // initView must run first, since adjustView and setListener dereference the wheel and
        // buttons it looks up and would throw a NullPointerException otherwise.
        initView(interalView);
        adjustView(context);

        setListener();
    }

    // 调整坐标尺寸大小
    private void adjustView(Context context)
    {
        int textSize = adjustFontSize(context);
        // The size is chosen once, at construction, from the screen width.
        dataWheelView.TEXT_SIZE = textSize;
    }

    private void initView(View view)
    {
        mNegativeButton = (Button) view.findViewById(R.id.negative_button);
        mPositiveButton = (Button) view.findViewById(R.id.positive_button);
        dataWheelView = (WheelView) view.findViewById(R.id.data_wheelview);
    }

    /**
     * Each call builds a new adapter over the given list, so the wheel always shows the latest
     * list passed in. The wheel shows three rows and stops at both ends instead of wrapping.
     */
    public void setListData(List<String> listData)
    {
        this.mListData = listData;
        StringWheelAdapter adapter = new StringWheelAdapter(listData);
        dataWheelView.setAdapter(adapter);
        dataWheelView.setVisibleItems(3);
        dataWheelView.setCyclic(false);
    }

    private void setListener()
    {
        dataWheelView.setOnWheelChangedListener(onDataWheelListener);
        mNegativeButton.setOnClickListener(this);
        mPositiveButton.setOnClickListener(this);
    }

    /** Wheel changed listeners */
    private final WheelView.OnWheelChangedListener onDataWheelListener = new WheelView.OnWheelChangedListener()
    {
        public void onChanged(WheelView wheel, int oldValue, int newValue)
        {
            // This listener is the only place currPosition changes. Until the wheel is first
            // turned it keeps its default of 0, so confirming without scrolling returns the first
            // entry.
            currPosition = newValue;

            if (mOnDataSelectListener != null)
            {
                mOnDataSelectListener.onDataSelect(newValue);
            }
        }
    };

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y)
    {
        // The host window is dimmed to half opacity before the popup appears, and the dismiss
        // override below sets it back to 1.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().setAttributes(lp);
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss()
    {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 1f;
        mContext.getWindow().setAttributes(lp);
        super.dismiss();
    }

    // 根据屏幕宽度计算字体大小
    public static int adjustFontSize(Context context)
    {
        // Maps the screen width in pixels to a wheel text size through fixed bands. For example,
        // 480 gives 24, 720 falls in the 541 to 800 band and gives 40, and 1080 gives 55.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int size = dm.widthPixels;
        if (size <= 240)
        {
            return 18;
        }
        else if (size <= 320)
        {
            return 20;
        }
        else if (size <= 480)
        {
            return 24;
        }
        else if (size <= 540)
        {
            return 36;
        }
        else if (size <= 800)
        {
            return 40;
        }
        return 55;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.positive_button:
                // The callback runs only when a listener is set and the list is non-empty, and
                // currPosition is used directly as the list index. The popup closes in every case.
                if (mOnDataSelectListener != null && mListData != null && mListData.size() > 0)
                {
                    String valueStr = mListData.get(currPosition);
                    mOnDataSelectListener.onPositiveButton(currPosition, valueStr);
                }
                dismiss();
                break;

            case R.id.negative_button:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * 设置数据选择回调
     * 
     * @param onDataSelectListener
     */
    public void setOnDataSelectListener(OnDataSelectListener onDataSelectListener)
    {
        // The listener may be set before or after setListData, because both the wheel listener and
        // onClick read it only when an event arrives.
        this.mOnDataSelectListener = onDataSelectListener;
    }
}
