/*
 * Models a province with its cities and their districts for a three-column picker, and each level
 * supplies its own picker text. The accessors guard against missing lists. getCityList returns an
 * empty list when there are no cities, and getArea adds one blank district so every city has at
 * least one entry.
 */
package com.ralvenex.medical.mvp.model.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

import me.common.utils.DataUtils;

public class AreaEntity implements IPickerViewData {
    public String province;
    public String provinceId;
    public Object id;
    public List<SysCityListBean> sysCityList;

    @Override
    public String getPickerViewText() {
        return province;
    }

    public List<SysCityListBean> getCityList() {
        // The fallback empty list is not stored, so adding to it leaves sysCityList null.
        return sysCityList == null ? new ArrayList<>() : sysCityList;
    }

    public static class SysCityListBean implements IPickerViewData {
        public String city;
        public String cityId;
        public Object id;
        public Object provinceId;
        public List<DistrictListBean> districtList;

        public String getName() {
            return city == null ? "" : city;
        }

        public List<DistrictListBean> getArea() {
            if (DataUtils.isEmpty(districtList)) {
                // Unlike getCityList, this stores the placeholder in the field, so later calls
                // return the same one-item list.
                districtList = new ArrayList<>();
                districtList.add(new DistrictListBean());
            }
            return districtList;
        }

        @Override
        public String getPickerViewText() {
            return city;
        }

        public static class DistrictListBean implements IPickerViewData {
            public Object cityId;
            public String districtName;
            public Object sysId;

            @Override
            public String getPickerViewText() {
                // A null name shows as empty text, which is what the blank placeholder district
                // displays.
                return districtName == null ? "" : districtName;
            }
        }
    }
}
