/*
 * Base for data-bound fragments hosted by a BaseActivity. onCreateView inflates the layout from
 * getLayoutId and calls initViews; onActivityCreated then calls initData and initListeners before
 * registering with EventBus, and onDestroy unregisters. Permission requests go through
 * RxPermissions on the host activity, and the refusal dialog uses the host's AutoSize pause and
 * resume. Of the MessageInfo events, only type 9130 is handled, passed on as an AMapLocation to
 * onLocationChanged.
 */
package tv.everest.codein.base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.scrollablelayout.ScrollableLayout;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment implements ScrollableLayout.ScrollableView {

    protected T binding;

    /**
     * Outcome of the latest requestPermission call: true only if every requested permission was
     * granted.
     */
    public boolean granted = false;

    protected BaseActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity or this cast throws; the permission dialog and
        // openAppSettings both rely on it.
        activity = (BaseActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root's layout attributes are not resolved against container
        // here; initViews runs with binding already set.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        initViews(savedInstanceState);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding exists in initData and initListeners; events posted
        // before the registration below are not received.
        initData();
        initListeners();
        // The check matters because onActivityCreated runs again when the view is rebuilt from the
        // back stack, while the fragment is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    protected void initListeners() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only in onDestroy keeps the fragment subscribed while its view is gone,
        // for example while it sits on the back stack.
        EventBus.getDefault().unregister(this);
    }

    protected void onPermissionGranted(String permissionName) {
    }

    protected void onPermissionDenied(String permissionName) {
    }

    protected void onPermissionResult() {
    }

    private void showPermissionDeniedDialog(String permissionName) {
        activity.stopAutoSize();
        new AlertDialog.Builder(activity)
                .setTitle(AppUtils.getString(R.string.hint))
                .setMessage(getString(R.string.permission_front) + permissionName +
                        getString(R.string.permission_after))
                .setNegativeButton(getString(R.string.cancel),
                        (dialog, which) -> onDialogCancelClick(dialog, which))
                .setPositiveButton(getString(R.string.set),
                        (dialog, which) -> onPermissionSettingsClick(dialog, which))
                .setCancelable(false)
                .create()
                .show();
        activity.restartAutoSize();
    }

    private static void onDialogCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void onPermissionSettingsClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        openAppSettings();
    }

    public void requestPermission(String permissionName, boolean showDialog, String... permissions) {
        // RxPermissions emits one combined Boolean, true only if every permission is granted. The
        // dialog takes the place of onPermissionDenied, and onPermissionResult follows either way.
        new RxPermissions(activity).request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            BaseFragment.this.granted = true;
                            BaseFragment.this.onPermissionGranted(permissionName);
                        } else {
                            BaseFragment.this.granted = false;
                            if (showDialog) {
                                BaseFragment.this.showPermissionDeniedDialog(permissionName);
                            } else {
                                BaseFragment.this.onPermissionDenied(permissionName);
                            }
                        }
                        BaseFragment.this.onPermissionResult();
                    }
                });
    }

    protected void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        startActivity(intent);
    }

    protected void initViews(Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    protected void onLocationChanged(AMapLocation location) {
    }

    @Override
    public View getScrollableView() {
        // Returns null by default; a subclass overrides it to hand its scrolling view to
        // ScrollableLayout.
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageInfo info) {
        if (info.type == 9130) {
            onLocationChanged((AMapLocation) info.payload);
        }
    }
}
