/*
 * Data-binding mapper that holds no layouts of its own. Its lookup tables are empty, so
 * getDataBinder returns null and getLayoutId returns 0. collectDependencies adds two other mappers
 * for the framework to consult.
 */
package com.obronix.diary.album;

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

  /**
   * Empty, so get returns 0 for every layout and the tag checks below never throw.
   */
  private static final SparseIntArray tagRequiredIds=new SparseIntArray(0);

  private static class LayoutIds  {

    static final HashMap<String,Integer> ids=new HashMap<>(0);

  }
  private static class BrIdNames  {

    /**
     * Only id 0 is mapped, to "_all", so convertBrIdToString gives null for any other id.
     */
    static final SparseArray<String> names=new SparseArray<>(1);

    static {
      names.put(0,"_all");
    }
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result=new ArrayList<>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdNames.names.get(localId);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    if(tagRequiredIds.get(layoutId)>0) {
      if(view.getTag()==null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty views array returns null before views[0] is read.
    if(views==null || views.length==0) {
      return null;
    }
    if(tagRequiredIds.get(layoutId)>0) {
      if(views[0].getTag()==null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public int getLayoutId(String tag) {
    if(tag==null) {
      return 0;
    }
    Integer tmpVal=LayoutIds.ids.get(tag);
    // Null tags and tags missing from the empty ids map both give 0.
    return tmpVal==null?0:tmpVal;
  }
}
