/*
 * Callback for a tap on an adapter view row, giving the row's view, its position and its id.
 */
package com.shop.app.mall;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
  void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
