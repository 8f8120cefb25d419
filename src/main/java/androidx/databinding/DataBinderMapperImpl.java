package androidx.databinding;

/** Generated into the app by the data-binding compiler: DataBindingUtil instantiates it and asks it for every binding. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new jp.melbenix.dreamlinerexplorer.DataBinderMapperImpl());
    }
}
