/*
 * Base for data-binding view models. It keeps the Context and the generated binding it is given,
 * both final, for subclasses. It extends BaseObservable so subclasses can notify bound views of
 * property changes.
 */
package tv.everest.codein.base;

import android.content.Context;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

import tv.everest.codein.util.AppUtils;
import tv.everest.codein.util.NetworkUtil;

public class BaseViewModel<B extends ViewDataBinding> extends BaseObservable {

    protected final B binding;
    protected final Context mContext;


    public BaseViewModel(Context context, B binding) {
        this.mContext = context;
        this.binding = binding;
    }

    /**
     * When needCheckNet is true, checkNetwork runs inside this constructor, which is before the
     * body of any subclass constructor has run.
     */
    public BaseViewModel(Context context, B binding, boolean needCheckNet) {
        this.mContext = context;
        this.binding = binding;
        if (needCheckNet) {
            checkNetwork();
        }
    }

    public void checkNetwork() {
        if (!NetworkUtil.isNetworkAvailable(AppUtils.getContext())) {
            return;
        }
    }
}
