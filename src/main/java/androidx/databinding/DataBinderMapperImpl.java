package androidx.databinding;

import android.view.View;

import com.obvadex.library.common.R;
import com.obvadex.library.common.databinding.FragmentLayoutListBinding;

/**
 * The mapper that DataBindingUtil loads by this name, as the data binding compiler would generate
 * it: one binding layout, fragment_layout_list. Other layouts have no binding.
 */
class DataBinderMapperImpl extends DataBinderMapper {
    DataBinderMapperImpl() {
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only fragment_layout_list gets a binding. Any other layout id returns null, meaning that
        // layout has no binding.
        return layoutId == R.layout.fragment_layout_list ? new FragmentLayoutListBinding(component, view) : null;
    }

    /**
     * Multi-root layouts, view tags and BR names are not supported; each of these reports none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
