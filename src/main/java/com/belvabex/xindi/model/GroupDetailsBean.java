/*
 * Holds a response envelope describing a single group. Status fields (Success, Msg, ApiName,
 * RowCount, ErrNum) wrap one nested ResultDataBean that holds the group's attributes. Both classes
 * have only the implicit no-argument constructor, so each field starts as false, 0, 0.0 or null
 * until it is set through a setter or written directly. Nothing here validates or cross-checks
 * values, and each field is stored independently of the others. The two toString methods render
 * every field as text, and the outer one embeds the inner one's output.
 */
package com.belvabex.xindi.model;

public class GroupDetailsBean {

    /**
     * Success and ErrNum are separate primitives that nothing links, so a false Success alongside
     * an ErrNum of 0 is accepted.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * This is a single nested bean, not a list. It stays null until setResultData is called or the
     * field is written, so callers of getResultData must handle null before reading any group
     * attribute.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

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

    public ResultDataBean getResultData() {
        return ResultData;
    }

    public void setResultData(ResultDataBean ResultData) {
        this.ResultData = ResultData;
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
     * A null string or a null ResultData appears as the text null. Otherwise the nested bean's own
     * toString is embedded, so this output carries every group attribute too.
     */
    @Override
    public String toString() {
        return "GroupDetailsBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", resultData=" + ResultData +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                '}';
    }

    /**
     * The class is static nested, so an instance can be created without an enclosing
     * GroupDetailsBean. AddTime and UpdateTime are plain strings, and no date parsing or format
     * check happens here.
     */
    public static class ResultDataBean {

        private String AddRess;
        private String AddTime;
        private int Affiliations_Count;
        private boolean AllowInvites;
        private String Description;
        private String GroupId;
        /**
         * GroupStatu, Owner, MaxUsers and Id are raw ints with no range check, and each reads as 0
         * when unset.
         */
        private int GroupStatu;
        private String GroupName;
        private String HeadUrl;
        private boolean InviteNeed;
        private String UpdateTime;
        private int Owner;
        private boolean MembersOnly;
        /**
         * Lat and Long default to 0.0, so a group whose position was never filled cannot be told
         * apart from one at exactly 0.0, 0.0.
         */
        private double Lat;
        /**
         * Inside this nested class, the field name Long takes precedence over the type
         * java.lang.Long in expressions. A call such as Long.valueOf(...) written here resolves
         * against this double field and fails to compile, so use the qualified java.lang.Long
         * instead.
         */
        private double Long;
        private int MaxUsers;
        private boolean GPublic;
        private int Id;
        /**
         * This flag defaults to false, so a bean whose membership value was never filled reports
         * the user as not a member.
         */
        private boolean isMember;//群组中的群成员(userId为群成员中的一人)

        public String getAddRess() {
            return AddRess;
        }

        public void setAddRess(String AddRess) {
            this.AddRess = AddRess;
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

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getGroupId() {
            return GroupId;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }

        public int getGroupStatu() {
            return GroupStatu;
        }

        public void setGroupStatu(int GroupStatu) {
            this.GroupStatu = GroupStatu;
        }

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public String getHeadUrl() {
            return HeadUrl;
        }

        public void setHeadUrl(String HeadUrl) {
            this.HeadUrl = HeadUrl;
        }

        public boolean isInviteNeed() {
            return InviteNeed;
        }

        public void setInviteNeed(boolean InviteNeed) {
            this.InviteNeed = InviteNeed;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public int getOwner() {
            return Owner;
        }

        public void setOwner(int Owner) {
            this.Owner = Owner;
        }

        public boolean isMembersOnly() {
            return MembersOnly;
        }

        public void setMembersOnly(boolean MembersOnly) {
            this.MembersOnly = MembersOnly;
        }

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLong() {
            return Long;
        }

        public void setLong(double Long) {
            this.Long = Long;
        }

        public int getMaxUsers() {
            return MaxUsers;
        }

        public void setMaxUsers(int MaxUsers) {
            this.MaxUsers = MaxUsers;
        }

        public boolean isGPublic() {
            return GPublic;
        }

        public void setGPublic(boolean GPublic) {
            this.GPublic = GPublic;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public boolean isMember() {
            return isMember;
        }

        public void setIsMember(boolean member) {
            isMember = member;
        }

        /**
         * String fields are wrapped in single quotes and numbers and flags are not. A null
         * GroupName prints as GroupName='null', while an empty one prints as GroupName=''.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "AddRess='" + AddRess + '\'' +
                    ", AddTime='" + AddTime + '\'' +
                    ", Affiliations_Count=" + Affiliations_Count +
                    ", AllowInvites=" + AllowInvites +
                    ", Description='" + Description + '\'' +
                    ", GroupId='" + GroupId + '\'' +
                    ", GroupStatu=" + GroupStatu +
                    ", GroupName='" + GroupName + '\'' +
                    ", HeadUrl='" + HeadUrl + '\'' +
                    ", InviteNeed=" + InviteNeed +
                    ", UpdateTime='" + UpdateTime + '\'' +
                    ", Owner=" + Owner +
                    ", MembersOnly=" + MembersOnly +
                    ", Lat=" + Lat +
                    ", Long=" + Long +
                    ", MaxUsers=" + MaxUsers +
                    ", GPublic=" + GPublic +
                    ", Id=" + Id +
                    ", isMember=" + isMember +
                    '}';
        }
    }
}
