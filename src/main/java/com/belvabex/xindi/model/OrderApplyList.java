/*
 * Holds a result envelope with a success flag, message, API name, row count and error number,
 * which wraps one ResultDataBean describing a single release: its start and end coordinates and
 * addresses, start time, prices, weight and the cart position. That bean in turn carries a list of
 * OrderApplyListBean entries, each holding one applicant's prices, seat and people counts, star
 * level, profile text, phone and add time. All three classes are plain mutable beans, with each
 * private field behind one getter and one setter. Nothing is computed, checked or linked between
 * them, so keeping the outer data and the list entries consistent rests with whoever fills them.
 */
package com.belvabex.xindi.model;

import java.util.List;

public class OrderApplyList {

    /**
     * The primitive fields here start as false or 0, so a flag or count that was never set reads
     * the same as an explicit false or zero.
     */
    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * Starts as null and getResultData returns it unchanged, so callers reading nested values must
     * check it first.
     */
    private ResultDataBean ResultData;
    private int RowCount;
    private int ErrNum;

    /**
     * Bean introspection drops the is prefix and lowercases the next letter, so this accessor
     * exposes a property named success, while the field itself is spelled Success.
     */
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

    /**
     * Stores the given reference as is, so later changes to that bean object also show through
     * this envelope.
     */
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
     * Static, so it can be created without an OrderApplyList instance; the envelope refers to it
     * only through ResultData.
     */
    public static class ResultDataBean {

        private int ReleaseId;
        private int StatusId;
        private String StatusName;
        private int FuId;
        private int OtId;
        private String OtIdName;
        private double StartLong;
        private double StartLat;
        private String StartAddress;
        private double EndLong;
        private double EndLat;
        private String EndAddress;
        /**
         * A boolean read through isRole, which gives the bean property name role.
         */
        private boolean Role;
        private String StartTime;
        private double StartPrice;
        private int OtherId;
        private double OtherPrice;
        private double OfferPrice;
        private double CartLong;
        private double CartLat;


        public int getReleaseId() {
            return ReleaseId;
        }

