/* Stand-in for FlowLayout (com.zhy.view.flowlayout): tags built by a TagAdapter; a tap selects or deselects a
 * tag (a selected tag has View.setSelected(true)) within the max select count (1 swaps the selection) and
 * reports the selected positions. No XML attributes are read. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        rebuild();
    }

    /** Up to this many selected tags; -1 (the default) for no limit. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    void rebuild() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = tagView(adapter, i);
            boolean on = adapter.preselected.contains(i);
            if (on) selected.add(i);
            tag.setSelected(on);
            final int position = i;
            tag.setOnClickListener(v -> toggle(position));
            addView(tag, tag.getLayoutParams() != null ? tag.getLayoutParams() : generateDefaultLayoutParams());
        }
    }

    private <T> View tagView(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    /**
     * Selection is shown by calling setSelected on the adapter's own view. The library instead
     * wraps each tag in a checkable TagView and also calls the adapter's onSelected and
     * unSelected, which this stub lacks.
     */
    private void toggle(int position) {
        if (selected.contains(position)) {
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            getChildAt(selected.iterator().next()).setSelected(false);
            selected.clear();
            selected.add(position);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
        } else {
            return;
        }
        getChildAt(position).setSelected(selected.contains(position));
        if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selected));
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }
}
