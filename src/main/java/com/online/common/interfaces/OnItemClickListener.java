/*
 * Item click that reports the clicked item and its position in the list.
 */
package com.online.common.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
