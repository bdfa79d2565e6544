/*
 * Fills a RecyclerView with coupon rows built from a list of MyCouponInfoBean.ResultDataBean
 * entries and decides what tapping a row does. onCreateViewHolder inflates item_coupon and routes
 * clicks on the whole row view to this adapter's onClick. That method passes them to an optional
 * OnItemClickListener, using the position that onBindViewHolder stores as the view's tag.
 * onBindViewHolder also fills the texts and gives the inner root layout its own listener. Inside
 * MyCouponActivity that listener returns the chosen coupon's winId as the activity result; in any
 * other host it opens MainActivity. Two helpers move a yyyy-MM-dd HH:mm:ss timestamp by whole
 * days.
 */
package com.belvabex.xindi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.MyCouponInfoBean;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.personal.wallet.MyCouponActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述：我的卡券
 */

public class MyCouponAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    private Activity mActivity;
    private View emptyView;
    /**
     * Result code passed to setResult when a coupon is picked, so the calling screen can tell this
     * outcome apart from others.
     */
    private int useCurponIdResultCode = 2; //使用卡券时返回到前个页面的code值。
    private ArrayList<MyCouponInfoBean.ResultDataBean> mlist;


    public MyCouponAdapter(Activity mActivity, ArrayList<MyCouponInfoBean.ResultDataBean> mlist) {
        this.mActivity = mActivity;
        this.mlist = mlist;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_coupon,viewGroup,false);
        RecyclerView.ViewHolder holder = new MyCouponViewHodler(view);
        // Clicks on the row view reach onClick below, which reads the row position from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Stored as an Integer tag so that onClick can unbox it; a click before this tag is set
        // would fail on the cast.
        holder.itemView.setTag(position);
        ((MyCouponViewHodler)holder).rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Inside MyCouponActivity the row acts as a picker and closes the screen; in any
                // other host it opens MainActivity marked as coming from OwnerFragment.
                if(mActivity instanceof MyCouponActivity){
                    // winId goes out as a String extra (15 becomes "15"), so the receiver must
                    // read it with getStringExtra.
                    int winId = mlist.get(position).getWinId();
                    ((MyCouponActivity)mActivity).setResult(useCurponIdResultCode, new Intent().putExtra("winId",""+winId));
                    ((MyCouponActivity)mActivity).finish();
                }else{
                    Intent intent = new Intent(mActivity,MainActivity.class);
                    intent.putExtra("from","OwnerFragment");
                    mActivity.startActivity(intent);
                }
            }
        });
        // The condition reads 满{full}减{quota}, so full 100 and quota 20 give "满100减20". The
        // validity line keeps the first ten characters of the win time and the deadline, which is
        // the yyyy-MM-dd part. A value shorter than ten characters throws
        // StringIndexOutOfBoundsException.
        MyCouponInfoBean.ResultDataBean resultDataBean = mlist.get(position);
        ((MyCouponViewHodler)holder).tvCondition.setText("满"+resultDataBean.getFull()+"减"+resultDataBean.getQuota());
        ((MyCouponViewHodler)holder).tvUseTime.setText("限"+resultDataBean.getWinTime().substring(0,10)+"至"+resultDataBean.getDeadline().substring(0,10)+"使用");
        ((MyCouponViewHodler)holder).tvCurponName.setText(resultDataBean.getWinName());
    }

    private OnItemClickListener mOnItemClickListener = null;

    //define interface
    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public void onClick(View view) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(view, (int)view.getTag());
        }
    }

    /**
     * Parses newDate, moves it by num calendar days with Calendar and formats it back in the same
     * pattern. A negative num goes backwards, month and year rollover are handled, and the time of
     * day is kept. Input that does not parse throws ParseException.
     */
    public String plusDay(int num, String newDate) throws ParseException{
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currdate = format.parse(newDate);
        Calendar ca = Calendar.getInstance();
        ca.setTime(currdate);
        ca.add(Calendar.DATE, num);// num为增加的天数，可以改变的
        currdate = ca.getTime();
        String enddate = format.format(currdate);
        return enddate;
    }

    /**
     *
     * @param dateNowStr  需要增加的时间
     * @return  yyyy-MM-dd HH:mm:ss 格式的时间
     */
    public static String getDateDelay ( String dateNowStr,int delay) throws ParseException{
        // Moves the date like plusDay, but by adding a fixed delay × 86,400,000 ms to the epoch
        // time; delay 2, for example, adds 172,800,000 ms.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date currdate =  sdf.parse(dateNowStr);//起始日期

        // Dividing and then multiplying by 1000 drops any sub-second part. The 24L keeps the
        // product in long, so a large delay cannot overflow int. Because each day counts as
        // exactly 24 hours, a shift across a daylight-saving change in the default zone can move
        // the clock hour, which plusDay does not do.
        long Time=(currdate.getTime()/1000)* 1000 + delay* 24L* 60* 60* 1000;
        Date d= new Date (Time);
        String date = sdf.format(d);
        return date;
    }

    /**
     * Holds one coupon row's views; the fields are package-visible so the binding class can assign
     * them.
     */
    class MyCouponViewHodler extends RecyclerView.ViewHolder {
        @BindView(R.id.item_coupon_root_ll)
        LinearLayout rootLl;
        @BindView(R.id.item_coupon_tv_condition)
        TextView tvCondition;
        @BindView(R.id.item_coupon_tv_usetime)
        TextView tvUseTime;
        @BindView(R.id.item_coupon_tv_name)
        TextView tvCurponName;

        public MyCouponViewHodler(View itemView) {
            super(itemView);
            // Fills the four annotated fields from itemView, so each id must exist in item_coupon.
            ButterKnife.bind(this,itemView);
        }
    }
}