        public void setReleaseId(int ReleaseId) {
            this.ReleaseId = ReleaseId;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public String getStatusName() {
            return StatusName;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public int getFuId() {
            return FuId;
        }

        public void setFuId(int FuId) {
            this.FuId = FuId;
        }

        public int getOtId() {
            return OtId;
        }

        public void setOtId(int OtId) {
            this.OtId = OtId;
        }

        /**
         * Declared among the accessors rather than with the other fields, but it is an ordinary
         * instance field like them and defaults to 0.0.
         */
        private double Weight;

        public double getWeight() {
            return Weight;
        }

        /**
         * Assigns without this because the lowercase parameter weight does not shadow the
         * capitalized field.
         */
        public void setWeight(double weight) {
            Weight = weight;
        }

        public String getOtIdName() {
            return OtIdName;
        }

        public void setOtIdName(String OtIdName) {
            this.OtIdName = OtIdName;
        }

        public double getStartLong() {
            return StartLong;
        }

        public void setStartLong(double StartLong) {
            this.StartLong = StartLong;
        }

        public double getStartLat() {
            return StartLat;
        }

        public void setStartLat(double StartLat) {
            this.StartLat = StartLat;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public void setStartAddress(String StartAddress) {
            this.StartAddress = StartAddress;
        }


        public double getCartLong() {
            return CartLong;
        }

        public void setCartLong(double CartLong) {
            this.CartLong = CartLong;
        }

        public double getCartLat() {
            return CartLat;
        }

        public void setCartLat(double CartLat) {
            this.CartLat = CartLat;
        }

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public double getOtherPrice() {
            return OtherPrice;
        }

        public void setOtherPrice(double OtherPrice) {
            this.OtherPrice = OtherPrice;
        }

        public boolean isRole() {
            return Role;
        }

        public void setRole(boolean Role) {
            this.Role = Role;
        }

        public double getStartPrice() {
            return StartPrice;
        }

        public void setStartPrice(double StartPrice) {
            this.StartPrice = StartPrice;
        }


        public String getStartTime() {
            return StartTime;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public int getOtherId() {
            return OtherId;
        }

        public void setOtherId(int OtherId) {
            this.OtherId = OtherId;
        }

        public double getEndLong() {
            return EndLong;
        }

        public void setEndLong(double EndLong) {
            this.EndLong = EndLong;
        }

        public double getEndLat() {
            return EndLat;
        }

        public void setEndLat(double EndLat) {
            this.EndLat = EndLat;
        }

        public String getEndAddress() {
            return EndAddress;
        }

        public void setEndAddress(String EndAddress) {
            this.EndAddress = EndAddress;
        }

        /**
         * Null until setOrderApplyList is called, so an unset list reads as null while an empty
         * result reads as an empty list.
         */
        private List<OrderApplyListBean> OrderApplyList;

        /**
         * Returns the stored list itself, so adding to or clearing what this returns changes the
         * data held by this bean.
         */
        public List<OrderApplyListBean> getOrderApplyList() {
            return OrderApplyList;
        }

        public void setOrderApplyList(List<OrderApplyListBean> orderApplyList) {
            OrderApplyList = orderApplyList;
        }

        /**
         * One entry for each element of OrderApplyList. It repeats StartPrice, OtherPrice and
         * OfferPrice under the same names as the enclosing bean, and no code here keeps the two
         * sets equal.
         */
        public static class OrderApplyListBean {
            private int ApplyId;
            private double CheapPrice;
            private double StartPrice;
            private double OtherPrice;
            private double OfferPrice;
            private int PeopleNum;
            private boolean IsSeat;
            private int Fuid;
            private int StarLevel;
            private String NickName;
            private String HeadUrl;
            private String Sex;
            private String MobilePhone;

            public int getApplyId() {
                return ApplyId;
            }

            public void setApplyId(int applyId) {
                ApplyId = applyId;
            }

            public double getCheapPrice() {
                return CheapPrice;
            }

            public void setCheapPrice(double cheapPrice) {
                CheapPrice = cheapPrice;
            }

            public double getStartPrice() {
                return StartPrice;
            }

            public void setStartPrice(double startPrice) {
                StartPrice = startPrice;
            }

            public double getOtherPrice() {
                return OtherPrice;
            }

            public void setOtherPrice(double otherPrice) {
                OtherPrice = otherPrice;
            }

            public double getOfferPrice() {
                return OfferPrice;
            }

            public void setOfferPrice(double offerPrice) {
                OfferPrice = offerPrice;
            }

            public int getPeopleNum() {
                return PeopleNum;
            }

            public void setPeopleNum(int peopleNum) {
                PeopleNum = peopleNum;
            }

            /**
             * The doubled prefix follows from the field name IsSeat: introspection strips is and
             * yields a property named isSeat.
             */
            public boolean isIsSeat() {
                return IsSeat;
            }

            public void setIsSeat(boolean isSeat) {
                IsSeat = isSeat;
            }

            /**
             * Spelled Fuid here but FuId in the enclosing bean, so the accessors are getFuid and
             * getFuId and map to the properties fuid and fuId.
             */
            public int getFuid() {
                return Fuid;
            }

            public void setFuid(int fuid) {
                Fuid = fuid;
            }

            public int getStarLevel() {
                return StarLevel;
            }

            public void setStarLevel(int starLevel) {
                StarLevel = starLevel;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getHeadUrl() {
                return HeadUrl;
            }

            public void setHeadUrl(String headUrl) {
                HeadUrl = headUrl;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String sex) {
                Sex = sex;
            }

            public String getMobilePhone() {
                return MobilePhone;
            }

            public void setMobilePhone(String mobilePhone) {
                MobilePhone = mobilePhone;
            }
            /**
             * Declared after the accessors; as a String it keeps whatever text was set, with no
             * parsing into a date or time.
             */
            private String Addtime;
            public String getAddtime() {
                return Addtime;
            }

            public void setAddtime(String addtime) {
                Addtime = addtime;
            }
        }
    }
}
