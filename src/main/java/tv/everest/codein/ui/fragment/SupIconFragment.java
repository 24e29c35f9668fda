/*
 * Shows a grid of selectable icons read from cfg.json in the app's files directory, lets the user
 * filter them by label, and hands the chosen icon back to the calling activity or posts it as an
 * event, depending on the mode given to newInstance. initData loads the config into thinkConfig,
 * flattens its groups into rows for ThinkAdapter and routes both adapters' clicks to
 * onIconSelected. The search listener reads the same thinkConfig, so it does nothing until a
 * config is loaded. An event of type 9117 runs syncConfig, which may start a background thread
 * that brings local icon files and cfg.json in line with the remote config.
 */
package tv.everest.codein.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.request.FutureTarget;
import com.dgrlucky.log.c_2;
import com.google.gson.Gson;
import com.netease.nim.uikit.GlideApp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

import tv.everest.codein.R;
import tv.everest.codein.event.MessageInfo;
import tv.everest.codein.base.BaseFragment;
import tv.everest.codein.databinding.FragmentSupIconBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ThinkBean;
import tv.everest.codein.model.bean.ThinkListBean;
import tv.everest.codein.model.bean.TodoBean;
import tv.everest.codein.ui.adapter.SearchThinkAdapter;
import tv.everest.codein.ui.adapter.ThinkAdapter;
import tv.everest.codein.util.FileUtils;
import tv.everest.codein.util.TextFileUtils;
import tv.everest.codein.util.LogUtil;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.view.CustomSearch;
import tv.everest.codein.viewmodel.SupIconViewModel;

public class SupIconFragment extends BaseFragment<FragmentSupIconBinding> {

    private SupIconViewModel viewModel;

    /**
     * Holds the current search matches; the same list instance is given to SearchThinkAdapter, so
     * it is only cleared and refilled in place and never reassigned.
     */
    private List<ContentBean> searchResults = new ArrayList<>();
    private SearchThinkAdapter searchAdapter;

    /**
     * The mode is stored under the "from" argument; only MODE_PICK and MODE_SEND change the
     * background and make icon clicks do anything.
     */
    public static SupIconFragment newInstance(int from) {
        SupIconFragment fragment = new SupIconFragment();
        Bundle args = new Bundle();
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays -1 when no arguments were set, which matches neither mode.
     */
    private int mFrom = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sup_icon;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mFrom = bundle.getInt("from", -1);
        }

        // Any other value keeps the background defined in the layout.
        if (mFrom == MODE_SEND) {
            binding.subThinkListCard.thinkRootLayout.setBackgroundResource(R.drawable.shape_user_think_bg);
        } else if (mFrom == MODE_PICK) {
            binding.subThinkListCard.thinkRootLayout.setBackgroundResource(R.drawable.shape_white_bg);
        }

        viewModel = new SupIconViewModel(activity, binding, false);

