/*
 * Builds the screen for composing a post with up to nine images, a visibility setting and an
 * optional location. Picked image paths live in imagePaths, which ends with an add tile, and in
 * the parallel viewInfos list used for full-screen preview. The adapter, the drag callback and the
 * picker callback all read and change these two shared lists. initEvents uses the helper, callback
 * and layout manager that initViews creates. Results from other screens arrive in onActivityResult
 * under request codes 10 (visibility and recipients) and 20 (location), and they update the fields
 * and labels.
 */
package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hys.utils.AppUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tv.everest.codein.LDPProtect;
import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.base.LoadingPager;
import tv.everest.codein.databinding.ActivityAddDynamicBinding;
import tv.everest.codein.imagepreview.GPreviewBuilder;
import tv.everest.codein.imagepreview.GPreviewHelper;
import tv.everest.codein.listener.MyCallBack;
import tv.everest.codein.listener.OnRecyclerItemClickListener;
import tv.everest.codein.model.bean.AddHeadimgBean;
import tv.everest.codein.model.bean.DynamicPositionBean;
import tv.everest.codein.model.bean.UserViewInfo;
import tv.everest.codein.presenter.AddDynamicPresenter;
import tv.everest.codein.ui.adapter.AddDynamicAdapter;
import tv.everest.codein.ui.dialog.ImagePickerHelper;
import tv.everest.codein.util.ActivityStack;
import tv.everest.codein.util.PreviewImageLoader;
import tv.everest.codein.util.ResourceUtils;

/**
 * 发布动态
 */
@LDPProtect
public class AddDynamicActivity extends BaseActivity<ActivityAddDynamicBinding> {
    public static final String PACKAGE_NAME = "tv.everest.codein";
    public static final String IMAGE_FOLDER = "images";
    private static final int REQUEST_CODE = 1002;
    //图片最大加载数
    public static final int MAX_IMAGE_COUNT = 9;
    private AddDynamicPresenter presenter;
    private ItemTouchHelper itemTouchHelper;
    private MyCallBack itemTouchCallBack;
    public AddDynamicAdapter adapter;
    /**
     * Holds what the adapter shows, with the add tile as the last entry, so its size is the image
     * count plus one.
     */
    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Holds one entry per image and none for the tile; because both lists get new items at index
     * 0, index i in each refers to the same image.
     */
    private ArrayList<UserViewInfo> viewInfos = new ArrayList<>();
    private StaggeredGridLayoutManager layoutManager;
    public ImagePickerHelper imagePicker;
    /**
     * Applied as the left and bottom offset of every grid cell by the item decoration below.
     */
    private int itemSpacing = ResourceUtils.getDimen(R.dimen.x22);
    /**
     * Takes values 0 to 3 as mapped in updatePermissionView; groupId and userIds come back with it
     * under request code 10.
     */
    public int permission = 0;
    public String groupId = "";
    public String userIds = "";
    public DynamicPositionBean position;

