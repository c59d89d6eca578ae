/* Stand-in for RongCloud IMKit (io.rong.imkit): makes and fills the view of one item of the conversation screen. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View view, int position, T data);

    /** Shows one custom message type; registered with RongIM.registerMessageTemplate. */
    abstract class MessageProvider<C extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View view, int position, UIMessage message) {
            bindView(view, position, (C) message.getContent(), message);
        }

        public abstract void bindView(View view, int position, C content, UIMessage message);

        public abstract Spannable getContentSummary(C content);

        public abstract void onItemClick(View view, int position, C content, UIMessage message);
    }
}
