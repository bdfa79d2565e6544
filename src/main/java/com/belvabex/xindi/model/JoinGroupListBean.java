/*
 * Holds a list response of groups, with the usual status fields wrapping an ArrayList of
 * ResultDataBean entries. Each entry describes one group with its id, name, flags, user limit,
 * timestamps, coordinates, address and avatar URL. Every field has a getter and setter, and the
 * classes have only the default constructor, so an entry starts with false, 0, 0.0 or null until
 * it is filled. Entries carry no membership flag, and neither class overrides toString, so
 * printing one shows only the class name and hash code.
 */
package com.belvabex.xindi.model;

import java.util.ArrayList;

public class JoinGroupListBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    private int RowCount;
    private int ErrNum;
    /**
     * The list is null until set, so callers iterating getResultData must check for null first.
     * RowCount is a separate field that nothing keeps equal to the list size; for example,
     * RowCount 5 with a three-element list is accepted.
     */
    private ArrayList<ResultDataBean> ResultData;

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

    public String getApiName() {
        return ApiName;
    }

    public void setApiName(String ApiName) {
        this.ApiName = ApiName;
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
     * Returns the stored list itself, so additions or removals made through the returned reference
     * change this bean's contents.
     */
    public ArrayList<ResultDataBean> getResultData() {
        return ResultData;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes the caller makes to
     * that list show up here.
     */
    public void setResultData(ArrayList<ResultDataBean> ResultData) {
        this.ResultData = ResultData;
    }

    /**
     * The class is static nested, so entries can be created on their own without an outer bean.
     * Fields are raw values with no range or format checks; for example, MaxUsers may be 0 or
     * negative and is stored as given.
     */
    public static class ResultDataBean {

        private int Id;
        private String GroupId;
        private boolean GPublic;
        private String GroupName;
        private int GroupStatu;
        private boolean InviteNeed;
        private int MaxUsers;
        private boolean MembersOnly;
        private int Owner;
        private String UpdateTime;
        private String Description;
        private String AddTime;
        private int Affiliations_Count;
        private boolean AllowInvites;
        /**
         * Within this class, the field name Long takes precedence over the type java.lang.Long in
         * expressions. Code here needing boxed-long utilities must therefore write java.lang.Long
         * in full.
         */
        private double Long;
        /**
         * Lat and Long default to 0.0, so an entry without coordinates cannot be told apart from
         * one located at 0.0, 0.0.
         */
        private double Lat;
        private String AddRess;
        private String HeadUrl;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getGroupId() {
            return GroupId;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public boolean isGPublic() {
            return GPublic;
        }

        public void setGPublic(boolean GPublic) {
            this.GPublic = GPublic;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public int getGroupStatu() {
            return GroupStatu;
        }

        public void setGroupStatu(int GroupStatu) {
            this.GroupStatu = GroupStatu;
        }

        public boolean isInviteNeed() {
            return InviteNeed;
        }

        public void setInviteNeed(boolean InviteNeed) {
            this.InviteNeed = InviteNeed;
        }

        public int getMaxUsers() {
            return MaxUsers;
        }

        public void setMaxUsers(int MaxUsers) {
            this.MaxUsers = MaxUsers;
        }

        public boolean isMembersOnly() {
            return MembersOnly;
        }

        public void setMembersOnly(boolean MembersOnly) {
            this.MembersOnly = MembersOnly;
        }

        public int getOwner() {
            return Owner;
        }

        public void setOwner(int Owner) {
            this.Owner = Owner;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getAffiliations_Count() {
            return Affiliations_Count;
        }

        public void setAffiliations_Count(int Affiliations_Count) {
            this.Affiliations_Count = Affiliations_Count;
        }

        public boolean isAllowInvites() {
            return AllowInvites;
        }

        public void setAllowInvites(boolean AllowInvites) {
            this.AllowInvites = AllowInvites;
        }

        public double getLong() {
            return Long;
        }

        public void setLong(double Long) {
            this.Long = Long;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public String getAddRess() {
            return AddRess;
        }

        public void setAddRess(String AddRess) {
            this.AddRess = AddRess;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }
    }
}
