// Stand-in for the stark video editor's FilterOperationFragment (com.stark.ve, not in any registry):
// the filter picker of the filter screen; holds the chosen filter.
package com.stark.ve.filter;

import android.app.Fragment;

import filter.FilterItem;

public class FilterOperationFragment extends Fragment {
    public FilterItem mSelFilterItem;
}
