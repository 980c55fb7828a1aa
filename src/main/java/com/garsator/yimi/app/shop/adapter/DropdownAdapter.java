/*
 * Lists four fixed time-range labels and marks at most one chosen row by showing its image. The
 * chosen position lives in selectedIndex. setSelectedIndex stores it and redraws every row, and
 * onBindViewHolder compares each position with it.
 */
package com.garsator.yimi.app.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.eldero.library_v3.adapter.BaseViewHolder;
import com.eldero.library_v3.adapter.BaseViewHolderAdapter;
import com.garsator.yimi.app.main.R;

import java.util.ArrayList;
import java.util.List;

public class DropdownAdapter extends BaseViewHolderAdapter<String, DropdownAdapter.DropViewHolder> {
  /**
   * -1 means nothing is chosen, so no row shows its image until setSelectedIndex is called.
   */
  private int selectedIndex = -1;

  public DropdownAdapter(Context context) {
    super(context);
    // Items are built once here and never change afterwards within this class.
    items = buildOptions();
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  @Override
  public void onBindViewHolder(DropViewHolder holder, int position) {
    holder.textView.setText(getItem(position));
    if (selectedIndex == position) {
      holder.imageView.setVisibility(View.VISIBLE);
    } else {
      holder.imageView.setVisibility(View.GONE);
    }
  }

  /**
   * There is no range check. An index outside 0 to 3 matches no row, so every image stays hidden.
   */
  public void setSelectedIndex(int index) {
    selectedIndex = index;
    this.notifyDataSetChanged();
  }

  @Override
  public DropViewHolder onCreateViewHolder(ViewGroup parent) {
    View view = inflater.inflate(R.layout.item_dropdown, parent, false);
    DropViewHolder viewHolder = new DropViewHolder(view);
    return viewHolder;
  }

  /**
   * List order fixes the indices: 0 is all, 1 is within a week, 2 is within a month, 3 is within
   * three months.
   */
  public List<String> buildOptions() {
    List<String> items = new ArrayList<>();
    items.add("全部");
    items.add("一周内");
    items.add("一个月内");
    items.add("三个月内");
    return items;
  }

  protected static class DropViewHolder  extends BaseViewHolder {
    @Bind(R.id.textView)
    public TextView textView;
    @Bind(R.id.imageView)
    public ImageView imageView;

    public DropViewHolder(View view) {
      super(view);
    }
  }
}
