package androidx.databinding;

/**
 * Written by the data-binding compiler in a normal build: DataBindingUtil creates it and it hands
 * on to the app's mapper, which adds the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Adds the app module's mapper, so bindings are looked up through it.
        addMapper(new com.dalnevia.cmldy.DataBinderMapperImpl());
    }
}
