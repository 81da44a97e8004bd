package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates (written into the app by the data binding compiler).
 * The app's two binding packages are added by class name: MergedDataBinderMapper loads each the
 * first time a lookup finds nothing, so one that is not built leaves the other working.
 * com.fennovel.rang's mapper also collects com.fennovel.jmchart's, smartframe's, BRVAH's and the
 * base adapters'.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fennovel.rang");
    addMapper("com.fennovel.jmchart");
  }
}
