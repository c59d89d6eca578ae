/*
 * Shows a list of strings as selectable rows, with each string as the text of the row's select
 * button. A tap reports that row's position to the listener set with setMyClickListener. The list
 * is held by reference and getItemCount reads its size directly, so the caller must keep it
 * non-null.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralvenex.medical.R;

import java.util.ArrayList;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class NurseSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private ArrayList<String> list;
    private LayoutInflater layoutInflater;
    /**
     * Null until setMyClickListener is called, so taps before that are ignored.
     */
    private MyClickListener onClickListener=null;

    public interface MyClickListener{
        void click(int position);
    }

    public void setMyClickListener(MyClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    public NurseSelectAdapter(Activity context, ArrayList<String> list){
        this.context=context;
        this.list=list;
        layoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=layoutInflater.inflate(R.layout.item_select, parent, false);
        return new NormalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder ehHolder=(NormalViewHolder) holder;
        ehHolder.btnSelect.setText(list.get(position));
        // The position is captured when the row is bound and is the index into list at that
        // moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener!=null){
                    onClickListener.click(position);
                }
            }
        });
    }

    class NormalViewHolder extends RecyclerView.ViewHolder{
        TextView btnSelect;

        NormalViewHolder(View itemView){
            super(itemView);
            // Fills btnSelect through the matching view binding, which throws if the row layout
            // lacks the select button view.
            ButterKnife.bind(this, itemView);
        }
    }

}
