/*
 * Data binding mapper for a module with no binding layouts of its own. The only BR id is 0, named
 * "_all", and the layout-name map and tagRequired table start empty, so both getDataBinder
 * overloads return null. collectDependencies hands the data binding library's base-adapters mapper
 * to the framework.
 */
package nl.talririx.fmcore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // brId values
    // value: _all
    private static final String INTERNAL_BR_ID_ALL = "_all";

    // Keymap for all BrIds used in this module
    public static final class BrIds {
        public static final SparseArray<String> brIdNames;

        static {
            // Capacity 1 matches the single entry put in the next static block.
            brIdNames = new SparseArray<String>(1);
        }

        static {
            brIdNames.put(0, INTERNAL_BR_ID_ALL);
        }
    }

    // Keymap for all LayoutIds used by this module
    public static final class LayoutIds {
        public static final HashMap<String, Integer> layoutIdsByName;

        static {
            layoutIdsByName = new HashMap<String, Integer>(0);
        }
    }

    public static final SparseIntArray tagRequired;
    static {
        tagRequired = new SparseIntArray(0);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Only id 0 is present; any other id gets null from SparseArray.get.
        return BrIds.brIdNames.get(id);
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag missing from the map.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIdsByName.get(tag);
        // 0 stands for no layout; with the empty map every tag ends here with 0.
        return tmpVal == null ? 0: tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] arrayOfView, int layoutId) {
        // Returns before arrayOfView[0] is read, so a null or empty array cannot fail on indexing.
        if (arrayOfView == null || arrayOfView.length == 0) {
            return null;
        }
        // SparseIntArray.get returns 0 for a missing key, so with the empty table the tag check is
        // skipped and null is returned.
        int localizedLayoutId = tagRequired.get(layoutId);
        if(localizedLayoutId > 0) {
            if(arrayOfView[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = tagRequired.get(layoutId);
        if(localizedLayoutId > 0) {
            Object objTag = view.getTag();
            if(objTag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
