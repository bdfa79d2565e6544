/*
 * Holds a response envelope whose single ResultData record describes a vehicle and its driver. The
 * record holds province and city ids with names, brand, number, model and colour values,
 * registration and licensing times, driver name and card number, several image strings, and a
 * check type with its id and reason. The outer class and the record each override toString to
 * print their fields on one line. The outer toString picks up the record's text through string
 * concatenation, which calls the record's toString. Apart from that, every member only stores and
 * returns a value.
 */
package com.belvabex.xindi.model;

public class GetDrivingCardBean {

    private boolean Success;
    private String Msg;
    private String ApiName;
    /**
     * A single record, null until set; in that case toString prints the word null for it instead
     * of throwing.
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
     * The label for ResultData is written in lower case as resultData, so searches through this
     * output must use that spelling.
     */
    @Override
    public String toString() {
        // Builds the text by concatenation, so null strings print as null between the quotes. For
        // example, Success=true, Msg "ok", no ApiName, no ResultData, RowCount 1 and ErrNum 0
        // produce GetDrivingCardBean{Success=true, Msg='ok', ApiName='null', resultData=null,
        // RowCount=1, ErrNum=0}.
        return "GetDrivingCardBean{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", ApiName='" + ApiName + '\'' +
                ", resultData=" + ResultData +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                '}';
    }

    /**
     * Static nested record with only the implicit no-argument constructor; its toString is what
     * the outer toString shows for ResultData.
     */
    public static class ResultDataBean {

        private String NickName;
        /**
         * Province_Id and HostCity_Id are numeric ids held beside their text names; the class
         * stores them separately and performs no lookup between them.
         */
        private int Province_Id;
        private String Shorter;
        private int HostCity_Id;
        private String CityName;
        /**
         * Image fields, including Dr_TravelImg and TravelImg, are plain strings held as given, and
         * nothing here relates one to another.
         */
        private String Dr_TravelImg;
        private int CartBrand;
        private String Brandname;
        private String CartNumber;
        private int CartModels_Id;
        private String Seriesname;
        private int ColorId;
        private String Color;
        private String Booker;
        /**
         * Registration and licensing times are raw strings with no parsing or format check.
         */
        private String CartRegisterTime;
        private String DriverName;
        private String CardNo;
        private String TheLicensingTime;
        private String DriverImg;
        private String TravelImg;
        private String AttachedImg;
        /**
         * CheckTypeId and CheckType are set by separate setters, so the id and its text stay
         * aligned only if whoever fills them keeps them so.
         */
        private int CheckTypeId;
        private String CheckType;
        private String Reason;

        /**
         * QuasiType and CheckTypeId_VL are declared apart from the other fields and are left out
         * of toString, so their values never appear in this record's printed text.
         */
        private int QuasiType;
        private int CheckTypeId_VL;

        /**
         * This field has a getter but no setter in this class; it reads the int default 0 unless
         * something writes the field directly.
         */
        public int getCheckTypeId_VL() {
            return CheckTypeId_VL;
        }

        public int getQuasiType() {
            return QuasiType;
        }

        public void setQuasiType(int quasiType) {
            QuasiType = quasiType;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String NickName) {
            this.NickName = NickName;
        }

        public int getProvince_Id() {
            return Province_Id;
        }

        public void setProvince_Id(int Province_Id) {
            this.Province_Id = Province_Id;
        }

        public String getShorter() {
            return Shorter;
        }

        public void setShorter(String Shorter) {
            this.Shorter = Shorter;
        }

        public int getHostCity_Id() {
            return HostCity_Id;
        }

        public void setHostCity_Id(int HostCity_Id) {
            this.HostCity_Id = HostCity_Id;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String CityName) {
            this.CityName = CityName;
        }

        public String getDr_TravelImg() {
            return Dr_TravelImg;
        }

        public void setDr_TravelImg(String dr_TravelImg) {
            Dr_TravelImg = dr_TravelImg;
        }

        public int getCartBrand() {
            return CartBrand;
        }

        public void setCartBrand(int CartBrand) {
            this.CartBrand = CartBrand;
        }

        public String getBrandname() {
            return Brandname;
        }

