/*
 * Base holder for group header rows: the constructor makes the holder its item view's click
 * handler, so each tap reaches onClick, which passes the current adapter position to the
 * OnGroupClickListener if one is set.
 */
package com.selberex.warehouseapp.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.expandablerecyclerview.listeners.OnGroupClickListener;

/**
 * ViewHolder for an ExpandableRecyclerViewAdapter.
 */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder
    implements View.OnClickListener {

  private OnGroupClickListener listener;

  public GroupViewHolder(View itemView) {
    super(itemView);
    itemView.setOnClickListener(this);
  }

  /**
   * Both expand and collapse have empty bodies here, so calling them on this class changes
   * nothing.
   */
  public void expand() {

  }

  public void collapse() {

  }

  @Override
  public void onClick(View v) {
      if (listener != null)
          listener.onGroupClick(getAdapterPosition());

  }

  public void setOnGroupClickListener(OnGroupClickListener listener){
    this.listener = listener;
  }

}
