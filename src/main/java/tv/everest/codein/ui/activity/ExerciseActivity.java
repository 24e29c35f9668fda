package tv.everest.codein.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dgrlucky.log.c_2;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import tv.everest.codein.R;
import tv.everest.codein.base.BaseActivity;
import tv.everest.codein.databinding.ActivityExerciseBinding;
import tv.everest.codein.model.bean.ContentBean;
import tv.everest.codein.model.bean.ExerciseListBean;
import tv.everest.codein.model.bean.ExerciseListBean2;
import tv.everest.codein.model.bean.TodoBean;
import tv.everest.codein.ui.adapter.ExerciseAdapter;
import tv.everest.codein.ui.popup.ExercisePermissionPopup;
import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.TextFileUtils;
import tv.everest.codein.viewmodel.ExerciseViewmodel;

public class ExerciseActivity extends BaseActivity<ActivityExerciseBinding> {
    private ExercisePermissionPopup permissionPopup;
    /**
     * Holds 0, 1 or 2, matching the open, half_open and pri labels set by the popup. It starts at
     * 0, matching the open label set in initViews.
     */
    private int exercisePermission = 0;
    private ExerciseViewmodel viewModel;
    private ExerciseListBean exerciseList;

    @Override
    protected void onBackIntercepted() {
        super.onBackIntercepted();
        activity.finishAfterTransition();
        overridePendingTransition(R.anim.slide_bottom_silent, R.anim.slide_bottom_out);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.topBar.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight();
        binding.topBar.setLayoutParams(layoutParams);

        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

        binding.exercisePermissionName.setText(getString(R.string.open));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void initData() {
        // The view model is created once; later calls reuse it and only bind it again.
        if (viewModel == null) {
            viewModel = new ExerciseViewmodel(ExerciseActivity.this, binding, false);
        }

        binding.setViewmodel(viewModel);

        // Once a list has been parsed, later calls stop here, so the grid and adapter are not
        // rebuilt.
        if (exerciseList != null) {
            return;
        }

        File exerciseJson = new File(getFilesDir() + "/codein/exercises/", "cfg.json");
        // Without the file no grid is built and loadExerciseList is never called.
        if (exerciseJson.exists()) {
            String json = TextFileUtils.readFile(exerciseJson);
            c_2.json(json);

            exerciseList = new Gson().fromJson(json, ExerciseListBean.class);

            List<ExerciseListBean2> list = new ArrayList<>();

            // Each todo group becomes a header row followed by its content items
            for (int i = 0; i < exerciseList.getTodo().size(); i++) {
                TodoBean todoBean = exerciseList.getTodo().get(i);
                for (int j = 0; j < todoBean.getContent().size() + 1; j++) {
                    if (j == 0) {
                        list.add(new ExerciseListBean2(null, ExerciseAdapter.TYPE_LINE, todoBean.getName()));
                    } else {
                        ContentBean contentBean = todoBean.getContent().get(j - 1);
                        list.add(new ExerciseListBean2(contentBean, ExerciseAdapter.TYPE_GRID, todoBean.getName()));
                    }
                }
            }

            // The grid is 7 columns wide and will not scroll itself, which leaves vertical
            // scrolling to the enclosing scroll view set up in initViews.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 7) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A header takes all 7 spans and each item takes 1. A group of 9 items fills
                    // one row of 7 and starts a second with 2, and the next header always begins a
                    // fresh row.
                    if (list.get(position).getType() == ExerciseAdapter.TYPE_LINE) {
                        return layoutManager.getSpanCount();
                    }
                    return 1;
                }
            });

            binding.exerciseRecycler.setLayoutManager(layoutManager);

            ExerciseAdapter adapter = new ExerciseAdapter(this, list);
            binding.exerciseRecycler.setAdapter(adapter);
            adapter.setOnItemClickListener(new ExerciseAdapter.OnExerciseClickListener() {
                @Override
                public void onExerciseClick(int todoGid, ContentBean thinkBean) {
                    // Passes the permission current at tap time, not the one from when the grid
                    // was built.
                    startActivity(new Intent(ExerciseActivity.this, SelectExercisePositionActivity.class).putExtra("exercisePermission", getExercisePermission()).putExtra("exerciseInfo", thinkBean));
                    overridePendingTransition(R.anim.slide_enter_left, R.anim.slide_exit_right);
                }
            });

