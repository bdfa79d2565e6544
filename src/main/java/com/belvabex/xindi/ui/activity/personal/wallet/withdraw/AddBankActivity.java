/*
 * Screen for adding a withdrawal bank card or editing an existing one, chosen by the
 * "bank_opreate" intent extra: 1 means add, any other value means edit. initView reads Fuid and
 * Fsbm from SpUtils and, in edit mode with a nonzero BankId, detailBank fills the form from the
 * server. The bank type comes back from ChooseBankActivity through onActivityResult, which shows
 * the name and stores BankTypeId. On confirm, addBankInfo or editBankInfo checks the fields in a
 * fixed order and runs a Luhn check on the card number. They then call addBank or editBank, which
 * send a map ending in a "Sgin" entry and finish with result code 2 on success.
 */
package com.belvabex.xindi.ui.activity.personal.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.AddBankBean;
import com.belvabex.xindi.model.bean.BankTypeBean;
import com.belvabex.xindi.model.bean.DetailBankBean;
import com.belvabex.xindi.model.bean.EditBankBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @ClassName AddBankActivity
 * @Description  添加提现银行卡
 */
public class AddBankActivity extends BaseActivity {
    /**
     * Set to this in initView and used for toasts, dialogs and SpUtils reads, so no method that
     * uses it may run before initView.
     */
    private Context mContext;

    @BindView(R.id.txt_personal_bank_choose)
    TextView txtPersonalBankChoose;             //银行选择
    @BindView(R.id.edit_personal_bank_name)
    EditText editPersonalBankName;              //开户姓名
    @BindView(R.id.edit_personal_bank_number)
    EditText editPersonalBankNumber;            //银行账号
    @BindView(R.id.edit_personal_bank_check_number)
    EditText editPersonalBankCheckNumber;       //银行账号验证
    @BindView(R.id.checkbox_personal_bank_default)
    CheckBox checkboxPersonalBankDefault;       //设为默认
    @BindView(R.id.btn_add_bank_sure)
    Button btn_add_bank_sure;                   //确认

