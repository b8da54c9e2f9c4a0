/*
 * Child row holder: when its onClick runs, it passes the row's current adapter position to the
 * OnChildClickListener given through setOnChildClickListener, or does nothing while none is set.
 */
package com.selberex.warehouseapp.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selberex.warehouseapp.expandablerecyclerview.listeners.OnChildClickListener;

public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

  private OnChildClickListener listener;

  public ChildViewHolder(View itemView) {
    super(itemView);
  }

  public void setOnChildClickListener(OnChildClickListener listener){
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    // The listener's boolean result is ignored here.
    if (listener != null)
        listener.onChildClick(getAdapterPosition());

  }
}
