package android.databinding;

/**
 * The per-app mapper a data binding build generates: DataBindingUtil creates it and asks it for
 * every layout. It adds the app's mapper, which brings the library's adapters mapper through
 * collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in android.databinding can create it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.telrorix.two.onetq.DataBinderMapperImpl());
    }
}