            viewModel.loadExerciseList(exerciseList.getTodo_ver());
        }
    }

    @Override
    protected void setupNetworkBarClick() {
        super.setupNetworkBarClick();
        binding.exercisePermission.setOnClickListener(v -> showPermissionPopup(v));
    }

    private void showPermissionPopup(View v) {
        int[] location = new int[2];
        binding.exercisePermission.getLocationOnScreen(location);
        // MeasureSpec 0 means UNSPECIFIED, which gives the button a measured height to use in the
        // popup offset.
        binding.exercisePermission.measure(0, 0);

        if (permissionPopup == null) {
            // The popup is created once with the permission current at that moment; the listener
            // is reattached on every show.
            permissionPopup = new ExercisePermissionPopup(this, exercisePermission);
        }

        permissionPopup.setSelectListener(new ExercisePermissionPopup.PermissionSelectListener() {
            @Override
            public void onPermissionSelected(int permission) {
                // Values outside 0–2 change neither the field nor the label.
                switch (permission) {
                    case 0:
                        setExercisePermission(0);
                        binding.exercisePermissionName.setText(getString(R.string.open));
                        break;
                    case 1:
                        setExercisePermission(1);
                        binding.exercisePermissionName.setText(getString(R.string.half_open));
                        break;
                    case 2:
                        setExercisePermission(2);
                        binding.exercisePermissionName.setText(getString(R.string.pri));
                        break;
                }
            }
        });

        // Anchors the popup 15dp from the right edge, just below the button. For example, a button
        // top of 200 px, a height of 120 px and 10dp equal to 30 px put it at y = 350.
        permissionPopup.showAtLocation(binding.exercisePermission, Gravity.TOP | Gravity.RIGHT, AppUtils.dip2px(15.0F), location[1] + binding.exercisePermission.getMeasuredHeight() + AppUtils.dip2px(10.0F));
    }

    @Override
    protected boolean interceptBackPress() {
        return true;
    }

    public int getExercisePermission() {
        return exercisePermission;
    }

    public void setExercisePermission(int exercisePermission) {
        this.exercisePermission = exercisePermission;
    }

    public void onExerciseListChanged(ExerciseListBean newExerciseList) {
        // Matching version strings mean no change, so nothing is reloaded. This compares against
        // the list parsed in initData.
        if (exerciseList.getTodo_ver().equals(newExerciseList.getTodo_ver())) {
            return;
        }
        reloadExercises(newExerciseList);
    }

    // Removes the first content entry with the given image file from each todo, dropping todos left empty
    private void removeContentByImage(String imgFile, ExerciseListBean bean) {
        for (int i = 0; i < bean.getTodo().size(); i++) {
            TodoBean todo = bean.getTodo().get(i);
            for (int j = 0; j < todo.getContent().size(); j++) {
                // TextUtils.equals treats two nulls as equal, so a null imgFile matches content
                // with no image file.
                if (TextUtils.equals(imgFile, todo.getContent().get(j).getImg_file())) {
                    todo.getContent().remove(j);
                    break;
                }
            }
            if (todo.getContent().size() == 0) {
                bean.getTodo().remove(i);
                i--;
            }
        }
    }

    private int findTodoIndexByGid(int gid, ExerciseListBean bean) {
        for (int i = 0; i < bean.getTodo().size(); i++) {
            if (gid == bean.getTodo().get(i).getGid()) {
                return i;
            }
        }
        return -1;
    }

    private boolean containsImage(List<TodoBean> todoList, String imgFile) {
        List<String> imgFiles = new ArrayList<>();
        for (int i = 0; i < todoList.size(); i++) {
            TodoBean todo = todoList.get(i);
            for (int j = 0; j < todo.getContent().size(); j++) {
                imgFiles.add(todo.getContent().get(j).getImg_file());
            }
        }
        return imgFiles.contains(imgFile);
    }

    private void reloadExercises(ExerciseListBean newExerciseList) {
    }
}
