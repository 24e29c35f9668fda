package tv.everest.codein.ui.dialog;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.request.FutureTarget;
import com.dgrlucky.log.c_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import tv.everest.codein.R;
import tv.everest.codein.api.ApiClient;
import tv.everest.codein.api.ApiObserver;
import tv.everest.codein.api.HttpResultFunction;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.SubThinkListCardBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.ThinkListBean;
import tv.everest.codein.model.bean.TodoBean;
import tv.everest.codein.ui.adapter.SearchThinkAdapter;
import tv.everest.codein.ui.adapter.ThinkAdapter;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.TextFileUtils;
import tv.everest.codein.view.CustomSearch;

public class ThinkDialog extends BottomSheetDialog {

    private BaseActivity activity;

    /**
     * Parsed cached config; it stays null when cfg.json is missing, which is why the search
     * callback returns early on null.
     */
    private ThinkBean thinkBean;

    private SubThinkListCardBinding binding;

    /**
     * Backing list handed to SearchThinkAdapter; it is cleared and refilled in place and never
     * replaced, so the adapter always sees the same list object.
     */
    private List<ContentBean> search_list = new ArrayList<>();

    /**
     * Order matters: setupSheet creates the binding that initData and setupSearch both write to.
     */
    public ThinkDialog(@NonNull BaseActivity context) {
        super(context);
        activity = context;
        setupSheet();
        initData();
        setupSearch();
    }

