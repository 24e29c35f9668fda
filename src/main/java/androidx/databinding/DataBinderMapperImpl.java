package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: it adds the app's own mapper and the
 * older one that knows the layouts of the older screens.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tv.everest.codein.DataBinderMapperImpl());
        addMapper(new android.databinding.DataBinderMapper());
    }
}