        public void setBrandname(String Brandname) {
            this.Brandname = Brandname;
        }

        public String getCartNumber() {
            return CartNumber;
        }

        public void setCartNumber(String CartNumber) {
            this.CartNumber = CartNumber;
        }

        public int getCartModels_Id() {
            return CartModels_Id;
        }

        public void setCartModels_Id(int CartModels_Id) {
            this.CartModels_Id = CartModels_Id;
        }

        public String getSeriesname() {
            return Seriesname;
        }

        public void setSeriesname(String Seriesname) {
            this.Seriesname = Seriesname;
        }

        public int getColorId() {
            return ColorId;
        }

        public void setColorId(int ColorId) {
            this.ColorId = ColorId;
        }

        public String getColor() {
            return Color;
        }

        public void setColor(String Color) {
            this.Color = Color;
        }

        public String getBooker() {
            return Booker;
        }

        public void setBooker(String Booker) {
            this.Booker = Booker;
        }

        public String getCartRegisterTime() {
            return CartRegisterTime;
        }

        public void setCartRegisterTime(String CartRegisterTime) {
            this.CartRegisterTime = CartRegisterTime;
        }

        public String getDriverName() {
            return DriverName;
        }

        public void setDriverName(String DriverName) {
            this.DriverName = DriverName;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public String getTheLicensingTime() {
            return TheLicensingTime;
        }

        public void setTheLicensingTime(String TheLicensingTime) {
            this.TheLicensingTime = TheLicensingTime;
        }

        public String getDriverImg() {
            return DriverImg;
        }

        public void setDriverImg(String DriverImg) {
            this.DriverImg = DriverImg;
        }

        public String getTravelImg() {
            return TravelImg;
        }

        public void setTravelImg(String TravelImg) {
            this.TravelImg = TravelImg;
        }

        public String getAttachedImg() {
            return AttachedImg;
        }

        public void setAttachedImg(String AttachedImg) {
            this.AttachedImg = AttachedImg;
        }

        public int getCheckTypeId() {
            return CheckTypeId;
        }

        public void setCheckTypeId(int CheckTypeId) {
            this.CheckTypeId = CheckTypeId;
        }

        public String getCheckType() {
            return CheckType;
        }

        public void setCheckType(String CheckType) {
            this.CheckType = CheckType;
        }

        public String getReason() {
            return Reason;
        }

        public void setReason(String Reason) {
            this.Reason = Reason;
        }

        @Override
        public String toString() {
            // Prints fields mostly in declaration order but places Dr_TravelImg after TravelImg
            // and leaves out QuasiType and CheckTypeId_VL. Ints print as numbers and unset strings
            // as 'null', so a fresh record begins ResultDataBean{NickName='null', Province_Id=0,
            // Shorter='null'.
            return "ResultDataBean{" +
                    "NickName='" + NickName + '\'' +
                    ", Province_Id=" + Province_Id +
                    ", Shorter='" + Shorter + '\'' +
                    ", HostCity_Id=" + HostCity_Id +
                    ", CityName='" + CityName + '\'' +
                    ", CartBrand=" + CartBrand +
                    ", Brandname='" + Brandname + '\'' +
                    ", CartNumber='" + CartNumber + '\'' +
                    ", CartModels_Id=" + CartModels_Id +
                    ", Seriesname='" + Seriesname + '\'' +
                    ", ColorId=" + ColorId +
                    ", Color='" + Color + '\'' +
                    ", Booker='" + Booker + '\'' +
                    ", CartRegisterTime='" + CartRegisterTime + '\'' +
                    ", DriverName='" + DriverName + '\'' +
                    ", CardNo='" + CardNo + '\'' +
                    ", TheLicensingTime='" + TheLicensingTime + '\'' +
                    ", DriverImg='" + DriverImg + '\'' +
                    ", TravelImg='" + TravelImg + '\'' +
                    ", Dr_TravelImg='" + Dr_TravelImg + '\'' +
                    ", AttachedImg='" + AttachedImg + '\'' +
                    ", CheckTypeId=" + CheckTypeId +
                    ", CheckType='" + CheckType + '\'' +
                    ", Reason='" + Reason + '\'' +
                    '}';
        }
    }
}
