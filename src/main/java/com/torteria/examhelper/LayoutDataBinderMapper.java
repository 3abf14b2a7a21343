/*
 * Matches inflated layouts to their binding classes for Android data binding. A layout resource id
 * is first turned into a local case number through layoutIds; the root view's tag must then equal
 * the exact tag expected for that layout before the matching binding is built. layoutIdsByTag runs
 * the other way, from tag to resource id. Layouts this mapper doesn't know give null or 0, and
 * collectDependencies adds the base adapters mapper beside it.
 */
package com.torteria.examhelper;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.torteria.examhelper.databinding.ExamBinding;
import com.torteria.examhelper.databinding.ExamPagerBinding;
import com.torteria.examhelper.databinding.HomeHeaderBinding;
import com.torteria.examhelper.databinding.LoginPasswordBinding;
import com.torteria.examhelper.databinding.LoginPhoneBinding;
import com.torteria.examhelper.databinding.ProductListBinding;
import com.torteria.examhelper.databinding.RecyclerScreenBinding;
import com.torteria.examhelper.databinding.ReferralBinding;
import com.torteria.examhelper.databinding.RegisterBinding;

import java.util.ArrayList;
import java.util.List;

public class LayoutDataBinderMapper extends androidx.databinding.DataBinderMapper {

    /**
     * Resource id to case numbers 1 to 9; SparseIntArray.get returns 0 for an id never put here,
     * which is why 0 means the layout isn't handled.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.activity_bookmark, 1);
        layoutIds.put(R.layout.activity_landing, 2);
        layoutIds.put(R.layout.activity_products, 3);
        layoutIds.put(R.layout.activity_referral, 4);
        layoutIds.put(R.layout.activity_test, 5);
        layoutIds.put(R.layout.fragment_login, 6);
        layoutIds.put(R.layout.fragment_phone, 7);
        layoutIds.put(R.layout.fragment_register, 8);
        layoutIds.put(R.layout.fragment_test, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View view, int layoutId) {
        // For example a view from R.layout.fragment_login yields 6, so case 6 requires the tag
        // layout/fragment_login_0 and builds a LoginPasswordBinding.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root has no tag can't be matched to any binding, so it throws
            // instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts one exact tag and throws on any other, so a view is never bound
            // with the wrong class. The binding class is fixed per case and its name need not
            // follow the layout name, as activity_bookmark gives ExamPagerBinding.
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/activity_bookmark_0".equals(tag)) {
                        return new ExamPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_bookmark is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_landing_0".equals(tag)) {
                        return new HomeHeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_landing is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_products_0".equals(tag)) {
                        return new ProductListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_products is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_referral_0".equals(tag)) {
                        return new ReferralBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_referral is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_test_0".equals(tag)) {
                        return new ExamBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/fragment_login_0".equals(tag)) {
                        return new LoginPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/fragment_phone_0".equals(tag)) {
                        return new LoginPhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_phone is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/fragment_register_0".equals(tag)) {
                        return new RegisterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/fragment_test_0".equals(tag)) {
                        return new RecyclerScreenBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from layoutIds, since every case 1 to 9 either returns a
        // binding or throws.
        return null;
    }

    /**
     * Overload for layouts with several root views. It checks the first view's tag but builds no
     * binding for any layout here, so it returns null in every case, after throwing if a known
     * layout's first view has no tag.
     */
    @Override
    public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<androidx.databinding.DataBinderMapper> collectDependencies() {
        ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<>(1);
        // Lets bindings from the base adapters library be found through this mapper as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /** The tags the layouts above carry, and the layout each one names. */
    private static final java.util.HashMap<String, Integer> layoutIdsByTag = new java.util.HashMap<>(9);

    static {
        layoutIdsByTag.put("layout/activity_bookmark_0", R.layout.activity_bookmark);
        layoutIdsByTag.put("layout/activity_landing_0", R.layout.activity_landing);
        layoutIdsByTag.put("layout/activity_products_0", R.layout.activity_products);
        layoutIdsByTag.put("layout/activity_referral_0", R.layout.activity_referral);
        layoutIdsByTag.put("layout/activity_test_0", R.layout.activity_test);
        layoutIdsByTag.put("layout/fragment_login_0", R.layout.fragment_login);
        layoutIdsByTag.put("layout/fragment_phone_0", R.layout.fragment_phone);
        layoutIdsByTag.put("layout/fragment_register_0", R.layout.fragment_register);
        layoutIdsByTag.put("layout/fragment_test_0", R.layout.fragment_test);
    }

    /**
     * Reverse of the tag check in getDataBinder, e.g. layout/fragment_phone_0 gives
     * R.layout.fragment_phone; a null or unlisted tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer layoutId = layoutIdsByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No layout here declares variables, so the only BR id is 0, "_all".
        return localId == 0 ? "_all" : null;
    }
}
