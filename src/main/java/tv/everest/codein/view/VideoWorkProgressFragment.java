/*
 * Dialog fragment that shows a message with either an indeterminate ProgressBar or an
 * InsLoadingView progress value, plus a stop button. The setters for progress, loading mode, stop
 * visibility and stop listener may be called before the view exists: they keep the value in a
 * field that onCreateView applies, and once the view exists they change it directly. show and
 * dismiss run fragment transactions committed with state loss allowed, so they can run after the
 * host has saved its state.
 */
package tv.everest.codein.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import tv.everest.codein.R;

public class VideoWorkProgressFragment extends DialogFragment {

    /**
     * True shows the ProgressBar and hides loadingView; false does the reverse.
     */
    private boolean loading;
    private boolean stopVisible = true;
    private static final String KEY_TITLE = "key_title";
    private ProgressBar progressBar;
    private View.OnClickListener stopListener;
    /**
     * Holds progress only while loadingView is null; onCreateView hands it to the view.
     */
    private int mProgress;
    private InsLoadingView loadingView;
    private TextView messageView;
    private View mContentView;
    private TextView stopView;

    /**
     * The message goes into the arguments so it is still there when the system re-creates the
     * fragment.
     */
    public static VideoWorkProgressFragment newInstance(String msg) {
        VideoWorkProgressFragment fragment = new VideoWorkProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, msg);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog is built, so the style and theme take effect.
        setStyle(R.style.ConfirmDialogStyle,R.style.DialogFragmentStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent drops the root's XML layout params; the dialog hosts the
        // returned view.
        mContentView = inflater.inflate(R.layout.layout_joiner_progress, null);
        messageView = (TextView) mContentView.findViewById(R.id.joiner_tv_msg);
        progressBar = mContentView.findViewById(R.id.loading);
        Bundle bundle = getArguments();
        if ((bundle != null)) {
            String string=bundle.getString(KEY_TITLE);
            // A missing or empty title leaves the layout's own text in place.
            if(!TextUtils.isEmpty(string)){
                messageView.setText(string);
            }
        }
        stopView = (TextView) mContentView.findViewById(R.id.joiner_iv_stop);
        loadingView = (InsLoadingView) mContentView.findViewById(R.id.joiner_pb_loading);
        // The maximum is 100, so setProgress callers pass percentages.
        loadingView.setMaxProgress(100);
        loadingView.setProgress(mProgress);
        stopView.setOnClickListener(stopListener);
        if (stopVisible) {
            stopView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, not GONE, keeps the stop button's space so the layout does not shift.
            stopView.setVisibility(View.INVISIBLE);
        }
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(loading ? View.GONE : View.VISIBLE);
        return mContentView;

    }

    public void setOnClickStopListener(View.OnClickListener listener) {
        this.stopListener = listener;
        if (stopView != null) {
            stopView.setOnClickListener(stopListener);
        }
    }

    /**
     * Before the view exists the value is cached. After that it goes straight to the view and
     * mProgress is not updated, so a re-created view starts from the last cached value.
     */
    public void setProgress(int progress) {
        if (loadingView == null) {
            this.mProgress = progress;
        } else {
            loadingView.setProgress(progress);
        }
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // A fragment that is already added is first removed through dismiss, then added again
        // under the new tag.
        try {
            if (isAdded()) {
                dismiss();
            }
            fragmentManager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();

        } catch (Exception e) {
            e.printStackTrace();
            // The retry removes and adds in one transaction; a failure here is only printed, so
            // show never throws.
            try {
                fragmentManager.beginTransaction()
                        .remove(this)
                        .add(this, tag)
                        .commitAllowingStateLoss();
            } catch (Exception ie) {
                ie.printStackTrace();
            }

        }
    }

    @Override
    public void dismiss() {
        // Removal happens only while attached to a manager, but the progress view is reset to 0
        // whenever it exists, so the next showing starts empty.
        if (getFragmentManager() != null && isAdded()) {
            getFragmentManager().beginTransaction()
                    .remove(this)
                    .commitAllowingStateLoss();
        }
        if (loadingView != null)
            loadingView.setProgress(0.0F);
    }


    /**
     * Works before or after the view exists; onCreateView reads the stored flag.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (progressBar != null) {
            progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Hidden means INVISIBLE, not GONE; the flag is kept for the view to read in onCreateView.
     */
    public void setStopVisible(boolean visible) {
        this.stopVisible = visible;
        if (stopView != null) {
            if (visible) {
                stopView.setVisibility(View.VISIBLE);
            } else {
                stopView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
