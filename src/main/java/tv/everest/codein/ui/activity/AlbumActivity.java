/*
 * Shows one user's photo album in a three-column staggered grid, built from the UserInfo passed in
 * the launching Intent, and lets the owner add, reorder and delete photos. pathList feeds the
 * adapter and is handed, with viewInfoList, to the drag callback. viewInfoList feeds the
 * full-screen preview. mList gains and loses entries together with pathList, and the finish button
 * compares it with pathList. map ties paths uploaded on this screen to their server ids. Dropping
 * a dragged photo on the delete zone calls the delete API and removes the entry only on success;
 * finishing with a changed order offers to save it through the sort API before closing.
 */
package tv.everest.codein.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.ImageLoader;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityAlbumBinding;
import tv.everest.codein.network.ApiRepository;
import tv.everest.codein.network.ApiObserver;
import tv.everest.codein.network.ResponseMapper;
import tv.everest.codein.imagepreview.GPreviewBuilder;
import tv.everest.codein.imagepreview.GPreviewHelper;
import tv.everest.codein.listener.MyCallBack;
import tv.everest.codein.listener.OnRecyclerItemClickListener;
import tv.everest.codein.model.bean.AddHeadimgBean;
import tv.everest.codein.model.bean.BaseBean;
import tv.everest.codein.model.bean.HeadimgsBean;
import tv.everest.codein.model.bean.UserInfo;
import tv.everest.codein.model.bean.UserViewInfo;
import tv.everest.codein.ui.dialog.ImagePickerHelper;
import tv.everest.codein.ui.adapter.AlbumAdapter;
import tv.everest.codein.util.PrefsUtils;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.PreviewImageLoader;
import tv.everest.codein.util.ResourceUtils;

@LDPProtect
public class AlbumActivity extends BaseActivity<ActivityAlbumBinding> {

    /**
     * item之间的间距
     */
    private int itemSpacing = ResourceUtils.getDimen(R.dimen.x3);
    /**
     * Id of the album's owner, read from the "account" extra and compared by isOwner with the
     * stored "key_uid".
     */
    private String account;
    private UserInfo userInfo;
    /**
     * Photo paths in display order; this same list instance is given to AlbumAdapter and
     * MyCallBack, so an add or removal here shows once the adapter is notified.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Starts as a copy of pathList and gets the same appends and removals; the finish button
     * compares it with pathList index by index.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * One UserViewInfo per photo, index-aligned with pathList; updateItemBounds fills in the
     * thumbnail rects that the preview uses.
     */
    private ArrayList<UserViewInfo> viewInfoList = new ArrayList<>();

    private AlbumAdapter albumAdapter;
    private MyCallBack dragCallBack;

    /**
     * RecyclerView Item手势事件辅助类.
     */
    private ItemTouchHelper itemTouchHelper;

    /**
     * Created anew on each add click and kept so onPermissionGranted and onActivityResult can
     * forward to it; null until the first click.
     */
    public ImagePickerHelper mediaPicker;

    /**
     * Maps a locally picked path to the id returned with its upload; a path missing here is
     * resolved through getKeyByPath instead.
     */
    private Map<String, Long> map = new HashMap<>();

    /**
     * Kept as a field because the item click and updateItemBounds need its position lookups.
     */
    private StaggeredGridLayoutManager staggeredLayoutManager;

    @Override
    protected boolean interceptBackPress() {
        // Back presses go to onBackIntercepted, which closes the screen through ActivityStack.
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(getClass());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Pushes the header below the status bar plus a fixed y50 gap.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.headerLayout.getLayoutParams();
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y50);
        binding.headerLayout.setLayoutParams(params);

        // 加载负左边距
        params = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
        // Each cell gets a left offset of itemSpacing from the decoration below, so this negative
        // margin cancels it and the first column sits flush with the edge.
        params.leftMargin = -itemSpacing;
        binding.recyclerView.setLayoutParams(params);