    /**
     * Returning true sends the back key to onBackIntercepted, which closes this screen through
     * ActivityStack.
     */
    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        ActivityStack.getInstance().finishActivity(getClass());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dynamic;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.title.getLayoutParams();
        params.topMargin = ResourceUtils.getStatusBarHeight() + ResourceUtils.getDimen(R.dimen.y98);
        binding.title.setLayoutParams(params);
        updatePermissionView();
        // Defaults to the no-location entry at coordinates 0,0 until request code 20 returns a
        // place.
        position = new DynamicPositionBean();
        position.setTitle("不显示位置");
        position.setSnippet("");
        position.setLat(0.0);
        position.setLng(0.0);
        binding.positionText.setText(position.getTitle());
        // Centres three columns with two gaps; for example, with a width of 1080, x266 = 266 and
        // x22 = 22, this gives (1080 - 798 - 44) / 2 - 15 = 104.
        int padding = (ResourceUtils.getScreenWidth() - ResourceUtils.getDimen(R.dimen.x266) * 3 - ResourceUtils.getDimen(R.dimen.x22) * 2) / 2 - 15;
        binding.recyclerView.setPadding(padding, ResourceUtils.getDimen(R.dimen.y600), padding, 0);
        // Adds the add tile entry; click handling later spots it because its path contains
        // glide_plus_icon_string.
        imagePaths.add(getString(R.string.glide_plus_icon_string) + AppUtils.getPackageInfo(ResourceUtils.getContext()).packageName + "/mipmap/2130837589");
        adapter = new AddDynamicAdapter(this, imagePaths);
        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.left = itemSpacing;
                        outRect.bottom = itemSpacing;
                    }
                }
        );
        binding.recyclerView.setAdapter(adapter);
        // The drag callback gets both lists so that it can change them in step with the adapter.
        itemTouchCallBack = new MyCallBack(adapter, imagePaths, viewInfos, false);
        itemTouchHelper = new ItemTouchHelper(itemTouchCallBack);
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        // Sets the starting margin of the content area for the single row that holds only the
        // tile.
        updateLayoutMargin();
        GPreviewHelper.getInstance().setImageLoader(new PreviewImageLoader());
    }

    /**
     * Passes a granted permission to the open picker; if no picker has been opened yet, it is
     * ignored.
     */
    @Override
    protected void onPermissionGranted(String msg) {
        if (imagePicker != null) {
            imagePicker.handleResult(msg);
        }
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        binding.recyclerView.addOnItemTouchListener(
                new OnRecyclerItemClickListener(binding.recyclerView) {

                    @Override
                    public void onItemLongClick(RecyclerView.ViewHolder vh) {
                        // The last position is the add tile, so it can never be dragged or dropped
                        // on the delete zone.
                        if (vh.getLayoutPosition() != imagePaths.size() - 1) {
                            itemTouchHelper.startDrag(vh);
                        }
                    }

                    @Override
                    public void onItemClick(RecyclerView.ViewHolder vh) {
                        if (imagePaths.get(vh.getAdapterPosition()).contains(getString(R.string.glide_plus_icon_string))) {
                            // A new picker is made on each tile tap, and its callback adds the
                            // picked files to the front of both lists.
                            imagePicker = new ImagePickerHelper(AddDynamicActivity.this, 3, new ImagePickerHelper.ImagePickerCallback() {
                                @Override
                                public void onPicked(String code, List<LocalMedia> results, File compressFile, AddHeadimgBean bean) {
                                    if (results != null) {
                                        for (int i = 0; i < results.size(); i++) {
                                            // Each pick goes to index 0, so picks A then B end up
                                            // as B, A, …, and the tile stays last.
                                            imagePaths.add(0, results.get(i).getPath());
                                            viewInfos.add(0, new UserViewInfo(results.get(i).getPath()));
                                        }
                                    }
                                    if (compressFile != null) {
                                        imagePaths.add(0, compressFile.getPath());
                                        viewInfos.add(0, new UserViewInfo(compressFile.getPath()));
                                    }
                                    adapter.notifyDataSetChanged();
                                    updateLayoutMargin();
                                }
                            });
                            // Free slots are ten minus the list size; with three images the size
                            // is 4, so 6 more may be picked, and with nine images none may.
                            imagePicker.show((MAX_IMAGE_COUNT + 1) - adapter.imagePaths.size());
                        } else {
                            // Bounds are refreshed from the first visible position onward, so the
                            // preview can animate from each thumbnail's place on screen.
                            int[] ints = layoutManager.findFirstVisibleItemPositions(null);
                            updateViewBounds(ints[0]);
                            // The adapter position can index viewInfos directly, since both lists
                            // match up to the tile and the tile never opens a preview.
                            GPreviewBuilder.from(AddDynamicActivity.this)
                                    .setData(viewInfos)
                                    .setCurrentIndex(vh.getAdapterPosition())
                                    .setSingleFling(true)
                                    .setType(GPreviewBuilder.IndicatorType.Number)
                                    .start();
                        }
                    }
                }
        );
        itemTouchCallBack.setListener(new MyCallBack.DragListener() {

            @Override
            public void setInDeleteZone(boolean inDeleteZone) {
                // Changes the delete bar's icon and hint while a dragged image is over the
                // drop-to-delete zone.
                if (inDeleteZone) {
                    binding.deleteIcon.setImageResource(R.drawable.delete);
                    binding.deleteText.setText("松手即可删除");
                } else {
                    binding.deleteIcon.setImageResource(R.drawable.delete_n);
                    binding.deleteText.setText("拖到此处删除");
                }
            }

            @Override
            public void onItemStateChanged(boolean isSelected, RecyclerView.ViewHolder viewHolder) {
                // While an item is held, the delete bar takes the place of the option and extra
                // sections, and releasing it brings them back.
                if (isSelected) {
                    binding.deleteLayout.setVisibility(View.VISIBLE);
                    binding.optionLayout.setVisibility(View.GONE);
                    binding.extraLayout.setVisibility(View.GONE);
                } else {
                    binding.deleteLayout.setVisibility(View.GONE);
                    binding.optionLayout.setVisibility(View.VISIBLE);
                    binding.extraLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onItemReleased(RecyclerView.ViewHolder viewHolder) {
                // Hides the cell, then removes the matching entry from both lists and refreshes
                // the grid height.
                viewHolder.itemView.setVisibility(View.INVISIBLE);
                imagePaths.remove(viewHolder.getAdapterPosition());
                viewInfos.remove(viewHolder.getAdapterPosition());
                adapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                updateLayoutMargin();
            }

            @Override
            public void clearView() {
                updateLayoutMargin();
            }
        });
    }

    /**
     * For positions whose view is not laid out, an empty Rect is stored, so those images get zero
     * bounds.
     */
    private void updateViewBounds(int start) {
        for (int i = start; i < viewInfos.size(); i++) {
            View v = layoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (v != null) {
                ((ImageView) v.findViewById(R.id.img)).getGlobalVisibleRect(bounds);
            }
            viewInfos.get(i).setBounds(bounds);
        }
    }

    @Override
    protected void initData() {
        // Nothing is fetched here, so the page shows success at once and the presenter is bound to
        // the layout.
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
        presenter = new AddDynamicPresenter(loadingPager, this, binding, true);
        binding.setPresenter(presenter);
    }

    @Override
    protected void reload() {
        loadingPager.showResult(LoadingPager.LoadedResult.SUCCESS);
    }

    private void updateLayoutMargin() {
        // Rows are the item count divided by three, rounded up; for example, 4 items give 1 row
        // plus 1 for the remainder, so 2 rows.
        int count = adapter.getItemCount() / 3;
        if (adapter.getItemCount() % 3 != 0) {
            count = count + 1;
        }
        // 最多按三行计算
        count = 4 == count ? 3 : count;
        // With 2 rows the top margin is y650 + 2 × (x22 + x266); ten items (nine images plus the
        // tile) would give 4 rows but are counted as 3.
        int mLayoutParmars = ResourceUtils.getDimen(R.dimen.y650) + count * (ResourceUtils.getDimen(R.dimen.x22) + ResourceUtils.getDimen(R.dimen.x266));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
        layoutParams.topMargin = mLayoutParmars;
        binding.contentLayout.setLayoutParams(layoutParams);
    }

    private void updatePermissionView() {
        // Values outside 0 to 3 leave the label and icon as they were.
        switch (permission) {
            case 0:
                binding.permissionText.setText("公开");
                binding.permissionIcon.setImageResource(R.drawable.open);
                break;
            case 1:
                binding.permissionText.setText("私密");
                binding.permissionIcon.setImageResource(R.drawable.yinsi);
                break;
            case 2:
                binding.permissionText.setText("好友");
                binding.permissionIcon.setImageResource(R.drawable.pykj);
                break;
            case 3:
                binding.permissionText.setText("部分好友");
                binding.permissionIcon.setImageResource(R.drawable.bfhykj);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first, whatever the request code, so that it can finish
        // camera or album requests.
        if (imagePicker != null) {
            imagePicker.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                // The visibility screen returns the level plus the group and user ids, which are
                // kept for the presenter's use.
                int permission = data.getExtras().getInt("permission");
                String groupId = data.getExtras().getString("groupsId");
                String userIds = data.getExtras().getString("uids");
                this.groupId = groupId;
                this.userIds = userIds;
                this.permission = permission;
                updatePermissionView();
            } else if (requestCode == 20) {
                DynamicPositionBean position = (DynamicPositionBean) data.getExtras().getSerializable("position");
                // The fields are copied into the existing position object, so any holder of this
                // reference sees the new place.
                this.position.setTitle(position.getTitle());
                this.position.setSnippet(position.getSnippet());
                this.position.setLat(position.getLat());
                this.position.setLng(position.getLng());
                binding.positionText.setText(this.position.getTitle());
            }
        }
    }
}
