/*
 * Lets DataBindingUtil resolve layouts to their generated binding classes through one merged
 * mapper; the app's layout mapper is its only direct entry, added once here.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil creates by this name. The data-binding compiler
 * would generate it; here it registers the app's LayoutDataBinderMapper (which brings in the
 * base adapters' mapper through collectDependencies).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.torteria.examhelper.LayoutDataBinderMapper());
  }
}
