/*
 * Carries a report card through chat. The byte constructor reads one UTF-8 JSON object into the
 * exposed fields, and encode turns the object back into UTF-8 JSON through JSONUtils. The Parcel
 * constructor and writeToParcel copy the same fields in a fixed order when the message crosses
 * Android components. getDocEntity reshapes the card for the details screen, while getHeadImg,
 * isMale and getAge serve the list cell.
 */
package com.ralvenex.medical.im;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.ralvenex.medical.R;
import com.ralvenex.medical.mvp.model.api.Api;
import com.ralvenex.medical.mvp.model.entity.InspectionDocEntity;
import com.ralvenex.medical.utils.JSONUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag value names this content type to the messaging library, which uses it to pick this class
 * for incoming messages.
 */
@MessageTag(value = "app:custom", flag = 3)
public class DocMessage extends MessageContent {

    @Expose
    public String orderNo;
    @Expose
    public String reportNo;
    @Expose
    public String reportId;
    @Expose
    public int productType;
    @Expose
    public int type; //类型 1：高级报告
    @Expose
    public String displayContent;

    //预约人信息
    @Expose
    public String fullName;
    @Expose
    public String entityName;
    @Expose
    public String headImg;
    @Expose
    public int gender;
    @Expose
    public String age;

    //报告信息
    @Expose
    public String docTitle; // 套餐名字
    @Expose
    public String docProject;
    @Expose
    public String docDateTime;
    @Expose
    public String docType;
    /**
     * Only type 1 counts as advanced; 0, which a missing key yields, and every other value do not.
     */
    public boolean isAdvance() {
        return type == 1;
    }

    public DocMessage(byte[] data) {
        super(data);
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        // If the text is not a JSON object, the exception is printed and every field keeps its
        // Java default (null strings, 0 numbers), since only this constructor call can throw.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            // optString and optInt never throw here: a missing key gives "" for strings and 0 for
            // numbers, so after a good parse no string field is null.
            orderNo = jsonObject.optString("orderNo");

            reportNo = jsonObject.optString("reportNo");

            reportId = jsonObject.optString("reportId");

            productType = jsonObject.optInt("productType");

            type = jsonObject.optInt("type");

            displayContent = jsonObject.optString("displayContent");

            fullName = jsonObject.optString("fullName");

            entityName = jsonObject.optString("entityName");

            headImg = jsonObject.optString("headImg");

            gender = jsonObject.optInt("gender");

            age = jsonObject.optString("age");

            docTitle = jsonObject.optString("docTitle");

            docProject = jsonObject.optString("docProject");

            docDateTime = jsonObject.optString("docDateTime");

            docType = jsonObject.optString("docType");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public byte[] encode() {
        try {
            // On an encoding error the stack trace is printed and null is returned instead of
            // bytes.
            return JSONUtils.toJson(this,true).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final Parcelable.Creator<DocMessage> CREATOR = new Parcelable.Creator<DocMessage>() {
        @Override
        public DocMessage createFromParcel(Parcel source) {
            return new DocMessage(source);
        }

        @Override
        public DocMessage[] newArray(int size) {
            return new DocMessage[size];
        }
    };

    /**
     * Writes the fields in the exact order the Parcel constructor reads them back; adding,
     * removing or reordering one here without the same change there shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNo);
        dest.writeString(reportNo);
        dest.writeString(reportId);
        dest.writeInt(productType);
        dest.writeInt(type);
        dest.writeString(displayContent);
        dest.writeString(fullName);
        dest.writeString(entityName);
        dest.writeString(headImg);
        dest.writeInt(gender);
        dest.writeString(age);
        dest.writeString(docTitle);
        dest.writeString(docProject);
        dest.writeString(docDateTime);
        dest.writeString(docType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DocMessage(Parcel in) {
        orderNo = in.readString();
        reportNo = in.readString();
        reportId = in.readString();
        productType = in.readInt();
        type = in.readInt();
        displayContent = in.readString();
        fullName = in.readString();
        entityName = in.readString();
        headImg = in.readString();
        gender = in.readInt();
        age = in.readString();
        docTitle = in.readString();
        docProject = in.readString();
        docDateTime = in.readString();
        docType = in.readString();
    }

    /**
     * Copies only what the details screen needs, renaming docDateTime to orderTime and docTitle to
     * packageName; names, avatar, gender, age and display text are not carried over.
     */
    public InspectionDocEntity getDocEntity(){
        InspectionDocEntity docEntity = new InspectionDocEntity();
        docEntity.productType = productType;
        docEntity.type = type;
        docEntity.orderNo = orderNo;
        docEntity.reportNo = reportNo;
        docEntity.reportId = reportId;
        docEntity.orderTime = docDateTime;
        docEntity.packageName = docTitle;
        return docEntity;
    }

    /**
     * Returns an Integer drawable id when headImg is empty and a URL from Api.getImgUrl otherwise,
     * hence Object; for example "" gives the default avatar.
     */
    public Object getHeadImg() {
        return TextUtils.isEmpty(headImg) ? R.mipmap.ic_def_avatar : Api.getImgUrl(headImg);
    }

    /**
     * Gender 0 reads as male; any other value, 1 included, does not.
     */
    public boolean isMale() {
        return gender == 0;
    }

    public String getAge() {
        return age;
    }
}
