/*
 * Opens the cancel-favorite dialog for the long-pressed item and returns true so the event is
 * consumed.
 */
package com.garsator.yimi.app.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.garsator.yimi.app.b.bean.GoodsBean;

class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final FavoriteFragment fragment;

     FavoriteItemLongClickListener(FavoriteFragment fragment) {
          this.fragment = fragment;
     }

     @Override
     public boolean onItemLongClick(AdapterView<?> adapterView, final View view, int position, long l) {
          // List positions include header views, so they are subtracted to get the adapter index:
          // with one header, position 3 is item 2.
          position = position - fragment.listView.getHeaderViewsCount();
          GoodsBean entity = (GoodsBean) fragment.goodsAdapter.getItem(position);
          fragment.showCancelFavoriteDialog(entity);
          return true;
     }

}
