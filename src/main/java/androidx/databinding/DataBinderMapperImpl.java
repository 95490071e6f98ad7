package androidx.databinding;

/**
 * What the data binding compiler writes into the app: DataBindingUtil loads it, and it registers
 * the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zalvavik.fastdownloader.DataBinderMapperImpl());
    }
}
