// Stand-in for BaseRecyclerViewAdapterHelper's data binding mapper (not served here); it maps no layouts.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
