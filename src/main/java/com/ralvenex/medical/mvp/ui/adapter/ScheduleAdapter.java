/*
 * Renders nurse service orders with avatar, name, a gender-specific age badge, amount, appointment
 * time, address and distance. Two buttons per row call the contact and open navigation to the
 * address. The distance is computed for each item on its first display by geocoding the address
 * through the RegeocodeTask built in the constructor. It is then cached on the item, so later
 * binds reuse it. The isNurse flag, fixed at construction, decides whether the amount is shown.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.R;
import com.ralvenex.medical.amap.MapUtils;
import com.ralvenex.medical.amap.RegeocodeTask;
import com.ralvenex.medical.app.utils.RxUtils;
import com.ralvenex.medical.manager.RequestOptionsManager;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.entity.NurseOrderListEntity;
import com.ralvenex.medical.widget.ViewHelper;

import me.common.utils.DeviceUtils;
import me.common.widget.CircleImageView;

/**
 * @Package com.ralvenex.medical.mvp.ui.adapter
 */
public class ScheduleAdapter extends BaseGuideAdapter<NurseOrderListEntity, ViewHelper> {
    private TextView tvWeekday;
    private TextView tvDay;
    private TextView tvYearMonth;
    private boolean isNurse;
    /**
     * Built from whichever activity AppManager reports as current when the adapter is created, and
     * shared by all rows.
     */
    private RegeocodeTask task;

    public ScheduleAdapter(boolean isNurse) {
        super(R.layout.item_nurse_order);
        this.isNurse = isNurse;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        task = new RegeocodeTask(activity);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(ViewHelper helper, NurseOrderListEntity item) {
        CircleImageView imageView = (CircleImageView) helper.getView(R.id.civ_avatar);
        GlideArms.with(mContext).load(Api.getImgUrl(item.icon)).apply(RequestOptionsManager.getDefaultOptions(R.mipmap.ic_def_avatar)).into(imageView);
        // Every row shows the same fixed status text in blue, whatever the order's own state.
        helper.setText(R.id.tv_status, "待服务");
        helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.text_blue));

        helper.setText(R.id.tv_nick, item.name);
        // Only one of the two age views is visible at a time, so a recycled row never shows both.
        if (!item.isMale()) {
            helper.setVisible(R.id.tv_male_age, false);
            helper.setVisible(R.id.tv_nurse_female, true);
            helper.setText(R.id.tv_nurse_female, String.valueOf(item.age));
        } else {
            helper.setVisible(R.id.tv_nurse_female, false);
            helper.setVisible(R.id.tv_male_age, true);
            helper.setText(R.id.tv_male_age, String.valueOf(item.age));
        }
        helper.setText(R.id.tv_score, String.valueOf(item.amount));
        TextView tvScore = helper.getView(R.id.tv_score);
        // Uses INVISIBLE rather than GONE, so the score keeps its space in the layout.
        if (isNurse) {
            tvScore.setVisibility(View.INVISIBLE);
        } else {
            tvScore.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_inspection_time, item.appointmentDate);
        helper.setText(R.id.tv_adr_ess, item.address);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        // Tags the view with the item it is bound to, so the asynchronous distance result can
        // check whether the view still belongs to that item.
        tvDistance.setTag(R.id.tv_distance, item);
        // Distance is resolved once from the address and cached on the item
        if (TextUtils.isEmpty(item.mDistance)) {
            // Clears any text left by the previous item while the lookup runs.
            tvDistance.setText("");
            task.getFromAddressObservable(item.address)
                .compose(RxUtils.applySchedulers(false))
                .subscribe(s -> {
                    // If the view was recycled for another item before the result arrived, its
                    // text is left alone; the item still caches its distance below.
                    if (tvDistance.getTag(R.id.tv_distance) == item) {
                        tvDistance.setText("距离" + s);
                    }
                    // Cached with the same fixed prefix, so the next bind shows it without another
                    // lookup.
                    item.mDistance = "距离" + s;
                });
        } else {
            tvDistance.setText(item.mDistance);
        }
        // Listeners are set on each bind, so the buttons act on the item the row currently shows.
        helper.getView(R.id.iv_phone_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.openCallPhone(mContext, item.phoneNumber);
            }
        });
        helper.getView(R.id.iv_adr_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapUtils.showNaviDialog(item.address);
            }
        });
    }


}
