/*
 * A TextView that opens a full-width drop-down list of options beneath itself when clicked, and
 * shows the chosen option's text. Callers supply the options with setPopResult before the first
 * click. That first click builds the popup window and its list adapter once, and later clicks
 * reuse them. The view's selected state is true while the popup is open and is cleared on dismiss,
 * which gives the view a visual open/closed state. Picking an item stores the entity, sets the
 * text, closes the popup and notifies an optional OnItemChangeListener with the position and text.
 */
package com.ralvenex.medical.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;

import java.util.List;

import me.common.bean.IFlowBean;
import me.common.utils.DataUtils;
import me.common.utils.DeviceUtils;
import me.common.widget.CustomPopWindow;

public class PopTextView extends TextView implements View.OnClickListener, PopupWindow.OnDismissListener {

    /**
     * Clicks are ignored while this list is null or empty.
     */
    private List<IFlowBean> mResult;
    private CustomPopWindow customPopWindow;
    private IFlowBean mCheckEntity;
    private BaseGuideAdapter<IFlowBean,BaseViewHolder> guideAdapter;
    private OnItemChangeListener onItemChangeListener;
    public PopTextView(Context context) {
        super(context);
        setOnClickListener(this);
    }

    public PopTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public PopTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(this);
    }

    /**
     * Every assignment of a click listener, including the one in each constructor, also resets the
     * selected state to false.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        setSelected(false);
    }

    public void setPopResult(List<IFlowBean> pResult) {
        this.mResult = pResult;
    }

    @Override
    public void onClick(View v) {
        if (DataUtils.isEmpty(mResult)) return;
        // The popup and adapter are created only here, on the first click. The adapter is built
        // from the list set before that click.
        if (customPopWindow == null) {
            customPopWindow = new CustomPopWindow
                    .PopupWindowBuilder(getContext())
                    .enableOutsideTouchableDissmiss(true)
                    .size(-1, -2)
                    .setOnDissmissListener(this)
                    .setView(R.layout.pop_category)
                    .create();

            View contentView = customPopWindow.getPopupWindow().getContentView();
            RecyclerView rcvPop = contentView.findViewById(R.id.rcv_pop);
            rcvPop.setLayoutManager(new LinearLayoutManager(getContext()));
            createAdapter(mResult, rcvPop);
        }

        // Anchors the popup 1dp below this view. Marking the view selected afterwards keeps it
        // highlighted until onDismiss clears it.
        customPopWindow.showAsDropDown(PopTextView.this,0, DeviceUtils.dipToPX(1));
        this.setSelected(true);
    }

    private BaseQuickAdapter<IFlowBean,BaseViewHolder> createAdapter(List<IFlowBean> pIFlowBeanList, RecyclerView rcvType) {
        if (guideAdapter == null) {
            guideAdapter = new BaseGuideAdapter<IFlowBean,BaseViewHolder>(R.layout.item_type,pIFlowBeanList) {
                @Override
                protected void convert(BaseViewHolder helper, IFlowBean item) {
                    TextView itemView = (TextView) helper.itemView;
                    itemView.setText(item.getFlowContent());
                }
            };
            guideAdapter.bindToRecyclerView(rcvType);
            // Closing the popup here also triggers onDismiss, which resets the selected state
            // before the listener is notified.
            guideAdapter.setOnItemClickListener((adapter, view, position) -> {
                mCheckEntity = guideAdapter.getItem(position);
                String text = mCheckEntity.getFlowContent();
                setText(text);
                customPopWindow.dissmiss();

                if(onItemChangeListener != null)
                    onItemChangeListener.onItemChange(position, text);
            });
        } else {
            guideAdapter.setNewData(pIFlowBeanList);
        }

        return guideAdapter;
    }

    @Override
    public void onDismiss() {
        setSelected(false);
    }

    /**
     * Receives the adapter position and the displayed text of the picked item.
     */
    public interface OnItemChangeListener{
        void onItemChange(int pos, String msg);
    }

    public void setOnItemChangeListener(OnItemChangeListener pOnItemChangeListener) {
        this.onItemChangeListener = pOnItemChangeListener;
    }

    /**
     * Stays null until the user picks an item.
     */
    public IFlowBean getmCheckEntity() {
        return mCheckEntity;
    }
}
