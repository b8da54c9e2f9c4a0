package com.selberex.warehouseapp.base;

/**
 * Interface used for callbacks from the pages that are using recyclerview.
 * Used for sending click events or additional data from viewHolders back to client.
 */
public interface BaseRecyclerListener {
}
