/*
 * Binds InterveneWaitReminderActivity's RecyclerView field through ButterKnife's Utils after the
 * base binding runs, and clears the field on unbind. The one-argument constructor uses the
 * window's decor view as the lookup root.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class InterveneWaitReminderActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private InterveneWaitReminderActivity target;

    public InterveneWaitReminderActivity_ViewBinding(InterveneWaitReminderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InterveneWaitReminderActivity_ViewBinding(InterveneWaitReminderActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredViewAsType fails if rcv_intervene_reminder is missing or is not a
        // RecyclerView. The string names the field in that error.
        target.rcvInterveneReminder = Utils.findRequiredViewAsType(source, R.id.rcv_intervene_reminder, "field 'rcvInterveneReminder'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        InterveneWaitReminderActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvInterveneReminder = null;

        super.unbind();
    }
}