        // The list is built only when cfg.json exists; without it neither adapter is created, and
        // searchAdapter stays null, which the search callbacks check for.
        File config = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
        if (config.exists()) {
            String json = TextFileUtils.readFile(config);
            c_2.json(json);
            thinkConfig = new Gson().fromJson(json, ThinkBean.class);

            final List<ThinkListBean> thinkList = new ArrayList<>();

            // Flattens each group into one header row followed by its items. For a group holding
            // a.png, b.gif and c.jpg, the inner loop runs four times (size + 1): k = 0 adds the
            // header, a.png becomes an image cell, b.gif a gif cell, and c.jpg is dropped because
            // only .png and .gif are handled.
            for (int i = 0; i < thinkConfig.getTodo().size(); i++) {

                TodoBean todo = thinkConfig.getTodo().get(i);

                for (int k = 0; k < todo.getContent().size() + 1; k++) {

                    if (k == 0) {
                        thinkList.add(new ThinkListBean(null,
                                ThinkAdapter.lineViewType,
                                todo.getName()));
                    } else {
                        ContentBean content = todo.getContent().get(k - 1);
                        if (content.getImg_file().endsWith(".png")) {
                            thinkList.add(new ThinkListBean(content,
                                    ThinkAdapter.gridImageViewType,
                                    todo.getName()));
                        } else if (content.getImg_file().endsWith(".gif")) {
                            thinkList.add(new ThinkListBean(content,
                                    ThinkAdapter.gridGifViewType,
                                    todo.getName()));
                        }
                    }
                }
            }

            // Six columns per row; the lookup below gives header rows the full span count so each
            // group name fills its own row, while image and gif cells take one column each.
            final GridLayoutManager layoutManager = new GridLayoutManager(activity, 6);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (thinkList.get(position).getType() == ThinkAdapter.lineViewType) {
                        return layoutManager.getSpanCount();
                    } else if (thinkList.get(position).getType() == ThinkAdapter.gridGifViewType) {
                        return 1;
                    }
                    return 1;
                }
            });
            binding.subThinkListCard.thinkList.setLayoutManager(layoutManager);
            ThinkAdapter adapter = new ThinkAdapter(activity, thinkList);
            binding.subThinkListCard.thinkList.setAdapter(adapter);

            // Same six columns but no span lookup, since search results hold no header rows.
            binding.subThinkListCard.searchThinkList.setLayoutManager(new GridLayoutManager(activity, 6));
            searchAdapter = new SearchThinkAdapter(activity, searchResults);
            binding.subThinkListCard.searchThinkList.setAdapter(searchAdapter);
            adapter.setItemClickListener(new ThinkAdapter.ThinkClickListener() {
                @Override
                public void onThinkClick(int id, String img) {
                    onIconSelected(id, img);
                }
            });
            searchAdapter.setItemClickListener(new SearchThinkAdapter.ThinkClickListener() {
                @Override
                public void onThinkClick(int id, String img) {
                    onIconSelected(id, img);
                }
            });

            viewModel.checkThinkVersion(thinkConfig);
        }
    }

    /**
     * With MODE_PICK the icon's file name goes back to the calling activity under "imgFile" and
     * the screen closes with a slide; with MODE_SEND the screen stays open and an event of type
     * 9118 carries the id as payload and the file name as extra. Any other mode ignores the click.
     */
    private void onIconSelected(int id, String img) {
        if (mFrom == MODE_PICK) {
            Intent data = new Intent();
            data.putExtra("imgFile", img);
            activity.setResult(Activity.RESULT_OK, data);
            activity.getSupportFragmentManager().popBackStack();
            activity.finishAfterTransition();
            activity.overridePendingTransition(R.anim.slide_enter_right, R.anim.slide_exit_left);
        } else if (mFrom == MODE_SEND) {
            MessageInfo messageInfo = new MessageInfo();
            messageInfo.type = 9118;
            messageInfo.payload = id;
            messageInfo.extra = img;
            EventBus.getDefault().post(messageInfo);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        binding.subThinkListCard.search.setSearchEditListener(new CustomSearch.SearchEditListener() {
            @Override
            public void onTextChange(String content) {
                // thinkConfig is only set when initData found cfg.json, so searching before that,
                // or without the file, changes nothing.
                if (thinkConfig == null) return;
                List<ContentBean> result = new ArrayList<>();
                result.clear();
                for (int i = 0; i < thinkConfig.getTodo().size(); i++) {
                    TodoBean todo = thinkConfig.getTodo().get(i);
                    // Groups with gid 8 are left out. A match is a case-sensitive substring of the
                    // item's label; items without a label never match, while an empty query would
                    // match every labelled item.
                    if (todo.getGid() != 8) {
                        for (int k = 0; k < todo.getContent().size(); k++) {
                            ContentBean content1 = todo.getContent().get(k);
                            if (!TextUtils.isEmpty(content1.getLabel()) && content1.getLabel().contains(content)) {
                                result.add(content1);
                            }
                        }
                    }
                }

                // Typing switches to the search grid; clean() below switches back and empties the
                // results.
                binding.subThinkListCard.thinkList.setVisibility(View.GONE);
                binding.subThinkListCard.searchThinkList.setVisibility(View.VISIBLE);
                searchResults.clear();
                searchResults.addAll(result);
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void clean() {
                binding.subThinkListCard.thinkList.setVisibility(View.VISIBLE);
                binding.subThinkListCard.searchThinkList.setVisibility(View.GONE);
                searchResults.clear();
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onMessageEvent(MessageInfo messageInfo) {
        super.onMessageEvent(messageInfo);
        switch (messageInfo.type) {
            // The payload is taken as the remote config and the extra as the local one.
            case 9117:
                syncConfig((ThinkBean) messageInfo.payload, (ThinkBean) messageInfo.extra);
                break;
        }
    }

    public static final int MODE_PICK = 0;
    public static final int MODE_SEND = 1;

    private ThinkBean thinkConfig;

    public void syncConfig(ThinkBean remoteConfig, ThinkBean localConfig) {
        localConfig.setMy_memo(remoteConfig.getMy_memo());
        localConfig.setMy_timeout(remoteConfig.getMy_timeout());
        localConfig.setMy_todo(remoteConfig.getMy_todo());

        if (localConfig.getTodo_ver().equals(remoteConfig.getTodo_ver())) {
            return;
        }
        //下面要更新本地图片跟配置文件
        syncIconsWithServer(remoteConfig);
    }

    /**
     * Runs on a new thread because FutureTarget.get() blocks until Glide has fetched the file. The
     * thread reads its own copy of cfg.json instead of the config passed to syncConfig. It deletes
     * local .png and .gif files the remote config no longer lists, downloads each listed icon that
     * is missing, and finally writes the full remote config. After each delete or download the
     * working copy is written to cfg.json, so the file on disk follows progress between steps.
     */
    private void syncIconsWithServer(ThinkBean remoteConfig) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File root = new File(activity.getFilesDir() + "/codein/thinks/");
                    File[] local = root.listFiles();
                    File config = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
                    ThinkBean localConfig = null;
                    if (config.exists()) {
                        String json = TextFileUtils.readFile(config);
                        localConfig = new Gson().fromJson(json, ThinkBean.class);
                    }
                    //将服务器端本地图片删除
                    for (int i = 0; i < local.length; i++) {
                        // Only icon files are considered; cfg.json and other files in the folder
                        // are kept.
                        if (local[i].getName().endsWith(".png") || local[i].getName().endsWith(".gif")) {
                            boolean exist = containsIconFile(remoteConfig.getTodo(), local[i].getName());
                            if (!exist) {
                                LogUtil.i("sasa", "l,dsodmsdasa--555--" + local[i].getName());
                                local[i].delete();

                                //同时，要将配置文件中此标记删除
                                removeIconFromConfig(local[i].getName(), localConfig);
                                // The deleted file's entry is taken out of the working copy before
                                // it is written, so the stored config no longer lists that file.
                                if (config.exists()) {
                                    config.delete();
                                }
                                String json = new Gson().toJson(localConfig);
                                TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);

                            }
                        }
                    }
                    //将服务器端配置更新到本地配置
                    for (int i = 0; i < remoteConfig.getTodo().size(); i++) {
                        TodoBean todo = remoteConfig.getTodo().get(i);
                        for (int j = 0; j < todo.getContent().size(); j++) {
                            ContentBean content = todo.getContent().get(j);
                            File file = new File(activity.getFilesDir() + "/codein/thinks/", content.getImg_file());
                            // Skips any entry whose img_file resolves outside the thinks folder,
                            // such as one containing "../"; nothing is downloaded or written for
                            // it.
                            if (!isInsideFolder(root, file)) {
                                continue;
                            }
                            if (!file.exists()) {
                                LogUtil.i("sasa", "l,dsodmsdasa--111--" + content.getImg_file());
                                //下载服务器端图片到本地
                                //将content保存至本地json中
                                FutureTarget<File> img =
                                        GlideApp.with(activity).asFile()
                                                .load(content.getImg())
                                                .into(AppUtils.dip2px(50.0F), AppUtils.dip2px(50.0F));
                                // Glide loads the image URL as a file at 50x50 dp; get() waits for
                                // it and throws ExecutionException when the load fails, which ends
                                // the whole thread through the catch below with files and cfg.json
                                // left as far as they got.
                                File local_src = img.get();
                                if (local_src != null) {
                                    // The cached file is copied under the img_file name, so a
                                    // later run finds it with file.exists() and does not fetch it
                                    // again.
                                    boolean success = FileUtils.copyFile(local_src.getAbsolutePath(), new File(activity.getFilesDir() + "/codein/thinks/", content.getImg_file()).getAbsolutePath());
                                    if (success) {
                                        // If the group exists locally, items with the same id are
                                        // removed and the remote item appended; otherwise a new
                                        // group holding a copy of just this item is added to the
                                        // working copy.
                                        int gid = indexOfGid(todo.getGid(), localConfig);
                                        if (gid != -1) {
                                            List<ContentBean> contentList = localConfig.getTodo().get(gid).getContent();
                                            for (int k = 0; k < contentList.size(); k++) {
                                                if (content.getId() == contentList.get(k).getId()) {
                                                    contentList.remove(k);
                                                }
                                            }
                                            contentList.add(content);
                                            LogUtil.i("sasa", "l,dsodmsdasa--222--" + contentList.size());
                                        } else {

                                            List<TodoBean> todoList = localConfig.getTodo();
                                            TodoBean newTodo = new TodoBean();
                                            newTodo.setGid(todo.getGid());
                                            newTodo.setName(todo.getName());
                                            ContentBean newContent = new ContentBean();
                                            newContent.setId(content.getId());
                                            newContent.setImg(content.getImg());
                                            newContent.setImg_file(content.getImg_file());
                                            newContent.setLabel(content.getLabel());
                                            newContent.setName(content.getName());
                                            List<ContentBean> newContentList = new ArrayList<>();
                                            newContentList.add(newContent);
                                            newTodo.setContent(newContentList);
                                            todoList.add(newTodo);

                                            LogUtil.i("sasa", "l,dsodmsdasa--333--" + todoList.size());

                                        }

                                        if (config.exists()) {
                                            config.delete();
                                        }
                                        LogUtil.i("sasa", "l,dsodmsdasa--444--" + config.exists());

                                        String json = new Gson().toJson(localConfig);
                                        TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);
                                    }
                                }
                            }

                        }
                    }
                    //更新本地配置
                    config = new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json");
                    // This last write replaces whatever the steps above stored, so after the
                    // thread finishes cfg.json holds the remote config.
                    if (config.exists()) {
                        config.delete();
                    }
                    String json = new Gson().toJson(remoteConfig);
                    TextFileUtils.writeFile(new File(activity.getFilesDir() + "/codein/thinks/", "cfg.json"), json);

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Removes, in each group, the first item whose img_file equals iconFile, then drops any group
     * left with no items; i-- keeps the index on the group that shifted into the removed slot.
     * Example: for groups [A, B] where A loses its only item, A is removed at i = 0, i becomes -1,
     * the loop increments to 0 and checks B next.
     */
    private void removeIconFromConfig(String iconFile, ThinkBean config) {
        for (int i = 0; i < config.getTodo().size(); i++) {
            TodoBean todo = config.getTodo().get(i);
            for (int j = 0; j < todo.getContent().size(); j++) {
                ContentBean content = todo.getContent().get(j);
                if (TextUtils.equals(iconFile, content.getImg_file())) {
                    todo.getContent().remove(j);
                    break;
                }
            }
            if (todo.getContent().size() == 0) {
                config.getTodo().remove(i);
                i--;
            }
        }
    }

    /**
     * Compares canonical paths, which resolve "." and ".." segments. The separator appended to the
     * folder path means a sibling like thinks2/x.png does not count as inside thinks/, and the
     * folder itself fails too. An IOException while resolving counts as outside.
     */
    private boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the position of the first group with this gid, or -1 when none matches, which the
     * caller uses to choose between updating a group and adding one.
     */
    private int indexOfGid(int gid, ThinkBean config) {
        for (int i = 0; i < config.getTodo().size(); i++) {
            if (gid == config.getTodo().get(i).getGid()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Gathers the img_file of every item in every group and checks for an exact, case-sensitive
     * match with the local file name.
     */
    private boolean containsIconFile(List<TodoBean> todoBeans, String iconFile) {
        List<String> files = new ArrayList<>();
        for (int i = 0; i < todoBeans.size(); i++) {
            TodoBean todo = todoBeans.get(i);
            for (int j = 0; j < todo.getContent().size(); j++) {
                ContentBean content = todo.getContent().get(j);
                files.add(content.getImg_file());
            }
        }
        return files.contains(iconFile);
    }
}
