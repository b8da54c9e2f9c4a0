package androidx.databinding;

/**
 * The mapper the data-binding build generates for the app: the app's own mapper, whose
 * dependencies (the multifix module, the adapters library) {@link MergedDataBinderMapper} adds.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.selberex.warehouseapp.DataBinderMapperImpl());
    }
}
