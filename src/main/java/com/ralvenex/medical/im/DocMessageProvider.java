/*
 * Draws DocMessage items in the chat list and reacts to taps on them. newView inflates the card
 * layout and stores a ViewHolder in the view's tag; bindView pulls that holder back out to fill
 * avatar, name, package name, project and time. getContentSummary supplies the message's summary
 * text, and onItemClick opens the report's detail screen.
 */
package com.ralvenex.medical.im;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ralvenex.medical.R;
import com.ralvenex.medical.manager.RequestOptManager;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.widget.KeyValueView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

import me.common.widget.CircleImageView;

@ProviderTag(messageContent = DocMessage.class)
public class DocMessageProvider extends IContainerItemProvider.MessageProvider<DocMessage> {

    class ViewHolder {
        TextView message;
        CircleImageView civAvatar;
        TextView tvName;
        TextView tvMaleAge;
        TextView tvPackageName;
        KeyValueView kvInspectionProject;
        KeyValueView kvCreatedTime;
    }

    @Override
    public void bindView(View view, int i, DocMessage docMessage, UIMessage uiMessage) {
        // Relies on newView having stored the holder in the tag; a view not made by newView would
        // fail this cast.
        ViewHolder vh = (ViewHolder) view.getTag();
        // getHeadImg may yield a resource id or a URL, and the loader accepts either.
        GlideArms.with(view).load(docMessage.getHeadImg()).apply(RequestOptManager.getAvatarOptions())
                .into(vh.civAvatar);
        vh.tvName.setText(docMessage.fullName);
        vh.tvPackageName.setText(docMessage.docTitle);
        vh.kvInspectionProject.setValueText(docMessage.docProject);
        vh.kvCreatedTime.setValueText(docMessage.docDateTime);
    }

    @Override
    public Spannable getContentSummary(DocMessage docMessage) {
        return new SpannableString(docMessage.displayContent);
    }

    @Override
    public void onItemClick(View view, int i, DocMessage docMessage, UIMessage uiMessage) {
        // Only reportId from the built entity is used, so this is the same as passing
        // docMessage.reportId.
        RouterUtils.startDocDetailActivity(docMessage.getDocEntity().reportId);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent, so the layout params set on the root in XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chat_doc, null);

        ViewHolder vh = new ViewHolder();
        vh.civAvatar = (CircleImageView) view.findViewById(R.id.civ_avatar);
        vh.tvName = (TextView) view.findViewById(R.id.tv_name);
        vh.tvMaleAge = (TextView) view.findViewById(R.id.tv_male_age);
        vh.tvPackageName = (TextView) view.findViewById(R.id.tv_package_name);
        vh.kvInspectionProject = (KeyValueView) view.findViewById(R.id.kv_inspection_project);
        vh.kvCreatedTime = (KeyValueView) view.findViewById(R.id.kv_created_time);
        view.setTag(vh);
        return view;
    }

}