    /**
     * Finds the sheet container by the Material library's design_bottom_sheet id, which exists
     * only after setContentView has run in setupSheet.
     */
    public void setSheetState(int state) {
        BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet)).setState(state);
    }

    private void setupSheet() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.sub_think_list_card, null, false);
        GradientDrawable gradientDrawable = (GradientDrawable) binding.thinkRootLayout.getBackground();
        float radius = AppUtils.dip2px(12);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the top corners get 12dp. The cast assumes the layout background is
        // a GradientDrawable.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        binding.thinkRootLayout.setBackground(gradientDrawable);

        setContentView(binding.getRoot());
        View view = findViewById(R.id.design_bottom_sheet);
        // A transparent container lets the rounded background of thinkRootLayout show through.
        view.setBackgroundResource(android.R.color.transparent);
        // Collapsed, the sheet shows 448dp; hideable lets a downward drag hide it completely.
        BottomSheetBehavior.from(view).setPeekHeight(AppUtils.dip2px(448));
        BottomSheetBehavior.from(view).setHideable(true);
        BottomSheetBehavior.from(view).setState(BottomSheetBehavior.STATE_COLLAPSED);
        BottomSheetBehavior.from(view).setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // An offset of -1 means the sheet is fully hidden, so dragging it away also
                // dismisses the dialog.
                if (slideOffset == -1) {
                    dismiss();
                }
                // Offsets between collapsed and hidden are negative; clamping them to 0 keeps the
                // radius at 12dp instead of growing past it.
                if (slideOffset < 0) {
                    slideOffset = 0;
                }
                GradientDrawable gradientDrawable = (GradientDrawable) binding.thinkRootLayout.getBackground();
                // The radius shrinks as the sheet expands: offset 0 gives 12dp, 0.5 gives 6dp, and
                // 1 (fully expanded) gives square corners.
                float radius = AppUtils.dip2px(12) * (1 - slideOffset);
                gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                binding.thinkRootLayout.setBackground(gradientDrawable);
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // No dimming behind the sheet.
        params.dimAmount = 0;
        window.setAttributes(params);
    }

    public void setupSearch() {
        binding.search.setSearchEditListener(new CustomSearch.SearchEditListener() {
            @Override
            public void onTextChange(String text) {
                if (thinkBean == null) return;
                List<ContentBean> temps = new ArrayList<>();
                temps.clear();
                for (int i = 0; i < thinkBean.getTodo().size(); i++) {
                    TodoBean bean = thinkBean.getTodo().get(i);
                    // Groups with gid 8 never appear in results, and items with an empty or null
                    // label are skipped.
                    if (bean.getGid() != 8) {
                        for (int j = 0; j < bean.getContent().size(); j++) {
                            ContentBean contentBean = bean.getContent().get(j);
                            if (!TextUtils.isEmpty(contentBean.getLabel())) {
                                // Case-sensitive substring test: text "ab" matches label "xaby"
                                // but not "AB".
                                if (contentBean.getLabel().contains(text)) {
                                    temps.add(contentBean);
                                }
                            }
                        }
                    }
                }
                // Any text change switches to the search list, even when nothing matched, in which
                // case that list shows empty.
                binding.thinkList.setVisibility(View.GONE);
                binding.searchThinkList.setVisibility(View.VISIBLE);
                search_list.clear();
                search_list.addAll(temps);
                // searchAdapter stays null when cfg.json was missing.
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void clean() {
                binding.thinkList.setVisibility(View.VISIBLE);
                binding.searchThinkList.setVisibility(View.GONE);
                search_list.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private ThinkSelectListener listener;
    private SearchThinkAdapter searchAdapter;

    private void initData() {
        // The config and all downloaded images share this folder under the app's internal files
        // directory; syncResources reads and writes the same path.
        File think_file = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
        if (think_file.exists()) {
            String json = TextFileUtils.readFile(think_file);
            c_2.json(json);
            thinkBean = new Gson().fromJson(json, ThinkBean.class);
            List<ThinkListBean> thinkListBeans = new ArrayList<>();
            for (int i = 0; i < thinkBean.getTodo().size(); i++) {
                TodoBean todoBean = thinkBean.getTodo().get(i);
                // The group named "GIF" is left out of the main list, and items in other groups
                // whose img_file ends in ".gif" are left out too; search filters by gid instead,
                // so it still includes such items.
                if (todoBean.getName().equals("GIF")) {
                    continue;
                }
                // The loop runs content size + 1 times: j == 0 adds one header row carrying the
                // group name, and j >= 1 maps to content item j - 1. A group with 3 items yields a
                // header plus up to 3 grid rows.
                for (int j = 0; j < (todoBean.getContent().size() + 1); j++) {
                    if (j == 0) {
                        thinkListBeans.add(new ThinkListBean(null, ThinkAdapter.lineViewType, todoBean.getName()));
                    } else {
                        ContentBean contentBean = todoBean.getContent().get(j - 1);
                        if (contentBean.getImg_file().endsWith(".gif")) {
                            continue;
                        } else {
                            thinkListBeans.add(new ThinkListBean(contentBean, ThinkAdapter.gridImageViewType, todoBean.getName()));
                        }
                    }
                }
            }
            // Six spans per row: a header takes all 6, so it always starts a new line, and an
            // image takes 1, so six images fit per line.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 6);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // position indexes the same thinkListBeans list given to ThinkAdapter, so both
                    // must stay in step.
                    ThinkListBean listBean = thinkListBeans.get(position);
                    if (listBean.getType() == ThinkAdapter.lineViewType) {
                        return gridLayoutManager.getSpanCount();
                    } else if (listBean.getType() == ThinkAdapter.gridGifViewType) {
                        return 1;
                    } else {
                        return 1;
                    }
                }
            });
            binding.thinkList.setLayoutManager(gridLayoutManager);
            ThinkAdapter adapter = new ThinkAdapter(activity, thinkListBeans);
            binding.thinkList.setAdapter(adapter);

            // The search grid has no header rows, only one-span items, six per row.
            binding.searchThinkList.setLayoutManager(new GridLayoutManager(activity, 6));
            searchAdapter = new SearchThinkAdapter(activity, search_list);
            binding.searchThinkList.setAdapter(searchAdapter);
            // Both adapters forward a tap the same way: the dialog closes first, then the value
            // goes to the listener if one is set.
            adapter.setItemClickListener(new ThinkAdapter.ThinkClickListener() {
                @Override
                public void onThinkClick(int position, String value) {
                    dismiss();
                    if (listener != null)
                        listener.select(value);
                }
            });
            searchAdapter.setItemClickListener(new SearchThinkAdapter.ThinkClickListener() {
                @Override
                public void onThinkClick(int position, String value) {
                    dismiss();
                    if (listener != null)
                        listener.select(value);
                }
            });
            // The remote check runs only after the cached config has been loaded, and only when
            // cfg.json exists.
            loadTodoVersion(thinkBean);
        }
    }

    public void syncConfig(ThinkBean newConfig, ThinkBean localConfig) {
        localConfig.setMy_memo(newConfig.getMy_memo());
        localConfig.setMy_timeout(newConfig.getMy_timeout());
        localConfig.setMy_todo(newConfig.getMy_todo());
        if (localConfig.getTodo_ver().equals(newConfig.getTodo_ver())) {
            return;
        }
        syncResources(newConfig);
    }

    // Deletes images no longer listed in the config, downloads missing ones, then stores the new config once every image is in place.
    private void syncResources(ThinkBean config) {
        // Runs on a separate thread because FutureTarget.get() below blocks until each image has
        // downloaded.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File thinksFile = new File(activity.getFilesDir() + "/codein/thinks/");
                    // Folder listing taken before any download, so only files present at the start
                    // are checked for removal.
                    File[] files = thinksFile.listFiles();
                    File think_file = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
                    // tBean is the on-disk config, edited item by item as images are removed or
                    // added.
                    ThinkBean tBean = null;
                    // Stays true only if every missing image downloads and copies; a single
                    // failure keeps the incrementally edited cfg.json instead of the full new
                    // config.
                    boolean complete = true;
                    if (think_file.exists()) {
                        String json = TextFileUtils.readFile(think_file);
                        tBean = new Gson().fromJson(json, ThinkBean.class);
                    }
                    for (int i = 0; i < files.length; i++) {
                        // Only .png and .gif files are candidates, so cfg.json and any other file
                        // are left alone. An image named in no group of the new config is deleted,
                        // its entry is dropped from tBean, and cfg.json is rewritten right after
                        // each deletion.
                        if (files[i].getName().endsWith(".png") || files[i].getName().endsWith(".gif")) {
                            if (!containsFile(config.getTodo(), files[i].getName())) {
                                LogUtil.i("sasa","l,dsodmsdasa--555--"+files[i].getName());
                                files[i].delete();
                                removeFile(files[i].getName(), tBean);
                                if (think_file.exists()) {
                                    think_file.delete();
                                }
                                String json = new Gson().toJson(tBean);
                                TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);
                            }
                        }
                    }

                    for (int i = 0; i < config.getTodo().size(); i++) {
                        TodoBean todoBean = config.getTodo().get(i);
                        for (int j = 0; j < todoBean.getContent().size(); j++) {
                            ContentBean contentBean = todoBean.getContent().get(j);
                            File file = new File(activity.getFilesDir() + "/codein/thinks/", contentBean.getImg_file());
                            // img_file comes from the remote config, so the resolved file must lie
                            // strictly inside the thinks folder; a name such as "../x.png"
                            // resolves outside it and is skipped.
                            if (!isInsideThinksFolder(file)) {
                                continue;
                            }
                            if (!file.exists()) {
                                LogUtil.i("sasa","l,dsodmsdasa--111--"+contentBean.getImg_file());
                                // Glide fetches getImg() into its own cache as a File sized 50dp
                                // by 50dp. get() waits for it and throws ExecutionException on
                                // failure, which ends the whole run in the catch below.
                                FutureTarget<File> target = GlideApp.with(activity)
                                        .asFile()
                                        .load(contentBean.getImg())
                                        .into(AppUtils.dip2px(50), AppUtils.dip2px(50));
                                File download = target.get();
                                if (download != null) {
                                    // The cached file is copied under img_file's name; if the copy
                                    // fails, the run is marked incomplete and tBean is left
                                    // unchanged for this item.
                                    boolean isFlag = FileUtils.copyFile(download.getAbsolutePath(),
                                            new File(activity.getFilesDir() + "/codein/thinks/", contentBean.getImg_file()).getAbsolutePath());
                                    if (!isFlag) {
                                        complete = false;
                                        continue;
                                    }
                                } else {
                                    complete = false;
                                    continue;
                                }
                                // After a successful copy, the item goes into the tBean group with
                                // the same gid, replacing entries with the same id; if no group
                                // has that gid, a new one holding just this item is appended.
                                int index = findTodoIndex(todoBean.getGid(), tBean);
                                if (index != -1) {
                                    List<ContentBean> temps = tBean.getTodo().get(index).getContent();
                                    for (int k = 0; k < temps.size(); k++) {
                                        if (contentBean.getId() == temps.get(k).getId()) {
                                            temps.remove(k);
                                        }
                                    }
                                    temps.add(contentBean);
                                    LogUtil.i("sasa","l,dsodmsdasa--222--"+temps.size());
                                } else {
                                    List<TodoBean> todoBeans = tBean.getTodo();
                                    TodoBean todoBean1 = new TodoBean();
                                    todoBean1.setGid(todoBean.getGid());
                                    todoBean1.setName(todoBean.getName());

                                    // The new group's item keeps only id, img, img_file, label and
                                    // name from the remote item.
                                    ContentBean cBean = new ContentBean();
                                    cBean.setId(contentBean.getId());
                                    cBean.setImg(contentBean.getImg());
                                    cBean.setImg_file(contentBean.getImg_file());
                                    cBean.setLabel(contentBean.getLabel());
                                    cBean.setName(contentBean.getName());
                                    List<ContentBean> temps = new ArrayList<>();
                                    temps.add(cBean);
                                    todoBean1.setContent(temps);
                                    todoBeans.add(todoBean1);
                                    LogUtil.i("sasa","l,dsodmsdasa--333--"+todoBeans.size());
                                }
                                // cfg.json is rewritten after each downloaded image, so progress
                                // made before an interruption is kept.
                                if (think_file.exists()) {
                                    think_file.delete();
                                }
                                LogUtil.i("sasa","l,dsodmsdasa--444--"+think_file.exists());
                                String json = new Gson().toJson(tBean);
                                TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);
                            }
                        }
                    }
                    if (!complete) {
                        return;
                    }
                    File think_file2 = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
                    if (think_file2.exists()) {
                        think_file2.delete();
                    }
                    String json = new Gson().toJson(config);
                    TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. Appending the
     * separator makes the check strict: for base /a/thinks, /a/thinks/x.png passes, but
     * /a/thinks2/x.png and /a/thinks itself fail. Any IOException counts as outside.
     */
    private boolean isInsideThinksFolder(File file) {
        try {
            String base = new File(activity.getFilesDir() + "/codein/thinks/").getCanonicalPath();
            return file.getCanonicalPath().startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * In each group only the first item whose img_file equals name is removed. A group left with
     * no items is dropped, and i steps back so the group that moves into slot i is not skipped;
     * groups that were already empty are dropped as well.
     */
    private void removeFile(String name, ThinkBean tBean) {
        for (int i = 0; i < tBean.getTodo().size(); i++) {
            TodoBean todoBean = tBean.getTodo().get(i);
            for (int j = 0; j < todoBean.getContent().size(); j++) {
                if (TextUtils.equals(name, todoBean.getContent().get(j).getImg_file())) {
                    todoBean.getContent().remove(j);
                    break;
                }
            }
            if (todoBean.getContent().size() == 0) {
                tBean.getTodo().remove(i);
                i--;
            }
        }
    }

    /**
     * Returns the index of the first group whose gid matches, or -1 when none does; the caller
     * uses this to choose between adding to a group and creating one.
     */
    private int findTodoIndex(int gid, ThinkBean tBean) {
        for (int i = 0; i < tBean.getTodo().size(); i++) {
            if (gid == tBean.getTodo().get(i).getGid()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gathers every img_file across all groups and tests exact, case-sensitive equality, so
     * "a.PNG" does not match "a.png".
     */
    private boolean containsFile(List<TodoBean> todos, String f_name) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < todos.size(); i++) {
            TodoBean bean = todos.get(i);
            for (int j = 0; j < bean.getContent().size(); j++) {
                names.add(bean.getContent().get(j).getImg_file());
            }
        }
        return names.contains(f_name);
    }

    public void loadTodoVersion(ThinkBean localConfig) {
        ApiClient.apiService.getThinkConfig(localConfig.getTodo_ver())
                .map(new HttpResultFunction<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver(activity) {
                    @Override
                    protected void showLoading() {

                    }

                    @Override
                    protected void hideLoading() {

                    }

                    @Override
                    protected void handleData(Object data) {
                        // The unwrapped result is cast to ThinkBean and passed on together with
                        // the localConfig captured from this call.
                        onConfigLoaded((ThinkBean) data);
                    }

                    protected void onConfigLoaded(ThinkBean newConfig) {
                        syncConfig(newConfig, localConfig);
                    }

                    @Override
                    protected void handleError(String tipStr) {
                        // A failed request only shows a toast; the cached config is left as it is.
                        AppUtils.showToast(tipStr);
                    }
                });
    }


    /**
     * Only one listener is kept, so setting another replaces it; with none set, a selection just
     * closes the dialog.
     */
    public void setSelectListener(ThinkSelectListener listener) {
        this.listener = listener;
    }

    public interface ThinkSelectListener {
        void select(String value);
    }
}
