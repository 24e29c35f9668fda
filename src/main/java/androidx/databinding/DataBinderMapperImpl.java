package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name: it adds the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tv.everest.codein.DataBinderMapperImpl());
    }
}
