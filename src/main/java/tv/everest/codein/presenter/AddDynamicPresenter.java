/*
 * Wires AddDynamicActivity's buttons in the constructor. On publish it drops the add tile, fetches
 * one upload token, uploads each picture in turn through chained callbacks, then posts the dynamic
 * with the resulting urls. Every network step is a Step, so any failure ends in failed(), which
 * hides the dialog when loading is set and shows a toast. On success the activity is finished
 * through ActivityStack.
 */
package tv.everest.codein.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.R;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityAddDynamicBinding;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.model.bean.QiniuBean;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.ui.activity.AddDynamicActivity;
import tv.everest.codein.ui.activity.DynamicPermissionSetActivity;
import tv.everest.codein.ui.activity.DynamicPositionActivity;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.ImageUtils;
import tv.everest.codein.util.ResourceUtils;

/**
 * Publishes a dynamic from AddDynamicActivity: the pictures are uploaded one by one, then the
 * text, visibility and position are sent with their urls. The option rows open the visibility
 * (request 10) and position (request 20) screens.
 */
public class AddDynamicPresenter {
    private final AddDynamicActivity activity;
    private final ActivityAddDynamicBinding binding;
    /**
     * When true, publish shows the loading dialog and send or failed hides it; otherwise no dialog
     * appears.
     */
    private final boolean loading;

    public AddDynamicPresenter(LoadingPager loadingPager, AddDynamicActivity activity, ActivityAddDynamicBinding binding, boolean loading) {
        this.activity = activity;
        this.binding = binding;
        this.loading = loading;
        // The back button goes through the activity's own back-key handling rather than finishing
        // directly.
        binding.backButton.setOnClickListener(v -> activity.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        // activity.permission and activity.groupId are read at click time, so the screen opens
        // with the current choice.
        binding.optionLayout.setOnClickListener(v -> activity.startActivityForResult(new Intent(activity, DynamicPermissionSetActivity.class)
                .putExtra("permission", activity.permission).putExtra("groupsId", activity.groupId), 10));
        binding.extraLayout.setOnClickListener(v -> activity.startActivityForResult(new Intent(activity, DynamicPositionActivity.class)
                .putExtra("position", activity.position), 20));
        binding.publishButton.setOnClickListener(v -> publish());
    }

    private void publish() {
        // The add tile is the entry whose path holds the plus-icon string; it is not a picture.
        List<String> paths = new ArrayList<>();
        for (String path : activity.adapter.imagePaths) {
            // A substring match: any path containing that string is dropped, not only an exact
            // match.
            if (!path.contains(activity.getString(R.string.glide_plus_icon_string))) paths.add(path);
        }
        // The dialog is shown before the empty check, so it also covers the no-picture path until
        // send finishes.
        if (loading) activity.showLoading();
        // With no pictures, no token is requested and imgs is sent as an empty string.
        if (paths.isEmpty()) {
            send("");
            return;
        }
        // One token serves every picture in this publish; the request runs on the io scheduler and
        // its result is handled on the main thread.
        ApiRepository.api.getQiniuToken("dynamic")
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Step<QiniuBean>() {
                    @Override
                    protected void onSuccess(QiniuBean token) {
                        // Starts the upload chain with an empty url list; its size doubles as the
                        // index of the next path.
                        upload(token, paths, new ArrayList<>());
                    }
                });
    }

    /** Uploads paths[urls.size()], then the next; once all are up, sends their urls comma-joined. */
    private void upload(QiniuBean token, List<String> paths, List<String> urls) {
        // Ends the chain once each path has a url: with 3 paths, the calls with 0, 1 and 2 urls
        // upload, and the fourth sends "u0,u1,u2".
        if (urls.size() == paths.size()) {
            send(TextUtils.join(",", urls));
            return;
        }
        // No key is passed. The options label every file image/jpeg, whatever its actual format.
        new UploadManager(tv.everest.codein.api.ApiClient.uploadConfig()).put(new File(paths.get(urls.size())), null, token.getToken(), (key, info, response) -> {
            try {
                // Either a failed upload or a response without a hash goes to failed(); the
                // remaining pictures are not uploaded and nothing is sent.
                if (!info.isOK()) throw new IllegalStateException(info.error);
                // Each url is the token's url, a slash and the returned hash: url "base" with hash
                // "h1" gives "base/h1".
                urls.add(token.getUrl() + "/" + response.getString("hash"));
            } catch (Exception e) {
                failed(ResourceUtils.getString(R.string.upload_failed));
                return;
            }
            // Called from the upload callback, so each upload starts only after the previous one
            // has succeeded, and the urls keep the order of the paths.
            upload(token, paths, urls);
        }, new UploadOptions(ImageUtils.getUploadParams(""), "image/jpeg", false, null, null));
    }

    private void send(String imgs) {
        DynamicPositionBean position = activity.position;
        // "不显示位置" carries no coordinates and sends no address.
        String addr = position.getLat() == 0.0 && position.getLng() == 0.0 ? "" : position.getTitle();
        // userIds and the edit text are read when send runs, after all uploads, so edits made in
        // the meantime are included.
        ApiRepository.api.publishDynamic(activity.permission, activity.userIds, binding.contentEdit.getText().toString(),
                addr, position.getLat(), position.getLng(), imgs)
                .map(new ResponseMapper<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Step<BaseBean>() {
                    @Override
                    protected void onSuccess(BaseBean data) {
                        if (loading) activity.hideLoading();
                        // Finishes the screen by its class through ActivityStack, and only after
                        // the post succeeds.
                        ActivityStack.getInstance().finishActivity(activity.getClass());
                    }
                });
    }

    /**
     * The shared end of every failed step: it hides the dialog only when the loading flag is set,
     * then toasts the message.
     */
    private void failed(String message) {
        if (loading) activity.hideLoading();
        ResourceUtils.showToast(message);
    }

    /** One step of the publish chain; the loading dialog spans the whole chain. */
    private abstract class Step<T> extends PresenterObserver<T> {
        Step() {
            // Passes false where DynamicCommentPresenter passes its loading flag; here publish,
            // send and failed handle the dialog themselves.
            super(activity, false);
        }

        @Override
        protected void onFailure(String message) {
            // Sends every step's failure to failed() without calling the base onFailure.
            failed(message);
        }
    }
}
