package com.shop.app.mall;

import android.view.View;
import android.widget.AdapterView;

/**
 * Interface definition for a callback to be invoked when an item in this
 * AdapterView has been clicked and held.
 */
public interface OnItemLongClickListener {
  /**
   * Returns true when the long click is consumed.
   */
  boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
}
