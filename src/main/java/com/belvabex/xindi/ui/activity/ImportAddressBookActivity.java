/*
 * Lists the device's contacts that have phone numbers and marks each one the server reports as
 * registered. initView shows a loading dialog and calls printContacts. Without READ_CONTACTS,
 * printContacts asks for it. With it, a worker thread reads every contact's numbers into mList and
 * sends each number to addFriendByPhone. A successful answer sets the bean's register flag and
 * refreshes the list. When reading ends, the main thread wraps mList in an adapter, gives it to
 * the IndexBar and closes the dialog. onRequestPermissionsResult runs the read again once
 * permission is granted.
 */
package com.belvabex.xindi.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.belvabex.xindi.MyApplication;
import com.belvabex.xindi.R;
import com.belvabex.xindi.adapter.addressbook.ImportAddressBookAdapter;
import com.belvabex.xindi.base.BaseActivity;
import com.belvabex.xindi.model.bean.ContactsBean;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.LogUtils;
import com.belvabex.xindi.util.SpUtils;
import com.belvabex.xindi.util.ThreadUtils;
import com.belvabex.xindi.util.ToastUtils;
import com.belvabex.xindi.util.common.HeaderRecyclerAndFooterWrapperAdapter;
import com.belvabex.xindi.util.common.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class ImportAddressBookActivity extends BaseActivity {

    /**
     * 通讯录列表
     */
    @BindView(R.id.act_imp_addbook_rl)
    RecyclerView mRv;
    /**
     * 字母索引
     */
    @BindView(R.id.act_imp_addbook_ib)
    IndexBar mIb;
    /**
     * 显示ib中被触摸的字母
     */
    @BindView(R.id.act_imp_addbook_tv_SideBarHint)
    TextView mTvSideBar;

    /**
     * Created in initView and given to both the RecyclerView and the IndexBar.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; the two uses must
     * stay equal.
     */
    private static final int REQUEST_PERMISSION_CAMERA_CODE = 11;

    /**
     * Filled on the worker thread in printContacts. It is handed to the adapter and IndexBar on
     * the main thread only after every contact has been read.
     */
    private List<ContactsBean> mList = new ArrayList<>();
    /**
     * Number of the last bean checked. A new number equal to it is not added, so only back-to-back
     * duplicates are dropped. It keeps its value from one contact to the next.
     */
    private String preNum = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_imp_add_book;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBarStatus("通讯录导入", "", 0, View.GONE, View.GONE);
        // Closed after the list is built, when permission is refused, or in onDestroy.
        showDialog(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(mLayoutManager);
        printContacts();


        // Gives the IndexBar the hint TextView for the pressed letter and the list's layout
        // manager; its data is set later, once contacts are loaded.
        mIb.setmPressedShowTextView(mTvSideBar)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLayoutManager);

    }


    /**
     * Without READ_CONTACTS this requests the permission and shows a toast; the list loads once it
     * is granted. With it, contacts are read on a worker thread and the views are updated on the
     * main thread.
     */
    public void printContacts() {
        int permissionCheck = ContextCompat.checkSelfPermission(ImportAddressBookActivity.this,
                Manifest.permission.READ_CONTACTS);
        // Nothing is read in this branch; the read is retried from onRequestPermissionsResult when
        // the user grants access.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {//检测是否有读取联系人的权限
            ActivityCompat.requestPermissions(ImportAddressBookActivity.this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_PERMISSION_CAMERA_CODE);
            ToastUtils.showShortToast(this, "信的未获取读取联系人权限");
        } else {
            // All cursor work runs off the main thread; every view change is posted back through
            // runOnMainThread.
            ThreadUtils.runOnSubThreadFixed(new Runnable() {
                @Override
                public void run() {
                    ContentResolver cr = getContentResolver();
                    // One row per contact; only _ID, DISPLAY_NAME and HAS_PHONE_NUMBER are read
                    // from it.
                    final Cursor cursor = cr.query(Uri.parse("content://com.android.contacts/contacts"), null, null, null, null);                  //所有通讯录的名字
                    // With a null cursor nothing is posted to the main thread, so no adapter is
                    // set and the dialog stays open until onDestroy.
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            final int contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                            final int displayNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
                            do {
                                String contactId = cursor.getString(contactIdIndex);
                                // Rows with no display name or an empty id are skipped; inside a
                                // do-while, continue still goes through the moveToNext test.
                                if (cursor.getString(displayNameIndex) == null || cursor.getString(contactIdIndex).isEmpty()) {
                                    continue;
                                }
                                // Every space is removed, not only the outer ones: " A B C "
                                // becomes "ABC".
                                String name = cursor.getString(displayNameIndex).trim().replace(" ", "");
                                int phoneCount = cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                                // Contacts whose name is empty after stripping, or that have no
                                // phone number, are skipped.
                                if (name == null || name.isEmpty() || phoneCount <= 0) {
                                    continue;
                                }
                                if (phoneCount > 0) {
                                    //一个联系人可能有多个号码，需要遍历
                                    Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null);
                                    // Phone rows are matched on CONTACT_ID using the id string, so
                                    // one contact can give several beans, one per number.
                                    if (phones.moveToFirst()) {
                                        do {
                                            // Spaces are stripped from numbers too, so "138 0000"
                                            // and "1380000" count as equal in the duplicate check.
                                            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).trim().replace(" ", "");
                                            final ContactsBean contactsBean = new ContactsBean();
                                            contactsBean.setPhoneNum(phoneNumber);
                                            contactsBean.setName(name);

                                            final Map<String, String> map = new HashMap<>();
                                            // The stored Fuid must print as an int (default 0);
                                            // any other text throws NumberFormatException on the
                                            // worker thread.
                                            map.put("Fuid", "" + Integer.parseInt(SpUtils.get(ImportAddressBookActivity.this, "Fuid", 0).toString()));
                                            map.put("Fsbm", "" + SpUtils.get(ImportAddressBookActivity.this, "Fsbm", ""));
                                            map.put("MobilePhone", phoneNumber);
                                            // The signature covers the entries already in the map,
                                            // so it has to be put last.
                                            map.put("Sgin", EncryUrl.getEncryptionParams(map));
                                            // A request goes out for every phone row, before the
                                            // duplicate check below. A bean that is not added to
                                            // mList still gets its flag set but is never shown.
                                            MyApplication.httpUtils.addFriendByPhone(map).enqueue(new retrofit2.Callback<ContactsBean>() {
                                                @Override
                                                public void onResponse(Call<ContactsBean> call, Response<ContactsBean> response) {
                                                    // This runs later, on the main thread. It sets the
                                                    // flag on a bean that may already be shown, so the
                                                    // list is told. A failed call leaves the flag
                                                    // unchanged.
                                                    if (response != null && response.isSuccessful() && response.body() != null && response.body().isSuccess()
                                                            ) {
                                                        contactsBean.setRegister(true);
                                                    } else {
                                                        contactsBean.setRegister(false);
                                                    }
                                                    // If the list has not been built yet, there is no
                                                    // adapter; the flag still lands in the bean and
                                                    // appears once the adapter is set.
                                                    if (mRv.getAdapter() != null) {
                                                        mRv.getAdapter().notifyDataSetChanged();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<ContactsBean> call, Throwable t) {
                                                    LogUtils.e("addFriByPhoen fail", t.getMessage());
                                                }
                                            });
                                            // Only beans with a non-empty number and name join the
                                            // list. For example, numbers 111, 111, 222 in that
                                            // order give two beans, while 111, 222, 111 give
                                            // three.
                                            if (contactsBean.getPhoneNum() != null && !contactsBean.getPhoneNum().isEmpty()
                                                    && contactsBean.getName() != null && !contactsBean.getName().isEmpty()) {
                                                if (!preNum.equals(phoneNumber)) {
                                                    mList.add(contactsBean);
                                                }
                                                preNum = phoneNumber;

                                            }


                                        } while (phones.moveToNext());
                                        // The phone cursor is closed once its rows are read, once
                                        // for each contact.
                                        if (phones != null && !phones.isClosed()) {
                                            phones.close();
                                        }

                                    }

                                }

                            } while (cursor.moveToNext());
                        }
                        try {
                            // The worker pauses 200 ms before posting the results; an interrupt
                            // only prints the trace and carries on.
                            Thread.sleep(200);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {

                                // Built once, after every contact has been read.
                                ImportAddressBookAdapter importAddressBookAdapter = new ImportAddressBookAdapter(mList, ImportAddressBookActivity.this);
                                // The wrapper binds no header content; its header count is handed
                                // to the IndexBar together with the data.
                                final HeaderRecyclerAndFooterWrapperAdapter headerRecyclerAndFooterWrapperAdapter = new HeaderRecyclerAndFooterWrapperAdapter(importAddressBookAdapter) {
                                    @Override
                                    protected void onBindHeaderHolder(ViewHolder holder, int headerPos, int layoutId, Object o) {

                                    }
                                };
                                mRv.setAdapter(headerRecyclerAndFooterWrapperAdapter);
                                // With no contacts, the IndexBar's visibility is left untouched
                                // and it gets no data.
                                if (mList.size() > 0) {
                                    mIb.setVisibility(View.VISIBLE);
                                    mIb.setmSourceDatas(mList)//设置数据
                                            .setHeaderViewCount(headerRecyclerAndFooterWrapperAdapter.getHeaderViewCount())
                                            .invalidate();

                                }
                                ImportAddressBookActivity.this.dismissDialog();
                            }
                        });


                        // Closed after the main-thread work is posted; that work reads mList, not
                        // the cursor.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code is handled here; other codes only reach the base class.
        if (requestCode == REQUEST_PERMISSION_CAMERA_CODE) {
            // An empty grantResults means the request was cancelled; like a denial, it closes the
            // dialog and leaves the list empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                printContacts();
            } else {
                dismissDialog();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if the activity ends while contacts are still loading.
        ImportAddressBookActivity.this.dismissDialog();
    }
}
