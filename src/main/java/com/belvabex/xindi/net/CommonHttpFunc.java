/*
 * Sends a set of social actions to the server through MyApplication.httpUtils and reflects each
 * outcome in the UI: liking a comment reply, liking a post, forwarding a post or a traffic item,
 * adding a comment, and liking a comment. Each request method builds a string map of parameters,
 * adds an "Sgin" entry from EncryUrl.getEncryptionParams, and enqueues an asynchronous call. Every
 * callback splits the same way: a successful body updates the passed view or finishes the passed
 * Activity, a body reporting failure shows its own message as a toast, and a missing response or
 * body is only logged. A transport failure shows the net_error string instead. The Context given
 * to the constructor is the only shared state and is used for all of these toasts.
 */
package com.belvabex.xindi.net;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.vilyever.resource.Resource;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.model.bean.DynamicCommentBean;
import com.belvabex.xindi.model.bean.DynamicCommentPraiseBean;
import com.belvabex.xindi.model.bean.DynamicForward;
import com.belvabex.xindi.model.bean.DynamicThumbs;
import com.belvabex.xindi.model.bean.SupportBean;
import com.belvabex.xindi.model.bean.TrafficForward;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonHttpFunc {

    /**
     * Used only for toasts in the callbacks; views and Activities to update are passed to each
     * method separately, so this may be a different object from them.
     */
    private Context mContext;

    public CommonHttpFunc(Context context) {
        this.mContext=context;
    }

    /**
     * 点赞评论回复
     * @param Fuid
     * @param ReplyId
     * @param fsbm
     */
    public void supportComment(int Fuid, int ReplyId, String fsbm, final TextView textView,final int ReviewNum) {
        // All values go into the map as strings, so ints are turned into text by concatenating an
        // empty string, e.g. ReplyId 42 is sent as "42".
        Map<String, String> params = new HashMap<>();
        params.put("fuid", Fuid + "");
        params.put("ReplyId", ReplyId + "");
        params.put("fsbm", fsbm);
        // The signature is computed before "Sgin" is put, so the map handed to getEncryptionParams
        // does not contain that key; parameters added after this line would not be part of it.
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        // enqueue returns at once; the UI changes below happen only when the callback fires, after
        // this method has returned.
        MyApplication.httpUtils.supportComment(params).enqueue(
                new Callback<SupportBean>() {
                    @Override
                    public void onResponse(Call<SupportBean> call, Response<SupportBean> response) {
                        // Only a body whose isSuccess is true counts as success; a non-null
                        // response with a null body, as Retrofit gives for an error status, falls
                        // through to the last branch.
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                            // ReviewNum+1 is evaluated before the concatenation, so ReviewNum 5
                            // shows "6", not "51"; the count is taken from the argument, not
                            // re-read from the view.
                            textView.setText(ReviewNum+1+"");
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            // The server's own message is shown as is, without checking whether it
                            // is empty.
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            // Reached when the response or its body is null; nothing is shown to
                            // the user, only logged.
                            LogUtils.e("supportComment", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<SupportBean> call, Throwable t) {
                        // Covers failures where no response arrived at all, such as no network;
                        // the view passed in is left unchanged.
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("supportComment", "onFailure:" + t.getMessage());
                    }
                });
    }

    /**
     * 点赞/取消点赞(详细页面的文字点赞)
     *
     */
    public void dynamicThumbs(int Fuid, int FindId, String fsbm, final Button button, final int ReviewNum) {
        // The new count is fixed when the request is made, so ReviewNum 3 always shows "4" on
        // success, even if the button text changed while the call was pending.
        final int ReNum=ReviewNum+1;
        Map<String, String> params = new HashMap<>();
        params.put("fuid", Fuid + "");
        params.put("FindId", FindId + "");
        params.put("fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.giveThumbs(params).enqueue(
                new Callback<DynamicThumbs>() {
                    @Override
                    public void onResponse(Call<DynamicThumbs> call, Response<DynamicThumbs> response) {
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            // Success always sets the highlighted icon and the incremented count;
                            // no path here restores the plain icon or lowers the count.
                            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                            button.setText(ReNum+"");
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            // As in supportComment, a null response or body is only logged and the
                            // button keeps its previous look.
                            LogUtils.e("giveThumbs", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicThumbs> call, Throwable t) {
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("giveThumbs", "onFailure:" + t.getMessage());
                    }
                });
    }

    /**
     * 转发动态
     * @param Fuid
     * @param FindId 动态ID
     * @param LongGps 当前位置经纬度
     * @param LatGps
     * @param Address 位置名字
     * @param fContent
     * @param fsbm
     */
    public void dynamicForrward(int Fuid, int FindId, double LongGps, double LatGps, String Address,
                                String fContent, String fsbm, final Activity activity) {
        // Same map-then-sign order as the other methods, here with location and text fields
        // besides the ids.
        Map<String, String> params = new HashMap<>();
        params.put("fuid", Fuid + "");
        params.put("FindId", FindId + "");
        // Doubles are converted with Java's default formatting, e.g. 116.4 becomes "116.4", and
        // very small or large values can come out in exponent form such as "1.0E-5".
        params.put("LongGps", LongGps + "");
        params.put("LatGps", LatGps + "");
        // Concatenating an empty string turns a null Address or fContent into the four-letter text
        // null rather than leaving the entry out.
        params.put("Address", Address + "");
        params.put("fContent", fContent + "");
        params.put("fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.dynamicForward(params).enqueue(
                new Callback<DynamicForward>() {
                    @Override
                    public void onResponse(Call<DynamicForward> call, Response<DynamicForward> response) {
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            // Closing the Activity is the only feedback on success; no toast is
                            // shown, and on any other outcome the Activity stays open.
                            activity.finish();
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("dynamicForward", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicForward> call, Throwable t) {
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("AddFriendAct", "onFailure:" + t.getMessage());
                    }
                });
    }
    /**
     * 动态评论 - 添加评论/回复
     */
    public void dynamicComment(int Fuid, int FindId, String ReplyContext, int ReplyId,String  fsbm, final Activity context) {
        Map<String, String> params = new HashMap<>();
        params.put("fuid", Fuid + "");
        params.put("FindId", FindId + "");
        // ReplyContext is sent as given, with null becoming the text null; ReplyId is sent
        // alongside it as a plain number.
        params.put("ReplyContext", ReplyContext + "");
        params.put("ReplyId", ReplyId + "");
        params.put("fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.dynamicComment(params).enqueue(
                new Callback<DynamicCommentBean>() {
                    @Override
                    public void onResponse(Call<DynamicCommentBean> call, Response<DynamicCommentBean> response) {
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            // Finishes the Activity passed in, not mContext, so the two may be
                            // different objects.
                            context.finish();
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("dynamicComment", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicCommentBean> call, Throwable t) {
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("dynamicComment", "onFailure:" + t.getMessage());
                    }
                });
    }

    /**
     * 动态评论 - 点赞/取消点赞
     *
     */
    public void dynamicCommentPraise(int Fuid, int ReplyId, String fsbm, final TextView mtvPraise) {
        // Sends only the user id, reply id and fsbm before signing; no count is passed, so none
        // can be updated afterwards.
        Map<String, String> params = new HashMap<>();
        params.put("fuid", Fuid + "");
        params.put("ReplyId", ReplyId + "");
        params.put("fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.dynamicCommentPraise(params).enqueue(
                new Callback<DynamicCommentPraiseBean>() {
                    @Override
                    public void onResponse(Call<DynamicCommentPraiseBean> call, Response<DynamicCommentPraiseBean> response) {
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            // Only the icon changes on success; unlike supportComment, the text of
                            // the view is not touched.
                            mtvPraise.setCompoundDrawablesWithIntrinsicBounds(R.drawable.d_icon_dianzan_h, 0, 0, 0);
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("dynamicCommentPraise", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<DynamicCommentPraiseBean> call, Throwable t) {
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("AddFriendAct", "onFailure:" + t.getMessage());
                    }
                });
    }


    /**
     * 路况转发
     */
    public void trafficForward(int fuid,int FindId,double LongGps,double LatGps,String Address,
                               String fContent,String fsbm,final Activity activity) {
        // Builds the same keys as dynamicForrward, in the same order, and then signs them; only
        // the service method called differs.
        Map<String, String> params = new HashMap<>();
        params.put("fuid", fuid+"");
        params.put("FindId", FindId+"");
        params.put("LongGps", LongGps+"");
        params.put("LatGps", LatGps+"");
        params.put("Address", Address+"");
        params.put("fContent", fContent+"");
        params.put("fsbm", fsbm);
        String sgin = EncryUrl.getEncryptionParams(params);
        params.put("Sgin", sgin);
        MyApplication.httpUtils.trafficForward(params).enqueue(
                new Callback<TrafficForward>() {
                    @Override
                    public void onResponse(Call<TrafficForward> call, Response<TrafficForward> response) {
                        if (response != null && response.body() != null && response.body().isSuccess()) {
                            // Closing the Activity is the whole success path, matching
                            // dynamicForrward.
                            activity.finish();
                        } else if (response != null && response.body() != null && !response.body().isSuccess()) {
                            ToastUtils.showShortToast(mContext, response.body().getMsg());
                        } else {
                            LogUtils.e("trafficForward", "null");
                        }
                    }

                    @Override
                    public void onFailure(Call<TrafficForward> call, Throwable t) {
                        ToastUtils.showShortToast(mContext, Resource.getResources().getString(R.string.net_error));
                        LogUtils.e("trafficForward", "onFailure:" + t.getMessage());
                    }
                });
    }
    // unicode格式的表情显示在text中
    public static void setEmojiToTextView(TextView textView) {
        // A code point above 0xFFFF, so it cannot fit in a single Java char.
        int unicodeJoy = 0x1F602;  // unicode格式
        // For this value the returned String has length 2, a surrogate pair, because the code
        // point lies outside the Basic Multilingual Plane.
        String emojiString = getEmojiStringByUnicode(unicodeJoy);
        textView.setText(emojiString);
    }

    private static String getEmojiStringByUnicode(int unicode){
        // Character.toChars returns one char for code points up to 0xFFFF and two for higher ones,
        // and throws IllegalArgumentException for a value that is not a valid code point, such as
        // a negative number.
        return new String(Character.toChars(unicode));
    }

}
