/*
 * Base fragment for screens hosted by HomeActivity. In onCreate it caches the application context
 * and requires the host to implement BackHandleInterface. In onCreateView it inflates the layout
 * from initLayout, registers with EventBus, binds views with ButterKnife, then calls initView and
 * initData in that order. onStart reports the fragment to the host as selected, and onDestroy
 * undoes the EventBus and ButterKnife registration. Subclasses also get progress-dialog helpers, a
 * fragment-swapping helper, empty request callbacks to override, and opt-in double-press exit
 * through PackUtils.
 */
package com.lordator.truck.custom.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.net.RequestManager;
import com.lordator.truck.custom.common.utils.PackUtils;
import com.lordator.truck.custom.common.utils.ViewUtils;
import com.lordator.truck.custom.ui.activity.HomeActivity;

import java.util.Map;

import org.simple.eventbus.EventBus;

public class BaseFragment extends Fragment implements RequestManager.RequestListener {
    protected final String TAG = getClass().getSimpleName();
    protected BackHandleInterface mBackHandleInterface;
    protected Dialog mProgressDialog;
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected PackUtils mPackTip;
    protected HomeActivity mMainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mContext = AppContext.getInstance().getContext();
        // A host that is not a HomeActivity throws ClassCastException on this cast, before the
        // interface check below runs.
        mMainActivity =(HomeActivity) getActivity();
        super.onCreate(savedInstanceState);

        // The host contract is enforced here so that onStart can call setSelectedFragment without
        // a null check.
        if (!(getActivity() instanceof BackHandleInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandleInterface");
        } else {
            mBackHandleInterface = (BackHandleInterface) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        View view;
        // A zero id means the subclass supplies no layout, so the Fragment default view is used.
        // initLayout is called twice here, so it should return the same value each time.
        if (initLayout() != 0) {
            view = inflater.inflate(initLayout(), container, false);
        } else {
            view = super.onCreateView(inflater, container, savedInstanceState);
        }
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, view);
        // The hooks run after ButterKnife binding, so @Bind fields are already set in initView and
        // initData.
        initView(view);
        initData();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, it tells the host that it is the current fragment.
        mBackHandleInterface.setSelectedFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Subclasses override this to return a layout resource id; the default of 0 keeps the Fragment
     * default view.
     */
    protected int initLayout() {
        return 0;
    }

    /**
     * 用该方法创建带资源layout的视图
     */
    protected View inflateView(int resId) {
        // Inflates without a parent, so the root's layout params are not applied. This needs
        // onCreateView to have run first, since mInflater is set there.
        return mInflater.inflate(resId, null);
    }

    protected void initView(View view) {

    }

    protected void initData() {

    }

    @Override
    public void onSuccess(String response, Map<String, String> headers, String url, int actionId) {
    }

    @Override
    public void onFailure(String errorMsg, String url, int actionId) {
    }

    @Override
    public void onRequest() {

    }

    /**
     * Implemented by the hosting activity and checked in onCreate.
     */
    public interface BackHandleInterface {
        public void setSelectedFragment(BaseFragment selectedFragment);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);

    }

    protected void showProgressBar(int messageId) {
        String message = getString(messageId);
        // The string-resource overload always makes the dialog cancelable and transparent.
        showProgressBar(message, true, true);
    }

    protected void showProgressBar(String messageStr, boolean isCancel, boolean isTransparent) {
        mProgressDialog = ViewUtils.showProgressDialog(getActivity(), isCancel, isTransparent, messageStr);
        mProgressDialog.show();
    }

    protected void hideProgressBar() {
        // Does nothing if no dialog was ever shown or if it is already dismissed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 展示Fragment
     */
    public void startFragment(Class<? extends Fragment> fragmentClass, Bundle args) {

        // The simple class name serves as both the fragment tag and the back-stack entry name, so
        // an instance already in the FragmentManager is reused for each class.
        String tag = fragmentClass.getSimpleName();
        Fragment fragment = getActivity().getSupportFragmentManager()
                .findFragmentByTag(tag);
        boolean isFragmentExist = true;
        if (fragment == null) {
            isFragmentExist = false;
            try {
                fragment = fragmentClass.newInstance();
                // An empty Bundle is set so that getArguments is non-null when args are merged
                // below.
                fragment.setArguments(new Bundle());
            } catch (java.lang.InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        }
        // A fragment that is already added is left untouched, and args are not merged into it.
        if (!fragment.isAdded()) {
            if (args != null && !args.isEmpty()) {
                fragment.getArguments().putAll(args);
            }
            FragmentTransaction ft = getActivity().getSupportFragmentManager()
                    .beginTransaction();
            // A found fragment already carries its tag, so it is replaced without one; a new
            // fragment is tagged so later calls can find it.
            if (isFragmentExist) {
                ft.replace(android.R.id.tabcontent, fragment);
            } else {
                ft.replace(android.R.id.tabcontent, fragment, tag);
            }
            // Adding the swap to the back stack lets popBackStack or the back key return to the
            // previous fragment.
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    /**
     * 要双击点击两次退出需要调用这个方法,覆盖tab（首页）的 onBackPressed 方法
     */
    public final void bindDoubleClickExit() {
        // Creates the PackUtils that onBackPressed delegates to; until this is called,
        // onBackPressed returns false.
        mPackTip = new PackUtils(mMainActivity);
    }

    public boolean onBackPressed() {
        // Returns false when bindDoubleClickExit was never called; otherwise it returns whatever
        // doubleClickExit returns.
        return mPackTip != null ? mPackTip.doubleClickExit() : false;
    }

    public void popBackStack() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

}
