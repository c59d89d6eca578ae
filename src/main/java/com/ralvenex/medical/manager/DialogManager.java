/*
 * Builds and shows dialogs over the app's screens. These are full-screen image previews (one image
 * or a swipeable set), an advanced-project picker, a single-column wheel, year/month/day pickers,
 * a department list, a call confirmation and a start/end date drawer. The list, wheel, department
 * and range dialogs attach to the activity AppManager reports as current and return quietly when
 * there is none. The date pickers and call dialog use the context the caller passes. Choices reach
 * callers through DialogCallback, called only on confirmation. The date drawer feeds the ranged
 * date picker and reparses the start text that picker wrote, so the two must agree on a
 * dash-separated year-month-day format.
 */
package com.ralvenex.medical.manager;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.jess.arms.integration.AppManager;
import com.ralvenex.medical.R;
import com.ralvenex.medical.app.TipsDialog;
import com.ralvenex.medical.mvp.model.api.request.RequestAdvanceMark;
import com.ralvenex.medical.mvp.model.entity.DepartChildEntity;
import com.ralvenex.medical.mvp.ui.adapter.AdvanceChooseAdapter;
import com.ralvenex.medical.mvp.ui.adapter.BaseGuideAdapter;
import com.ralvenex.medical.widget.BaseDialog;
import com.ralvenex.medical.widget.CommonTitleView;
import com.ralvenex.medical.widget.FileView;
import com.ralvenex.medical.widget.ViewHelper;
import com.ralvenex.medical.widget.itemdecoration.linear.LineItemDecoration;

import java.util.Calendar;
import java.util.List;

import me.common.utils.DataUtils;
import me.common.utils.DateUtils;
import me.common.utils.DeviceUtils;
import me.common.widget.RxToast;

public class DialogManager {

