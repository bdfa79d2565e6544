/*
 * Holds a response envelope without an ApiName field, wrapping a ResultDataBean of price figures:
 * an offered price, a duration, a distance and several fee components. Values are stored as given
 * and returned unchanged; nothing computes OfferPrice from the fees or checks that they agree. The
 * outer toString calls the nested one, so one call prints the whole price breakdown.
 */
package com.belvabex.xindi.model;

public class RentingCarPrice{

    private boolean Success;
    private String Msg;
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
     * A null ResultData prints as resultData=null; the label is lower case though the field is
     * ResultData.
     */
    @Override
    public String toString() {
        return "RentingCarPrice{" +
                "Success=" + Success +
                ", Msg='" + Msg + '\'' +
                ", resultData=" + ResultData +
                ", RowCount=" + RowCount +
                ", ErrNum=" + ErrNum +
                '}';
    }

    public static class ResultDataBean {

        /**
         * Setting a fee field leaves OfferPrice unchanged, so after changing Mileage_fee a caller
         * must set OfferPrice too if the two are to match.
         */
        private double OfferPrice;
        /**
         * Duration and LongKM_fee are ints while the other figures are doubles, so passing 2.5
         * needs an explicit cast that drops the fraction to 2.
         */
        private int Duration;
        private double Distance;
        private double How_fee;
        private double Mileage_fee;
        private double Long_fee;
        private int LongKM_fee;

        public double getOfferPrice() {
            return OfferPrice;
        }

        public void setOfferPrice(double OfferPrice) {
            this.OfferPrice = OfferPrice;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int Duration) {
            this.Duration = Duration;
        }

        public double getDistance() {
            return Distance;
        }

        public void setDistance(double Distance) {
            this.Distance = Distance;
        }

        public double getHow_fee() {
            return How_fee;
        }

        public void setHow_fee(double How_fee) {
            this.How_fee = How_fee;
        }

        public double getMileage_fee() {
            return Mileage_fee;
        }

        public void setMileage_fee(double Mileage_fee) {
            this.Mileage_fee = Mileage_fee;
        }

        public double getLong_fee() {
            return Long_fee;
        }

        public void setLong_fee(double Long_fee) {
            this.Long_fee = Long_fee;
        }

        public int getLongKM_fee() {
            return LongKM_fee;
        }

        public void setLongKM_fee(int LongKM_fee) {
            this.LongKM_fee = LongKM_fee;
        }

        /**
         * Doubles print through Double.toString, so 12.5 prints as 12.5 but 10000000.0 prints as
         * 1.0E7, switching to exponent form from ten million up.
         */
        @Override
        public String toString() {
            return "ResultDataBean{" +
                    "OfferPrice=" + OfferPrice +
                    ", Duration=" + Duration +
                    ", Distance=" + Distance +
                    ", How_fee=" + How_fee +
                    ", Mileage_fee=" + Mileage_fee +
                    ", Long_fee=" + Long_fee +
                    ", LongKM_fee=" + LongKM_fee +
                    '}';
        }
    }
}
