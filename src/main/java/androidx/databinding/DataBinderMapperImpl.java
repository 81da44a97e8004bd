package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil builds: the app module's mapper, and through its
 * collectDependencies those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fennovel.rang.DataBinderMapperImpl());
  }
}