    /**
     * Copied from SpUtils in initView and sent as "Fuid" and "Fsbm" with every request.
     */
    private int fuid = 0;
    private String fsbm = "";
    /**
     * 1 means add mode; any other value, including 0 when the extra is missing, means edit mode.
     */
    private int flagBank = 0;
    /**
     * Card id from the intent; 0 skips the detail load, and the value is sent as "BankId" by
     * editBank.
     */
    private int BankId = 0;
    /**
     * Written by onActivityResult when a bank is picked, or by detailBank from the server's type
     * id; it stays 0 if neither runs.
     */
    private int BankTypeId;
    /**
     * Name passed by the caller; detailBank puts it in the chooser instead of reading a name from
     * the response.
     */
    private String BankName;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_personal_add_bank;
    }


    @Override
    protected boolean isFullScreen() {
        return false;
    }


    @Override
    protected void initView() {
        super.initView();
        mContext = this;
        // 1为添加银行卡；其他为编辑银行卡
        fuid=Integer.parseInt((SpUtils.get(mContext,"Fuid",0)+"").toString());
        fsbm=SpUtils.get(mContext,"Fsbm","").toString();
        flagBank= getIntent().getIntExtra("bank_opreate",0);
        BankId= getIntent().getIntExtra("BankId",0);
        BankName=getIntent().getStringExtra("BankName");
        if(flagBank==1){
            titleBarStatus(getResources().getString(R.string.add_bank),"",0,View.GONE,View.GONE);
        }else{
            titleBarStatus(getResources().getString(R.string.bank_edit_title),"",0,View.GONE,View.GONE);
            // With BankId 0 nothing is loaded and the edit form starts empty.
            if(BankId!=0){
              detailBank(fuid,BankId,fsbm);
            }
        }
    }

    @OnClick({R.id.txt_personal_bank_choose, R.id.btn_add_bank_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_personal_bank_choose:
                Intent intent = new Intent(mContext, ChooseBankActivity.class);
                // Request code 9 is not checked on return; onActivityResult reacts to any result
                // that carries data.
                startActivityForResult(intent, 9);
                break;
            case R.id.btn_add_bank_sure:
                if(flagBank==1){
                    addBankInfo();
                }else{
                    //修改银行卡
                    editBankInfo();
                }

                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d(this.getClass().getName(),"requestCode="+requestCode);
        // With no data, as when the chooser is left without a choice, the earlier text and
        // BankTypeId stay as they were.
        if(data!=null){
            BankTypeBean.ResultDataBean BankTypeBean = (BankTypeBean.ResultDataBean) data.getSerializableExtra("BankTypeBean");
            if(BankTypeBean!=null){
                txtPersonalBankChoose.setText(BankTypeBean.getBankName());
                BankTypeId=BankTypeBean.getId();
            }
        }
    }

    /**
     * Checks bank choice, holder name, card number, repeated number, their equality and then the
     * Luhn digit; the first failing check shows its toast and nothing is sent.
     */
    private void addBankInfo() {
        //银行选择
        String bankType = txtPersonalBankChoose.getText().toString().trim();
        //开户姓名
        String bankName = editPersonalBankName.getText().toString().trim();
        //银行卡号
        String bankNumber = editPersonalBankNumber.getText().toString().trim();
        //验证银行卡号
        String checkNumber = editPersonalBankCheckNumber.getText().toString().trim();
        //是否设为默认
        int DefaultBank;
        // Sent as the text "1" or "0" in the IsDefault entry.
        if(checkboxPersonalBankDefault.isChecked()){
            DefaultBank=1;
        }else{
            DefaultBank=0;
        }
        if (TextUtils.isEmpty(bankType)||"".equals(bankType)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.choose_bank_type_please));
        } else if (TextUtils.isEmpty(bankName)||"".equals(bankName)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_name_please));
        } else if (TextUtils.isEmpty(bankNumber)||"".equals(bankNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_number_please));
        } else if (TextUtils.isEmpty(checkNumber)||"".equals(checkNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_check_number_please));
        } else if (!checkNumber.equals(bankNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_number_error));
        } else {
            // The last digit is treated as the check digit; for example 125 passes because the
            // check digit computed for 12 is 5.
            boolean bankIsTrue = checkBankCard(checkNumber);
            if (bankIsTrue) {
                //调用添加银行卡的接口
                addBank(fuid,BankTypeId,bankName,checkNumber,DefaultBank,fsbm);
            } else {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.bank_format_error));
            }
        }
    }

    /**
     * Same checks and order as addBankInfo; only the final call differs, passing BankId so the
     * request names an existing card.
     */
    private void editBankInfo() {
        //银行选择
        String bankType = txtPersonalBankChoose.getText().toString().trim();
        //开户姓名
        String bankName = editPersonalBankName.getText().toString().trim();
        //银行卡号
        String bankNumber = editPersonalBankNumber.getText().toString().trim();
        //验证银行卡号
        String checkNumber = editPersonalBankCheckNumber.getText().toString().trim();
        //是否设为默认
        int DefaultBank;
        if(checkboxPersonalBankDefault.isChecked()){
            DefaultBank=1;
        }else{
            DefaultBank=0;
        }
        if (TextUtils.isEmpty(bankType)||"".equals(bankType)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.choose_bank_type_please));
        } else if (TextUtils.isEmpty(bankName)||"".equals(bankName)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_name_please));
        } else if (TextUtils.isEmpty(bankNumber)||"".equals(bankNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_number_please));
        } else if (TextUtils.isEmpty(checkNumber)||"".equals(checkNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_check_number_please));
        } else if (!checkNumber.equals(bankNumber)) {
            ToastUtils.showShortToast(mContext, getResources().getString(R.string.input_bank_number_error));
        } else {
            boolean bankIsTrue = checkBankCard(checkNumber);
            if (bankIsTrue) {
                //调用修改银行卡的接口
                editBank(fuid,BankId,BankTypeId,bankName,checkNumber,DefaultBank,fsbm);
            } else {
                ToastUtils.showShortToast(mContext, getResources().getString(R.string.bank_format_error));
            }
        }

    }

    /**
     * Shows the progress dialog, builds the form map and sends it asynchronously; every callback
     * path dismisses the dialog before anything else.
     */
    public void addBank(int fuid,int BankTypeId,String BankHolder,String BankCode,int IsDefault,String fsbm){
        showDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid",""+fuid);
        map.put("BankTypeId",""+BankTypeId);
        map.put("BankHolder",BankHolder);
        map.put("BankCode",BankCode);
        map.put("IsDefault",""+IsDefault);
        map.put("Fsbm",fsbm);
        // getEncryptionParams sees the map as it stands, so its input is the six entries above; an
        // entry put after this line would be sent without being part of it.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.addBank(map).enqueue(new Callback<AddBankBean>() {
            @Override
            public void onResponse(Call<AddBankBean> call, Response<AddBankBean> response) {
                dismissDialog();
                // A null body, which Retrofit gives for non-2xx HTTP codes, is only logged, so the
                // user gets no message; a body with isSuccess false shows the server's msg.
                if(response!=null&&response.body()!=null&&response.body().isSuccess()){
                    ToastUtils.showShortToast(mContext,getResources().getString(R.string.add_bank_success));
                    Intent i=new Intent();
                    // Result code 2 tells the caller a card was added or edited.
                    setResult(2, i);
                    finish();
                }else if(response!=null&&response.body()!=null&&!response.body().isSuccess()){
                    ToastUtils.showShortToast(mContext,response.body().getMsg());
                }else{
                    LogUtils.e("addBank","null");
                }
            }

            @Override
            public void onFailure(Call<AddBankBean> call, Throwable t) {
                dismissDialog();
                // Runs for transport errors such as no connection or a timeout, not for HTTP error
                // codes.
                LogUtils.e("addBank","onFailure:"+t.getMessage());
                ToastUtils.showShortToast(mContext,getResources().getString(R.string.net_error));

            }
        });
    }

    /**
     * Same request and callback flow as addBank, with BankId added so the map has seven entries
     * before "Sgin".
     */
    public void editBank(int fuid,int BankId,int BankTypeId,String BankHolder,String BankCode,int IsDefault,String fsbm){
        showDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid",""+fuid);
        map.put("BankId",""+BankId);
        map.put("BankTypeId",""+BankTypeId);
        map.put("BankHolder",""+BankHolder);
        map.put("BankCode",""+BankCode);
        map.put("IsDefault",""+IsDefault);
        map.put("Fsbm",fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.editeBank(map).enqueue(new Callback<EditBankBean>() {
            @Override
            public void onResponse(Call<EditBankBean> call, Response<EditBankBean> response) {
                dismissDialog();
                // Result code 2 is shared with addBank, so the caller cannot tell an edit from an
                // add by the code alone.
                if(response!=null&&response.body()!=null&&response.body().isSuccess()){
                    ToastUtils.showShortToast(mContext,getResources().getString(R.string.bank_edit_success));
                    setResult(2, new Intent());
                    finish();
                }else if(response!=null&&response.body()!=null&&!response.body().isSuccess()){
                    ToastUtils.showShortToast(mContext,response.body().getMsg());
                }else{
                    LogUtils.e("editeBank","null");
                }
            }

            @Override
            public void onFailure(Call<EditBankBean> call, Throwable t) {
                dismissDialog();
                LogUtils.e("editeBank","onFailure:"+t.getMessage());
                ToastUtils.showShortToast(mContext,getResources().getString(R.string.net_error));

            }
        });
    }

    /**
     * Prefills the edit form; until the response arrives the fields keep whatever they held, and a
     * failure leaves them that way.
     */
    public void detailBank(int fuid,int BankId,String fsbm){
        showDialog(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("Fuid",""+fuid);
        map.put("BankId",""+BankId);
        map.put("Fsbm",fsbm);
        map.put("Sgin", EncryUrl.getEncryptionParams(map));

        MyApplication.httpUtils.detailBank(map).enqueue(new Callback<DetailBankBean>() {
            @Override
            public void onResponse(Call<DetailBankBean> call, Response<DetailBankBean> response) {
                dismissDialog();
                if(response!=null&&response.body()!=null&&response.body().isSuccess()){
                    // Keeping the server's type id lets an unchanged edit resend the same bank
                    // type without reopening the chooser.
                    BankTypeId=response.body().getResultData().getTypeId();
                    // Without a BankName extra the chooser keeps its current text.
                    if(BankName!=null){
                        txtPersonalBankChoose.setText(BankName);
                    }
                    editPersonalBankName.setText(response.body().getResultData().getBankHolder());
                    editPersonalBankNumber.setText(response.body().getResultData().getBankCode());
                    // Both number fields get the stored code, so the equality check in
                    // editBankInfo passes unless the user changes one of them.
                    editPersonalBankCheckNumber.setText(response.body().getResultData().getBankCode());
                    checkboxPersonalBankDefault.setChecked(response.body().getResultData().isIsDefault());

                }else if(response!=null&&response.body()!=null&&!response.body().isSuccess()){
                    ToastUtils.showShortToast(mContext,response.body().getMsg());
                }else{
                    LogUtils.e("detailBank","null");
                }
            }

            @Override
            public void onFailure(Call<DetailBankBean> call, Throwable t) {
                dismissDialog();
                LogUtils.e("detailBank","onFailure:"+t.getMessage());
                ToastUtils.showShortToast(mContext,getResources().getString(R.string.net_error));

            }
        });
    }


    /**
     * 校验银行卡卡号是否是正确
     */
    public boolean checkBankCard(String cardId) {
        // cardId must be non-empty, which both callers ensure; a one-character card leaves an
        // empty prefix, which yields 'N' and so false.
        char bit = getBankCardCheckCode(cardId.substring(0, cardId.length() - 1));
        if (bit == 'N') {
            return false;
        }
        // The last character is not tested for being a digit; it passes only if it equals bit,
        // which here is always '0' to '9'.
        return cardId.charAt(cardId.length() - 1) == bit;
    }

    /**
     * 获取校验位
     */
    public char getBankCardCheckCode(String nonCheckCodeCardId) {
        // Any non-digit, even a leading or trailing space, fails matches and yields 'N', the
        // marker checkBankCard rejects.
        if (nonCheckCodeCardId == null || nonCheckCodeCardId.trim().length() == 0 || !nonCheckCodeCardId.matches("\\d+")) {
            //如果传的不是数字返回N
            return 'N';
        }
        char[] chs = nonCheckCodeCardId.trim().toCharArray();
        int luhmSum = 0;
        // j counts positions from the rightmost digit; even positions are doubled because, once
        // the check digit is appended on the right, they become every second digit from the right.
        for (int i = chs.length - 1, j = 0; i >= 0; i--, j++) {
            int k = chs[i] - '0';
            if (j % 2 == 0) {
                k *= 2;
                // A doubled digit is at most 18; k / 10 + k % 10 adds its two digits, so 8 gives
                // 16 and then 1 + 6 = 7.
                k = k / 10 + k % 10;
            }
            luhmSum += k;
        }
        // Returns the digit that brings the total to a multiple of 10: for 7992739871 the sum is
        // 67, so 10 - 7 = 3; a sum ending in 0 gives '0', not 10.
        return (luhmSum % 10 == 0) ? '0' : (char) ((10 - luhmSum % 10) + '0');
    }
}
