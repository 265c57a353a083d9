/*
 * Adapter for the transaction history list. It binds each Pojo record into a row of five text
 * fields. When the list is empty it shows one placeholder row instead: getItemCount reports 1 and
 * getItemViewType reports 0, so the history layout is inflated and nothing is bound to it. Records
 * use view type 1 and the tran_custom layout.
 */
package com.brivato;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private LayoutInflater mInflater;
  private ArrayList<Pojo>data;
  // data is passed into the constructor
  MyRecyclerViewAdapter(Context context, ArrayList<Pojo> data) {
    this.mInflater = LayoutInflater.from(context);
    this.data=data;
  }

  // inflates the row layout from xml when needed
  @Override
  @NonNull
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Type 1 is used only when records exist, and type 0 only for the single placeholder row.
    if (viewType == 1) {
      View view = mInflater.inflate(R.layout.tran_custom, parent, false);
      return new MyViewHolder(view);
    } else {
      View view = mInflater.inflate(R.layout.history, parent, false);
      return new MyViewHolder(view);
    }
  }
  @Override

  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // The placeholder row gets no data, because there is no record to read from.
    if (getItemViewType(position) == 1) {
      MyViewHolder viewHolder = (MyViewHolder) holder;
      viewHolder.textView.setText(data.get(position).main_cat);
      viewHolder.textView2.setText(data.get(position).id);
      viewHolder.textView3.setText(data.get(position).amount);
      viewHolder.textView4.setText(data.get(position).date);
      viewHolder.textView5.setText(data.get(position).time);
    }
  }

  // total number of rows
  @Override
  public int getItemCount() {
    // For example, an empty list gives 1 row (the placeholder), and 3 records give 3 rows.
    if(data.size()==0)
    {
      return 1;
    }
    else
    {
      return data.size();
    }

  }
  @Override
  public int getItemViewType(int position) {
    if (data.size() == 0)
      return 0;
    else return 1;
  }
  // stores and recycles views as they are scrolled off screen
  public class MyViewHolder extends RecyclerView.ViewHolder{
    TextView textView,textView2,textView3,textView4,textView5;
    /**
     * The five views are looked up once when a holder is created, and reused on every bind after
     * that.
     */
    MyViewHolder(View itemView) {
      super(itemView);

      textView = itemView.findViewById(R.id.cat);
      textView2 = itemView.findViewById(R.id.id);
      textView3 = itemView.findViewById(R.id.amount);
      textView4 = itemView.findViewById(R.id.date);
      textView5 = itemView.findViewById(R.id.time);

    }
  }

}
