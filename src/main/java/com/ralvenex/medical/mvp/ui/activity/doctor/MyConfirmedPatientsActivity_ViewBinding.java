/*
 * Binds MyConfirmedPatientsActivity's RecyclerView field from rcv_confirmed after the base binding
 * runs, and nulls it on unbind. The one-argument constructor looks the view up under the window's
 * decor view.
 */
package com.ralvenex.medical.mvp.ui.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity_ViewBinding;

public class MyConfirmedPatientsActivity_ViewBinding extends BaseSupportActivity_ViewBinding {
    private MyConfirmedPatientsActivity target;

    public MyConfirmedPatientsActivity_ViewBinding(MyConfirmedPatientsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyConfirmedPatientsActivity_ViewBinding(MyConfirmedPatientsActivity target, View source) {
        super(target, source);
        this.target = target;

        // Fails if rcv_confirmed is missing or is not a RecyclerView. The string names the field
        // in that error.
        target.rcvConfirmed = Utils.findRequiredViewAsType(source, R.id.rcv_confirmed, "field 'rcvConfirmed'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyConfirmedPatientsActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvConfirmed = null;

        super.unbind();
    }
}