    /**
     * 图片预览
     */
    public static void startPreviewDialog(String pic) {
        // No dialog is built when DataUtils.isEmpty reports the path as empty.
        if (DataUtils.isEmpty(pic))
            return;
        // Without a foreground activity there is nothing to attach the dialog to, so the call is
        // dropped.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;

        // -1 is MATCH_PARENT, so the preview fills the screen both ways.
        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.item_image_preview)
                .setParams(new FrameLayout.LayoutParams(-1, -1))
                .setFullScreen(true)
                .setGravity(Gravity.CENTER)
                .setAnimationGravity(Gravity.CENTER)
                .create();
        baseDialog.contentView.setOnClickListener(view -> baseDialog.dismiss());
        // The root of item_image_preview is the FileView the pager preview uses too; tapping
        // anywhere on it closes the preview.
        ((FileView) baseDialog.contentView).setFilePath(pic);
        baseDialog.toggle();
    }

    /**
     * 图片预览
     */
    public static void startPreviewDialog(int position, final List<String> imageData) {
        // An empty image list shows nothing, which also keeps the pager and indicator from running
        // with zero pages.
        if (DataUtils.isEmpty(imageData))
            return;
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;

        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.activity_image_preview)
                .setParams(new FrameLayout.LayoutParams(-1, -1))
                .setFullScreen(true)
                .setGravity(Gravity.CENTER)
                .setAnimationGravity(Gravity.CENTER)
                .create();
        baseDialog.contentView.setOnClickListener(view -> baseDialog.dismiss());
        TextView tvIndicator = baseDialog.contentView.findViewById(R.id.tv_indicator);
        // The + operators run left to right, so position + 1 is integer addition before
        // concatenation: position 2 of 5 images shows "3/5", not "21/5".
        tvIndicator.setText(position + 1 + "/" + imageData.size());
        ViewPager viewPager = baseDialog.contentView.findViewById(R.id.vp_preview);
        // Keeps the indicator in step as the user swipes; the initial text above covers the first
        // page.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndicator.setText(position + 1 + "/" + imageData.size());
            }
        });
        // Each page is one FileView for one path, created when the pager needs it and removed when
        // it scrolls out of the pager's kept range.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageData.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Inflated with attachToRoot false and then added by hand, because instantiateItem
                // itself must place the page in the container.
                FileView linearLayout = (FileView) LayoutInflater.from(container.getContext()).inflate(R.layout.item_image_preview, container, false);
                container.addView(linearLayout);
                // The page fills the root and, once clickable, takes the tap itself, so it needs
                // its own dismiss listener for taps to close the preview.
                linearLayout.setOnClickListener(v -> baseDialog.dismiss());
                linearLayout.setFilePath(getItem(position));
                return linearLayout;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The object returned from instantiateItem is the page view itself, so it can be
                // removed directly.
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Matches because instantiateItem returns the view as its key object.
                return view == object;
            }

            public String getItem(int position) {
                return imageData.get(position);
            }
        });
        // Set after the adapter, so the pager has pages to move to.
        viewPager.setCurrentItem(position);
        baseDialog.toggle();
    }

    /**
     * 进阶项目选择Dialog
     */
    public static void showAdvanceDialog(List<RequestAdvanceMark.ProjectInner> checkedProjects
            , DialogCallback<List<RequestAdvanceMark.ProjectInner>> dialogCallback) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;

        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.dialog_advance_project)
                .setFullScreen(true)
                .setMatchParent()
                .create();
        CommonTitleView titleView = baseDialog.contentView.findViewById(R.id.title_view);
        titleView.setOnTitleItemClickListener(new CommonTitleView.SimpleOnTitleItemClickListener() {
            @Override
            public void onLeftClick() {
                baseDialog.dismiss();
            }
        });
        RecyclerView rcvCategory = baseDialog.getView(R.id.rcv_category);
        RecyclerView rcvCategoryDetail = baseDialog.getView(R.id.rcv_category_detail);
        rcvCategory.setLayoutManager(new LinearLayoutManager(activity));
        rcvCategory.addItemDecoration(new LineItemDecoration());
        // The adapter is seeded with the projects already chosen.
        AdvanceChooseAdapter advanceChooseAdapter = new AdvanceChooseAdapter(checkedProjects);
        // One adapter drives both lists: the category column and the detail column beside it.
        advanceChooseAdapter.bindToRecyclerView(rcvCategory, rcvCategoryDetail);
        rcvCategoryDetail.setLayoutManager(new LinearLayoutManager(activity));
        baseDialog.getView(R.id.tv_complete).setOnClickListener(v -> {
            // An empty selection only shows a toast and leaves the dialog open for another try.
            List<RequestAdvanceMark.ProjectInner> checkedProjects1 = advanceChooseAdapter.getCheckResult();
            if (DataUtils.isEmpty(checkedProjects1)) {
                RxToast.info("请选择进阶项目");
                return;
            }
            // Dismissal happens inside this branch, so with a null callback the complete button
            // leaves the dialog open and only the title's left button closes it.
            if (dialogCallback != null) {
                dialogCallback.onConfirm(checkedProjects1);
                baseDialog.dismiss();
            }
        });
        baseDialog.show();
    }

    /**
     * 显示数据的ViewWheelDialog,仅支持单一列表的选择
     */
    public static BaseDialog showDataWheelDialog(List<String> data, DialogCallback<String> dialogCallback) {
        // Returns null when there is no current activity; otherwise returns the shown dialog so
        // the caller can close it later.
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return null;

        // The local is named BaseDialog, so inside this method that name means this instance
        // rather than the class.
        BaseDialog BaseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.dialog_wheel)
                .setGravity(Gravity.BOTTOM)
                .setAnimationGravity(Gravity.BOTTOM)
                .setFullScreen(true)
                .create();

        WheelView wheelView = BaseDialog.getView(R.id.wheel_data);
        // Reads the caller's list on every call rather than keeping its own copy, so the wheel
        // reflects that list as it is when it draws.
        WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return data.size();
            }

            @Override
            public String getItem(int index) {
                return data.get(index);
            }

            @Override
            public int indexOf(String o) {
                return data.indexOf(o);
            }
        };
        wheelView.setAdapter(wheelAdapter);
        // Non-cyclic, so scrolling stops at the first and last entries instead of wrapping.
        wheelView.setCyclic(false);
        wheelView.setDividerColor(ContextCompat.getColor(activity, R.color.line));
        wheelView.setLineSpacingMultiplier(2.5f);
        wheelView.setTextColorCenter(ContextCompat.getColor(activity, R.color.colorPrimary));
        wheelView.setTextColorOut(ContextCompat.getColor(activity, R.color.text_sub));
        // Cancel closes without calling back.
        BaseDialog.getView(R.id.tv_cancel).setOnClickListener(v -> BaseDialog.dismiss());
        BaseDialog.getView(R.id.tv_confirm).setOnClickListener(v -> {
            if (dialogCallback != null)
                dialogCallback.onConfirm(wheelAdapter.getItem(wheelView.getCurrentItem()));
            BaseDialog.dismiss();
        });
        BaseDialog.toggle();
        return BaseDialog;
    }

    /**
     * 显示日期的WheelDialog
     */
    public static void showDateWheelDialog(Context context, OnTimeSelectListener onTimeSelectListener) {
        // The six flags are year, month, day, hour, minute and second: only the date columns are
        // shown. Only those three get unit labels.
        TimePickerView pickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .isCenterLabel(true)
                .setLineSpacingMultiplier(2.5f)
                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_sub))
                .build();
        pickerView.show();
    }

    /**
     * 显示日期的WheelDialog
     */
    public static void showDateWheelDialog(Context context,
                                           Calendar[] rangeDate,
                                           OnTimeSelectListener onTimeSelectListener) {
        // rangeDate needs at least two entries: [0] is the earliest selectable date and [1] the
        // latest, which is also where the wheel opens.
        TimePickerView pickerView = new TimePickerBuilder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setContentTextSize(16)
                .isCenterLabel(true)
                .setDate(rangeDate[1])
                .setLineSpacingMultiplier(2.5f)
                .setRangDate(rangeDate[0], rangeDate[1])
                .setTextColorCenter(ContextCompat.getColor(context, R.color.colorPrimary))
                .setLabel("", "", "", "", "", "")
                .setSubmitColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setCancelColor(ContextCompat.getColor(context, R.color.text_sub))
                .build();
        pickerView.show();
    }

    /**
     * 显示科室选择列表
     */
    public static void showDepartmentDialog(List<DepartChildEntity> departChildEntityList,
                                            DialogCallback<DepartChildEntity> dialogCallback) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;

        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.dialog_depart_list)
                .setFullScreen(true)
                .setMatchParent()
                .create();
        CommonTitleView titleView = baseDialog.contentView.findViewById(R.id.title_view);
        titleView.setOnTitleItemClickListener(new CommonTitleView.SimpleOnTitleItemClickListener() {
            @Override
            public void onLeftClick() {
                baseDialog.dismiss();
            }
        });
        RecyclerView rcvDepart = baseDialog.contentView.findViewById(R.id.rcv_depart);
        rcvDepart.setLayoutManager(new LinearLayoutManager(activity));
        // The cast in convert requires item_child's root view to be a TextView.
        BaseGuideAdapter<DepartChildEntity, ViewHelper> departChildEntityBaseQuickAdapter =
                new BaseGuideAdapter<DepartChildEntity, ViewHelper>(R.layout.item_child, departChildEntityList) {
                    @Override
                    protected void convert(ViewHelper helper, DepartChildEntity item) {
                        TextView rootView = (TextView) helper.itemView;
                        rootView.setText(item.deptName);
                        // The listener is set in every bind, so a recycled row always reports the
                        // entity it currently shows, then closes the list.
                        rootView.setOnClickListener(v -> {
                            if (dialogCallback != null)
                                dialogCallback.onConfirm(item);
                            baseDialog.dismiss();
                        });
                    }
                };
        departChildEntityBaseQuickAdapter.bindToRecyclerView(rcvDepart);
        baseDialog.show();
    }

    /**
     * 拨打电话弹窗
     */
    public static void showCallPhoneDialog(Activity activity, String phone) {
        // Uses the caller's activity rather than the current one; confirming passes that activity
        // and the same number to DeviceUtils.openCallPhone.
        new TipsDialog.Builder(activity)
                .setContent("确定要拨打" + phone + "?")
                .setCancelBtn("取消")
                .setConfirmBtn("确定", v -> DeviceUtils.openCallPhone(activity, phone))
                .create()
                .show();
    }

    /**
     * 显示时间段选择Dialog
     */
    public static void showDateRangeDialog(DialogCallback<String[]> startEndTimeDialogCallback) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null)
            return;

        // Slides in from the right edge with a left inner margin of 120, so the screen behind
        // stays visible on the left.
        BaseDialog baseDialog = new BaseDialog.Builder(activity)
                .setContentRes(R.layout.dialog_date_range_filter)
                .setGravity(Gravity.RIGHT)
                .setAnimationGravity(Gravity.RIGHT)
                .setInnerMargin(120, 0, 0, 0)
                .setFullScreen(true)
                .setMatchParent()
                .create();
        TextView tvStartTime = baseDialog.getView(R.id.tv_start_time);
        tvStartTime.setOnClickListener(v -> {
            // Start can be picked from January 1, 1970 (Calendar months are zero-based, so 0 is
            // January) up to now.
            Calendar[] dateList = new Calendar[2];
            dateList[0] = Calendar.getInstance();
            dateList[0].set(1970, 0, 1);
            dateList[1] = Calendar.getInstance();
            showDateWheelDialog(activity, dateList, (date, v1) -> tvStartTime.setText(DateUtils.getFormatDate(date)));
        });
        TextView tvEndTime = baseDialog.getView(R.id.tv_end_time);
        tvEndTime.setOnClickListener(v -> {
            // An empty start text means no start was picked yet, and the end picker needs it as
            // its lower bound.
            String startTime = tvStartTime.getText().toString();
            if (TextUtils.isEmpty(startTime)) {
                RxToast.info("请选择开始时间");
                return;
            }
            String[] params = startTime.split("-");
            Calendar[] dateList = new Calendar[2];
            dateList[0] = Calendar.getInstance();
            // The start text is split on "-" into year, month and day; the month is reduced by one
            // for Calendar, so a month part of 3 becomes 2.
            dateList[0].set(Integer.valueOf(params[0]), Integer.valueOf(params[1]) - 1, Integer.valueOf(params[2]));
            // The end range runs from the chosen start to now, so the picker offers no end before
            // the start.
            dateList[1] = Calendar.getInstance();
            showDateWheelDialog(activity, dateList, (date, v1) -> tvEndTime.setText(DateUtils.getFormatDate(date)));
        });
        // Reset only closes the drawer; it neither clears the texts nor calls back.
        baseDialog.getView(R.id.tv_reset).setOnClickListener(v -> baseDialog.dismiss());
        baseDialog.getView(R.id.tv_confirm).setOnClickListener(v -> {
            // Both texts are checked only when a callback is set; with none, confirm just closes.
            if (startEndTimeDialogCallback != null) {
                String startTime = tvStartTime.getText().toString();
                if (TextUtils.isEmpty(startTime)) {
                    RxToast.info("请选择开始时间");
                    return;
                }
                String endTime = tvEndTime.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    RxToast.info("请选择结束时间");
                    return;
                }
                // Passes the texts as displayed, start first and end second.
                startEndTimeDialogCallback.onConfirm(new String[]{startTime, endTime});
            }
            baseDialog.dismiss();
        });
        baseDialog.toggle();
    }

    /**
     * Used by the list, wheel, department and range dialogs to hand back the value confirmed.
     */
    public interface DialogCallback<T> {
        /**
         * 确认
         */
        void onConfirm(T t);
    }
}
