/*
 * Collects the first step of a doctor, nurse or expert certification form into a
 * RegisterTypeRequest and hands it to the next screen. initData reads the role from the intent,
 * sets the title, and prefills the labels, fields and request ids from the stored user. Every
 * click goes through onViewClicked. The work unit is picked in another activity and comes back
 * through onActivityResult as mCheckDepart. A department is then loaded for that unit and chosen
 * in a dialog into mChildDepart, and a job title is picked from a bottom dialog. The next-step
 * click checks each input in order, stops at the first missing or invalid one, and copies values
 * into request.
 */
package com.ralvenex.medical.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvenex.medical.R;
import com.ralvenex.medical.app.BaseSupportActivity;
import com.ralvenex.medical.manager.DataManager;
import com.ralvenex.medical.manager.DialogManager;
import com.ralvenex.medical.mvp.model.api.request.RegisterTypeRequest;
import com.ralvenex.medical.mvp.model.entity.DepartChildEntity;
import com.ralvenex.medical.mvp.model.entity.DepartmentEntity;
import com.ralvenex.medical.mvp.model.entity.UserEntity;
import com.ralvenex.medical.mvp.ui.adapter.NurseSelectAdapter;
import com.ralvenex.medical.utils.RouterUtils;
import com.ralvenex.medical.utils.UserUtils;
import com.ralvenex.medical.widget.BaseDialog;

import java.util.ArrayList;

import me.common.utils.RegUtils;
import me.common.widget.RxToast;
import me.common.widget.XEditText;

public class AuthenticationActivity extends BaseSupportActivity {

    //选择职称
    TextView tvSelectDoctor;
    //选择医院
    TextView tvDoctorAuthentication;
    //选择科室
    TextView tvSelectAdministrative;

