/*
 * A RecyclerView laid out as a three-column numeric keypad that builds a PIN of at most six digits
 * and reports each change through OnTextChangeListener. The twelve cells are digits 1–9, a blank
 * cell, 0, and a delete key in the last cell. Each cell's click handler appends a digit or removes
 * the last one from the shared mText and passes the new string to the listener.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.itemdecoration.grid.GridSpacingItemDecoration;

import java.util.Arrays;

import me.common.utils.DeviceUtils;

/**
 * 类描述 密码数字键盘
 */

public class PwdKeyboardView extends RecyclerView {
    private OnTextChangeListener listener;
    /**
     * Holds the digits entered so far and starts empty. Only the click handlers in initAdapter
     * change it.
     */
    private String mText = "";

    public PwdKeyboardView(Context context) {
        this(context,null);
    }

    public PwdKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The grid order is 1–9, a blank cell at index 9, 0 at index 10, and index 11 as the delete
     * key. The empty string at index 11 is not shown as text.
     */
    private String[] dialogPwdData = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", ""};

    public PwdKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setLayoutManager(new GridLayoutManager(context,3));
        // 10dp spacing between cells; the true flag also applies the spacing around the outer
        // edges.
        addItemDecoration(new GridSpacingItemDecoration(3, DeviceUtils.dipToPX(10),true));
        initAdapter();
    }

    private void initAdapter() {
        BaseQuickAdapter<String,BaseViewHolder> adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_pwd, Arrays.asList(dialogPwdData)) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                int pos = helper.getAdapterPosition();
                // The last cell shows the delete icon and cell 9 hides both views, leaving a blank
                // gap. Every other cell shows its digit.
                boolean itemDelete = pos == getItemCount() - 1;
                if(pos == 9){
                    helper.setVisible(R.id.tv_text,false);
                    helper.setVisible(R.id.iv_del,false);
                }else{
                    helper.setVisible(R.id.tv_text,!itemDelete);
                    helper.setVisible(R.id.iv_del,itemDelete);
                }
                helper.setText(R.id.tv_text,item);

                // The handler reads the adapter position when tapped, not the position captured at
                // bind time, to decide whether this cell is the delete key.
                helper.itemView.setOnClickListener(v -> {
                    if (helper.getAdapterPosition() == getItemCount() - 1) {
                        // 点击删除按钮
                        if (TextUtils.isEmpty(mText)) return;
                        if (listener != null) {
                            mText = mText.substring(0, mText.length() - 1);
                            listener.onTextChange(mText);
                        }
                    } else {
                        // 点击数字按钮
                        if (TextUtils.isEmpty(item)) return;
                        // Input is capped at six characters. For example, "12345" plus "6" becomes
                        // "123456", and any further digits are ignored.
                        if (mText.length() >= 6) return;
                        mText += item;
                        if (listener != null) listener.onTextChange(mText);
                    }
                });

            }
        };
        adapter.bindToRecyclerView(this);
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        this.listener = listener;
    }

    public interface OnTextChangeListener {
        void onTextChange(String pText);
    }

}
