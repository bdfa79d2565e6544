/*
 * Plain data holder with top-level ApiName, Success, Msg, RowCount and ErrNum values and a list of
 * nested ResultDataBean records. The top-level scalars have getters and setters. ResultData and
 * every field of ResultDataBean have only getters, so code outside these classes can read them but
 * can set them only through reflection. No method checks or converts any value.
 */
package com.belvabex.xindi.model;

import java.util.ArrayList;

public class ViewNearGroupBean {

    private String ApiName;
    private boolean Success;
    private String Msg;
    private int RowCount;
    private int ErrNum;

    /**
     * Declared as ArrayList rather than List and never initialised here, so getResultData returns
     * null until something fills the field; check for null before iterating.
     */
    private ArrayList<ResultDataBean> ResultData;

    public ArrayList<ResultDataBean> getResultData() {
        return ResultData;
    }

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String ApiName) {
        this.ApiName = ApiName;
    }

    public boolean isSuccess() {
        return Success;
    }

    public void setSuccess(boolean Success) {
        this.Success = Success;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public int getRowCount() {
        return RowCount;
    }

    public void setRowCount(int RowCount) {
        this.RowCount = RowCount;
    }

    public int getErrNum() {
        return ErrNum;
    }

    public void setErrNum(int ErrNum) {
        this.ErrNum = ErrNum;
    }

    /**
     * Static nested, so it can be built without an enclosing ViewNearGroupBean instance. All its
     * fields stay at Java defaults (0, false, null) unless they are set reflectively.
     */
    public static class ResultDataBean {
        private int Id;
        private String GroupId;
        private String AddRess;
        private String Description;
        private int Affiliations_Count;
        private String HeadUrl;
        private boolean AllowInvites;
        private boolean InviteNeed;
        private boolean MembersOnly;
        private int MaxUsers;
        private int Owner;
        private boolean GPublic;
        private String UpdateTime;
        private String AddTime;
        private String GroupName;
        private int GroupStatu;
        /**
         * Inside this class the field name Long obscures java.lang.Long in expressions. A call
         * written here as Long.valueOf(...) would resolve to this double and fail to compile, so
         * write java.lang.Long in full.
         */
        private double Long;
        private double Lat;

        public String getHeadUrl() {
            return HeadUrl;
        }

        public int getId() {
            return Id;
        }

        public String getGroupId() {
            return GroupId;
        }

        public boolean isGPublic() {
            return GPublic;
        }

        public String getGroupName() {
            return GroupName;
        }

        public int getGroupStatu() {
            return GroupStatu;
        }

        public boolean isInviteNeed() {
            return InviteNeed;
        }

        public int getMaxUsers() {
            return MaxUsers;
        }

        public boolean isMembersOnly() {
            return MembersOnly;
        }

        public int getOwner() {
            return Owner;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getAddRess() {
            return AddRess;
        }

        public String getDescription() {
            return Description;
        }

        public String getAddTime() {
            return AddTime;
        }

        public int getAffiliations_Count() {
            return Affiliations_Count;
        }

        public boolean isAllowInvites() {
            return AllowInvites;
        }

        public double getLong() {
            return Long;
        }

        public double getLat() {
            return Lat;
        }
    }

}