    //姓名
    XEditText etPhone;
    //身份证号
    EditText etIdentityCard;
    //简介
    EditText etDesc;
    //选择科室线性
    LinearLayout llSelectAdministrative;
    /**
     * Department chosen in the department dialog; null until a choice is made, and cleared again
     * whenever a new work unit comes back in onActivityResult.
     */
    private DepartChildEntity mChildDepart;
    /**
     * Filled in across initData, onActivityResult and the next-step click, then passed whole to
     * the next screen; one instance lives for the whole activity, so values set on an earlier
     * attempt stay set.
     */
    private RegisterTypeRequest request = new RegisterTypeRequest();
    /**
     * 1, 2 or 3 as read from the auth_cation extra; it picks the title, whether the department row
     * is shown and required, and which title list is offered.
     */
    private int roleType;
    /**
     * One dialog shared by both job-title pickers; built on first use and reused, with a new list
     * adapter attached each time it is shown.
     */
    private BaseDialog avatarDialog;
    /**
     * Work unit returned under request code 101; null until then, and department selection is
     * refused while it is null.
     */
    private DepartmentEntity mCheckDepart;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 1 when the extra is missing, so the screen then behaves as the doctor form.
        roleType = getIntent().getIntExtra("auth_cation", 1);
        String title = "";
        // A role outside 1 to 3 leaves the title empty and the department row at its layout
        // visibility.
        switch (roleType) {
            case 1:
                title = "医生认证";
                llSelectAdministrative.setVisibility(View.VISIBLE);
                break;
            case 2:
                title = "护士认证";
                llSelectAdministrative.setVisibility(View.GONE);
                break;
            case 3:
                title = "专家认证";
                llSelectAdministrative.setVisibility(View.VISIBLE);
                break;
        }
        getTitleView().setTitle(title);
        request.identification = roleType;
        UserEntity userInfo = UserUtils.getInstance().getUserInfo();
        // Without a stored user the labels keep their layout text and the request ids stay unset,
        // so every choice must be made on this screen.
        if (userInfo != null) {
            tvDoctorAuthentication.setText(userInfo.organization);
            // The stored orgId and deptId go into the request at once, so a user who changes
            // nothing still submits those ids.
            request.belongHospital = userInfo.orgId;
            tvSelectAdministrative.setText(userInfo.depart);
            request.belongOffice = userInfo.deptId;
            etPhone.setText(userInfo.fullName);
            etIdentityCard.setText(userInfo.idCardNo);
            tvSelectDoctor.setText(userInfo.jobTitle);
            request.jobTitle = userInfo.jobTitle;
        }
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_authentication;
    }

    /**
     * One click handler shared by the four views bound in AuthenticationActivity_ViewBinding; it
     * branches on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 选择工作单位
            case R.id.ll_doctor_authentication:
                // The chosen unit is expected back in onActivityResult under request code 101.
                RouterUtils.startDepartmentListActivity(true);
                break;
            // 选择所在科室
            case R.id.ll_select_administrative:
                // Departments are loaded per work unit, so a unit chosen on this screen is
                // required; a unit only prefilled from the stored user does not count.
                if(mCheckDepart==null){
                    RxToast.error("请先选择工作单位");
                    return;
                }
                // Loads the departments of the chosen unit by its institutionId and shows them in
                // a dialog; the inner callback stores the choice and shows its deptName, and its
                // id reaches the request only at the next-step click.
                DataManager.get().getDepartmentChildData(mCheckDepart.institutionId, departChildEntities -> DialogManager.showDepartmentDialog(departChildEntities, departChildEntity -> {
                    mChildDepart=departChildEntity;
                    tvSelectAdministrative.setText(mChildDepart.deptName);
                }));
                break;
            // 选择职称
            case R.id.ll_select_professional:
                // Doctors and experts get the physician titles; role 2 and any other value get the
                // nurse titles.
                if (roleType == 1 || roleType == 3) {
                    showSelectProfessionalDialog();
                } else {
                    showNurseSelectProfessionalDialog();
                }
                break;
            // 下一步
            case R.id.tv_go_next:
                // All five inputs are read up front, before any check runs.
                String doctorAuthentication = tvDoctorAuthentication.getText().toString();
                String selectAdministrative = tvSelectAdministrative.getText().toString();
                String phone = etPhone.getText().toString();
                String identityCard = etIdentityCard.getText().toString();
                String desc = etDesc.getText().toString();
                // An unpicked label still shows its prompt text, or is empty when the stored user
                // has none.
                if (TextUtils.isEmpty(doctorAuthentication) || doctorAuthentication.equals("请选择工作单位")) {
                    showMessage("请选择工作单位");
                    return;
                }
                // A unit picked here replaces the stored orgId.
                if(mCheckDepart!=null){
                    request.belongHospital=mCheckDepart.institutionId;
                }

                String doctor = tvSelectDoctor.getText().toString();
                // The title label must hold a real title, not be empty or still show its prompt.
                if (TextUtils.isEmpty(doctor) || doctor.equals("请选择职称")) {
                    showMessage("请选择职称");
                    return;
                }
                // The label shows the prefilled jobTitle until a title is picked in the dialog.
                request.jobTitle=doctor;
                // Only doctors and experts need a department; nurses skip this check and keep
                // whatever belongOffice was prefilled or cleared.
                if (roleType == 1 || roleType == 3) {
                    llSelectAdministrative.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(selectAdministrative) || selectAdministrative.equals("请选择所在科室")) {
                        showMessage("请选择所在科室");
                        return;
                    }
                    // Without a dialog choice, belongOffice keeps the prefilled deptId.
                    if(mChildDepart!=null){
                        request.belongOffice=String.valueOf(mChildDepart.deptId);
                    }
                }
                // Each missing text field shows that field's own hint as the message.
                if (TextUtils.isEmpty(phone)) {
                    showMessage(etPhone.getHint().toString());
                    return;
                }
                request.fullName=phone;
                if (TextUtils.isEmpty(identityCard)) {
                    showMessage(etIdentityCard.getHint().toString());
                    return;
                }
                // A non-empty result from the validator is an error text and is shown as it is;
                // only an empty result lets the number through.
                String idCard =  RegUtils.IDCardValidate(identityCard);
                if(!idCard.equals("")){
                    showMessage(idCard);
                    return;
                }
                request.idCardNo=identityCard;
                if (TextUtils.isEmpty(desc)) {
                    showMessage(etDesc.getHint().toString());
                    return;
                }
                request.introductions=desc;
                // Reached only when every check has passed.
                RouterUtils.startNextAuthenticationActivity(request);
                break;
        }
    }


    /**
     * 护士选择职称
     */
    protected void showNurseSelectProfessionalDialog() {
        // Rows are shown in this order, and a tap is looked up by its index in this list.
        ArrayList<String> nurseList = new ArrayList<>();
        nurseList.add("护士长");
        nurseList.add("护理部主任");
        nurseList.add("护士");
        nurseList.add("护师");
        nurseList.add("主管护师");
        nurseList.add("主任护师");
        nurseList.add("其他");
        showNurseSelectProfessionalDialog(nurseList);
    }


    /**
     * 医生选择职称
     */
    protected void showSelectProfessionalDialog() {
        // Fixed list of four physician titles, passed to the shared dialog builder below.
        ArrayList<String> aryList = new ArrayList<>();
        aryList.add("主治医师");
        aryList.add("副主任医师");
        aryList.add("主任医师");
        aryList.add("住院医生");
        showSelectProfessionalDialog(aryList);
    }

    /**
     * Builds the shared dialog once, then on each call attaches a new vertical list of the given
     * titles. A tapped row writes its title into the title label and closes the dialog. With a
     * null or empty list no adapter is set, so an adapter from an earlier call stays.
     */
    protected void showNurseSelectProfessionalDialog(ArrayList<String> strings) {
        // Built only when null; since both pickers share the field, whichever runs first builds
        // the dialog for both.
        if (avatarDialog == null) {
            avatarDialog = new BaseDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(12, 12, 12, 12)
                    .setContentRes(R.layout.dialog_select_nurse)
                    .setOnClickListener(mClickListener)
                    .create();
        }
        RecyclerView rvSelectLanguage = avatarDialog.contentView.findViewById(R.id.rv_nurse_select);
        LinearLayoutManager ca = new LinearLayoutManager(this);
        ca.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectLanguage.setLayoutManager(ca);
        if (strings != null && strings.size() > 0) {
            final NurseSelectAdapter mAdapter = new NurseSelectAdapter(this, strings);
            mAdapter.setMyClickListener(position -> {
                String ary1 = strings.get(position);
                // Only the label changes here; request.jobTitle is copied from the label at the
                // next-step click.
                tvSelectDoctor.setText(ary1);
                avatarDialog.dismiss();
            });
            rvSelectLanguage.setAdapter(mAdapter);
        }
        TextView tvTitleGender = avatarDialog.contentView.findViewById(R.id.tv_title_select);
        tvTitleGender.setVisibility(View.VISIBLE);
        tvTitleGender.setText("选择职称");
        avatarDialog.show();
    }

    /**
     * Same steps as the nurse variant, for the physician list; both write into tvSelectDoctor and
     * reuse avatarDialog.
     */
    protected void showSelectProfessionalDialog(ArrayList<String> professionalList) {
        if (avatarDialog == null) {
            avatarDialog = new BaseDialog.Builder(this)
                    .setGravity(Gravity.BOTTOM)
                    .setAnimationGravity(Gravity.BOTTOM)
                    .setInnerMargin(12, 12, 12, 12)
                    .setContentRes(R.layout.dialog_select_nurse)
                    .setOnClickListener(mClickListener)
                    .create();
        }
        RecyclerView rvSelectLanguage = avatarDialog.contentView.findViewById(R.id.rv_nurse_select);
        LinearLayoutManager ca = new LinearLayoutManager(this);
        ca.setOrientation(LinearLayoutManager.VERTICAL);
        rvSelectLanguage.setLayoutManager(ca);
        if (professionalList != null && professionalList.size() > 0) {
            final NurseSelectAdapter mAdapter = new NurseSelectAdapter(this, professionalList);
            mAdapter.setMyClickListener(position -> {
                String ary1 = professionalList.get(position);
                tvSelectDoctor.setText(ary1);
                avatarDialog.dismiss();
            });
            rvSelectLanguage.setAdapter(mAdapter);
        }
        TextView tvTitleGender = avatarDialog.contentView.findViewById(R.id.tv_title_select);
        tvTitleGender.setVisibility(View.VISIBLE);
        tvTitleGender.setText("选择职称");
        avatarDialog.show();
    }

    /**
     * Passed to the dialog builder; the cancel button closes the dialog and other ids are ignored.
     */
    private BaseDialog.OnClickListener mClickListener = new BaseDialog.OnClickListener() {
        @Override
        public void onClick(BaseDialog dialog, View view) {
            switch (view.getId()) {
                case R.id.btn_cancel_select:
                    avatarDialog.dismiss();
                    break;
            }

        }
    };

    /**
     * Handles the answer from the work-unit picker; a result that is not RESULT_OK, carries no
     * data or has another request code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 101:
                        // The unit arrives as a serialized DepartmentEntity under the
                        // depart_entity key and replaces any earlier choice.
                        mCheckDepart = (DepartmentEntity) data.getSerializableExtra("depart_entity");
                        tvDoctorAuthentication.setText(mCheckDepart.name);
                        // A department of the previous unit is dropped, so one must be picked again.
                        mChildDepart = null;
                        request.belongOffice = null;
                        // An empty label makes the next-step check stop doctors and experts until
                        // a department is chosen for the new unit.
                        tvSelectAdministrative.setText("");
                         break;
                }
            }
        }
    }
}
