package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates (generated per app by the data-binding compiler):
 * it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evvemex.aasmartfuel.DataBinderMapperImpl());
    }
}
