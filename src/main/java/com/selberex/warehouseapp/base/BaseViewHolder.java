package com.selberex.warehouseapp.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base class for RecyclerView.ViewHolder.
 * Used for wrapping method to bind data to view holder.
 *
 * @param <T> RecyclerView dataModel class type
 * @param <L> Listener type. Extends to {@link BaseRecyclerListener}
 */

public abstract class BaseViewHolder<T, L extends BaseRecyclerListener> extends RecyclerView.ViewHolder {

    /**
     * Stays null when the single-argument constructor is used.
     */
    private L listener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(View itemView, L listener) {
        super(itemView);
        this.listener = listener;
    }

    public abstract void onBind(T data);

    /**
     * By default payloads are ignored and a full bind is done. Override this for partial updates.
     */
    public void onBind(T data, List<Object> payloads) {
        onBind(data);
    }

    /**
     * May return null; see the constructors.
     */
    protected L getListener() {
        return listener;
    }
}