        Intent intent = getIntent();
        if (null != intent) {
            // userInfo is required: the code after this dereferences it with no null check.
            userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
            account = intent.getStringExtra("account");
        }

        ImageLoader.with(this).newRequest()
                .resize(ResourceUtils.getDimen(R.dimen.y200), ResourceUtils.getDimen(R.dimen.y200))
                .load(userInfo.getHeadimg())
                .into(binding.avatar);

        binding.title.setText(userInfo.getNickname() + "的相册");

        // Visitors get no delete zone and no add button, and the finish button is centred instead.
        if (!isOwner()) {
            binding.deleteLayout.setVisibility(View.GONE);
            binding.addButton.setVisibility(View.GONE);

            params = (RelativeLayout.LayoutParams) binding.finishButton.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            binding.finishButton.setLayoutParams(params);
        }

        // Both lists are filled from the same headimgs in the same order, so index i names the
        // same photo in each.
        for (int i = 0; i < userInfo.getHeadimgs().size(); i++) {
            pathList.add(userInfo.getHeadimgs().get(i).getVal());
            viewInfoList.add(new UserViewInfo(userInfo.getHeadimgs().get(i).getVal()));
        }

        mList.addAll(pathList);
        albumAdapter = new AlbumAdapter(this, pathList);

        // Three vertical columns; item heights may differ, which is why the staggered manager is
        // used.
        staggeredLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(staggeredLayoutManager);

        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Gives every item a left and a bottom gap of itemSpacing, and no top or right
                // gap.
                outRect.left = itemSpacing;
                outRect.bottom = itemSpacing;
            }
        });

        binding.recyclerView.setAdapter(albumAdapter);

        // Drag support only exists for the owner; itemTouchHelper stays null otherwise, which
        // onItemLongClick checks.
        if (isOwner()) {
            dragCallBack = new MyCallBack(albumAdapter, pathList, viewInfoList, true);

            itemTouchHelper = new ItemTouchHelper(dragCallBack);
            itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        }

        // Sets the preview's image loader before any preview can be opened from an item click.
        GPreviewHelper.getInstance().setImageLoader(new PreviewImageLoader());
    }

    /**
     * Records, from startPos to the end, the on-screen rect of each thumbnail so the preview knows
     * where each image sits. A position with no laid-out view gets an empty Rect, and positions
     * before startPos keep the bounds they had.
     */
    private void updateItemBounds(int startPos) {
        for (int i = startPos; i < viewInfoList.size(); i++) {
            View view = staggeredLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = view.findViewById(R.id.img);
                thumbView.getGlobalVisibleRect(bounds);
            }
            viewInfoList.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void onPermissionGranted(String url) {
        // Passes the permission result to the picker; nothing happens if the add button was never
        // pressed.
        if (null != mediaPicker) {
            mediaPicker.handleResult(url);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.finishButton.setOnClickListener(view -> {

            // Compares mList and pathList at each index; any mismatch marks the order as changed
            // and opens the save dialog, otherwise the screen just closes.
            boolean isChanged = false;

            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < pathList.size(); j++) {
                    if (!mList.get(i).equals(pathList.get(i))) {
                        isChanged = true;
                        break;
                    }
                }
            }

            if (isChanged) {
                showSaveDialog();
            } else {
                ActivityStack.getInstance().finishActivity(getClass());
            }
        });

        binding.addButton.setOnClickListener(view -> {

            mediaPicker = new ImagePickerHelper(AlbumActivity.this,
                    4, new ImagePickerHelper.ImagePickerCallback() {

                @Override
                public void onPicked(String url, List<LocalMedia> selectList, File file, AddHeadimgBean headimg) {

                    // Appends each picked path to all three lists in the same order. For a
                    // multi-pick, the id at the same index in headimg.getIds() is stored, e.g.
                    // picks 0, 1 and 2 take ids 0, 1 and 2. A single file takes id 0.
                    hideLoading();

                    if (null != selectList) {
                        for (int i = 0; i < selectList.size(); i++) {
                            pathList.add(selectList.get(i).getPath());
                            viewInfoList.add(new UserViewInfo(selectList.get(i).getPath()));
                            mList.add(selectList.get(i).getPath());
                            if (null != headimg) {
                                map.put(selectList.get(i).getPath(), headimg.getIds().get(i));
                            }
                        }
                    }

                    if (file != null) {
                        pathList.add(file.getPath());
                        viewInfoList.add(new UserViewInfo(file.getPath()));
                        mList.add(file.getPath());
                        if (null != headimg) {
                            map.put(file.getPath(), headimg.getIds().get(0));
                        }
                    }
                    // Items were appended at the end, and the whole adapter is refreshed.
                    albumAdapter.notifyDataSetChanged();
                }
            });

            // Passes 15 minus the current photo count, e.g. 3 when 12 photos are already shown.
            mediaPicker.show(15 - pathList.size());
        });

        binding.recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(binding.recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Takes the first visible position of the first column and refreshes the bounds
                // from there, so visible thumbnails have current rects before the preview opens at
                // the tapped index.
                int[] into = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                updateItemBounds(into[0]);
                GPreviewBuilder.from(AlbumActivity.this)
                        .setData(viewInfoList)
                        .setCurrentIndex(vh.getAdapterPosition())
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // Only the owner can start a drag, and only when the helper was attached in
                // initViews.
                if (isOwner() && null != itemTouchHelper) {
                    itemTouchHelper.startDrag(vh);
                }
            }
        });

        if (null != dragCallBack && isOwner()) {
            dragCallBack.setListener(new MyCallBack.DragListener() {
                @Override
                public void setInDeleteZone(boolean inDeleteZone) {
                    // Switches the delete zone's icon and hint as the dragged item enters or
                    // leaves it.
                    if (inDeleteZone) {
                        binding.deleteIcon.setImageResource(R.drawable.delete);
                        binding.deleteText.setText("松手即可删除");
                    } else {
                        binding.deleteIcon.setImageResource(R.drawable.delete_n);
                        binding.deleteText.setText("拖到此处删除");
                    }
                }

                @Override
                public void onItemStateChanged(boolean isCurrentlyActive, RecyclerView.ViewHolder vh) {
                    // While an item is held, the delete zone replaces the finish and add buttons
                    // and the item grows from 1.0 to 1.2 around its centre in 200 ms. setFillAfter
                    // keeps it enlarged. Releasing reverses both.
                    if (isCurrentlyActive) {
                        binding.deleteLayout.setVisibility(View.VISIBLE);
                        binding.finishButton.setVisibility(View.GONE);
                        binding.addButton.setVisibility(View.GONE);

                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f
                                , Animation.RELATIVE_TO_SELF, 0.5f
                                , Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(200);
                        scaleAnimation.setFillAfter(true);
                        vh.itemView.startAnimation(scaleAnimation);

                    } else {
                        binding.deleteLayout.setVisibility(View.GONE);
                        binding.finishButton.setVisibility(View.VISIBLE);
                        binding.addButton.setVisibility(View.VISIBLE);

                        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f
                                , Animation.RELATIVE_TO_SELF, 0.5f
                                , Animation.RELATIVE_TO_SELF, 0.5f);
                        scaleAnimation.setDuration(200);
                        scaleAnimation.setFillAfter(true);
                        vh.itemView.startAnimation(scaleAnimation);
                    }
                }

                @Override
                public void onItemReleased(RecyclerView.ViewHolder vh) {

                    // The adapter position goes through a string and back unchanged; position is
                    // captured here and reused in onSuccess.
                    String path = vh.getAdapterPosition() + "";
                    int position = Integer.parseInt(path);
                    // The path is read before the request, while position still matches the lists.
                    String url = pathList.get(position);
                    // The item is hidden at once so the drop looks immediate; onFailure shows it
                    // again.
                    vh.itemView.setVisibility(View.INVISIBLE);// 先隐藏
                    // Photos added here use the id recorded at upload; the others are looked up by key.
                    ApiRepository.api.deleteHeadimg(map.containsKey(url) ? String.valueOf(map.get(url)) : getKeyByPath(url))
                            .map(new ResponseMapper<>())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiObserver<BaseBean>(AlbumActivity.this) {
                                @Override
                                protected void onRequestStart() {
                                    showLoading();
                                }

                                @Override
                                protected void onRequestFinish() {
                                    hideLoading();
                                }

                                @Override
                                protected void onSuccess(BaseBean baseBean) {
                                    // Removing the same index from all three lists keeps them
                                    // aligned; notifyItemRemoved lets the grid animate just that
                                    // cell.
                                    pathList.remove(position);
                                    viewInfoList.remove(position);
                                    mList.remove(position);
                                    albumAdapter.notifyItemRemoved(position);
                                }

                                @Override
                                protected void onFailure(String message) {
                                    ResourceUtils.showToast(message);
                                    // On failure the lists are untouched; only the hidden item is
                                    // shown again and the message toasted.
                                    vh.itemView.setVisibility(View.VISIBLE);
                                }
                            });
                }

                @Override
                public void clearView() {
                }
            });
        }
    }

    /**
     * Searches the photos passed in with the Intent for one whose value equals path and returns
     * its key. Returns "" when none matches, e.g. for a path picked on this screen.
     */
    private String getKeyByPath(String path) {
        String key = "";
        for (int i = 0; i < userInfo.getHeadimgs().size(); i++) {
            if (path.equals(userInfo.getHeadimgs().get(i).getVal())) {
                key = userInfo.getHeadimgs().get(i).getKey();
                break;
            }
        }
        return key;
    }

    /**
     * The dialog cannot be cancelled by tapping outside, so the user must pick: confirm sends the
     * current order, cancel closes without saving.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setMessage("您修改了照片的顺序，是否需要保存？");
        builder.setPositiveButton("确定", (dialog, which) -> {

            // Builds the ids in the current display order, e.g. keys a, b, c give "a,b,c". Photos
            // added here use the id recorded at upload; the others (stored URLs, not always https)
            // are looked up by key.
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < pathList.size(); i++) {
                if (!map.containsKey(pathList.get(i))) {
                    ids.append(getKeyByPath(pathList.get(i)));
                } else {
                    ids.append(map.get(pathList.get(i)));
                }
                ids.append(",");
            }

            // Drops the trailing comma before sending, so "a,b,c," becomes "a,b,c".
            ApiRepository.api.sortHeadimgs(ids.toString().substring(0, ids.toString().length() - 1))
                    .map(new ResponseMapper<>())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseBean>(this) {
                        @Override
                        protected void onRequestStart() {
                            showLoading();
                        }

                        @Override
                        protected void onRequestFinish() {
                            hideLoading();
                        }

                        @Override
                        protected void onSuccess(BaseBean baseBean) {
                            // The screen closes only after a successful save; on failure it stays
                            // open with a toast.
                            ActivityStack.getInstance().finishActivity(AlbumActivity.this.getClass());
                        }

                        @Override
                        protected void onFailure(String message) {
                            ResourceUtils.showToast(message);
                        }
                    });

            // The dialog closes right after the request is subscribed, without waiting for the
            // reply.
            dialog.dismiss();
        });

        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
            ActivityStack.getInstance().finishActivity(getClass());
        });

        // No dialog is shown if the activity is already finishing.
        if (!isFinishing()) {
            builder.show();
        }
    }

    @Override
    protected void initData() {
        // All data comes from the Intent, so the loading pager goes straight to its success state.
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mediaPicker) {
            // Picker results are forwarded only after a picker has been created.
            mediaPicker.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 判断当前用户是不是账号持有人
     */
    private boolean isOwner() {
        // Owner when account equals the stored uid turned into a string; a null account never
        // matches.
        return TextUtils.equals(account, "" + PrefsUtils.getLong("key_uid"));
    }
}
